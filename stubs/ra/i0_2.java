// AndroidX ViewBindings under its scrambled name: h() is findChildViewById().
package ra;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class i0_2 {
  private i0_2() {
  }

  public static View h(View rootView, int id) {
    return ViewBindings.findChildViewById(rootView, id);
  }
}
