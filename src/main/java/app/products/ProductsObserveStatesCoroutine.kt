/*
 * Routes the view model's UI state to the fragment: Idle shows loading, Success hands the paged
 * products to the adapter, and Error shows the generic error.
 */
package app.products

import com.raldarel.specialistcoupons.features.products.ProductsFragment
import com.raldarel.specialistcoupons.features.products.ProductsViewModel
import kotlinx.coroutines.flow.collectLatest

class ProductsObserveStatesCoroutine(
    private val fragment: ProductsFragment,
) {

    suspend operator fun invoke() {
        // submitData suspends while its paging data stays active, and collectLatest cancels it
        // when a newer state arrives.
        fragment.viewModel.uiState.collectLatest { state ->
            when (state) {
                ProductsViewModel.UiState.Idle -> fragment.showLoading()
                is ProductsViewModel.UiState.Success -> fragment.productsListAdapter.submitData(state.products)
                is ProductsViewModel.UiState.Error -> fragment.showGenericError()
            }
        }
    }
}
