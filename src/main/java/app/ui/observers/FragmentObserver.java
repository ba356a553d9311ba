package app.ui.observers;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.specialistcoupons.R;
import com.raldarel.specialistcoupons.features.eshops.EshopsFragment;
import com.raldarel.specialistcoupons.features.europe.EuropeProductsFragment;
import com.raldarel.specialistcoupons.features.europe.EuropeProductsViewModel;
import com.raldarel.specialistcoupons.features.favourites.FavouriteProductsFragment;
import com.raldarel.specialistcoupons.features.favourites.FavouriteProductsViewModel;
import com.raldarel.specialistcoupons.features.products.ProductsFiltersBottomDialogFragment;

import java.util.List;

import app.binding.FilterSheetBinding;
import app.model.Product;
import app.ui.utils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * One observer class serves four screens, chosen by kind. Kind 0 takes a list of e-shops for
 * EshopsFragment, 1 and 2 take a UiState for EuropeProductsFragment and FavouriteProductsFragment,
 * and any other kind takes a Float maximum price for ProductsFiltersBottomDialogFragment. Each
 * branch casts fragment and the observed value to the types its kind expects. It then toggles the
 * loading group, empty group and list visibility, submits data to the fragment's adapter, or
 * updates the price slider, label and chips. The Kotlin null checks throw NullPointerException
 * when the value or a binding view is null.
 */
