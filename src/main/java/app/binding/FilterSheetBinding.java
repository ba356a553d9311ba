package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import u1.a_2;

public final class FilterSheetBinding implements a_2 {
  public final MaterialButton applyButton;

  public final ChipGroup categoryChips;

  public final ChipGroup tagChips;

  public final NestedScrollView rootScroll;

  public final MaterialButton resetButton;

  public final Slider priceSlider;

  public final TextInputEditText searchInput;

  public final MaterialTextView resultCount;


  /**
   * Both buttons share a type, as do both chip groups. Swapping those arguments still compiles and
   * silently wires the wrong view, so keep callers in step with this order.
   */
  public FilterSheetBinding(NestedScrollView rootScroll, MaterialButton applyButton,
      ChipGroup categoryChips, ChipGroup tagChips, MaterialButton resetButton, Slider priceSlider,
      TextInputEditText searchInput, MaterialTextView resultCount) {
    this.rootScroll = rootScroll;
    this.applyButton = applyButton;
    this.categoryChips = categoryChips;
    this.tagChips = tagChips;
    this.resetButton = resetButton;
    this.priceSlider = priceSlider;
    this.searchInput = searchInput;
    this.resultCount = resultCount;
  }

  /**
   * The scroll view passed in is the root returned here.
   */
  @Override
  public View b() {
    return rootScroll;
  }

}
