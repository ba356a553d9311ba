package app.products;

import android.view.View;

import com.raldarel.specialistcoupons.features.products.ProductsFragment;

import common.Resource;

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
		
		ja.i_2.e("this$0", productsFragment);
		productsFragment.getViewModel().searchFilterEvent.setValue(new Resource<>(z9.j_2.a));
	}
}
