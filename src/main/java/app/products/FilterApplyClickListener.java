/*
 * Handles clicks for two kinds of target, chosen by type. Type 0 gathers the filter sheet's
 * category, max price, search query and date into a ProductFilters and publishes it through the
 * view model's filtersResult. Any other type passes the clicked view to the stored function.
 * Target is cast only on click, so a type and target that do not match fail then with a
 * ClassCastException.
 */
package app.products;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.raldarel.specialistcoupons.R;
import com.raldarel.specialistcoupons.features.products.ProductsFiltersBottomDialogFragment;
import com.raldarel.specialistcoupons.features.products.ProductsFiltersViewModel;

import common.Resource;

import app.model.ProductFilters;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FilterApplyClickListener implements View.OnClickListener {
	
	public final Object target;
	public final int type;
	
	public FilterApplyClickListener(int type, Object target) {
		this.type = type;
		this.target = target;
	}
	
	@Override
	public final void onClick(View view) {
		switch (type) {
			case 0:
				ProductsFiltersBottomDialogFragment productsFiltersBottomDialogFragment = (ProductsFiltersBottomDialogFragment) target;
				Intrinsics.checkNotNullParameter(productsFiltersBottomDialogFragment, "this$0");
				ProductsFiltersViewModel filtersViewModel = productsFiltersBottomDialogFragment.getFiltersViewModel();
				String categoryText = String.valueOf(productsFiltersBottomDialogFragment.getBinding().categoryInput.getText());
				MutableLiveData<String> categoryName = filtersViewModel.categoryName;
				// Writing the typed text into categoryName first means the check below reads that
				// same value, which is never null because String.valueOf never returns null.
				categoryName.setValue(categoryText);
				// The "all" entry means no category filter
				String category = !Intrinsics.areEqual(categoryName.getValue(), filtersViewModel.context.getString(R.string.all)) ? categoryName.getValue() : "";
				Intrinsics.checkNotNull(category);
				LiveData<Float> maxPrice = filtersViewModel.maxPrice;
				Float sliderPrice = maxPrice.getValue();
				// The top of the price range means no upper price limit
				float price;
				// A null maxPrice takes this branch and throws at checkNotNull, so maxPrice must
				// hold a value before apply. For example, 250.0f passes through as 250.0f, while
				// exactly 1000.0f becomes Float.MAX_VALUE.
				if (sliderPrice == null || sliderPrice.floatValue() != 1000.0f) {
					Float maxPriceValue = maxPrice.getValue();
					Intrinsics.checkNotNull(maxPriceValue);
					price = maxPriceValue.floatValue();
				} else {
					price = Float.MAX_VALUE;
				}
				String searchQuery = filtersViewModel.searchQuery.getValue();
				// A null search query throws here, before anything is published.
				Intrinsics.checkNotNull(searchQuery);
				// The second filter argument is the chosen date, empty when none was picked.
				String date = String.valueOf(productsFiltersBottomDialogFragment.getBinding().tvDate.getText());
				filtersViewModel.filtersResult.setValue(new Resource<>(new ProductFilters(price, date, searchQuery, category)));
				return;
			default:
				Function1 listener = (Function1) target;
				Intrinsics.checkNotNullParameter(listener, "$listener");
				Intrinsics.checkNotNullExpressionValue(view, "it");
				listener.invoke(view);
				return;
		}
	}
}
