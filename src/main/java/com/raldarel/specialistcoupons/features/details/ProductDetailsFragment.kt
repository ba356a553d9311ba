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
import app.features.details.OpenInBrowserAction
import app.features.details.ProductDetailsFragmentArgs
import app.features.details.ProductDetailsStateObserver
import resource.ResourceObserver
import utils.ViewUtils

/**
 * Fragment for the Product Details Screen.
 */
@AndroidEntryPoint class ProductDetailsFragment :
  BaseHiltFragment<FragmentProductDetailsBinding>() {

  override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentProductDetailsBinding =
    FragmentProductDetailsBinding::inflate

  private val viewModel: ProductDetailsViewModel by viewModels()

  private val args: ProductDetailsFragmentArgs by navArgs()

  override fun initViews() {
    val detailsViewModel = viewModel
    val productItem = args.productItem
    // Loads the product in the ViewModel's scope
    detailsViewModel.viewModelScope.launch {
      detailsViewModel.mutableState.value = ProductDetailsViewModel.ProductState.Success(
        detailsViewModel.repository.getProductDetails(productItem)
      )
    }
    // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
    // not added twice when it is recreated.
    viewModel.state.observe(viewLifecycleOwner, ProductDetailsStateObserver(this))
    viewModel.errorMessage.observe(viewLifecycleOwner, ResourceObserver(OpenInBrowserAction(this)))
    binding.btnBuy.setOnClickListener { openInBrowser(requireContext(), args.productItem) }
    ViewUtils.observeToast(requireContext(), viewLifecycleOwner, viewModel.toast)
  }
}
