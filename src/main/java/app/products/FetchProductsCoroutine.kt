package app.products

import common.Resource
import com.raldarel.specialistcoupons.R
import com.raldarel.specialistcoupons.features.products.ProductsViewModel

/**
 * Triggers a full product data refresh.
 *
 * Calls [CouponRepository.fetchRecentProducts] and emits a [Resource] on [listChangedEvent]
 * so the Fragment can respond appropriately.
 *
 * On success:
 * - Emits [Resource] holding [Unit], indicating the refresh completed successfully.
 *
 * On failure (e.g. network error):
 * - Emits [Resource] on [messageEvent] with [R.string.snack_bar_msg_network]
 *   so the Fragment can show localized error feedback via Snackbar.
 */
internal suspend fun ProductsViewModel.fetchProducts() {
    try {
        // Success is emitted only if this call returns without throwing.
        repository.fetchRecentProducts()
        listChangedEvent.value = Resource(Unit)
    } catch (e: Exception) {
        // The failure goes to messageEvent, not listChangedEvent, with the string resource id as its
        // payload.
        messageEvent.value = Resource(R.string.snack_bar_msg_network)
    }
}
