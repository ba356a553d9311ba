package app.repository

import app.model.Product
import com.google.gson.internal.b_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the DAO flow. Nothing is read until a collector subscribes.
 */
class FavouriteProductsFlow(
    private val flow : Flow<List<Product>>
): Flow<List<Product>> {

    override suspend fun collect(collector: FlowCollector<List<Product>>) {
        flow.collect(object : FlowCollector<List<Product>> {
            override suspend fun emit(value: List<Product>) {
                // Every upstream list goes through b_2.c before reaching the collector.
                collector.emit(b_2.c(value))
            }
        })
    }
}
