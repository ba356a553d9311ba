/*
 * Receives each product list emitted by the repository flow and publishes it to the view model as
 * a Success state, replacing the previous state.
 */
package europe.ui

import app.model.Product
import com.raldarel.specialistcoupons.features.europe.EuropeProductsViewModel
import kotlinx.coroutines.flow.FlowCollector

class ProductsCollector(
    private val viewModel: EuropeProductsViewModel
) : FlowCollector<List<Product>> {

    override suspend fun emit(value: List<Product>) {
        viewModel.uiStateMutable.value = EuropeProductsViewModel.UiState.Success(value)
    }

}
