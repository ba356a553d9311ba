/*
 * Relays every product list from the wrapped flow to the collector. There is one emission
 * downstream for each upstream emission, so their count and order stay the same.
 */
package app.repository

import app.model.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavouriteProductsFlow(
    private val flow : Flow<List<Product>>
): Flow<List<Product>> {

    override suspend fun collect(collector: FlowCollector<List<Product>>) {
        // Emission is sequential: the next upstream list waits until the collector's emit returns.
        flow.collect(object : FlowCollector<List<Product>> {
            override suspend fun emit(value: List<Product>) {
                // Every upstream list is copied before it reaches the collector.
                collector.emit(value.toList())
            }
        })
    }
}
