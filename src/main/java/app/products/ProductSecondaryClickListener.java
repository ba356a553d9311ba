package app.products;

import android.view.View;

import app.model.Product;

import kotlin.jvm.internal.Intrinsics;

/**
 * Favourite action for one product. The product and listener are fixed at construction, and the
 * clicked view is ignored.
 */
public final class ProductSecondaryClickListener implements View.OnClickListener {
	
	public final ProductViewHolder.OnProductClickListener listener;
	public final Product product;
	
	public ProductSecondaryClickListener(Product product, ProductViewHolder.OnProductClickListener listener) {
		this.listener = listener;
		this.product = product;
	}
	
	@Override
	public final void onClick(View view) {
		Intrinsics.checkNotNullParameter(listener, "$onProductClickListener");
		Intrinsics.checkNotNullParameter(product, "$product");
		listener.onFavouriteClick(product);
	}
}
