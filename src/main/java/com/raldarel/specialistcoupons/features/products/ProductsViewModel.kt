/*
 * Keeps the products screen state: one-shot action and navigation events, the filters-changed
 * flag, the current filters and the list state. The fragment calls the internal methods, which
 * either set an Event at once or launch a viewModelScope coroutine for the fetch, query, search or
 * favourite work, so that work ends when the view model is cleared. Each event has a mutable
 * backing field paired with a read-only LiveData for observers.
 */
package com.raldarel.specialistcoupons.features.products

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.CouponRepository
import app.products.fetchProducts
import app.products.getProducts as getProductsCoroutine
import app.products.searchProducts as searchProductsCoroutine
import app.products.setProductFavorite
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.logging.Logs
import app.model.Product
import app.model.ProductFilters
import androidx.paging.PagingData as PageData
import common.Resource as Event

/**
 * Holds one-shot UI events as LiveData of Event, the filters-changed flag as plain LiveData, and the paged list as
 * a StateFlow.
 */
class ProductsViewModel(
    val repository: CouponRepository,
) : ViewModel() {

    /**
     * setValue dispatches on every call, so a repeated product ID still reaches the observer as a
     * new Event.
     */
    private val productSelectedEvent = MutableLiveData<Event<String>>()
    internal val productSelected: LiveData<Event<String>> =
        productSelectedEvent

    private val couponCodeCopiedEvent = MutableLiveData<Event<String>>()
    internal val couponCodeCopied: LiveData<Event<String>> =
        couponCodeCopiedEvent

    private val buyProductEvent = MutableLiveData<Event<String>>()
    internal val buyProduct: LiveData<Event<String>> = buyProductEvent

    @JvmField val filtersEvent = MutableLiveData<Event<Unit>>()
    internal val filters: LiveData<Event<Unit>> = filtersEvent

    @JvmField val searchFilterEvent = MutableLiveData<Event<Unit>>()
    internal val searchFilter: LiveData<Event<Unit>> = searchFilterEvent

    /**
     * Starts at false, in line with initialFilters being the starting filter value.
     */
    val filtersChangedState = MutableLiveData(false)
    internal val filtersChanged: LiveData<Boolean> = filtersChangedState

    val listChangedEvent = MutableLiveData<Event<Unit>>()
    internal val listChanged: LiveData<Event<Unit>> = listChangedEvent

    val initialFilters = ProductFilters(Float.MAX_VALUE, "", "", "")
    /**
     * The search box and the filters sheet write new values; getProducts re-queries on each one.
     */
    val filtersFlow = MutableStateFlow(initialFilters)

    /**
     * Starts at Idle; Success carries the paged data and Error a message string.
     */
    val uiStateFlow = MutableStateFlow<UiState>(UiState.Idle)

    internal val uiState: StateFlow<UiState> = uiStateFlow

    val messageEvent = MutableLiveData<Event<Int>>()
    internal val message: LiveData<Event<Int>> = messageEvent

    init {
        // Starts a fetch (the repository runs it on IO) as soon as the view model is created, before any
        // screen calls getProducts.
        viewModelScope.launch {
            fetchProducts()
        }
    }

    /**
     * Sealed, so a when over UiState must handle Idle, Success and Error.
     */
    sealed class UiState {
        object Idle : UiState()
        data class Success(
            val products: PageData<Product>
        ) : UiState()

        data class Error(val error: String) : UiState()
    }

    /**
     * Each call launches a new coroutine and earlier ones are not cancelled, so repeated calls can
     * run side by side.
     */
    internal fun getProducts() {
        viewModelScope.launch {
            getProductsCoroutine()
        }
    }

    /**
     * Only logs; viewModelScope coroutines are cancelled by the framework when the view model is
     * cleared.
     */
    override fun onCleared() {
        Logs.info("on cleared")
    }

    internal fun setFavourite(product: Product) {
        // Work still pending is cancelled when the view model is cleared.
        viewModelScope.launch {
            setProductFavorite(product)
        }
    }

    internal fun copyCouponCode(couponCode: String) {
        // Set synchronously without a coroutine, so this must be called on the main thread.
        couponCodeCopiedEvent.value = Event(couponCode)
    }

    internal fun buyProduct(buyURL: String) {
        buyProductEvent.value = Event(buyURL)
    }

    fun openProductDetails(productId: String) {
        productSelectedEvent.value = Event(productId)
    }

    /**
     * Posts on filters, which the fragment handles by hiding the keyboard, not on searchFilter.
     */
    fun openFilters() {
        filtersEvent.value = Event(Unit)
    }

    fun searchProducts(query: String) {
        viewModelScope.launch {
            Logs.info("Products searched with name: $query")
            // Set before searchProductsCoroutine runs, so the fragment refreshes and scrolls to
            // the top on every keystroke, before any new results arrive; setValue is allowed here
            // because viewModelScope runs on the main dispatcher.
            listChangedEvent.value = Event(Unit)
            searchProductsCoroutine(query)
        }
    }
}
