/*
 * Editor action listener for the products fragment that posts a Resource wrapping Unit to
 * filtersEvent when the search IME action fires.
 */
package app.products;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.raldarel.specialistcoupons.features.products.ProductsFragment;
import com.raldarel.specialistcoupons.features.products.ProductsViewModel;

import common.Resource;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	
	public final ProductsFragment fragment;
	
	public SearchEditorActionListener(ProductsFragment productsFragment) {
		this.fragment = productsFragment;
	}
	
	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		ProductsViewModel viewModel = fragment.getViewModel();
		// Only IME_ACTION_SEARCH posts; other action ids, such as done, post nothing.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			viewModel.filtersEvent.setValue(new Resource<>(Unit.INSTANCE));
		}
		// Returns true for every action, so each is reported as handled, including those that
		// posted nothing.
		return true;
	}
}
