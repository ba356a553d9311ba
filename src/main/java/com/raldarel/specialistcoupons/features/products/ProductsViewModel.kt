package com.raldarel.specialistcoupons.features.products

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.CouponRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.logging.Logs
import app.model.Product
import app.model.ProductFilters
import paging.PageData
import util.Event

/**
 * Holds one-shot UI events as LiveData of Event, loading as plain LiveData, and the paged list as
 * a StateFlow.
 */
internal class ProductsViewModel(
    private val repository: CouponRepository,
) : ViewModel() {

    private val productSelectedEvent = MutableLiveData<Event<String>>()
    internal val productSelected: LiveData<Event<String>> =
        productSelectedEvent

    private val couponCodeCopiedEvent = MutableLiveData<Event<String>>()
    internal val couponCodeCopied: LiveData<Event<String>> =
        couponCodeCopiedEvent

    private val buyProductEvent = MutableLiveData<Event<String>>()
    internal val buyProduct: LiveData<Event<String>> = buyProductEvent

    private val filtersEvent = MutableLiveData<Event<Unit>>()
    internal val filters: LiveData<Event<Unit>> = filtersEvent

    private val searchFilterEvent = MutableLiveData<Event<Unit>>()
    internal val searchFilter: LiveData<Event<Unit>> = searchFilterEvent

    private val loadingState = MutableLiveData(false)
    internal val loading: LiveData<Boolean> = loadingState

    private val errorEvent = MutableLiveData<Event<Unit>>()
    internal val errorState: LiveData<Event<Unit>> = errorEvent

    private val initialFilters = ProductFilters(Float.MAX_VALUE, "", "", "")
    /**
     * Nothing in this class writes a new value, so getProducts reads the initial filters.
     */
    private val filtersFlow: StateFlow<ProductFilters> = MutableStateFlow(initialFilters)

    private val uiStateFlow: StateFlow<UiState> = MutableStateFlow(UiState.Idle)

    internal val uiState: StateFlow<UiState> = uiStateFlow

    private val resultCountEvent = MutableLiveData<Event<Int>>()
    internal val resultCount: LiveData<Event<Int>> = resultCountEvent

    init {
        // Starts a fetch on the IO dispatcher as soon as the view model is created, before any
        // screen calls getProducts.
        viewModelScope.launch(Dispatchers.IO) {
            repository.fetchProducts()
        }
    }

    /**
     * Idle is the starting state. Success carries page data for the adapter, and Error carries a
     * message.
     */
    internal sealed class UiState {
        object Idle : UiState()
        data class Success(
            val products: PageData<Product>
        ) : UiState()

        data class Error(val error: String) : UiState()
    }

    internal fun getProducts() {
        viewModelScope.launch {
            repository.fetchProducts(filtersFlow.value)
        }
    }

    override fun onCleared() {
        Logs.info("on cleared")
    }

    internal fun shareProduct(product: Product) {
        // Runs on IO. Work still pending is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            repository.incrementShares(product)
        }
    }

    internal fun copyCouponCode(couponCode: String) {
        // Only raises the event. The fragment writes to the clipboard because that needs a
        // Context.
        couponCodeCopiedEvent.value = Event(couponCode)
    }

    internal fun buyProduct(buyURL: String) {
        buyProductEvent.value = Event(buyURL)
    }

    fun openProductDetails(productId: String) {
        productSelectedEvent.value = Event(productId)
    }

    fun openFilters() {
        filtersEvent.value = Event(Unit)
    }

    fun searchProducts(query: String) {
        viewModelScope.launch {
            Logs.info("Products searched with name: $query")
            // Raised before the fetch so the list scrolls to the top. The scope runs on the main
            // thread, where setting value is allowed.
            searchFilterEvent.value = Event(Unit)
            // Builds filters from the query alone, not from filtersFlow.
            repository.fetchProducts(ProductFilters(search = query))
        }
    }
}
