/*
 * Holds the favourites list state and the click events for FavouriteProductsFragment. loadProducts
 * collects the repository's favourites flow, wraps each emission or failure in a Result and posts
 * it to uiState as Success or Error. removeFavourite clears the flag in the repository and then
 * reloads. Each click method wraps its string in a Resource and sets it on its own LiveData, which
 * the fragment observes.
 */
package com.raldarel.specialistcoupons.features.favourites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.Product
import app.domain.CouponRepository
import common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class FavouriteProductsViewModel(
    private val repository: CouponRepository,
) : ViewModel() {

    private val _productIdEvent = MutableLiveData<Resource<String>>()
    val productIdEvent: LiveData<Resource<String>> = _productIdEvent

    private val _couponCodeEvent = MutableLiveData<Resource<String>>()
    val couponCodeEvents: LiveData<Resource<String>> = _couponCodeEvent

    private val _urlEvent = MutableLiveData<Resource<String>>()
    val urlEvents: LiveData<Resource<String>> = _urlEvent

    /**
     * Starts as Idle, so an observer attached before the first emission receives Idle.
     */
    private val _uiState = MutableLiveData<UiState>(UiState.Idle)
    val uiState: LiveData<UiState> = _uiState

    fun loadProducts() {
        viewModelScope.launch {
            // catch turns an upstream exception into one failure Result and ends the flow, so
            // after an error no further lists arrive until loadProducts is called again.
            repository.getFavouriteProducts().map { Result.success(it) }.catch { emit(Result.failure(it)) }.collect { response ->
                _uiState.postValue(
                    when {
                        // An emission of three products gives Success with those three; a null
                        // payload becomes an empty list, and an exception without a message gives
                        // an Error with an empty string.
                        response.isSuccess -> UiState.Success(response.getOrNull().orEmpty())
                        response.isFailure -> UiState.Error(
                            response.exceptionOrNull()?.message.orEmpty()
                        )

                        else -> UiState.Idle
                    }
                )
            }
        }
    }

    fun removeFavourite(product: Product) {
        // The repository write runs on the IO dispatcher; the reload launches its own coroutine in
        // viewModelScope, and postValue lets it publish from any thread.
        viewModelScope.launch(Dispatchers.IO) {
            repository.setProductFavourite(product.productID, false)
            loadProducts() // Refresh list
        }
    }

    fun onProductClick(productId: String) {
        // setValue must run on the main thread; these methods are called from the fragment's click
        // listener.
        _productIdEvent.value = Resource(productId)
    }

    fun onCouponCodeClick(couponCode: String) {
        _couponCodeEvent.value = Resource(couponCode)
    }

    fun onBuyClick(url: String) {
        _urlEvent.value = Resource(url)
    }

    sealed class UiState {
        object Idle : UiState()
        data class Success(@JvmField val products: List<Product>) : UiState()
        data class Error(val error: String) : UiState()
    }
}
