package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import u1.a_2;

/**
 * The constructor takes the root first, unlike the field order; b() returns that root.
 */
public final class SectionHeaderBinding implements a_2 {

  public final TextView titleText;
  public final LinearLayout rootLayout;


  public SectionHeaderBinding(LinearLayout rootLayout, TextView titleText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @Override
  public View b() {
    return rootLayout;
  }


}
