package app.products;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.FilterSheetBinding;

import com.raldarel.specialistcoupons.features.products.ProductsFiltersBottomDialogFragment;
import com.raldarel.specialistcoupons.features.settings.SettingsFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 feeds an Integer into the filter sheet's category chips. Any other type feeds a List into
 * the settings adapter. The fragment must match the type.
 */
public final class SwitchObserver implements Observer {
	
	public final Fragment fragment;
	public final int type;
	
	public SwitchObserver(int i, Fragment fragment) {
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
				Integer num = (Integer) obj;
				int i2 = ProductsFiltersBottomDialogFragment.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(productsFiltersBottomDialogFragment, "this$0");
				FilterSheetBinding filterSheetBinding = (FilterSheetBinding) productsFiltersBottomDialogFragment.getBinding();
				Intrinsics.checkNotNullExpressionValue(num, "it");
				// Unboxed here, so the int passed to check is the value the observed data emitted.
				int intValue = num;
				filterSheetBinding.categoryChips.check(intValue);
				return;
			default:
				SettingsFragment settingsFragment = (SettingsFragment) fragment;
				List list = (List) obj;
				int defaultIndex = SettingsFragment.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
				ListAdapter listAdapter = settingsFragment.settingsAdapter;
				// If the adapter was never assigned, this branch cannot return normally: throw
				// null raises NullPointerException.
				if (listAdapter != null) {
					listAdapter.submitList(list);
					return;
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("settingsAdapter");
					throw null;
				}
		}
	}
}
