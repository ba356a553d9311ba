/*
 * Holds the product details screen state as LiveData. Each stream pairs a public mutable backing
 * field that writers post to with a read-only view for observers. The product state starts as
 * Loading until a writer posts Success or Error.
 */
package com.raldarel.specialistcoupons.features.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.domain.CouponRepository
import javax.inject.Inject
import app.model.Product
import common.Resource

/**
 * The ViewModel for the [ProductDetailsFragment].
 */
@HiltViewModel class ProductDetailsViewModel @Inject constructor(
  val repository: CouponRepository,
) : ViewModel() {
  val buyUrlEvent = MutableLiveData<Resource<String>>()
  val buyUrl: LiveData<Resource<String>> = buyUrlEvent
  val messageEvent = MutableLiveData<Resource<Int>>()
  val message: LiveData<Resource<Int>> = messageEvent
  /**
   * Because the state starts at Loading, an observer attached before any result arrives sees the
   * loading state first.
   */
  val mutableState = MutableLiveData<ProductState>(ProductState.Loading)
  val productState: LiveData<ProductState> = mutableState

  sealed class ProductState {
    /** The product is still loading */
    object Loading : ProductState()

    data class Success(@JvmField val products: List<Product>) : ProductState()

    data class Error(val error: String) : ProductState()
  }
}
