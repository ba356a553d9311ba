package app.products;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.FilterSheetBinding;

import com.raldarel.specialistcoupons.R;
import com.raldarel.specialistcoupons.features.products.ProductsFiltersBottomDialogFragment;
import com.raldarel.specialistcoupons.features.products.ProductsFiltersViewModel;

import common.Resource;

import app.model.ProductFilters;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 applies the filter sheet's values to the products query. Any other type treats the target
 * as a listener and passes the clicked view to it.
 */
public final class FilterApplyClickListener implements View.OnClickListener {
	
	public final Object target;
	public final int type;
	
	public FilterApplyClickListener(int i, Object obj) {
		this.type = i;
		this.target = obj;
	}
	
	@Override
	public final void onClick(View view) {
		int i = this.type;
		Object obj = this.target;
		switch (i) {
			case 0:
				ProductsFiltersBottomDialogFragment productsFiltersBottomDialogFragment = (ProductsFiltersBottomDialogFragment) obj;
				int defaultIndex = ProductsFiltersBottomDialogFragment.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(productsFiltersBottomDialogFragment, "this$0");
				ProductsFiltersViewModel filtersViewModel = productsFiltersBottomDialogFragment.getFiltersViewModel();
				String valueOf = String.valueOf(((FilterSheetBinding) productsFiltersBottomDialogFragment.getBinding()).categoryInput.getText());
				filtersViewModel.getClass();
				MutableLiveData<String> mutableLiveData = filtersViewModel.categoryName;
				// setValue updates synchronously on the main thread, so the next getValue already
				// reads this text.
				mutableLiveData.setValue(valueOf);
				// The "all" entry means no category filter
				String value = !Intrinsics.areEqual(mutableLiveData.getValue(), filtersViewModel.context.getString(R.string.all)) ? mutableLiveData.getValue() : "";
				Intrinsics.checkNotNull(value);
				String str2 = (String) value;
				LiveData<Float> liveData = filtersViewModel.maxPrice;
				Float value2 = liveData.getValue();
				// The top of the price range means no upper price limit
				float floatValue;
				// Example: a maximum of 250.0 passes through as 250.0, while exactly 1000.0
				// becomes Float.MAX_VALUE.
				if (value2 == null || value2.floatValue() != 1000.0f) {
					Float maxPriceValue = liveData.getValue();
					Intrinsics.checkNotNull(maxPriceValue);
					floatValue = ((Number) maxPriceValue).floatValue();
				} else {
					floatValue = 3.4028235E38f;
				}
				String value3 = filtersViewModel.searchQuery.getValue();
				Intrinsics.checkNotNull(value3);
				// The second filter argument is the chosen date, empty when none was picked.
				String date = String.valueOf(((FilterSheetBinding) productsFiltersBottomDialogFragment.getBinding()).tvDate.getText());
				filtersViewModel.filtersResult.setValue(new Resource<>(new ProductFilters(floatValue, date, value3, str2)));
				return;
			default:
				Function1 listener = (Function1) obj;
				Intrinsics.checkNotNullParameter(listener, "$listener");
				Intrinsics.checkNotNullExpressionValue(view, "it");
				listener.invoke(view);
				return;
		}
	}
}
