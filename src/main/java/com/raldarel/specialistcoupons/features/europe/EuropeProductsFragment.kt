package com.raldarel.specialistcoupons.features.europe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.raldarel.specialistcoupons.R
import com.raldarel.specialistcoupons.databinding.FragmentEuropeProductsBinding
import app.model.Product
import app.products.ProductViewHolder
import app.products.ProductsAdapter2
import app.ui.observers.FragmentObserver
import europe.ui.BindingFragment
import europe.ui.CopyCouponAction
import europe.ui.OpenBrowserAction
import europe.ui.ShowProductDetailAction
import common.ResourceObserver

class EuropeProductsFragment : BindingFragment<FragmentEuropeProductsBinding>() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    lateinit var productsListAdapter: ProductsAdapter2

    private val viewModel by viewModels<EuropeProductsViewModel>()

    /**
     * Set up all the UI stuff including:
     * - Adapters and ViewHolders
     * - Click listeners
     * - Observers
     */
    override fun onViewCreated() {
        // Initialise and attach the adapter.
        productsListAdapter = ProductsAdapter2(clickListener)
        // The adapter is attached before the observers are registered, so the first Success has a
        // list to fill.
        binding.recyclerView.adapter = productsListAdapter

        // Fetch the products.
        viewModel.fetchEuropeProducts()

        // Bound to the view's lifecycle, so updates stop when the view is destroyed and resume on
        // a new view. Idle keeps the loading group shown. Error and Success both hide it.
        viewModel.uiState.observe(viewLifecycleOwner, FragmentObserver(1, this))
        // One-off actions arrive wrapped in Resource and are handed to the matching action through
        // ResourceObserver.
        viewModel.europeProductDetailId.observe(viewLifecycleOwner, ResourceObserver(ShowProductDetailAction(this)))
        viewModel.europeProductCodeToCopy.observe(viewLifecycleOwner, ResourceObserver(CopyCouponAction(this)))
        viewModel.europeProductToBuy.observe(viewLifecycleOwner, ResourceObserver(OpenBrowserAction(this)))
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEuropeProductsBinding
        get() = FragmentEuropeProductsBinding::inflate

    /**
     * Adapter click listener.
     * - Click Product: Go to product detail screen
     * - Click Code: Copy Product coupon code
     * - Click Buy: Log the buy event and go to the product buy page
     * - Click Favorite: Store the product in the background
     */
    private val clickListener = object : ProductViewHolder.OnProductClickListener {
        override fun onProductClick(product: Product) = viewModel.onProductClick(product)
        override fun onCopyCodeClick(product: Product) = viewModel.onCopyCouponCodeClick(product)
        override fun onOpenLink(product: Product) {
            // The buy event is logged before the view model is told, with the product ID under a
            // key taken from string resources.
            val bundle = Bundle()
            bundle.putString(getString(R.string.firebase_product_id), product.productID)
            FirebaseAnalytics.getInstance(requireContext())
                .logEvent(getString(R.string.firebase_product_buy), bundle)
            viewModel.onBuyProductClick(product)
        }
        override fun onFavouriteClick(product: Product) = viewModel.onFavoriteClick(product)
    }
}
