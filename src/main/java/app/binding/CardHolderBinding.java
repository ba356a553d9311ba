/*
 * Wraps one of two row layouts behind a shared set of fields: a card-rooted layout (variant 0) or
 * a ConstraintLayout-rooted layout (variant 1). The constructor that is called decides the
 * variant. Callers read thumbnail, titleText and actionView as plain views whichever layout is
 * behind them, and getRoot returns the container. The static inflate always builds variant 0 from
 * view_holder_eshop.
 */
package app.binding;

import android.view.LayoutInflater;
import com.raldarel.specialistcoupons.R;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class CardHolderBinding implements ViewBinding {

  // 0: card based layout, 1: constraint layout based layout
  public final int variant;

  public final ViewGroup container;

  public final View thumbnail;

  public final MaterialTextView titleText;

  public final View actionView;

  public CardHolderBinding(MaterialCardView rootCard, MaterialCardView thumbnail,
      AppCompatImageView actionView, MaterialTextView titleText) {
    this.variant = 0;
    this.container = rootCard;
    this.thumbnail = thumbnail;
    this.actionView = actionView;
    this.titleText = titleText;
  }

  public CardHolderBinding(ConstraintLayout rootView, ShapeableImageView thumbnail,
      MaterialTextView titleText, MaterialTextView actionView) {
    this.variant = 1;
    this.container = rootView;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.actionView = actionView;
  }

  @Override
  public View getRoot() {
    // Both branches return the same container object. Each cast always succeeds because each
    // constructor sets variant together with a container of the matching type.
    switch (this.variant) {
      case 0:
        return (MaterialCardView) this.container;

      default:
        return (ConstraintLayout) this.container;

    }
  }
  public static CardHolderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // findViewById returns null for an id that isn't present, and the casts pass null through, so
    // a missing child becomes a null field rather than an error.
    View root = inflater.inflate(R.layout.view_holder_eshop, parent, attachToParent);
    return new CardHolderBinding((MaterialCardView) root,
        (MaterialCardView) root.findViewById(R.id.card_thumbnail),
        (AppCompatImageView) root.findViewById(R.id.image_icon),
        (MaterialTextView) root.findViewById(R.id.text_title));
  }
}
