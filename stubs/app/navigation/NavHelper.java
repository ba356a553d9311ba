// Navigation's NavHostFragment.findNavController under another name.
package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class NavHelper {
  private NavHelper() {
  }

  public static NavController from(Fragment fragment) {
    return NavHostFragment.findNavController(fragment);
  }
}
