/*
 * Builds and wires the app's object graph for Hilt. The application-level component holds lazily
 * created, cached providers for preferences, repositories, the database with its DAOs, and a
 * Retrofit client, and each one is built by a numbered SwitchingProvider case on its first get().
 * Activity-retained, activity, fragment and view-model components are made on demand by small
 * builders that pass this same AppComponent down, so every level reads the same single instances.
 * View models are found by fully qualified class name: the activity component hands a key set and
 * a ViewModelCBuilder to the Hilt factory, and ViewModelCImpl maps each name to a provider that
 * builds a fresh view model from the shared repositories.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.raldarel.cache.AppDatabase;
import com.raldarel.specialistcoupons.CouponsApplication;
import com.raldarel.specialistcoupons.features.details.ProductDetailsViewModel;
import com.raldarel.specialistcoupons.features.eshops.EshopsViewModel;
import com.raldarel.specialistcoupons.features.europe.EuropeProductsViewModel;
import com.raldarel.specialistcoupons.features.favourites.FavouriteProductsViewModel;
import com.raldarel.specialistcoupons.features.products.ProductsFiltersViewModel;
import com.raldarel.specialistcoupons.features.products.ProductsViewModel;
import com.raldarel.specialistcoupons.features.settings.SettingsViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import android.app.Activity;

import collections.MapBuilder;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.repository.EshopsRepositoryImpl;
import app.repository.ProductsRepositoryImpl;
import app.coupons.data.CouponDao;
import app.coupons.data.FavouriteProductDao;

import app.network.ProductApi;
import appcontext.ApplicationContextModule;
import bindings.RepositoryModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import app.domain.CouponRepository;
import app.domain.EshopsRepository;
import javax.inject.Provider;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.Preconditions;
import modules.AppContextModule;
import modules.GsonModule;
import network.AppInterceptor;
import preferences.AppPreferences;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.internal.DoubleCheck;

/**
 * Root component for the application's lifetime; the components below keep a reference to it and
 * read its providers instead of building their own.
 */
public final class AppComponent extends HiltApplication_GeneratedInjector {
  /**
   * Self reference handed to each SwitchingProvider so that a case can reach sibling providers,
   * for example case 4 reading the DAO and Retrofit providers.
   */
  public final AppComponent appComponent = this;

  public final AppContextModule appContextModule;

  /**
   * Supplies the application context read by cases 0, 2 and 6 and by the filters view model; if
   * that context is null, Preconditions.checkNotNull throws when the provider is first used.
   */
  public final ApplicationContextModule applicationContextModule;

  public final RepositoryModule repositoryModule;

  public final GsonModule gsonModule;

  public final Provider<AppPreferences> appPreferencesProvider;

  /**
   * Backs provideEshopsRepositoryProvider, which returns this same cached implementation object.
   */
  public final Provider<EshopsRepositoryImpl> bindEshopsRepositoryProvider;

  public final Provider<EshopsRepository> provideEshopsRepositoryProvider;

  public final Provider<AppDatabase> appDatabaseProvider;

  public final Provider<CouponDao> provideCouponDaoProvider;

  public final Provider<FavouriteProductDao> provideFavouriteProductDaoProvider;

  public final Provider<Retrofit> retrofitProvider;

  /**
   * Backs provideCouponRepositoryProvider, so CouponRepository and ProductsRepositoryImpl resolve
   * to one shared object.
   */
  public final Provider<ProductsRepositoryImpl> productsRepositoryImplProvider;

  public final Provider<CouponRepository> provideCouponRepositoryProvider;

