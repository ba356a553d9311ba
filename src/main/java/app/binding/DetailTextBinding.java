package app.binding;

import android.view.View;
import android.widget.ScrollView;

import com.google.android.material.textview.MaterialTextView;

import u1.a_2;

public final class DetailTextBinding implements a_2 {
  public final MaterialTextView bodyText;

  public final ScrollView rootScroll;


  /**
   * The scroll view is stored as root and returned by b(); bodyText is only held.
   */
  public DetailTextBinding(ScrollView rootScroll, MaterialTextView bodyText) {
    this.rootScroll = rootScroll;
    this.bodyText = bodyText;
  }

  @Override
  public View b() {
    return rootScroll;
  }

}
