/*
 * Binds the product filter layout, whose root is a NestedScrollView. inflate finds each of the
 * eight child views by id and passes them, after the root, in the order the fields are declared.
 * No lookup is checked, so an id absent from the layout leaves that field null instead of failing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.raldarel.specialistcoupons.R;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class FilterSheetBinding implements ViewBinding {
  /**
   * Bound to the apply_filters id.
   */
  public final MaterialButton applyButton;

  public final ChipGroup categoryChips;

  public final ChipGroup priceChips;

  public final NestedScrollView rootScroll;

  /**
   * Bound to the discard_filters id.
   */
  public final MaterialButton resetButton;

  public final Slider priceSlider;

  public final TextInputEditText categoryInput;

  public final MaterialTextView priceText;

  public final MaterialTextView tvDate;


  /**
   * Two ChipGroups, two MaterialButtons and two MaterialTextViews share types, so swapping
   * arguments of the same type would still compile. Keep inflate's argument order in step with
   * this list.
   */
  public FilterSheetBinding(NestedScrollView rootScroll, MaterialButton applyButton,
      ChipGroup categoryChips, ChipGroup priceChips, MaterialButton resetButton, Slider priceSlider,
      TextInputEditText categoryInput, MaterialTextView priceText, MaterialTextView tvDate) {
    this.rootScroll = rootScroll;
    this.applyButton = applyButton;
    this.categoryChips = categoryChips;
    this.priceChips = priceChips;
    this.resetButton = resetButton;
    this.priceSlider = priceSlider;
    this.categoryInput = categoryInput;
    this.priceText = priceText;
    this.tvDate = tvDate;
  }

  @Override
  public View getRoot() {
    return rootScroll;
  }
  public static FilterSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is false, parent only supplies layout params and the caller must add the
    // returned root itself.
    View root = inflater.inflate(R.layout.fragment_bottom_dialog_product_filters, parent,
        attachToParent);
    return new FilterSheetBinding((NestedScrollView) root,
        (MaterialButton) root.findViewById(R.id.apply_filters),
        (ChipGroup) root.findViewById(R.id.chip_group_category),
        (ChipGroup) root.findViewById(R.id.chip_group_price),
        (MaterialButton) root.findViewById(R.id.discard_filters),
        (Slider) root.findViewById(R.id.price_range_slider),
        (TextInputEditText) root.findViewById(R.id.edit_text_category),
        (MaterialTextView) root.findViewById(R.id.text_price),
        (MaterialTextView) root.findViewById(R.id.tv_date));
  }
}
