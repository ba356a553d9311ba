/*
 * Holds the four views of a switch row exactly as they are passed in: root layout, icon, switch
 * and title. getRoot returns the root, and no view is inflated or looked up here.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class SwitchBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView icon;

  public final SwitchMaterial switchMaterial;

  public final MaterialTextView title;

  /**
   * Stores each view as given, without null checks.
   */
  public SwitchBinding(ConstraintLayout rootLayout, AppCompatImageView icon,
      SwitchMaterial switchMaterial, MaterialTextView title) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.switchMaterial = switchMaterial;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
