package com.raldarel.specialistcoupons.features.europe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.Product
import app.domain.CouponRepository
import common.Resource
import europe.ui.fetchEuropeProductsCoroutine
import europe.ui.setProductFavoriteCoroutine
import kotlinx.coroutines.launch

class EuropeProductsViewModel(val repository: CouponRepository) : ViewModel() {

    // region PRODUCT ID
    private val _europeProductDetailId = MutableLiveData<Resource<String>>()
    val europeProductDetailId: LiveData<Resource<String>> = _europeProductDetailId

    private fun navigateToEuropeProductDetail(productId: String) {
        // A new Resource is set on every click, so repeated clicks on the same product still reach
        // the observer.
        _europeProductDetailId.value = Resource(productId)
    }

    fun onProductClick(product: Product) {
        navigateToEuropeProductDetail(product.productID)
    }
    // endregion

    // region COUPON CODE
    private val _europeProductCodeToCopy = MutableLiveData<Resource<String>>()
    val europeProductCodeToCopy: LiveData<Resource<String>> = _europeProductCodeToCopy

    private fun navigateCouponCodeCopy(code: String) {
        _europeProductCodeToCopy.value = Resource(code)
    }

    fun onCopyCouponCodeClick(product: Product) {
        navigateCouponCodeCopy(product.couponCode)
    }
    // endregion

    // region FAVORITE
    fun onFavoriteClick(product: Product) {
        // Fire-and-forget write on the IO dispatcher. Nothing is reported back to the UI.
        viewModelScope.launch { setProductFavoriteCoroutine(this@EuropeProductsViewModel, product) }
    }
    // endregion

    // region BUY PRODUCT
    private val _europeProductToBuy = MutableLiveData<Resource<String>>()
    val europeProductToBuy: LiveData<Resource<String>> = _europeProductToBuy

    private fun navigateBuyProduct(buyURL: String) {
        _europeProductToBuy.value = Resource(buyURL)
    }

    fun onBuyProductClick(product: Product) {
        navigateBuyProduct(buyURL = product.buyURL)
    }
    // endregion

    // region UI STATE
    val uiStateMutable = MutableLiveData<UiState>(UiState.Idle)
    /**
     * Starts as Idle, so the first observer shows the loading group before any fetch completes.
     */
    val uiState: LiveData<UiState> = uiStateMutable

    fun fetchEuropeProducts() {
        viewModelScope.launch { fetchEuropeProductsCoroutine(this@EuropeProductsViewModel) }
    }

    /**
     * This sealed class contains the [UiState] while the
     * application is in different states like loading or
     * success. An instance of [UiState] data class will be
     * forwarded to every observer that's listening for it.
     */
    sealed class UiState {
        object Idle : UiState()
        data class Success(@JvmField val products: List<Product>) : UiState()
        data class Error(val error: String) : UiState()
    }
    // endregion
}
