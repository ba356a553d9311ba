/*
 * Inflates fragment_products and keeps references to its root, search field, filter button, badge,
 * list, shimmer layout, and loading and empty groups. The coupons screen then reaches each view
 * through a field instead of doing its own lookups. The constructor stores what it is given, and
 * inflate performs the lookups.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.raldarel.specialistcoupons.R;

import androidx.viewbinding.ViewBinding;

/**
 * The coupons screen (fragment_products): search box, filter button with its badge, the list and
 * its loading and empty views.
 */
public final class ProductsBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final TextInputEditText editTextSearch;

  public final MaterialButton buttonFilter;

  /**
   * Typed only as View, so callers can change its visibility but need a cast for any subclass
   * method.
   */
  public final View badge;

  public final RecyclerView recyclerView;

  public final ShimmerFrameLayout shimmer;

  public final Group groupLoading;

  public final Group groupEmpty;

  public ProductsBinding(ConstraintLayout rootLayout, TextInputEditText editTextSearch,
      MaterialButton buttonFilter, View badge, RecyclerView recyclerView, ShimmerFrameLayout shimmer,
      Group groupLoading, Group groupEmpty) {
    this.rootLayout = rootLayout;
    this.editTextSearch = editTextSearch;
    this.buttonFilter = buttonFilter;
    this.badge = badge;
    this.recyclerView = recyclerView;
    this.shimmer = shimmer;
    this.groupLoading = groupLoading;
    this.groupEmpty = groupEmpty;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  public static ProductsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false, root is the layout's ConstraintLayout; with true, LayoutInflater
    // returns parent instead.
    View root = inflater.inflate(R.layout.fragment_products, parent, attachToParent);
    // Lookups run in the constructor's argument order. A missing id passes null into that field,
    // and a view of another type fails its cast here.
    return new ProductsBinding((ConstraintLayout) root,
        (TextInputEditText) root.findViewById(R.id.edit_text_search),
        (MaterialButton) root.findViewById(R.id.button_filter),
        root.findViewById(R.id.badge),
        (RecyclerView) root.findViewById(R.id.recycler_view),
        (ShimmerFrameLayout) root.findViewById(R.id.shimmer),
        (Group) root.findViewById(R.id.group_loading),
        (Group) root.findViewById(R.id.group_empty));
  }
}
