/*
 * Shows the paged product list, passes row taps, search text and filter taps to ProductsViewModel,
 * and reacts to the one-shot events the view model posts back. initViews attaches the adapter
 * first, then requests products, then starts two view-lifecycle coroutines and the LiveData
 * observers, all bound to viewLifecycleOwner so they stop with the view. A row tap makes a round
 * trip: the listener calls a view model method, that method posts an Event, and the matching
 * observer here runs the navigation, copy or browser action. showLoading and showGenericError
 * switch between the loading group, the list and an error snackbar.
 */
package com.raldarel.specialistcoupons.features.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.raldarel.specialistcoupons.R
import com.raldarel.specialistcoupons.databinding.FragmentProductsBinding
import kotlinx.coroutines.launch
import app.logging.Logs
import app.model.Product
import app.products.CopyCouponCodeLambda
import app.products.HiltFragment
import app.products.HideKeyboardLambda
import app.products.MultiObserver
import app.products.OpenBrowserLambda
import app.products.OpenFiltersLambda
import app.products.OpenProductDetailLambda
import app.products.ProductViewHolder
import app.products.ProductsAdapter
import app.products.ProductsClickListener
import app.products.ProductsLoadStateCoroutine
import app.products.ProductsObserveStatesCoroutine
import app.products.ScrollToTopLambda
import app.products.SearchEditorActionListener
import app.ui.utils.ViewUtils.hide
import app.ui.utils.ViewUtils.show
import app.ui.utils.ViewUtils.showSnackbar
import app.ui.utils.observeMessages
import common.ResourceObserver as EventObserver
import util.LifecycleTextWatcher

class ProductsFragment : HiltFragment<FragmentProductsBinding>() {
    val viewModel by viewModels<ProductsViewModel>()
    private val filtersViewModel by viewModels<ProductsFiltersViewModel>()
    lateinit var productsListAdapter: ProductsAdapter

    /**
     * Receives the fragment's lifecycle, not the view's; a null text is dropped, and any other
     * value, an empty one included, starts a search and so also a list refresh and a scroll to the
     * top.
     */
    private val searchTextWatcher = LifecycleTextWatcher(lifecycle) { text ->
        text?.let {
            viewModel.searchProducts(it)
        }
    }

    /**
     * Each callback only calls the view model; the visible action happens later, when the matching
     * event reaches its observer in initViews.
     */
    private val productListener = object : ProductViewHolder.OnProductClickListener {
        override fun onOpenLink(product: Product) {
            // The buy tap is logged to Firebase Analytics, with the product ID under the
            // configured key, before the view model posts the URL event.
            Bundle().apply {
                putString(getString(R.string.firebase_product_id), product.productID)
                FirebaseAnalytics.getInstance(requireContext())
                    .logEvent(getString(R.string.firebase_product_buy), this)
            }
            viewModel.buyProduct(product.buyURL)
        }

        override fun onFavouriteClick(product: Product) {
            viewModel.setFavourite(product)
        }

        override fun onProductClick(product: Product) {
            viewModel.openProductDetails(product.productID)
        }

        override fun onCopyCodeClick(product: Product) {
            viewModel.copyCouponCode(product.couponCode)
        }
    }

    /**
     * Hides both the loading group and the list, so only the snackbar remains; requireView throws
     * if no view exists at the time of the call.
     */
    fun showGenericError() {
        hide(binding.groupLoading)
        hide(binding.recyclerView)
        showSnackbar(requireView(), getString(R.string.snack_bar_msg_generic_error))
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentProductsBinding {
        return FragmentProductsBinding::inflate
    }

    override fun initViews() {
        // The adapter must exist and be attached before the observers below run, because the
        // listChanged handler reads this lateinit field.
        productsListAdapter = ProductsAdapter(productListener)
        binding.recyclerView.adapter = productsListAdapter

        // Runs on every view creation, while the fragment-scoped view model and the fetch started
        // in its init survive view recreation.
        viewModel.getProducts()

        binding.buttonFilter.setOnClickListener(ProductsClickListener(this))
        binding.editTextSearch.addTextChangedListener(searchTextWatcher)
        // The keyboard's search action hides the keyboard; the text watcher has searched already.
        binding.editTextSearch.setOnEditorActionListener(SearchEditorActionListener(this))

        // Separate launches let both routines run at once; in a single coroutine the second would
        // wait for the first to return.
        viewLifecycleOwner.lifecycle.coroutineScope.launch { ProductsObserveStatesCoroutine(this@ProductsFragment)() }

        viewLifecycleOwner.lifecycle.coroutineScope.launch { ProductsLoadStateCoroutine(this@ProductsFragment)() }

        // A finished fetch, search or filter change reloads the list (rows stored while the first
        // page loaded may not have invalidated it) and scrolls back to its top.
        viewModel.listChanged.observe(viewLifecycleOwner, EventObserver {
            productsListAdapter.refresh()
            ScrollToTopLambda(this)(it)
        })
        viewModel.searchFilter.observe(viewLifecycleOwner, EventObserver(OpenFiltersLambda(this)))
        viewModel.productSelected.observe(viewLifecycleOwner, EventObserver { productId ->
            Logs.info("Product selected: $productId")
            OpenProductDetailLambda(this)(productId)
        })
        viewModel.couponCodeCopied.observe(viewLifecycleOwner, EventObserver { couponCode ->
            Logs.info("coupon code copied")
            // Logs the copy with an empty parameter bundle before the copy action runs.
            FirebaseAnalytics.getInstance(requireContext())
                .logEvent(getString(R.string.firebase_coupon_copied), bundleOf())
            CopyCouponCodeLambda(this)(couponCode)
        })
        viewModel.buyProduct.observe(viewLifecycleOwner, EventObserver { buyURL ->
            Logs.info("buy product event received")
            OpenBrowserLambda(this)(buyURL)
        })
        viewModel.filters.observe(viewLifecycleOwner, EventObserver(HideKeyboardLambda(this)))
        // The filter badge shows while the applied filters differ from the initial ones.
        viewModel.filtersChanged.observe(viewLifecycleOwner, MultiObserver(1, this))
        requireActivity().observeMessages(viewLifecycleOwner, viewModel.message)
    }

    /**
     * Shows the loading group and hides the list; neither this method nor showGenericError makes
     * the list visible again.
     */
    fun showLoading() {
        show(binding.groupLoading)
        hide(binding.recyclerView)
    }
}
