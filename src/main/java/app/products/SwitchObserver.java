/*
 * LiveData observer whose type selects its job. Type 0 calls check on the filter sheet's
 * categoryChips with the emitted id. Any other type submits an emitted list to the settings
 * fragment's adapter. Fragment and value are cast on each change, so they must match the type.
 */
package app.products;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.FilterSheetBinding;

import com.raldarel.specialistcoupons.features.products.ProductsFiltersBottomDialogFragment;
import com.raldarel.specialistcoupons.features.settings.SettingsFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchObserver implements Observer {
	
	public final Fragment fragment;
	public final int type;
	
	public SwitchObserver(int type, Fragment fragment) {
		this.type = type;
		this.fragment = fragment;
	}
	
	@Override
	public final void onChanged(Object obj) {
		switch (type) {
			case 0:
				ProductsFiltersBottomDialogFragment productsFiltersBottomDialogFragment = (ProductsFiltersBottomDialogFragment) fragment;
				Integer categoryId = (Integer) obj;
				Intrinsics.checkNotNullParameter(productsFiltersBottomDialogFragment, "this$0");
				FilterSheetBinding filterSheetBinding = productsFiltersBottomDialogFragment.getBinding();
				// A null id throws here, before check is called.
				Intrinsics.checkNotNullExpressionValue(categoryId, "it");
				// Unboxed in the call, so the int passed to check is the value the observed data emitted.
				filterSheetBinding.categoryChips.check(categoryId);
				return;
			default:
				SettingsFragment settingsFragment = (SettingsFragment) fragment;
				List items = (List) obj;
				Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
				ListAdapter listAdapter = settingsFragment.settingsAdapter;
				// settingsAdapter must be set before the first emission; while it is null the
				// observer throws an uninitialized-property exception.
				if (listAdapter != null) {
					// ListAdapter diffs the submitted list against the one it holds and updates
					// the changed rows.
					listAdapter.submitList(items);
					return;
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("settingsAdapter");
					throw null;
				}
		}
	}
}
