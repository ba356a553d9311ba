/*
 * Loads Europe warehouse products into the view model's UI state. It first resets to Idle, then
 * each list the repository flow emits becomes Success, and any exception becomes Error.
 */
package europe.ui

import com.raldarel.specialistcoupons.features.europe.EuropeProductsViewModel

suspend fun fetchEuropeProductsCoroutine(
    viewModel: EuropeProductsViewModel
) {
    viewModel.uiStateMutable.value = EuropeProductsViewModel.UiState.Idle
    try {
        viewModel.repository.getProductsByEuropeWarehouse()
            .collect(
                ProductsCollector(viewModel)
            )
    } catch (exception: Exception) {
        // A null exception message becomes the text "null" through toString.
        viewModel.uiStateMutable.value = EuropeProductsViewModel.UiState.Error(exception.message.toString())
    }
}
