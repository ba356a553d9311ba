package app.products

import com.raldarel.specialistcoupons.features.products.ProductsViewModel
import kotlinx.coroutines.flow.update

/**
 * Updates the search filter in the ViewModel.
 *
 * @param query The search query string entered by the user.
 *
 * This triggers a flow in [getProducts] that reacts to [filtersFlow] changes and fetches
 * filtered products, emitting new [UiState] states accordingly.
 */
internal fun ProductsViewModel.searchProducts(query: String) {
    // Atomically replace the current filters with a copy holding the new search query
    filtersFlow.update { it.copy(searchQuery = query) }
}
