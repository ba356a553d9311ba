/*
 * Relays each PagingData from the wrapped flow after passing it through PagingData.map with an
 * identity lambda. This yields a new PagingData that holds the same Product objects.
 */
package app.repository

import androidx.paging.PagingData
import androidx.paging.map
import app.model.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PagedProductsFlow(
    private val flow: Flow<PagingData<Product>>
) : Flow<PagingData<Product>> {

    override suspend fun collect(collector: FlowCollector<PagingData<Product>>) {
        flow.collect(object : FlowCollector<PagingData<Product>> {
            override suspend fun emit(value: PagingData<Product>) {
                collector.emit(value.map { it })
            }
        })
    }
}
