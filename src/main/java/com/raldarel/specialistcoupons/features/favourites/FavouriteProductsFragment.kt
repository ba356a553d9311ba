/*
 * Shows the user's favourite products in a RecyclerView and routes every row action to
 * FavouriteProductsViewModel. On view creation it installs the adapter, asks the view model to
 * load products, then subscribes to the list state and to three event streams, each passed to a
 * handler that receives this fragment. Row clicks never act directly: they call view-model methods
 * whose results come back through the observed LiveData, so the view model holds the state and the
 * fragment only renders and reacts.
 */
package com.raldarel.specialistcoupons.features.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.observers.FragmentObserver
import androidx.fragment.app.viewModels
import app.favourites.CouponCodeHandler
import app.favourites.ProductIdHandler
import app.favourites.UrlHandler
import app.model.Product
import app.products.ProductViewHolder
import app.products.ProductsAdapter2
import common.ResourceObserver
import com.google.firebase.analytics.FirebaseAnalytics
import com.raldarel.specialistcoupons.R
import com.raldarel.specialistcoupons.databinding.FragmentFavoriteProductsBinding
import europe.ui.BindingFragment

class FavouriteProductsFragment : BindingFragment<FragmentFavoriteProductsBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFavoriteProductsBinding
        get() = FragmentFavoriteProductsBinding::inflate

    private val viewModel: FavouriteProductsViewModel by viewModels()
    /**
     * Assigned in setupUI, so reading it before onViewCreated has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var productsListAdapter: ProductsAdapter2

    override fun onViewCreated() {
        // The adapter is attached before any data is requested; subscribing after loadProducts
        // still works because LiveData hands its latest value to a new observer.
        setupUI()
        viewModel.loadProducts()
        setupObservers()
    }

    private fun setupUI() {
        productsListAdapter = ProductsAdapter2(productActionListener)
        binding.recyclerView.adapter = productsListAdapter

    }

    private fun setupObservers() {
        // Bound to the view lifecycle, so the observers stop with the view and a recreated view
        // subscribes afresh.
        viewModel.uiState.observe(viewLifecycleOwner, FragmentObserver(2, this))
        viewModel.productIdEvent.observe(viewLifecycleOwner, ResourceObserver(ProductIdHandler(this)))
        viewModel.couponCodeEvents.observe(viewLifecycleOwner, ResourceObserver(CouponCodeHandler(this)))
        viewModel.urlEvents.observe(viewLifecycleOwner, ResourceObserver(UrlHandler(this)))
    }

    private val productActionListener = object : ProductViewHolder.OnProductClickListener {

        override fun onCopyCodeClick(product: Product) {
            viewModel.onCouponCodeClick(product.couponCode)
        }

        override fun onOpenLink(product: Product) {
            val bundle = Bundle()
            // The analytics event carries only the product ID, under a key taken from string
            // resources, and is logged before the buy URL is emitted.
            bundle.putString(getString(R.string.firebase_product_id), product.productID)
            FirebaseAnalytics.getInstance(requireContext())
                .logEvent(getString(R.string.firebase_product_buy), bundle)

            viewModel.onBuyClick(product.buyURL)
        }

        override fun onFavouriteClick(product: Product) {
            viewModel.removeFavourite(product)
        }

        override fun onProductClick(product: Product) {
            viewModel.onProductClick(product.productID)
        }

    }

    companion object {
        const val DEFAULT_ARG = 0
    }
}
