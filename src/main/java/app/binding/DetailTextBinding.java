package app.binding;

import android.view.View;
import android.widget.ScrollView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class DetailTextBinding implements ViewBinding {
  public final MaterialTextView bodyText;

  public final ScrollView rootScroll;


  /**
   * The scroll view is stored as root and returned by getRoot(); bodyText is only held.
   */
  public DetailTextBinding(ScrollView rootScroll, MaterialTextView bodyText) {
    this.rootScroll = rootScroll;
    this.bodyText = bodyText;
  }

  @Override
  public View getRoot() {
    return rootScroll;
  }

}
