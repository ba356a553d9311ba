/*
 * Binds the activity_main layout: a RelativeLayout root with a BottomNavigationView found by id
 * bottom_nav. inflate uses no parent, so the root is not attached anywhere until the caller
 * installs it.
 */
package app.binding;

import android.view.LayoutInflater;
import com.raldarel.specialistcoupons.R;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

/**
 * Stores both views exactly as passed, with no null checks; getRoot() returns rootLayout.
 */
public final class HomeBinding implements ViewBinding {
  public final RelativeLayout rootLayout;

  public final BottomNavigationView bottomNavigation;


  public HomeBinding(RelativeLayout rootLayout, BottomNavigationView bottomNavigation) {
    this.rootLayout = rootLayout;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
  public static HomeBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root element's layout attributes have no parent to build layout
    // params from.
    View root = inflater.inflate(R.layout.activity_main, null, false);
    return new HomeBinding((RelativeLayout) root,
        (BottomNavigationView) root.findViewById(R.id.bottom_nav));
  }
}
