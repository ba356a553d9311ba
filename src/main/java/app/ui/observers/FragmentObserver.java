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

import binding.FavouriteProductsBinding;
import app.binding.FilterSheetBinding;
import app.binding.ProductGridBinding;
import app.binding.ProductListBinding;
import kotlin.jvm.internal.Intrinsics;
import app.model.Product;
import app.ui.utils.ViewUtils;

/**
 * One observer class serves four screens; fragment and the observed value must have the types the
 * chosen branch casts to, or a ClassCastException follows.
 */
public final class FragmentObserver
    implements Observer
{

    // Selects which fragment the observed value is meant for
    public final int kind;
    public final Fragment fragment;

    public FragmentObserver(int i, Fragment fragment1)
    {
        kind = i;
        fragment = fragment1;
    }

    @Override
    public final void onChanged(Object obj)
    {
        // 0 is the e-shops list, 1 the Europe products state, 2 the favourites state; every other
        // value is handled as the price filter sheet.
        switch(kind) {
        case 0: // '\0'
            {
            EshopsFragment eshopsFragment = (EshopsFragment)fragment;
            List list = (List)obj;
            int i = EshopsFragment.defaultIndex;
            Intrinsics.checkNotNullParameter(eshopsFragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(list, "eshops");
            // A missing adapter throws before any view changes, so the loading group stays shown.
            ListAdapter eshopsadapter = eshopsFragment.eShopsAdapter;
            if(eshopsadapter != null) {
                // The list is submitted first, then the loading group is hidden and the list shown
                // (0 is View.VISIBLE).
                eshopsadapter.submitList(list);
                Group groupLoading = ((ProductListBinding)eshopsFragment.getBinding()).groupLoading;
                Intrinsics.checkNotNullExpressionValue(groupLoading, "binding.groupLoading");
                ViewUtils.hide(groupLoading);
                View recyclerView = ((ProductListBinding)eshopsFragment.getBinding()).recyclerViewEshops;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerViewEshops");
                recyclerView.setVisibility(0);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("eShopsAdapter");
                throw null;
            }
            }

        case 1: // '\001'
            {
            EuropeProductsFragment europeFragment = (EuropeProductsFragment)fragment;
            EuropeProductsViewModel.UiState uistate = (EuropeProductsViewModel.UiState)obj;
            int i = EuropeProductsFragment.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(europeFragment, "this$0");
            // Error hides both the loading group and the list, leaving only the snackbar message.
            if(uistate instanceof EuropeProductsViewModel.UiState.Error) {
                Group groupLoading = ((ProductGridBinding)europeFragment.getBinding()).groupLoading;
                Intrinsics.checkNotNullExpressionValue(groupLoading, "binding.groupLoading");
                ViewUtils.hide(groupLoading);
                RecyclerView recyclerView = ((ProductGridBinding)europeFragment.getBinding()).recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                ViewUtils.hide(recyclerView);
                View view = europeFragment.requireView();
                String message = europeFragment.getString(R.string.snack_bar_msg_generic_error);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.snack_bar_msg_generic_error)");
                ViewUtils.showSnackbar(view, message);
                return;
            }
            // Idle is matched by equality with its single INSTANCE, not by type.
            if(Intrinsics.areEqual(uistate, EuropeProductsViewModel.UiState.Idle.INSTANCE)) {
                Group group = ((ProductGridBinding)europeFragment.getBinding()).groupLoading;
                Intrinsics.checkNotNullExpressionValue(group, "binding.groupLoading");
                group.setVisibility(0);
                RecyclerView recyclerView = ((ProductGridBinding)europeFragment.getBinding()).recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                ViewUtils.hide(recyclerView);
                return;
            }
            if(uistate instanceof EuropeProductsViewModel.UiState.Success) {
                List<Product> products = ((EuropeProductsViewModel.UiState.Success)uistate).products;
                ListAdapter productsadapter = europeFragment.productsListAdapter;
                // A missing adapter throws before the views change.
                if(productsadapter != null) {
                    productsadapter.submitList(products);
                    Group groupLoading = ((ProductGridBinding)europeFragment.getBinding()).groupLoading;
                    Intrinsics.checkNotNullExpressionValue(groupLoading, "binding.groupLoading");
                    ViewUtils.hide(groupLoading);
                    View recyclerView = ((ProductGridBinding)europeFragment.getBinding()).recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                    recyclerView.setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("productsListAdapter");
                    throw null;
                }
            }
            // Any other state changes no view.
            break;
            }

        case 2: // '\002'
            {
            FavouriteProductsFragment favouritesFragment = (FavouriteProductsFragment)fragment;
            FavouriteProductsViewModel.UiState uistate = (FavouriteProductsViewModel.UiState)obj;
            int j = FavouriteProductsFragment.DEFAULT_ARG;
            Intrinsics.checkNotNullParameter(favouritesFragment, "this$0");
            if(uistate instanceof FavouriteProductsViewModel.UiState.Error) {
                Group groupLoading = ((FavouriteProductsBinding)favouritesFragment.getBinding()).groupLoading;
                Intrinsics.checkNotNullExpressionValue(groupLoading, "binding.groupLoading");
                ViewUtils.hide(groupLoading);
                RecyclerView recyclerView = ((FavouriteProductsBinding)favouritesFragment.getBinding()).recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                ViewUtils.hide(recyclerView);
                View view = favouritesFragment.requireView();
                String message = favouritesFragment.getString(R.string.snack_bar_msg_generic_error);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.snack_bar_msg_generic_error)");
                ViewUtils.showSnackbar(view, message);
                return;
            }
            if(Intrinsics.areEqual(uistate, FavouriteProductsViewModel.UiState.Idle.INSTANCE)) {
                Group group1 = ((FavouriteProductsBinding)favouritesFragment.getBinding()).groupLoading;
                Intrinsics.checkNotNullExpressionValue(group1, "binding.groupLoading");
                group1.setVisibility(0);
                RecyclerView recyclerView = ((FavouriteProductsBinding)favouritesFragment.getBinding()).recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                ViewUtils.hide(recyclerView);
                return;
            }
            if(uistate instanceof FavouriteProductsViewModel.UiState.Success) {
                List<Product> list1 = ((FavouriteProductsViewModel.UiState.Success)uistate).products;
                Group groupLoading = ((FavouriteProductsBinding)favouritesFragment.getBinding()).groupLoading;
                Intrinsics.checkNotNullExpressionValue(groupLoading, "binding.groupLoading");
                ViewUtils.hide(groupLoading);
                // An empty result shows the empty group instead of the list; the adapter is not
                // updated then, so it keeps its previous items.
                boolean empty = list1.isEmpty();
                if(empty) {
                    Group groupEmpty = ((FavouriteProductsBinding)favouritesFragment.getBinding()).groupEmpty;
                    Intrinsics.checkNotNullExpressionValue(groupEmpty, "binding.groupEmpty");
                    groupEmpty.setVisibility(0);
                    RecyclerView recyclerView = ((FavouriteProductsBinding)favouritesFragment.getBinding()).recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                    ViewUtils.hide(recyclerView);
                    return;
                }
                if(!empty) {
                    Group groupEmpty = ((FavouriteProductsBinding)favouritesFragment.getBinding()).groupEmpty;
                    Intrinsics.checkNotNullExpressionValue(groupEmpty, "binding.groupEmpty");
                    ViewUtils.hide(groupEmpty);
                    View recyclerView = ((FavouriteProductsBinding)favouritesFragment.getBinding()).recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                    recyclerView.setVisibility(0);
                    // Unlike the Europe branch, the views switch before the adapter check, so a
                    // missing adapter throws with the list already shown.
                    ListAdapter productsadapter = favouritesFragment.productsListAdapter;
                    if(productsadapter != null) {
                        productsadapter.submitList(list1);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("productsListAdapter");
                        throw null;
                    }
                }
            }
            // States other than Error, Idle and Success change nothing.
            break;
            }

        default:
            {
            // Reached for any kind other than 0, 1 or 2.
            ProductsFiltersBottomDialogFragment filtersFragment = (ProductsFiltersBottomDialogFragment)fragment;
            Float float1 = (Float)obj;
            int k = ProductsFiltersBottomDialogFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(filtersFragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(float1, "it");
            // Values at or above the slider's maximum are set to that maximum and labelled with
            // the "all" string rather than a price.
            if(float1.floatValue() >= ((FilterSheetBinding)filtersFragment.getDialogBinding()).priceSlider.getValueTo()) {
                FilterSheetBinding sheetBinding = (FilterSheetBinding)filtersFragment.getDialogBinding();
                float f1 = ((FilterSheetBinding)filtersFragment.getDialogBinding()).priceSlider.getValueTo();
                sheetBinding.priceSlider.setValue(f1);
                FilterSheetBinding textBinding = (FilterSheetBinding)filtersFragment.getDialogBinding();
                String all = filtersFragment.getString(R.string.all);
                textBinding.priceText.setText(all);
            } else {
                ((FilterSheetBinding)filtersFragment.getDialogBinding()).priceSlider.setValue(float1.floatValue());
                FilterSheetBinding textBinding = (FilterSheetBinding)filtersFragment.getDialogBinding();
                // The price is truncated to a whole number: 24.9 shows as 24.
                Object[] formatArgs = {String.valueOf((int)float1.floatValue())};
                String price = filtersFragment.requireContext().getResources().getString(R.string.price_with_euro_sign, formatArgs);
                textBinding.priceText.setText(price);
            }
            // Runs after either branch and uses the received value, not the clamped one, so a
            // value above the maximum matches no chip. Matching is exact float equality; e.g. 25.5
            // matches nothing and reaches the final call.
            if(float1.floatValue() == 10F) {
                ((FilterSheetBinding)filtersFragment.getDialogBinding()).priceChips.check(R.id.price_up_to_10);
                return;
            }
            if(float1.floatValue() == 25F) {
                ((FilterSheetBinding)filtersFragment.getDialogBinding()).priceChips.check(R.id.price_up_to_25);
                return;
            }
            if(float1.floatValue() == 50F) {
                ((FilterSheetBinding)filtersFragment.getDialogBinding()).priceChips.check(R.id.price_up_to_50);
                return;
            }
            if(float1.floatValue() == 100F) {
                ((FilterSheetBinding)filtersFragment.getDialogBinding()).priceChips.check(R.id.price_up_to_100);
                return;
            } else {
                ((FilterSheetBinding)filtersFragment.getDialogBinding()).priceChips.clearCheck();
                return;
            }
            }
        }
    }
}
