package app.products

import common.Resource
import app.model.ProductFilters
import androidx.navigation.fragment.NavHostFragment
import com.raldarel.specialistcoupons.features.products.ProductsFiltersBottomDialogFragment
import kotlinx.coroutines.flow.update

/**
 * Handles the event when the user changes filters in the bottom sheet.
 *
 * When invoked with new filters, it:
 * - Determines if any of the filters have changed compared to the initial filters.
 * - Sets the filters-changed flag accordingly.
 * - Updates the filters flow in the ViewModel.
 * - Emits a new event on the ViewModel's error event.
 * - Navigates up to close the bottom sheet or screen.
 *
 * @property fragment The hosting fragment for navigation and ViewModel access.
 */
class FiltersChangeHandler(
    private val fragment: ProductsFiltersBottomDialogFragment,
) : (ProductFilters) -> Unit {

    /**
     * Invoked when filters are changed.
     *
     * @param filters The new filter data selected by the user.
     */
    override fun invoke(filters: ProductFilters) {
        // The filters-changed flag below compares against initialFilters, not the current filters, so
        // returning to the initial values clears it.
        val viewModel = fragment.productsViewModel.value

        // Check if current filters are different from the initial filters
        val filtersChangedState =
            filters.category != viewModel.initialFilters.category ||
                filters.price != viewModel.initialFilters.price ||
                filters.date != viewModel.initialFilters.date

        // Update the filters-changed flag accordingly
        viewModel.filtersChangedState.value = filtersChangedState

        // Apply the new filters to the ViewModel's flow
        viewModel.filtersFlow.update {
            // Only category, price and date are replaced. searchQuery and any other fields keep
            // their current values.
            it.copy(
                category = filters.category,
                price = filters.price,
                date = filters.date,
            )
        }
        // The list changed, as after a successful fetch.
        viewModel.listChangedEvent.value = Resource(Unit)
        // Navigation comes last, after the filters-changed flag, the filters and the event have been
        // written.
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
