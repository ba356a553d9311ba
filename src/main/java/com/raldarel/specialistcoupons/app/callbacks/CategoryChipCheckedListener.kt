/*
 * Copies the checked category chip into the filters' view model, storing both its id and its text.
 */
package com.raldarel.specialistcoupons.app.callbacks

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.raldarel.specialistcoupons.R
import com.raldarel.specialistcoupons.features.products.ProductsFiltersBottomDialogFragment

/**
 * A category chip sets the filters' category to its text; no chip checked means "all".
 */
class CategoryChipCheckedListener(
    private val kind: Int,
    private val fragment: ProductsFiltersBottomDialogFragment
) : ChipGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        val viewModel = fragment.filtersViewModel
        // When the group is cleared, checkedId is View.NO_ID and no chip is found, so the id and
        // name fall back to R.id.all and R.string.all.
        val chip = group.findViewById<Chip>(checkedId)
        viewModel.selectedCategoryId.value = if (chip == null) R.id.all else checkedId
        viewModel.categoryName.value = chip?.text?.toString() ?: fragment.getString(R.string.all)
    }
}
