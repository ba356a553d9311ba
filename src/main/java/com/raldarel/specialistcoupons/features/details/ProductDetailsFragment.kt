/*
 * Shows one product passed in through navigation arguments. It starts the product load in the
 * ViewModel, then connects the ViewModel's LiveData to helper observers that render the product
 * state, open the buy URL and show messages. Clicks on the buy button go through a shared click
 * listener.
 */
package com.raldarel.specialistcoupons.features.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.raldarel.specialistcoupons.databinding.FragmentProductDetailsBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.features.details.BaseHiltFragment
import app.features.details.FragmentClickListener
import app.features.details.ProductDetailsLoader
import app.features.details.OpenInBrowserAction
import app.features.details.ProductDetailsFragmentArgs
import app.features.details.ProductDetailsStateObserver
import app.ui.utils.observeMessages
import common.ResourceObserver

/**
 * Fragment for the Product Details Screen.
 */
@AndroidEntryPoint class ProductDetailsFragment :
  BaseHiltFragment<FragmentProductDetailsBinding>() {

  override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentProductDetailsBinding =
    FragmentProductDetailsBinding::inflate

  /**
   * viewModels() scopes the ViewModel to this fragment, so it survives configuration changes but
   * not the fragment's removal.
   */
  val viewModel: ProductDetailsViewModel by viewModels()

  private val args: ProductDetailsFragmentArgs by navArgs()

  override fun initViews() {
    val productItem = args.productItem
    // Loads the product in the ViewModel's scope
    viewModel.viewModelScope.launch {
      ProductDetailsLoader(viewModel, productItem).load()
    }
    // Observers use viewLifecycleOwner so they detach when the view is destroyed, even while the
    // fragment itself stays alive.
    viewModel.productState.observe(viewLifecycleOwner, ProductDetailsStateObserver(this))
    viewModel.buyUrl.observe(viewLifecycleOwner, ResourceObserver(OpenInBrowserAction(this)))
    binding.btnBuy.setOnClickListener(FragmentClickListener(0, this))
    requireActivity().observeMessages(viewLifecycleOwner, viewModel.message)
  }
}
