package app.products;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.raldarel.specialistcoupons.features.products.ProductsFragment;
import com.raldarel.specialistcoupons.features.products.ProductsViewModel;

import common.Resource;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only the search action posts a filters event. Every action returns true, so every editor action
 * is consumed, including ones that do nothing here.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	
	public final ProductsFragment fragment;
	
	public SearchEditorActionListener(ProductsFragment productsFragment) {
		this.fragment = productsFragment;
	}
	
	@Override
	public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
		int defaultOffset = ProductsFragment.DEFAULT_OFFSET;
		ProductsFragment productsFragment = this.fragment;
		
		Intrinsics.checkNotNullParameter(productsFragment, "this$0");
		ProductsViewModel viewModel = productsFragment.getViewModel();
		if (i == EditorInfo.IME_ACTION_SEARCH) {
			viewModel.filtersEvent.setValue(new Resource<>(Unit.INSTANCE));
		} else {
			viewModel.getClass();
		}
		return true;
	}
}
