/*
 * Click listener that posts a Resource wrapping Unit to the products view model's
 * searchFilterEvent; the clicked view is ignored.
 */
package app.products;

import android.view.View;

import com.raldarel.specialistcoupons.features.products.ProductsFragment;

import common.Resource;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ProductsClickListener implements View.OnClickListener {
	public final ProductsFragment fragment;
	
	public ProductsClickListener(ProductsFragment productsFragment) {
		this.fragment = productsFragment;
	}
	
	@Override
	public final void onClick(View view) {
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		// A new Resource is built for every click, so repeated clicks each post their own event.
		fragment.getViewModel().searchFilterEvent.setValue(new Resource<>(Unit.INSTANCE));
	}
}
