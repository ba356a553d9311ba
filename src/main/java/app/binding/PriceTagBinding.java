package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class PriceTagBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final MaterialTextView priceText;
  
  /**
   * Holds the root and price text as passed; getRoot() returns the ConstraintLayout root.
   */
  public PriceTagBinding(ConstraintLayout rootLayout, MaterialTextView priceText) {
    this.rootLayout = rootLayout;
    this.priceText = priceText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
