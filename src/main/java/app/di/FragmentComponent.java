/*
 * Serves as the component Hilt makes for each fragment. Hilt reaches it through its entry points
 * for the view-model factory and the getContext flag, and through the three injector interfaces
 * whose inject() it implements.
 */
package app.di;

import app.features.details.FragmentInjector;
import app.products.FiltersFragmentInjector;
import app.products.ProductsFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Set;

/**
 * The component of one fragment: its view-model factory and its injection. The screens' fragments
 * have no injected fields, so inject() has nothing to set.
 */
public abstract class FragmentComponent
    implements dagger.hilt.android.components.FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint, FragmentInjector,
    ProductsFragmentInjector, FiltersFragmentInjector {

  /**
   * There is one no-argument injector per screen fragment; since none takes a fragment, there is
   * no instance to set fields on.
   */
  public abstract void injectComparisonsSelectFragment();

  public abstract void injectEshopsFragment();

  public abstract void injectEuropeProductsFragment();

  public abstract void injectFavouriteProductsFragment();

  public abstract void injectProductDetailsFragment();

  public abstract void injectProductsFragment();

  public abstract void injectSettingsFragment();

  @Override
  public void inject() {
  }

  /**
   * An empty set supplies no value for the flag, so Hilt keeps its default getContext behaviour.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }
}
