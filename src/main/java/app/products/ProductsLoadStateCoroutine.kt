/*
 * Collects the paging adapter's load states and switches the fragment between the list, loading
 * and error views. The refresh state picks the view first, and then the append check may override
 * it on the same emission. collectLatest drops unfinished handling when a newer state arrives, and
 * invoke suspends until the collecting scope is cancelled.
 */
package app.products

import androidx.paging.LoadState
import app.logging.Logs
import app.ui.utils.hide
import app.ui.utils.show
import com.raldarel.specialistcoupons.features.products.ProductsFragment
import kotlinx.coroutines.flow.collectLatest

class ProductsLoadStateCoroutine(
    private val fragment: ProductsFragment,
) {

    suspend operator fun invoke() {
        fragment.productsListAdapter.loadStateFlow.collectLatest { loadState ->
            Logs.log("loading state is $loadState")
            when (loadState.refresh) {
                is LoadState.NotLoading -> {
                    fragment.binding.recyclerView.show()
                    fragment.binding.groupEmpty.hide()
                    fragment.binding.groupLoading.hide()
                }
                is LoadState.Loading -> {
                    fragment.showLoading()
                }
                is LoadState.Error -> {
                    fragment.showGenericError()
                }
            }

            // Show the empty state once paging has ended without any items.
            loadState.append.apply {
                if (endOfPaginationReached) {
                    fragment.productsListAdapter.let { adapter ->
                        if (adapter.itemCount < 1) {
                            fragment.binding.recyclerView.hide()
                            fragment.binding.groupEmpty.show()
                            fragment.binding.groupLoading.hide()
                            fragment.binding.shimmer.stopShimmer()
                        }
                    }
                }
            }
        }
    }
}
