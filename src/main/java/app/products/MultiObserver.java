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
				ja.i_2.e("this$0", productsFiltersBottomDialogFragment);
				((FilterSheetBinding) productsFiltersBottomDialogFragment.getBinding()).searchInput.setText(str);
				return;
			case 1:
				ProductsFragment productsFragment = (ProductsFragment) fragment;
				Boolean bool = (Boolean) obj;
				int defaultOffset = ProductsFragment.DEFAULT_OFFSET;
				ja.i_2.e("this$0", productsFragment);
				// TRUE shows the badge and FALSE hides it. A null value leaves the badge
				// unchanged.
				if (ja.i_2.a(bool, Boolean.TRUE)) {
					View view = ((ProductsBinding) productsFragment.getBinding()).badge;
					ja.i_2.d("binding.badge", view);
					view.setVisibility(View.VISIBLE);
					return;
				} else if (ja.i_2.a(bool, Boolean.FALSE)) {
					View view2 = ((ProductsBinding) productsFragment.getBinding()).badge;
					ja.i_2.d("binding.badge", view2);
					ViewUtils.hide(view2);
					return;
				} else {
					return;
				}
			default:
				SettingsFragment settingsFragment = (SettingsFragment) fragment;
				SettingsViewModel.UiState uiState = (SettingsViewModel.UiState) obj;
				int defaultIndex = SettingsFragment.DEFAULT_INDEX;
				ja.i_2.e("this$0", settingsFragment);
				// Failed shows the list just as Loaded does, so a failure never leaves the empty
				// group visible.
				if (ja.i_2.a(uiState, SettingsViewModel.UiState.Failed.INSTANCE) || ja.i_2.a(uiState, SettingsViewModel.UiState.Loaded.INSTANCE)) {
					RecyclerView recyclerView = ((FavouriteListBinding) settingsFragment.getBinding()).recyclerList;
					ja.i_2.d("binding.recyclerViewSettings", recyclerView);
					recyclerView.setVisibility(View.VISIBLE);
					Group group = ((FavouriteListBinding) settingsFragment.getBinding()).emptyGroup;
					ja.i_2.d("binding.groupLoading", group);
					ViewUtils.hide(group);
					return;
				} else if (ja.i_2.a(uiState, SettingsViewModel.UiState.Idle.INSTANCE)) {
					RecyclerView recyclerView2 = ((FavouriteListBinding) settingsFragment.getBinding()).recyclerList;
					ja.i_2.d("binding.recyclerViewSettings", recyclerView2);
					ViewUtils.hide(recyclerView2);
					Group group2 = ((FavouriteListBinding) settingsFragment.getBinding()).emptyGroup;
					ja.i_2.d("binding.groupLoading", group2);
					group2.setVisibility(View.VISIBLE);
					return;
				} else {
					return;
				}
		}
	}
}
