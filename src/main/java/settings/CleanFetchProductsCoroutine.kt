package settings

import com.raldarel.specialistcoupons.R
import com.raldarel.specialistcoupons.features.settings.SettingsViewModel
import common.Resource

/**
 * Cleans and fetches the products through the repository, then posts the resulting UI state and message.
 */
internal suspend fun SettingsViewModel.cleanFetchProducts() {
    // Idle is posted first so an earlier Loaded or Failed state is cleared.
    mutableUiState.value = SettingsViewModel.UiState.Idle
    try {
        // Success is posted only after this returns; any exception becomes Failed with the generic
        // message.
        productsRepository.cleanFetchAllProducts()
        mutableUiState.value = SettingsViewModel.UiState.Loaded
        mutableMessageEvent.value = Resource(R.string.snack_bar_msg_sync_success)
    } catch (e: Exception) {
        mutableUiState.value = SettingsViewModel.UiState.Failed
        mutableMessageEvent.value = Resource(R.string.snack_bar_msg_generic_error)
    }
}
