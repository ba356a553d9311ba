/*
 * Binds the product card layout and requires every listed child to exist. inflate looks up twelve
 * ids in turn inside a labeled block. The first null result breaks out with id still holding that
 * id, which is turned into a resource name and thrown. Ten views reach the constructor;
 * category_tag, date_tag and price_tag are checked but not kept.
 */
package app.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.raldarel.specialistcoupons.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ProductCardBinding implements ViewBinding {

  public final AppCompatImageButton favouriteButton;

  public final ShapeableImageView productImage;

  public final AppCompatImageView couponTag;

  public final MaterialTextView categoryValue;

  public final AppCompatImageButton uriButton;

  public final MaterialCardView rootCard;

  public final MaterialTextView dateValue;

  public final MaterialTextView couponValue;

  public final MaterialTextView titleText;

  public final MaterialTextView priceValue;

  public ProductCardBinding(MaterialCardView rootCard, AppCompatImageButton favouriteButton,
      AppCompatImageButton uriButton, MaterialTextView categoryValue, AppCompatImageView couponTag,
      MaterialTextView dateValue, ShapeableImageView productImage, MaterialTextView couponValue,
      MaterialTextView priceValue, MaterialTextView titleText) {
    this.rootCard = rootCard;
    this.favouriteButton = favouriteButton;
    this.uriButton = uriButton;
    this.categoryValue = categoryValue;
    this.couponTag = couponTag;
    this.dateValue = dateValue;
    this.productImage = productImage;
    this.couponValue = couponValue;
    this.priceValue = priceValue;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootCard;
  }

  public static ProductCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // attach is always false, so root is the inflated card itself and never the parent.
    View root = inflater.inflate(R.layout.view_holder_product, parent, false);
    // id is overwritten before each lookup, so after a break it names exactly the view that was
    // missing.
    int id;
    // Breaking out of this block skips the return and falls through to the error path below.
    missingId: {
      id = R.id.btn_favourite;
      AppCompatImageButton favouriteButton = ViewBindings.findChildViewById(root, id);
      if (favouriteButton == null) {
        break missingId;
      }

      id = R.id.btn_uri;
      AppCompatImageButton uriButton = ViewBindings.findChildViewById(root, id);
      if (uriButton == null) {
        break missingId;
      }

      // The root is cast only after the first two lookups. A root that isn't a MaterialCardView
      // throws ClassCastException rather than the missing-view error.
      MaterialCardView rootCard = (MaterialCardView) root;

      id = R.id.category_tag;
      // Must exist for inflate to succeed, but the view is dropped once checked.
      AppCompatImageView categoryTag = ViewBindings.findChildViewById(root, id);
      if (categoryTag == null) {
        break missingId;
      }

      id = R.id.category_value;
      MaterialTextView categoryValue = ViewBindings.findChildViewById(root, id);
      if (categoryValue == null) {
        break missingId;
      }

      id = R.id.coupon_tag;
      AppCompatImageView couponTag = ViewBindings.findChildViewById(root, id);
      if (couponTag == null) {
        break missingId;
      }

      id = R.id.date_tag;
      AppCompatImageView dateTag = ViewBindings.findChildViewById(root, id);
      if (dateTag == null) {
        break missingId;
      }

      id = R.id.date_value;
      MaterialTextView dateValue = ViewBindings.findChildViewById(root, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView productImage = ViewBindings.findChildViewById(root, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.price_tag;
      AppCompatImageView priceTag = ViewBindings.findChildViewById(root, id);
      if (priceTag == null) {
        break missingId;
      }

      id = R.id.textView_coupon_value;
      MaterialTextView couponValue = ViewBindings.findChildViewById(root, id);
      if (couponValue == null) {
        break missingId;
      }

      id = R.id.textView_price_value;
      MaterialTextView priceValue = ViewBindings.findChildViewById(root, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // The constructor's parameter order differs from the field declarations. Several arguments
      // are MaterialTextViews, so a swap would still compile.
      return new ProductCardBinding(rootCard, favouriteButton, uriButton,
          categoryValue, couponTag, dateValue, productImage, couponValue, priceValue, titleText);
    }
    // getResourceName returns the package:type/entry form, so a missing btn_uri is reported with a
    // name ending in id/btn_uri.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
