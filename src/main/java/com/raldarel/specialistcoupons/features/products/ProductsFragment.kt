package com.raldarel.specialistcoupons.features.products

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.google.firebase.analytics.FirebaseAnalytics
import com.raldarel.specialistcoupons.R
import com.raldarel.specialistcoupons.databinding.FragmentProductsBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.logging.Logs
import app.model.Product
import app.ui.base.BaseFragment
import app.products.ProductViewHolder
import app.products.ProductsAdapter
import util.EventObserver
import util.LifecycleTextWatcher
import views.hide
import views.observeCount
import views.show
import views.showSnackbar

/**
 * Product list screen. The paged list comes from the view model's uiState, the loading, empty and
 * error views come from the adapter's load states, and user actions come back as one-shot events.
 */
internal class ProductsFragment : BaseFragment<FragmentProductsBinding>() {
    private val viewModel by viewModels<ProductsViewModel>()
    private val filtersViewModel by viewModels<ProductsFiltersViewModel>()
    private lateinit var productsListAdapter: ProductsAdapter

    /**
     * Searches on every text change, tied to the fragment lifecycle. Null text is ignored, but
     * empty text is still searched.
     */
    private val searchTextWatcher = LifecycleTextWatcher(lifecycle) { text ->
        text?.let {
            viewModel.searchProducts(it)
        }
    }

    private val productListener = object : ProductViewHolder.OnProductClickListener {
        override fun onOpenLink(product: Product) {
            // Logs the buy to analytics before the view model raises the buy event that opens the
            // link.
            Bundle().apply {
                putString(getString(R.string.firebase_product_id), product.productID)
                FirebaseAnalytics.getInstance(requireContext())
                    .logEvent(getString(R.string.firebase_product_buy), this)
            }
            viewModel.buyProduct(product.buyURL)
        }

        override fun onCopyCode(product: Product) {
            viewModel.copyCouponCode(product.couponCode)
        }

        override fun onProductClick(product: Product) {
            viewModel.openProductDetails(product.productID)
        }

        override fun onShareClick(product: Product) {
            viewModel.shareProduct(product)
        }
    }

    /**
     * Hides both the loading group and the list, so only the snackbar is left showing.
     */
    private fun showGenericError() {
        hide(binding.groupLoading)
        hide(binding.recyclerView)
        showSnackbar(requireView(), getString(R.string.snack_bar_msg_generic_error))
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentProductsBinding {
        return FragmentProductsBinding::inflate
    }

    override fun initViews() {
        productsListAdapter = ProductsAdapter(productListener)
        binding.recyclerView.adapter = productsListAdapter

        // Asks for products each time the view is created, on top of the fetch the view model
        // starts at creation.
        viewModel.getProducts()

        binding.buttonFilter.setOnClickListener { openFilters() }
        binding.editTextSearch.addTextChangedListener(searchTextWatcher)
        // Any editor action runs a search. Returning true marks the action as handled.
        binding.editTextSearch.setOnEditorActionListener { _, _, _ ->
            performSearch()
            true
        }

        // Only Success states reach the adapter. Idle and Error emissions are skipped.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.uiState.collect {
                when (it) {
                    is ProductsViewModel.UiState.Success -> productsListAdapter.submitList(it.products)
                    else -> return@collect
                }
            }
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // collectLatest drops handling of an older load state as soon as a newer one arrives.
            productsListAdapter.loadStateFlow.collectLatest { loadState ->
                onLoadStateChanged(loadState)
            }
        }

        viewModel.errorState.observe(viewLifecycleOwner, EventObserver {
            showGenericError()
        })
        // Each new search scrolls back to the top of the list.
        viewModel.searchFilter.observe(viewLifecycleOwner, EventObserver {
            binding.recyclerView.smoothScrollToPosition(0)
        })
        viewModel.productSelected.observe(viewLifecycleOwner, EventObserver { productId ->
            Logs.info("Product selected: $productId")
        })
        viewModel.couponCodeCopied.observe(viewLifecycleOwner, EventObserver { couponCode ->
            Logs.info("coupon code copied")
            FirebaseAnalytics.getInstance(requireContext())
                .logEvent(getString(R.string.firebase_coupon_copied), bundleOf())
            // If the clipboard service is unavailable, the copy is skipped silently, but the
            // analytics event above is still logged.
            val clipboard =
                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText(getString(R.string.coupon_code), couponCode)
            clipboard?.setPrimaryClip(clip)
        })
        viewModel.buyProduct.observe(viewLifecycleOwner, EventObserver { buyURL ->
            Logs.info("buy product event received")
            val openLinkIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(buyURL)
            }
            startActivity(openLinkIntent)
        })
        viewModel.filters.observe(viewLifecycleOwner, EventObserver {
            hideKeyboard()
        })
        // Only true is acted on. The load-state handling hides the loading group again.
        viewModel.loading.observe(viewLifecycleOwner, Observer<Boolean> { isLoading ->
            if (isLoading) showLoading()
        })
        observeCount(requireView(), viewLifecycleOwner, viewModel.resultCount)
    }

    private fun showLoading() {
        show(binding.groupLoading)
        hide(binding.recyclerView)
    }

    private fun openFilters() {
        viewModel.openFilters()
    }

    private fun performSearch() {
        Logs.info("Search products button clicked")
        viewModel.searchProducts(binding.editTextSearch.text.toString())
        hideKeyboard()
    }

    // Toggles the loading, empty and error views from the mediator's load state.
    private fun onLoadStateChanged(loadStates: CombinedLoadStates) {
        // Only remote mediator states are used. Without a mediator, the views are left unchanged.
        val loadState = loadStates.mediator
            ?: return

        Logs.info("onLoadState: $loadState")

        // A refresh error takes precedence over an append error.
        val errorState = loadState.refresh as? LoadState.Error
            ?: loadState.append as? LoadState.Error

        if (loadState.refresh is LoadState.Loading) {
            showLoading()
        } else {
            hide(binding.groupLoading)
            show(binding.recyclerView)
        }

        // Runs after the loading block, so the list visibility set here wins. The empty view needs
        // both the end of pagination and zero items. In that case, no error snackbar is shown.
        if (loadState.append.endOfPaginationReached && productsListAdapter.itemCount < 1) {
            show(binding.groupEmpty)
            hide(binding.recyclerView)
        } else {
            hide(binding.groupEmpty)
            show(binding.recyclerView)
            errorState?.let {
                showSnackbar(
                    requireView(),
                    it.error.localizedMessage ?: getString(R.string.snack_bar_msg_generic_error)
                )
            }
        }
    }
}
