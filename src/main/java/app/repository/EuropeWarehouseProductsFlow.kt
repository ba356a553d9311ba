/*
 * Wraps a flow of product lists: collecting this flow collects the wrapped flow and passes each
 * list on to the downstream collector, in the same order.
 */
package app.repository

import app.model.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EuropeWarehouseProductsFlow(
    private val flow : Flow<List<Product>>
): Flow<List<Product>> {

    override suspend fun collect(collector: FlowCollector<List<Product>>) {
        // This suspends until the wrapped flow completes, and any exception it throws reaches the
        // caller of collect.
        flow.collect(object : FlowCollector<List<Product>> {
            override suspend fun emit(value: List<Product>) {
                // Every upstream list is copied before emission.
                val transformedList = value.toList()
                collector.emit(transformedList)
            }
        })
    }
}
