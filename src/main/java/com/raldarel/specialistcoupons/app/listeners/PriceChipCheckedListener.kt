/*
 * Maps the checked price chip's id to a maximum price and stores it in the filters' view model.
 */
package com.raldarel.specialistcoupons.app.listeners

import com.google.android.material.chip.ChipGroup
import com.raldarel.specialistcoupons.R
import com.raldarel.specialistcoupons.features.products.ProductsFiltersBottomDialogFragment

/**
 * A price chip sets the filters' maximum price to its amount.
 */
class PriceChipCheckedListener(
    private val kind: Int,
    private val fragment: ProductsFiltersBottomDialogFragment
) : ChipGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        // For example, price_up_to_25 gives 25f. Any other id, including the unchecked View.NO_ID,
        // returns early and leaves maxPrice unchanged.
        val price = when (checkedId) {
            R.id.price_up_to_10 -> 10f
            R.id.price_up_to_25 -> 25f
            R.id.price_up_to_50 -> 50f
            R.id.price_up_to_100 -> 100f
            else -> return
        }
        fragment.filtersViewModel.maxPrice.value = price
    }
}
