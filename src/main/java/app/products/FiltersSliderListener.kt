package app.products

import com.google.android.material.slider.Slider
import com.raldarel.specialistcoupons.features.products.ProductsFiltersBottomDialogFragment

/**
 * Slider listener for applying price filter in the filters bottom sheet.
 *
 * - Touching the slider does not trigger updates.
 * - On release, it updates the price filter in the ProductsFiltersViewModel.
 *
 * @property fragment The bottom sheet fragment hosting the slider.
 */
class FiltersSliderListener(private val fragment: ProductsFiltersBottomDialogFragment) : Slider.OnSliderTouchListener {

    /**
     * Called when user starts tracking touch on the slider.
     */
    override fun onStartTrackingTouch(slider: Slider) {
        // No action needed on touch start for this filter.
    }

    /**
     * Called when user stops tracking touch on the slider.
     *
     * Updates the price filter with the final slider value.
     */
    override fun onStopTrackingTouch(slider: Slider) {
        // The filter is written only on release, so one drag causes a single update with the
        // slider's final value.
        fragment.filtersViewModel.maxPrice.value = slider.value
    }
}