public final class FragmentObserver
    implements Observer
{

    // Selects which fragment the observed value is meant for
    public final int kind;
    /**
     * Must be of the type matching kind; a mismatch fails with ClassCastException at the cast in
     * onChanged.
     */
    public final Fragment fragment;

    /**
     * kind and fragment are fixed for the observer's life, so one instance always drives the same
     * branch.
     */
    public FragmentObserver(int kind, Fragment fragment)
    {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj)
    {
        switch(kind) {
        // Expects a non-null List; a null value throws at the eshops check before any view
        // changes.
        case 0:
            {
            EshopsFragment eshopsFragment = (EshopsFragment)fragment;
            List eshops = (List)obj;
            Intrinsics.checkNotNullParameter(eshopsFragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(eshops, "eshops");
            ListAdapter eshopsAdapter = eshopsFragment.eShopsAdapter;
            // A null adapter means the fragment's lateinit eShopsAdapter is not yet set, which
            // throws UninitializedPropertyAccessException, so the adapter has to be assigned
            // before values arrive.
            if(eshopsAdapter != null) {
                // The list is submitted first, then the loading group is hidden and the list shown.
                eshopsAdapter.submitList(eshops);
                Group groupLoading = eshopsFragment.getBinding().groupLoading;
                Intrinsics.checkNotNullExpressionValue(groupLoading, "binding.groupLoading");
                ViewUtils.hide(groupLoading);
                View recyclerView = eshopsFragment.getBinding().recyclerViewEshops;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerViewEshops");
                recyclerView.setVisibility(View.VISIBLE);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("eShopsAdapter");
                throw null;
            }
            }

        // Three states are handled: Error, Idle and Success; any other state falls through to the
        // break and leaves the views untouched.
        case 1:
            {
            EuropeProductsFragment europeFragment = (EuropeProductsFragment)fragment;
            EuropeProductsViewModel.UiState uiState = (EuropeProductsViewModel.UiState)obj;
            Intrinsics.checkNotNullParameter(europeFragment, "this$0");
            // Error hides both loading and list and shows a generic snackbar; requireView throws
            // IllegalStateException if the fragment has no view at that moment.
            if(uiState instanceof EuropeProductsViewModel.UiState.Error) {
                Group groupLoading = europeFragment.getBinding().groupLoading;
                Intrinsics.checkNotNullExpressionValue(groupLoading, "binding.groupLoading");
                ViewUtils.hide(groupLoading);
                RecyclerView recyclerView = europeFragment.getBinding().recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                ViewUtils.hide(recyclerView);
                View view = europeFragment.requireView();
                String message = europeFragment.getString(R.string.snack_bar_msg_generic_error);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.snack_bar_msg_generic_error)");
                ViewUtils.showSnackbar(view, message);
                return;
            }
            // Idle is a singleton matched by equality; it shows the loading group and hides the
            // list.
            if(Intrinsics.areEqual(uiState, EuropeProductsViewModel.UiState.Idle.INSTANCE)) {
                Group group = europeFragment.getBinding().groupLoading;
                Intrinsics.checkNotNullExpressionValue(group, "binding.groupLoading");
                // Showing uses setVisibility directly, while hiding goes through ViewUtils.hide.
                group.setVisibility(View.VISIBLE);
                RecyclerView recyclerView = europeFragment.getBinding().recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                ViewUtils.hide(recyclerView);
                return;
            }
            // Success submits the products before swapping loading for the list, the same order as
            // the e-shops branch.
            if(uiState instanceof EuropeProductsViewModel.UiState.Success) {
                List<Product> products = ((EuropeProductsViewModel.UiState.Success)uiState).products;
                ListAdapter productsAdapter = europeFragment.productsListAdapter;
                if(productsAdapter != null) {
                    productsAdapter.submitList(products);
                    Group groupLoading = europeFragment.getBinding().groupLoading;
                    Intrinsics.checkNotNullExpressionValue(groupLoading, "binding.groupLoading");
                    ViewUtils.hide(groupLoading);
                    View recyclerView = europeFragment.getBinding().recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                    recyclerView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("productsListAdapter");
                    throw null;
                }
            }
            // Reached only for a UiState that is none of the three handled ones.
            break;
            }

        // Mirrors the Europe branch, except that Success also decides between the empty group and
        // the list.
        case 2:
            {
            FavouriteProductsFragment favouritesFragment = (FavouriteProductsFragment)fragment;
            FavouriteProductsViewModel.UiState uiState = (FavouriteProductsViewModel.UiState)obj;
            Intrinsics.checkNotNullParameter(favouritesFragment, "this$0");
            if(uiState instanceof FavouriteProductsViewModel.UiState.Error) {
                Group groupLoading = favouritesFragment.getBinding().groupLoading;
                Intrinsics.checkNotNullExpressionValue(groupLoading, "binding.groupLoading");
                ViewUtils.hide(groupLoading);
                RecyclerView recyclerView = favouritesFragment.getBinding().recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                ViewUtils.hide(recyclerView);
                View view = favouritesFragment.requireView();
                String message = favouritesFragment.getString(R.string.snack_bar_msg_generic_error);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.snack_bar_msg_generic_error)");
                ViewUtils.showSnackbar(view, message);
                return;
            }
            if(Intrinsics.areEqual(uiState, FavouriteProductsViewModel.UiState.Idle.INSTANCE)) {
                Group group = favouritesFragment.getBinding().groupLoading;
                Intrinsics.checkNotNullExpressionValue(group, "binding.groupLoading");
                group.setVisibility(View.VISIBLE);
                RecyclerView recyclerView = favouritesFragment.getBinding().recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                ViewUtils.hide(recyclerView);
                return;
            }
            if(uiState instanceof FavouriteProductsViewModel.UiState.Success) {
                List<Product> products = ((FavouriteProductsViewModel.UiState.Success)uiState).products;
                Group groupLoading = favouritesFragment.getBinding().groupLoading;
                Intrinsics.checkNotNullExpressionValue(groupLoading, "binding.groupLoading");
                ViewUtils.hide(groupLoading);
                // e.g. an empty product list shows groupEmpty and hides the list; three products
                // hide groupEmpty, show the list and submit them.
                boolean empty = products.isEmpty();
                // The adapter isn't given the empty list here, so it keeps the list it last
                // received, hidden behind groupEmpty.
                if(empty) {
                    Group groupEmpty = favouritesFragment.getBinding().groupEmpty;
                    Intrinsics.checkNotNullExpressionValue(groupEmpty, "binding.groupEmpty");
                    groupEmpty.setVisibility(View.VISIBLE);
                    RecyclerView recyclerView = favouritesFragment.getBinding().recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                    ViewUtils.hide(recyclerView);
                    return;
                }
                // Always true at this point since the empty case returned; views change before the
                // adapter check, so a missing adapter throws after the list is already visible.
                if(!empty) {
                    Group groupEmpty = favouritesFragment.getBinding().groupEmpty;
                    Intrinsics.checkNotNullExpressionValue(groupEmpty, "binding.groupEmpty");
                    ViewUtils.hide(groupEmpty);
                    View recyclerView = favouritesFragment.getBinding().recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                    recyclerView.setVisibility(View.VISIBLE);
                    ListAdapter productsAdapter = favouritesFragment.productsListAdapter;
                    if(productsAdapter != null) {
                        productsAdapter.submitList(products);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("productsListAdapter");
                        throw null;
                    }
                }
            }
            // Like case 1, reached only for states other than Error, Idle and Success.
            break;
            }

        // Any kind other than 0, 1 or 2 lands here and expects a non-null Float.
        default:
            {
            ProductsFiltersBottomDialogFragment filtersFragment = (ProductsFiltersBottomDialogFragment)fragment;
            Float maxPrice = (Float)obj;
            Intrinsics.checkNotNullParameter(filtersFragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(maxPrice, "it");
            // A price at or above the slider's upper bound sets the slider to that bound and the
            // label to the "all" string, so the slider never gets a value above its range.
            if(maxPrice.floatValue() >= filtersFragment.getDialogBinding().priceSlider.getValueTo()) {
                FilterSheetBinding sheetBinding = filtersFragment.getDialogBinding();
                float sliderMax = filtersFragment.getDialogBinding().priceSlider.getValueTo();
                sheetBinding.priceSlider.setValue(sliderMax);
                FilterSheetBinding textBinding = filtersFragment.getDialogBinding();
                String all = filtersFragment.getString(R.string.all);
                textBinding.priceText.setText(all);
            } else {
                filtersFragment.getDialogBinding().priceSlider.setValue(maxPrice.floatValue());
                FilterSheetBinding textBinding = filtersFragment.getDialogBinding();
                // The Float is cut to an int before formatting, e.g. 24.9 gives "24" in the price
                // string.
                Object[] formatArgs = {String.valueOf((int)maxPrice.floatValue())};
                String priceLabel = filtersFragment.requireContext().getResources().getString(R.string.price_with_euro_sign, formatArgs);
                textBinding.priceText.setText(priceLabel);
            }
            // Chips match only the exact values 10, 25, 50 and 100; anything else, e.g. 30, clears
            // the chip group. These compare the raw maxPrice, not the clamped slider value, so a
            // price at or above the slider's top still checks its chip when it is one of these
            // values.
            if(maxPrice.floatValue() == 10F) {
                filtersFragment.getDialogBinding().priceChips.check(R.id.price_up_to_10);
                return;
            }
            if(maxPrice.floatValue() == 25F) {
                filtersFragment.getDialogBinding().priceChips.check(R.id.price_up_to_25);
                return;
            }
            if(maxPrice.floatValue() == 50F) {
                filtersFragment.getDialogBinding().priceChips.check(R.id.price_up_to_50);
                return;
            }
            if(maxPrice.floatValue() == 100F) {
                filtersFragment.getDialogBinding().priceChips.check(R.id.price_up_to_100);
                return;
            } else {
                // Also covers prices between preset values, such as 75, and a price of 0.
                filtersFragment.getDialogBinding().priceChips.clearCheck();
                return;
            }
            }
        }
    }
}