  public AppComponent(ApplicationContextModule applicationContextModuleParam,
      AppContextModule appContextModuleParam, GsonModule gsonModuleParam,
      RepositoryModule repositoryModuleParam) {
    this.appContextModule = appContextModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    this.repositoryModule = repositoryModuleParam;
    this.gsonModule = gsonModuleParam;
    // DoubleCheck caches the result, so the first get() builds the object and every later call
    // returns that same instance; the id selects the matching case in SwitchingProvider.get(). The
    // cases read sibling fields only when get() runs, so the order of these assignments does not
    // matter as long as nothing calls get() before the constructor finishes.
    this.appPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<AppPreferences>(appComponent, 0));
    this.bindEshopsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EshopsRepositoryImpl>(appComponent, 2));
    // Id 1 forwards to the provider with id 2, so asking for EshopsRepository yields the cached
    // EshopsRepositoryImpl instead of a second instance.
    this.provideEshopsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EshopsRepository>(appComponent, 1));
    this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(appComponent, 6));
    this.provideCouponDaoProvider = DoubleCheck.provider(new SwitchingProvider<CouponDao>(appComponent, 5));
    this.provideFavouriteProductDaoProvider = DoubleCheck.provider(new SwitchingProvider<FavouriteProductDao>(appComponent, 7));
    this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(appComponent, 8));
    this.productsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<ProductsRepositoryImpl>(appComponent, 4));
    // Id 3 forwards to id 4 in the same way, so every view model that takes a CouponRepository
    // shares one ProductsRepositoryImpl.
    this.provideCouponRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CouponRepository>(appComponent, 3));
  }

  @Override
  public final void injectApplication(CouponsApplication application) {
    // Field injection: sets the application's appPreferences to the cached singleton.
    // HiltApplicationBase.onCreate calls it before the platform onCreate runs.
    application.appPreferences = appPreferencesProvider.get();
  }

  @Override
  public final ApplicationComponentBuilder applicationComponentBuilder() {
    // Each call makes a new builder bound to this component, and each build() from it gives a new
    // activity-retained component.
    return new ApplicationComponentBuilder(appComponent);
  }

  /**
   * One provider class serves every application-level binding, dispatching on id. Objects come out
   * uncached here, and the DoubleCheck wrappers in the constructor make each one a singleton.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent appComponent;

    public final int id;

    public SwitchingProvider(AppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      switch (id) {
        case 0: { // preferences.AppPreferences
          Context context = appComponent.applicationContextModule.applicationContext;
          Preconditions.checkNotNull(context);
          return (T) new AppPreferences(context);
        }

        case 1: { // domain.EshopsRepository
          EshopsRepositoryImpl eshopsRepositoryImpl = appComponent.bindEshopsRepositoryProvider.get();
          return (T) eshopsRepositoryImpl;
        }

        case 2: // app.repository.EshopsRepositoryImpl
          // The repository constructor takes no context, but the context is still checked, so a
          // missing context fails here as it does in the other cases.
          Preconditions.checkNotNull(appComponent.applicationContextModule.applicationContext);
          return (T) new EshopsRepositoryImpl();

        case 3: { // domain.CouponRepository
          ProductsRepositoryImpl productsRepositoryImpl = appComponent.productsRepositoryImplProvider.get();
          return (T) productsRepositoryImpl;
        }

        // Reading the two DAO providers first makes each of them read appDatabaseProvider, so the
        // database is built once and the same instance is then passed in as the fourth argument.
        // retrofit.create makes a new ProductApi proxy, and this case runs only once because of
        // the DoubleCheck wrapper.
        case 4: { // app.repository.ProductsRepositoryImpl
          CouponDao couponDao = appComponent.provideCouponDaoProvider.get();
          FavouriteProductDao favouriteProductDao = appComponent.provideFavouriteProductDaoProvider.get();
          Retrofit retrofit = appComponent.retrofitProvider.get();
          ProductApi apiService = retrofit.create(ProductApi.class);
          AppDatabase database = appComponent.appDatabaseProvider.get();
          return (T) new ProductsRepositoryImpl(couponDao, favouriteProductDao, apiService, database);
        }

        case 5: { // app.coupons.data.CouponDao
          AppDatabase database = appComponent.appDatabaseProvider.get();
          CouponDao couponDao = database.couponDao();
          // Fails fast if the database's DAO accessor returns null, so a null is never cached as
          // the singleton.
          Preconditions.checkNotNull(couponDao);
          return (T) couponDao;
        }

        case 6: { // com.raldarel.cache.AppDatabase
          Context context = appComponent.applicationContextModule.applicationContext;
          Preconditions.checkNotNull(context);
          // Double-checked locking on the static AppDatabase.INSTANCE: an instance stored earlier
          // by any caller is reused, and INSTANCE is read again inside the lock so that two
          // threads arriving together do not both build a database.
          AppDatabase.Companion lock = AppDatabase.LOCK;
          AppDatabase instance = AppDatabase.INSTANCE;
          if (instance == null) {
            synchronized (lock) {
              instance = AppDatabase.INSTANCE;
              if (instance == null) {
                // Assigns the static and the local together, so code outside this provider that
                // reads AppDatabase.INSTANCE sees the same database.
                instance = AppDatabase.INSTANCE = AppDatabase.Companion.buildDatabase(context);
              }
            }
          }
          return (T) instance;
        }

        case 7: { // app.coupons.data.FavouriteProductDao
          AppDatabase database = appComponent.appDatabaseProvider.get();
          FavouriteProductDao favouriteProductDao = database.favouriteProductDao();
          Preconditions.checkNotNull(favouriteProductDao);
          return (T) favouriteProductDao;
        }

        case 8: { // retrofit2.Retrofit
          // A Gson instance with default settings, used only by the converter below to map JSON
          // responses.
          Gson gson = new GsonBuilder().create();
          AppInterceptor interceptor = new AppInterceptor();
          // Every request made through this Retrofit instance passes through AppInterceptor.
          OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
          // The sheet's values endpoint; the system property points the app at another server.
          // Retrofit requires the base URL to end in /.
          String baseUrl = System.getProperty("sheets.baseUrl",
              "https://sheets.googleapis.com/v4/spreadsheets/YOUR_SPREADSHEET_ID/values/");
          // With no sheets.baseUrl property set, the default is used. The relative paths in
          // ProductApi resolve against whichever base URL is chosen.
          return (T) new Retrofit.Builder().baseUrl(baseUrl).client(client)
              .addConverterFactory(GsonConverterFactory.create(gson)).build();
        }

        // Only ids 0 to 8 are ever constructed, so any other id means a provider was wired
        // wrongly; the AssertionError carries that id.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Builder for the activity-retained component; it takes no inputs besides the root component.
   */
  public static final class ApplicationComponentBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;

    public ApplicationComponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedCImpl build() {
      return new ActivityRetainedCImpl(appComponent);
    }
  }

  public static final class ActivityRetainedCImpl extends ActivityRetainedComponent {
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public final AppComponent appComponent;

    /**
     * Raw Provider for the retained lifecycle; DoubleCheck makes getActivityRetainedLifecycle
     * return the same lifecycle object for the life of this component.
     */
    public final Provider provideActivityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>());
    }

    @Override
    public final ActivityCBuilder activityComponentBuilder() {
      // Each activity gets its own ActivityCImpl, but it shares this retained component and the
      // root component.
      return new ActivityCBuilder(appComponent, activityRetainedCImpl);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * A single-binding provider: every get() builds a new lifecycle, and the DoubleCheck wrapper
     * above keeps only the first one.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      @SuppressWarnings("unchecked")
      @Override
      public final T get() {
        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
      }
    }
  }

  /**
   * Holds one provider per view model; the Hilt factory asks for a provider by class name through
   * getHiltViewModelMap.
   */
  public static final class ViewModelCImpl extends ViewModelComponent {
    public final SwitchingProvider eshopsViewModelProvider;

    public final SwitchingProvider europeProductsViewModelProvider;

    public final SwitchingProvider favouriteProductsViewModelProvider;

    public final SwitchingProvider productDetailsViewModelProvider;

    public final SwitchingProvider productsFiltersViewModelProvider;

    public final SwitchingProvider productsViewModelProvider;

    public final SwitchingProvider settingsViewModelProvider;

    public ViewModelCImpl(AppComponent appComponent,
        ActivityRetainedCImpl activityRetainedCImpl) {
      // These providers have no DoubleCheck wrapper, so every get() builds a new view model, while
      // the repositories passed in remain the application-wide singletons.
      this.eshopsViewModelProvider = new SwitchingProvider<>(appComponent, 0);
      this.europeProductsViewModelProvider = new SwitchingProvider<>(appComponent, 1);
      this.favouriteProductsViewModelProvider = new SwitchingProvider<>(appComponent, 2);
      this.productDetailsViewModelProvider = new SwitchingProvider<>(appComponent, 3);
      this.productsFiltersViewModelProvider = new SwitchingProvider<>(appComponent, 4);
      this.productsViewModelProvider = new SwitchingProvider<>(appComponent, 5);
      this.settingsViewModelProvider = new SwitchingProvider<>(appComponent, 6);
    }

    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      MapBuilder mapBuilder = new MapBuilder();
      // The capacity fits seven entries under the default load factor of 0.75: 7 / 0.75 + 1 =
      // 10.33, cast to 10, which gives a resize threshold of 7.5, so no rehash happens during the
      // puts.
      mapBuilder.contributions = new LinkedHashMap<>((int) (7 / 0.75F + 1.0F));
      mapBuilder.put("com.raldarel.specialistcoupons.features.eshops.EshopsViewModel", eshopsViewModelProvider);
      mapBuilder.put("com.raldarel.specialistcoupons.features.europe.EuropeProductsViewModel", europeProductsViewModelProvider);
      mapBuilder.put("com.raldarel.specialistcoupons.features.favourites.FavouriteProductsViewModel", favouriteProductsViewModelProvider);
      mapBuilder.put("com.raldarel.specialistcoupons.features.details.ProductDetailsViewModel", productDetailsViewModelProvider);
      mapBuilder.put("com.raldarel.specialistcoupons.features.products.ProductsFiltersViewModel", productsFiltersViewModelProvider);
      mapBuilder.put("com.raldarel.specialistcoupons.features.products.ProductsViewModel", productsViewModelProvider);
      mapBuilder.put("com.raldarel.specialistcoupons.features.settings.SettingsViewModel", settingsViewModelProvider);
      // With seven entries this always returns the unmodifiable wrapper. The keys must match the
      // set built in ActivityCImpl.getHiltInternalFactoryFactory, or a view model named there has
      // no provider here.
      return ((Map) mapBuilder.contributions).isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap((Map) mapBuilder.contributions);
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponent appComponent;

      public final int id;

      public SwitchingProvider(AppComponent appComponent, int id) {
        this.appComponent = appComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public final T get() {
        switch (id) {
          case 0: // com.raldarel.specialistcoupons.features.eshops.EshopsViewModel
          return (T) new EshopsViewModel(appComponent.provideEshopsRepositoryProvider.get());

          case 1: // com.raldarel.specialistcoupons.features.europe.EuropeProductsViewModel
          // Cases 1, 2, 3, 5 and 6 all receive the same cached ProductsRepositoryImpl, so data
          // cached in it is shared across these screens.
          return (T) new EuropeProductsViewModel(appComponent.provideCouponRepositoryProvider.get());

          case 2: // com.raldarel.specialistcoupons.features.favourites.FavouriteProductsViewModel
          return (T) new FavouriteProductsViewModel(appComponent.provideCouponRepositoryProvider.get());

          case 3: // com.raldarel.specialistcoupons.features.details.ProductDetailsViewModel
          return (T) new ProductDetailsViewModel(appComponent.provideCouponRepositoryProvider.get());

          case 4: { // com.raldarel.specialistcoupons.features.products.ProductsFiltersViewModel
            Context context = appComponent.applicationContextModule.applicationContext;
            Preconditions.checkNotNull(context);
            // The filters view model takes the application context directly rather than a
            // repository; a null context throws here.
            return (T) new ProductsFiltersViewModel(context);
          }

          case 5: // com.raldarel.specialistcoupons.features.products.ProductsViewModel
          return (T) new ProductsViewModel(appComponent.provideCouponRepositoryProvider.get());

          case 6: { // com.raldarel.specialistcoupons.features.settings.SettingsViewModel
            // Settings takes both the preferences singleton and the coupon repository singleton.
            AppPreferences preferences = appComponent.appPreferencesProvider.get();
            CouponRepository repository = appComponent.provideCouponRepositoryProvider.get();
            return (T) new SettingsViewModel(preferences, repository);
          }

          // Only ids 0 to 6 are constructed above; any other id throws with that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  public static final class ActivityCImpl extends ActivityComponent {
    public final ActivityCImpl activityCImpl = this;

    public final AppComponent appComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ActivityCImpl(AppComponent appComponent,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Resolves the Application from the stored context so the factory can create view models
      // tied to it; null fails the check below.
      Application application = Contexts.getApplication(appComponent.applicationContextModule.applicationContext);
      Preconditions.checkNotNull(application);
      // Names of every view model this app can inject; lookups go by fully qualified class name,
      // so renaming or moving a view model class means changing both this list and the map in
      // ViewModelCImpl.
      ArrayList keys = new ArrayList<>(7);
      keys.add("com.raldarel.specialistcoupons.features.eshops.EshopsViewModel");
      keys.add("com.raldarel.specialistcoupons.features.europe.EuropeProductsViewModel");
      keys.add("com.raldarel.specialistcoupons.features.favourites.FavouriteProductsViewModel");
      keys.add("com.raldarel.specialistcoupons.features.details.ProductDetailsViewModel");
      keys.add("com.raldarel.specialistcoupons.features.products.ProductsFiltersViewModel");
      keys.add("com.raldarel.specialistcoupons.features.products.ProductsViewModel");
      keys.add("com.raldarel.specialistcoupons.features.settings.SettingsViewModel");
      // With seven keys this always takes the last branch, an unmodifiable HashSet.
      Set keySet = keys.isEmpty() ? Collections.emptySet()
          : keys.size() == 1 ? Collections.singleton(keys.get(0))
          : Collections.unmodifiableSet(new HashSet<>(keys));
      // The builder is handed to the factory, so each view model request can create a fresh
      // ViewModelCImpl bound to this retained component.
      ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(appComponent, activityRetainedCImpl);
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keySet, viewModelCBuilder);
    }

    @Override
    public final void injectMainActivity() {
    }

    @Override
    public final FragmentCBuilder fragmentComponentBuilder() {
      // Fragments get a builder bound to this activity, so their factory requests reach this
      // activity's key set.
      return new FragmentCBuilder(appComponent, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Component for one fragment; it adds no bindings of its own.
   */
  public static final class FragmentCImpl extends FragmentComponent {
    public final ActivityCImpl activityCImpl;

    public FragmentCImpl(ActivityCImpl activityCImpl) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates, so fragment view models use the same key set and builder as the hosting
      // activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public final void injectComparisonsSelectFragment() {
    }

    @Override
    public final void injectEshopsFragment() {
    }

    @Override
    public final void injectEuropeProductsFragment() {
    }

    @Override
    public final void injectFavouriteProductsFragment() {
    }

    @Override
    public final void injectProductDetailsFragment() {
    }

    @Override
    public final void injectProductsFragment() {
    }

    @Override
    public final void injectSettingsFragment() {
    }
  }

  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final AppComponent appComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ViewModelCBuilder(AppComponent appComponent, ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /** The view models take no saved state. */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Returns the builder unchanged so that chained calls keep working.
      return this;
    }

    @Override
    public ViewModelCImpl build() {
      return new ViewModelCImpl(appComponent, activityRetainedCImpl);
    }
  }

  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    public final ActivityCImpl activityCImpl;

    public FragmentCBuilder(AppComponent appComponent,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      // Only the activity component is kept, because FragmentCImpl needs nothing else.
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // The fragment is not stored; the built component does not depend on which fragment asked.
      return this;
    }

    @Override
    public FragmentCImpl build() {
      return new FragmentCImpl(activityCImpl);
    }
  }

  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public final AppComponent appComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ActivityCBuilder(AppComponent appComponent,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // The activity is not stored; ActivityCImpl reads its context from the root component
      // instead.
      return this;
    }

    @Override
    public ActivityCImpl build() {
      return new ActivityCImpl(appComponent, activityRetainedCImpl);
    }
  }
}
