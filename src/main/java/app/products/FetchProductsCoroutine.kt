package app.products

import common.Resource
import com.raldarel.specialistcoupons.R
import com.raldarel.specialistcoupons.features.products.ProductsViewModel

/**
 * Triggers a full product data refresh.
 *
 * Calls [ProductRepository.fetchProducts] and emits a [Resource] on [errorEvent]
 * so the Fragment can respond appropriately.
 *
 * On success:
 * - Emits [Resource] holding [Unit], indicating the refresh completed successfully.
 *
 * On failure (e.g. network error):
 * - Emits [Resource] on [resultCountEvent] with [R.string.snack_bar_msg_network]
 *   so the Fragment can show localized error feedback via Snackbar.
 */
internal suspend fun ProductsViewModel.fetchProducts() {
    try {
        // Success is emitted only if this call returns without throwing.
        repository.fetchRecentProducts()
        errorEvent.value = Resource(Unit)
    } catch (e: Exception) {
        // The failure goes to resultCountEvent, not errorEvent, with the string resource id as its
        // payload.
        val Resource = Resource(R.string.snack_bar_msg_network)
        resultCountEvent.value = Resource
    }
}
