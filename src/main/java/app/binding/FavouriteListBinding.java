/*
 * Binds the settings fragment layout, a ConstraintLayout root holding a loading Group and a
 * RecyclerView. inflate looks both children up by id and passes them to the constructor in root,
 * group, list order. getRoot returns the root.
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

public final class FavouriteListBinding implements ViewBinding {
  public final RecyclerView recyclerViewSettings;

  /**
   * A ConstraintLayout Group, so changing its visibility shows or hides every view it references
   * at once.
   */
  public final Group groupLoading;

  public final ConstraintLayout rootLayout;


  /**
   * Takes root, then groupLoading, then the list, which differs from the field declarations. Check
   * call sites when editing.
   */
  public FavouriteListBinding(ConstraintLayout rootLayout, Group groupLoading,
      RecyclerView recyclerViewSettings) {
    this.rootLayout = rootLayout;
    this.groupLoading = groupLoading;
    this.recyclerViewSettings = recyclerViewSettings;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
  public static FavouriteListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Neither lookup is checked: an absent group_loading or recycler_view_settings id leaves that
    // field null.
    View root = inflater.inflate(R.layout.fragment_settings, parent, attachToParent);
    return new FavouriteListBinding((ConstraintLayout) root,
        (Group) root.findViewById(R.id.group_loading),
        (RecyclerView) root.findViewById(R.id.recycler_view_settings));
  }
}
