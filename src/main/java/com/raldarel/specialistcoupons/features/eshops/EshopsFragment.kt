/*
 * Shows e-shops in a RecyclerView and pushes a tapped shop's url into the view model. Taps set
 * selectedUrl; initViews creates the adapter, then subscribes to the view model's eshops and
 * result streams.
 */
package com.raldarel.specialistcoupons.features.eshops

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.model.EshopItem
import app.ui.observers.BaseBindingFragment
import app.ui.observers.EshopAdapter
import app.ui.observers.EshopViewHolder
import app.ui.observers.FragmentObserver
import app.ui.observers.OpenUrlAction
import common.Resource
import common.ResourceObserver
import com.raldarel.specialistcoupons.databinding.FragmentEshopsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EshopsFragment : BaseBindingFragment<FragmentEshopsBinding>() {

    /**
     * Reading viewModel here is fine despite its later declaration: the delegate resolves lazily
     * at click time.
     */
    private val shopClickListener = object : EshopViewHolder
    .OnEshopClickListener {
        override fun onEshopClick(eshop: EshopItem) {
            // Each tap wraps the url in a new Resource, so tapping the same shop again still emits
            // a new value.
            viewModel.selectedUrl.value = Resource(eshop.url)
        }
    }
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?,
    Boolean) -> FragmentEshopsBinding =
        FragmentEshopsBinding::inflate

    private val viewModel by viewModels<EshopsViewModel>()
    /**
     * Touching this before initViews runs throws UninitializedPropertyAccessException.
     */
    lateinit var eShopsAdapter: EshopAdapter

    override fun initViews() {
       eShopsAdapter = EshopAdapter(shopClickListener)
        binding.recyclerViewEshops.adapter = eShopsAdapter
        viewModel.run {
            // Observing with viewLifecycleOwner detaches these observers when the fragment's view
            // is destroyed.
            eshops.observe(viewLifecycleOwner, FragmentObserver(0, this@EshopsFragment))
            result.observe(viewLifecycleOwner, ResourceObserver(OpenUrlAction(this@EshopsFragment)))

        }
    }
}
