/*
 * One LiveData observer whose type picks the screen it updates. Type 0 copies an emitted string
 * into the filter sheet's category input. Type 1 shows or hides the products badge from an emitted
 * Boolean. Any other type toggles the settings list against its loading group from an emitted
 * UiState. The fragment and the value are cast on each change, so type, fragment and observed data
 * must match or onChanged throws ClassCastException.
 */
package app.products;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;


import com.raldarel.specialistcoupons.features.products.ProductsFiltersBottomDialogFragment;
import com.raldarel.specialistcoupons.features.products.ProductsFragment;
import com.raldarel.specialistcoupons.features.settings.SettingsFragment;
import com.raldarel.specialistcoupons.features.settings.SettingsViewModel;

import app.ui.utils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MultiObserver implements Observer {
	
	public final Fragment fragment;
	public final int type;
	
	public MultiObserver(int type, Fragment fragment) {
		this.type = type;
		this.fragment = fragment;
	}
	
	@Override
	public final void onChanged(Object obj) {
		switch (type) {
			case 0:
				ProductsFiltersBottomDialogFragment productsFiltersBottomDialogFragment = (ProductsFiltersBottomDialogFragment) fragment;
				// The value is cast before the fragment check, so a non-string value fails before
				// any view is touched.
				String categoryLabel = (String) obj;
				Intrinsics.checkNotNullParameter(productsFiltersBottomDialogFragment, "this$0");
				productsFiltersBottomDialogFragment.getBinding().categoryInput.setText(categoryLabel);
				return;
			case 1:
				ProductsFragment productsFragment = (ProductsFragment) fragment;
				Boolean filtersChanged = (Boolean) obj;
				Intrinsics.checkNotNullParameter(productsFragment, "this$0");
				// True shows the badge, false hides it through ViewUtils.hide, and null leaves it
				// as it is.
				if (Intrinsics.areEqual(filtersChanged, Boolean.TRUE)) {
					View badge = productsFragment.getBinding().badge;
					Intrinsics.checkNotNullExpressionValue(badge, "binding.badge");
					badge.setVisibility(View.VISIBLE);
					return;
				} else if (Intrinsics.areEqual(filtersChanged, Boolean.FALSE)) {
					View badge = productsFragment.getBinding().badge;
					Intrinsics.checkNotNullExpressionValue(badge, "binding.badge");
					ViewUtils.hide(badge);
					return;
				} else {
					return;
				}
			default:
				// Reached for every type other than 0 and 1.
				SettingsFragment settingsFragment = (SettingsFragment) fragment;
				SettingsViewModel.UiState uiState = (SettingsViewModel.UiState) obj;
				Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
				// Failed and Loaded both end loading the same way: the list becomes visible and
				// the loading group is hidden.
				if (Intrinsics.areEqual(uiState, SettingsViewModel.UiState.Failed.INSTANCE) || Intrinsics.areEqual(uiState, SettingsViewModel.UiState.Loaded.INSTANCE)) {
					RecyclerView recyclerView = settingsFragment.getBinding().recyclerViewSettings;
					Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerViewSettings");
					recyclerView.setVisibility(View.VISIBLE);
					Group group = settingsFragment.getBinding().groupLoading;
					Intrinsics.checkNotNullExpressionValue(group, "binding.groupLoading");
					ViewUtils.hide(group);
					return;
				} else if (Intrinsics.areEqual(uiState, SettingsViewModel.UiState.Idle.INSTANCE)) {
					RecyclerView recyclerView = settingsFragment.getBinding().recyclerViewSettings;
					Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerViewSettings");
					ViewUtils.hide(recyclerView);
					Group group = settingsFragment.getBinding().groupLoading;
					Intrinsics.checkNotNullExpressionValue(group, "binding.groupLoading");
					group.setVisibility(View.VISIBLE);
					return;
				} else {
					return;
				}
		}
	}
}
