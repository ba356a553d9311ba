/*
 * Holds typed references to the views of the product details layout, so a screen can reach them
 * without looking them up again. inflate builds the view tree from fragment_product_details, then
 * finds each child by its id and casts it. getRoot hands the top ConstraintLayout back as the view
 * the screen shows.
 */
package com.raldarel.specialistcoupons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import chartview.LineChart;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldarel.specialistcoupons.R;

import androidx.viewbinding.ViewBinding;

/**
 * The product details screen (fragment_product_details).
 */
public final class FragmentProductDetailsBinding implements ViewBinding {
  /**
   * inflate casts the inflated view to this type, so the layout needs a ConstraintLayout at its
   * root or the cast throws ClassCastException.
   */
  public final ConstraintLayout rootLayout;

  public final ShapeableImageView imageProduct;

  public final MaterialTextView textProductTitle;

  public final LineChart chart;

  public final MaterialButton btnBuy;

  /**
   * ConstraintLayout groups set the visibility of every view they reference at once, so one call
   * can show or hide a whole set of views.
   */
  public final Group groupContent;

  public final Group groupLoading;

  public FragmentProductDetailsBinding(ConstraintLayout rootLayout, ShapeableImageView imageProduct,
      MaterialTextView textProductTitle, LineChart chart, MaterialButton btnBuy, Group groupContent,
      Group groupLoading) {
    this.rootLayout = rootLayout;
    this.imageProduct = imageProduct;
    this.textProductTitle = textProductTitle;
    this.chart = chart;
    this.btnBuy = btnBuy;
    this.groupContent = groupContent;
    this.groupLoading = groupLoading;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  public static FragmentProductDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_details, parent, attachToParent);
    // findViewById returns null for an id the layout lacks, and casting null succeeds, so a
    // missing view ends up as a null field rather than failing here.
    return new FragmentProductDetailsBinding((ConstraintLayout) root,
        (ShapeableImageView) root.findViewById(R.id.image_product),
        (MaterialTextView) root.findViewById(R.id.text_product_title),
        (LineChart) root.findViewById(R.id.chart),
        (MaterialButton) root.findViewById(R.id.btn_buy),
        (Group) root.findViewById(R.id.group_content),
        (Group) root.findViewById(R.id.group_loading));
  }
}
