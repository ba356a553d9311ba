/*
 * Moves the view model's product state to Loading, then to a Success for each value the repository
 * flow emits, or to Error if the lookup or collection throws.
 */
package app.features.details

import com.raldarel.specialistcoupons.features.details.ProductDetailsViewModel
import com.raldarel.specialistcoupons.features.details.ProductDetailsViewModel.ProductState

class ProductDetailsLoader(
    private val viewModel: ProductDetailsViewModel,
    private val productId: String
) {
    suspend fun load() {
        viewModel.mutableState.value = ProductState.Loading
        try {
            val products = viewModel.repository.getProductsByID(productID = productId)
            products.collect { data ->
                viewModel.mutableState.value = ProductState.Success(data)
            }
        } catch (throwable: Exception) {
            // A null message becomes the text "null" through toString().
            val msg = throwable.message.toString()
            viewModel.mutableState.value = ProductState.Error(msg)
        }
    }
}
