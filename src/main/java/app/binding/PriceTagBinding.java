package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import u1.a_2;

public final class PriceTagBinding implements a_2 {
  public final ConstraintLayout rootLayout;

  public final MaterialTextView priceText;
  
  /**
   * Holds the root and price text as passed; b() returns the ConstraintLayout root.
   */
  public PriceTagBinding(ConstraintLayout rootLayout, MaterialTextView priceText) {
    this.rootLayout = rootLayout;
    this.priceText = priceText;
  }

  @Override
  public View b() {
    return rootLayout;
  }
}
