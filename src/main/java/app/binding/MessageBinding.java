/*
 * Binds the view_holder_eshop_category layout to its LinearLayout root and the text view with id
 * text_message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.raldarel.specialistcoupons.R;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class MessageBinding implements ViewBinding {
  public final MaterialTextView messageText;

  public final LinearLayout rootLayout;


  /**
   * Stores both views as passed; getRoot() returns rootLayout, never the text view.
   */
  public MessageBinding(LinearLayout rootLayout, MaterialTextView messageText) {
    this.rootLayout = rootLayout;
    this.messageText = messageText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
  public static MessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_eshop_category, parent, attachToParent);
    // If text_message is absent, messageText is null; nothing checks it before the binding is
    // returned.
    return new MessageBinding((LinearLayout) root,
        (MaterialTextView) root.findViewById(R.id.text_message));
  }
}
