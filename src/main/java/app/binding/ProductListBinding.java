/*
 * Binds the fragment_eshops layout: a ConstraintLayout root holding a loading Group and a
 * RecyclerView list. inflate finds both children by id and passes them in root, group, list order.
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

public final class ProductListBinding implements ViewBinding {
  public final RecyclerView recyclerViewEshops;

  public final Group groupLoading;

  public final ConstraintLayout rootLayout;


  /**
   * Takes root, then groupLoading, then the list, which differs from the field order. Check call
   * sites when editing.
   */
  public ProductListBinding(ConstraintLayout rootLayout, Group groupLoading,
      RecyclerView recyclerViewEshops) {
    this.rootLayout = rootLayout;
    this.groupLoading = groupLoading;
    this.recyclerViewEshops = recyclerViewEshops;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
  public static ProductListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Neither lookup is checked: a missing group_loading or recycler_view_eshops id leaves that
    // field null.
    View root = inflater.inflate(R.layout.fragment_eshops, parent, attachToParent);
    return new ProductListBinding((ConstraintLayout) root,
        (Group) root.findViewById(R.id.group_loading),
        (RecyclerView) root.findViewById(R.id.recycler_view_eshops));
  }
}
