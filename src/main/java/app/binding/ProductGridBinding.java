/*
 * Binds the fragment_europe_products layout: a ConstraintLayout root holding a loading Group and a
 * RecyclerView grid. inflate finds both children by id and passes them to the constructor in root,
 * group, grid order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.raldarel.specialistcoupons.R;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ProductGridBinding implements ViewBinding {
  public final RecyclerView recyclerView;

  public final Group groupLoading;

  public final ConstraintLayout rootLayout;


  /**
   * Takes root, then groupLoading, then the grid, which differs from the field order. Check call
   * sites when editing.
   */
  public ProductGridBinding(ConstraintLayout rootLayout, Group groupLoading,
      RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.groupLoading = groupLoading;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
  public static ProductGridBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Neither lookup is checked: a missing group_loading or recycler_view id leaves that field
    // null.
    View root = inflater.inflate(R.layout.fragment_europe_products, parent, attachToParent);
    return new ProductGridBinding((ConstraintLayout) root,
        (Group) root.findViewById(R.id.group_loading),
        (RecyclerView) root.findViewById(R.id.recycler_view));
  }
}
