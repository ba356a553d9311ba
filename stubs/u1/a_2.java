// Stand-in for AndroidX ViewBinding under its scrambled name: b() is getRoot().
package u1;

import android.view.View;

public interface a_2 extends viewbinding.Binding, layout.LayoutBinding {
  View b();

  @Override
  default View getRoot() {
    return b();
  }
}
