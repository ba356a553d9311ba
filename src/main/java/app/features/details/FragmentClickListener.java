/*
 * One click handler that serves two screens, chosen by clickType. With 0, it casts the host to the
 * product details fragment and publishes the first product's buy URL as an event, or a generic
 * error message when no usable product list is loaded. With any other value, it casts the host to
 * the filters dialog and resets every filter field to its widest value.
 */
package app.features.details;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.model.ProductFilters;

import com.raldarel.specialistcoupons.R;
import com.raldarel.specialistcoupons.features.details.ProductDetailsFragment;
import com.raldarel.specialistcoupons.features.details.ProductDetailsViewModel;
import com.raldarel.specialistcoupons.features.products.ProductsFiltersBottomDialogFragment;
import com.raldarel.specialistcoupons.features.products.ProductsFiltersViewModel;

import common.Resource;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * 0 selects the details branch and every other value selects the filters branch; host must
     * have the matching type, or the cast in onClick throws ClassCastException.
     */
    public final int clickType;
    public final Fragment host;

    //region Init
    public FragmentClickListener(int clickType, Fragment host) {
        this.clickType = clickType;
        this.host = host;
    }
    //endregion

    @Override
    public final void onClick(View view) {

        switch (clickType) {
            case 0: {
                ProductDetailsFragment fragment = (ProductDetailsFragment) this.host;
                    ProductDetailsViewModel viewModel = fragment.getViewModel();
                    // getValue may return null, for example before any state is posted; null fails
                    // the instanceof check and falls through to the error message.
                    ProductDetailsViewModel.ProductState state = viewModel.getProductState().getValue();

                    if (state instanceof ProductDetailsViewModel.ProductState.Success
                            && !((ProductDetailsViewModel.ProductState.Success) state).products.isEmpty()) {

                        // Only the first product's buyURL is used, even when the list holds
                        // several products.
                        viewModel.getBuyUrlEvent().setValue(new Resource<>(((ProductDetailsViewModel.ProductState.Success) state).products.get(0).buyURL));

                    } else {
                        viewModel.getMessageEvent().setValue(new Resource<>(R.string.snack_bar_msg_generic_error));
                    }  break;
            }

            default: {
                ProductsFiltersBottomDialogFragment fragment = (ProductsFiltersBottomDialogFragment) this.host;
                // Clear filters and products search
                ProductsFiltersViewModel filtersViewModel = fragment.getFiltersViewModel();

                // The individual fields are reset first, so observers of filtersResult that run
                // when it is set below already see the cleared fields.
                filtersViewModel.maxPrice.setValue(Float.MAX_VALUE);
                filtersViewModel.selectedCategoryId.setValue(R.id.all);
                filtersViewModel.searchQuery.setValue("");
                filtersViewModel.categoryName.setValue(filtersViewModel.context.getString(R.string.all));

                // The published result uses the same largest-float price as maxPrice, with empty
                // strings in its three text fields.
                filtersViewModel.filtersResult.setValue(new Resource<>(new ProductFilters(Float.MAX_VALUE,
                        "",
                        "",
                        ""))
                );
                break;
            }
        }
    }
}
