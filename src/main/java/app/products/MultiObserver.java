package app.products;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FavouriteListBinding;
import app.binding.FilterSheetBinding;
import binding.ProductsBinding;

import com.raldarel.specialistcoupons.features.products.ProductsFiltersBottomDialogFragment;
import com.raldarel.specialistcoupons.features.products.ProductsFragment;
import com.raldarel.specialistcoupons.features.settings.SettingsFragment;
import com.raldarel.specialistcoupons.features.settings.SettingsViewModel;

import app.ui.utils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 sets the filter sheet's search text from a String. Type 1 toggles the products badge from
 * a Boolean. Any other type switches the settings list from a UiState.
 */
public final class MultiObserver implements Observer {
	
	public final Fragment fragment;
	public final int type;
	
	public MultiObserver(int i, Fragment fragment) {
		this.type = i;
		this.fragment = fragment;
	}
	
	@Override
	public final void onChanged(Object obj) {
		int i = this.type;
		Fragment fragment = this.fragment;
		switch (i) {
			case 0:
				ProductsFiltersBottomDialogFragment productsFiltersBottomDialogFragment = (ProductsFiltersBottomDialogFragment) fragment;
				String str = (String) obj;
				int i2 = ProductsFiltersBottomDialogFragment.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(productsFiltersBottomDialogFragment, "this$0");
				((FilterSheetBinding) productsFiltersBottomDialogFragment.getBinding()).categoryInput.setText(str);
				return;
			case 1:
				ProductsFragment productsFragment = (ProductsFragment) fragment;
				Boolean bool = (Boolean) obj;
				int defaultOffset = ProductsFragment.DEFAULT_OFFSET;
				Intrinsics.checkNotNullParameter(productsFragment, "this$0");
				// TRUE shows the badge and FALSE hides it. A null value leaves the badge
				// unchanged.
				if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
					View view = ((ProductsBinding) productsFragment.getBinding()).badge;
					Intrinsics.checkNotNullExpressionValue(view, "binding.badge");
					view.setVisibility(View.VISIBLE);
					return;
				} else if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
					View view2 = ((ProductsBinding) productsFragment.getBinding()).badge;
					Intrinsics.checkNotNullExpressionValue(view2, "binding.badge");
					ViewUtils.hide(view2);
					return;
				} else {
					return;
				}
			default:
				SettingsFragment settingsFragment = (SettingsFragment) fragment;
				SettingsViewModel.UiState uiState = (SettingsViewModel.UiState) obj;
				int defaultIndex = SettingsFragment.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
				// Failed shows the list just as Loaded does, so a failure never leaves the empty
				// group visible.
				if (Intrinsics.areEqual(uiState, SettingsViewModel.UiState.Failed.INSTANCE) || Intrinsics.areEqual(uiState, SettingsViewModel.UiState.Loaded.INSTANCE)) {
					RecyclerView recyclerView = ((FavouriteListBinding) settingsFragment.getBinding()).recyclerList;
					Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerViewSettings");
					recyclerView.setVisibility(View.VISIBLE);
					Group group = ((FavouriteListBinding) settingsFragment.getBinding()).emptyGroup;
					Intrinsics.checkNotNullExpressionValue(group, "binding.groupLoading");
					ViewUtils.hide(group);
					return;
				} else if (Intrinsics.areEqual(uiState, SettingsViewModel.UiState.Idle.INSTANCE)) {
					RecyclerView recyclerView2 = ((FavouriteListBinding) settingsFragment.getBinding()).recyclerList;
					Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.recyclerViewSettings");
					ViewUtils.hide(recyclerView2);
					Group group2 = ((FavouriteListBinding) settingsFragment.getBinding()).emptyGroup;
					Intrinsics.checkNotNullExpressionValue(group2, "binding.groupLoading");
					group2.setVisibility(View.VISIBLE);
					return;
				} else {
					return;
				}
		}
	}
}
