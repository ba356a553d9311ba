package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.raldarel.specialistcoupons.R;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;

import u1.a_2;

public final class MessageBinding implements a_2 {
  public final MaterialTextView messageText;

  public final LinearLayout rootLayout;


  /**
   * Stores both views as passed; b() returns rootLayout, never the text view.
   */
  public MessageBinding(LinearLayout rootLayout, MaterialTextView messageText) {
    this.rootLayout = rootLayout;
    this.messageText = messageText;
  }

  @Override
  public View b() {
    return rootLayout;
  }
  public static MessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_eshop_category, parent, attachToParent);
    return new MessageBinding((LinearLayout) root,
        (MaterialTextView) root.findViewById(R.id.text_message));
  }
}
