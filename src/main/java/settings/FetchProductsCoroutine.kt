package settings

import com.raldarel.specialistcoupons.R
import com.raldarel.specialistcoupons.features.settings.SettingsViewModel
import common.Resource

/**
 * Fetches the products through the repository, then posts the resulting UI state and message.
 */
internal suspend fun SettingsViewModel.fetchProducts() {
    // Idle is posted first so an earlier Loaded or Failed state is cleared.
    mutableUiState.value = SettingsViewModel.UiState.Idle
    try {
        // Unlike cleanFetchProducts, no clean step; any exception becomes Failed with the generic
        // message.
        productsRepository.fetchAllProducts()
        mutableUiState.value = SettingsViewModel.UiState.Loaded
        mutableMessageEvent.value = Resource(R.string.snack_bar_msg_sync_success)
    } catch (e: Exception) {
        mutableUiState.value = SettingsViewModel.UiState.Failed
        mutableMessageEvent.value = Resource(R.string.snack_bar_msg_generic_error)
    }
}
