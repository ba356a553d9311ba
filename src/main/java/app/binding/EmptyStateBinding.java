/*
 * Inflates the empty-state layout without attaching it to the parent and exposes its
 * ConstraintLayout root as the binding's only view.
 */
package app.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.specialistcoupons.R;

import androidx.viewbinding.ViewBinding;

public final class EmptyStateBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;


  public EmptyStateBinding(ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  public static EmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.view_holder_empty, parent, false);
    // Guards the cast below: a null root throws with the message rootView instead of yielding a
    // binding without a root.
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    return new EmptyStateBinding((ConstraintLayout) root);
  }
}
