/*
 * Inflates fragment_favorite_products and keeps its root, list and two groups. inflate does the
 * lookups, and the constructor only stores the views it is given.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.specialistcoupons.R;

import androidx.viewbinding.ViewBinding;

/**
 * The favourites screen (fragment_favorite_products): the list and its loading and empty views.
 */
public final class FavouriteProductsBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final RecyclerView recyclerView;

  public final Group groupLoading;

  public final Group groupEmpty;

  public FavouriteProductsBinding(ConstraintLayout rootLayout, RecyclerView recyclerView,
      Group groupLoading, Group groupEmpty) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.groupLoading = groupLoading;
    this.groupEmpty = groupEmpty;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  public static FavouriteProductsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false, the returned view is the layout's own root, which is the
    // ConstraintLayout cast below; with true, LayoutInflater returns parent instead.
    View root = inflater.inflate(R.layout.fragment_favorite_products, parent, attachToParent);
    // Each lookup searches from root. An id absent from the layout gives null for that field, and
    // a view of another type throws ClassCastException here.
    return new FavouriteProductsBinding((ConstraintLayout) root,
        (RecyclerView) root.findViewById(R.id.recycler_view),
        (Group) root.findViewById(R.id.group_loading),
        (Group) root.findViewById(R.id.group_empty));
  }
}
