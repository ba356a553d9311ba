/*
 * Shows a bottom sheet for filtering products by date, price and category, and hands each control
 * and LiveData stream to a helper that receives this fragment. Both view models come from the
 * parent fragment's primary navigation fragment, so the sheet shares their state with that screen.
 * Helpers reach the views through getDialogBinding.
 */
package com.raldarel.specialistcoupons.features.products

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.raldarel.specialistcoupons.app.callbacks.CategoryChipCheckedListener
import com.raldarel.specialistcoupons.app.common.DateClickListener
import com.raldarel.specialistcoupons.app.common.DatePickerHelper
import common.ResourceObserver
import app.features.details.FragmentClickListener
import com.raldarel.specialistcoupons.app.listeners.PriceChipCheckedListener
import app.products.FilterApplyClickListener
import app.products.FiltersChangeHandler
import app.products.FiltersSliderListener
import app.products.HiltBottomSheetFragment
import app.products.MultiObserver
import app.products.SwitchObserver
import app.ui.observers.FragmentObserver
import com.raldarel.specialistcoupons.databinding.FragmentBottomDialogProductFiltersBinding
import java.util.Calendar

class ProductsFiltersBottomDialogFragment :
    HiltBottomSheetFragment<FragmentBottomDialogProductFiltersBinding>() {

    // Both view models are scoped to the activity's primary navigation fragment
    internal val productsViewModel: Lazy<ProductsViewModel> = viewModels({
        requireParentFragment().childFragmentManager.primaryNavigationFragment!!
    })
    val filtersViewModel: ProductsFiltersViewModel by viewModels({
        requireParentFragment().childFragmentManager.primaryNavigationFragment!!
    })

    override fun initViews() {
        with(binding.tvDate) {
            // This is read once here. The view model fixes this Date when it is constructed, so it
            // is not the time the sheet opens.
            val date = filtersViewModel.date
            // With focus off and clicks on, a tap goes to the click listener below instead of
            // focusing the field.
            isFocusableInTouchMode = false
            isClickable = true
            isFocusable = false
            // A reopened sheet shows the date the list is filtered by, so Apply keeps it.
            text = productsViewModel.value.filtersFlow.value.date

            // The same Calendar instance goes to both the picker helper and the click listener, so
            // they share its state.
            val calendar = Calendar.getInstance()
            val datePicker = DatePickerHelper(calendar = calendar, filterBox = this)
            setOnClickListener(DateClickListener(this, datePicker, calendar, date))
        }
        binding.applyButton.setOnClickListener(FilterApplyClickListener(0, this))
        binding.resetButton.setOnClickListener(FragmentClickListener(1, this))
        binding.priceChips.setOnCheckedChangeListener(PriceChipCheckedListener(8, this))
        binding.categoryChips.setOnCheckedChangeListener(CategoryChipCheckedListener(8, this))
        binding.priceSlider.addOnSliderTouchListener(FiltersSliderListener(this))
        // These observers use viewLifecycleOwner, so they stop when the sheet's view is destroyed,
        // and a recreated view registers fresh ones.
        filtersViewModel.price.observe(viewLifecycleOwner, FragmentObserver(3, this))
        filtersViewModel.selectedCategory.observe(viewLifecycleOwner, SwitchObserver(0, this))
        filtersViewModel.categoryLabel.observe(viewLifecycleOwner, MultiObserver(0, this))
        filtersViewModel.filters.observe(viewLifecycleOwner, ResourceObserver(FiltersChangeHandler(this)))
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentBottomDialogProductFiltersBinding =
        FragmentBottomDialogProductFiltersBinding::inflate

    fun getDialogBinding() = binding

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
