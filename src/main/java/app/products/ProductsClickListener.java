package app.products;

import android.view.View;

import com.raldarel.specialistcoupons.features.products.ProductsFragment;

import common.Resource;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each click posts a new Resource to searchFilterEvent. The clicked view is ignored.
 */
public final class ProductsClickListener implements View.OnClickListener {
	public final ProductsFragment fragment;
	
	public ProductsClickListener(ProductsFragment productsFragment) {
		this.fragment = productsFragment;
	}
	
	@Override
	public final void onClick(View view) {
		int defaultOffset = ProductsFragment.DEFAULT_OFFSET;
		ProductsFragment productsFragment = this.fragment;
		
		Intrinsics.checkNotNullParameter(productsFragment, "this$0");
		productsFragment.getViewModel().searchFilterEvent.setValue(new Resource<>(Unit.INSTANCE));
	}
}
