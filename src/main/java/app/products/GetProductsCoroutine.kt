package app.products

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.raldarel.specialistcoupons.features.products.ProductsViewModel
import com.raldarel.specialistcoupons.features.products.ProductsViewModel.UiState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Collects filtered, paged products from the repository and emits UI state updates accordingly.
 *
 * This function:
 * - Sets the initial [UiState] to [UiState.Idle]
 * - Reacts to changes in [filtersFlow] (e.g. search query, category, price, date)
 * - Applies each filter emission to the repository's [getProducts] function
 * - Caches the paged data in [viewModelScope]
 * - Emits [UiState.Success] with the filtered paged products on success
 * - Emits [UiState.Error] if an exception occurs while collecting data
 */
internal suspend fun ProductsViewModel.getProducts() {
    // Idle is set before collection starts, so every call resets observers first.
    uiStateFlow.value = UiState.Idle
    // flatMapLatest cancels the previous repository flow when filters change. A thrown exception
    // ends collection, so later filter changes stop updating state. A null message becomes the
    // text "null".
    try {
        // Whenever filters change, fetch products with those filters applied.
        filtersFlow
            .flatMapLatest { filters ->
                repository.getProductsPaged(filters)
            }
            .cachedIn(viewModelScope)
            .collect { products ->
                // Emit success state with the filtered products.
                uiStateFlow.value = UiState.Success(products)
            }
    } catch (e: Exception) {
        // On error, emit Error state with the exception message.
        uiStateFlow.value = UiState.Error(e.message.toString())
    }
}
