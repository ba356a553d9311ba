package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import u1.a_2;

public final class ProductGridBinding implements a_2 {
  public final RecyclerView recyclerGrid;

  public final Group emptyGroup;

  public final ConstraintLayout rootLayout;


  /**
   * Takes root, then emptyGroup, then the grid, which differs from the field order. Check call
   * sites when editing.
   */
  public ProductGridBinding(ConstraintLayout rootLayout, Group emptyGroup,
      RecyclerView recyclerGrid) {
    this.rootLayout = rootLayout;
    this.emptyGroup = emptyGroup;
    this.recyclerGrid = recyclerGrid;
  }

  @Override
  public View b() {
    return rootLayout;
  }

}
