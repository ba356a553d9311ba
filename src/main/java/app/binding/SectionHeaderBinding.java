package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The constructor takes the root first, unlike the field order; getRoot() returns that root.
 */
public final class SectionHeaderBinding implements ViewBinding {

  public final TextView titleText;
  public final LinearLayout rootLayout;


  public SectionHeaderBinding(LinearLayout rootLayout, TextView titleText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }


}
