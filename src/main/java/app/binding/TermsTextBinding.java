package app.binding;

import android.view.View;
import android.widget.ScrollView;

import com.google.android.material.textview.MaterialTextView;

import u1.a_2;

public final class TermsTextBinding implements a_2 {
  public final MaterialTextView termsText;

  public final ScrollView rootScroll;


  /**
   * The scroll view is stored as root and returned by b(); termsText is only held.
   */
  public TermsTextBinding(ScrollView rootScroll, MaterialTextView termsText) {
    this.rootScroll = rootScroll;
    this.termsText = termsText;
  }

  @Override
  public View b() {
    return rootScroll;
  }

}
