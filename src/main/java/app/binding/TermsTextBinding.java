package app.binding;

import android.view.View;
import android.widget.ScrollView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class TermsTextBinding implements ViewBinding {
  public final MaterialTextView termsText;

  public final ScrollView rootScroll;


  /**
   * The scroll view is stored as root and returned by getRoot(); termsText is only held.
   */
  public TermsTextBinding(ScrollView rootScroll, MaterialTextView termsText) {
    this.rootScroll = rootScroll;
    this.termsText = termsText;
  }

  @Override
  public View getRoot() {
    return rootScroll;
  }

}
