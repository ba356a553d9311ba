package app.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.measurement.d4_2;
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

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import rest.CallAdapter;
import rest.DefaultCallAdapterFactory;
import rest.DefaultConverters;
import rest.Java8CallAdapterFactory;
import rest.Java8ConverterFactory;
import rest.Platform;
import rest.RestClient;
import rest.ServiceInvocationHandler;

import collections.MapBuilder;

import httpclient.HttpClient;
import httpclient.Url;

import app.repository.EshopsRepositoryImpl;
import app.repository.ProductsRepositoryImpl;
import app.coupons.data.CouponDao;
import app.coupons.data.FavouriteProductDao;

import api.ApiService;
import appcontext.ApplicationContextModule;
import bindings.RepositoryModule;
import builders.ViewModelComponentBuilder;
import converter.JsonConverterFactory;
import domain.CouponRepository;
import domain.EshopsRepository;
import inject.Provider;
import modules.NavHelper;
import network.AppInterceptor;
import preferences.AppPreferences;
import retained.ActivityRetainedLifecycle;
import scoping.DoubleCheck;
import viewmodel.ViewModelFactories;

public final class AppComponent extends HiltApplication_GeneratedInjector {
  public final AppComponent appComponent = this;

  public final NavHelper appContextModule;

  public final ApplicationContextModule applicationContextModule;

  public final RepositoryModule repositoryModule;

  public final com.google.gson.internal.f_2 gsonModule;

  public final Provider<AppPreferences> appPreferencesProvider;

  public final Provider<EshopsRepositoryImpl> bindEshopsRepositoryProvider;

  public final Provider<EshopsRepository> provideProductsUseCaseProvider;

  public final Provider<AppDatabase> appDatabaseProvider;

  public final Provider<CouponDao> provideProductDaoProvider;

  public final Provider<FavouriteProductDao> provideCacheDaoProvider;

  public final Provider<RestClient> retrofitProvider;

  public final Provider<ProductsRepositoryImpl> productsRepositoryImplProvider;

  public final Provider<CouponRepository> provideProductsUseCaseProvider2;

  public AppComponent(ApplicationContextModule applicationContextModuleParam,
      NavHelper appContextModuleParam, com.google.gson.internal.f_2 gsonModuleParam,
      RepositoryModule repositoryModuleParam) {
    this.appContextModule = appContextModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    this.repositoryModule = repositoryModuleParam;
    this.gsonModule = gsonModuleParam;
    // Each binding is wrapped in DoubleCheck, so it is built at most once per AppComponent. The id
    // picks the switch branch in SwitchingProvider.get(), not the field order. Nothing calls get()
    // here, so one provider may read another field that is assigned later.
    this.appPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<AppPreferences>(appComponent, 0));
    this.bindEshopsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EshopsRepositoryImpl>(appComponent, 2));
    // Id 1 hands back the instance from bindEshopsRepositoryProvider. Code asking for
    // EshopsRepository and code asking for EshopsRepositoryImpl therefore share one object.
    this.provideProductsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<EshopsRepository>(appComponent, 1));
    this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(appComponent, 6));
    this.provideProductDaoProvider = DoubleCheck.provider(new SwitchingProvider<CouponDao>(appComponent, 5));
    this.provideCacheDaoProvider = DoubleCheck.provider(new SwitchingProvider<FavouriteProductDao>(appComponent, 7));
    this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<RestClient>(appComponent, 8));
    this.productsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<ProductsRepositoryImpl>(appComponent, 4));
    // Id 3 likewise aliases productsRepositoryImplProvider, so every CouponRepository consumer
    // gets the same ProductsRepositoryImpl.
    this.provideProductsUseCaseProvider2 = DoubleCheck.provider(new SwitchingProvider<CouponRepository>(appComponent, 3));
  }

  @Override
  public final void injectApplication(CouponsApplication application) {
    // The preferences are memoized, so the application and SettingsViewModel hold the same
    // instance.
    application.preferences = appPreferencesProvider.get();
  }

  @Override
  public final ApplicationComponentBuilder applicationComponentBuilder() {
    return new ApplicationComponentBuilder(appComponent);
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
      // Every id passed in the constructor must have a branch here. An id with no branch fails
      // with AssertionError on the first get().
      switch (id) {
        case 0: { // preferences.AppPreferences
          Context context = appComponent.applicationContextModule.applicationContext;
          d4_2.d(context);
          return (T) new AppPreferences(context);
        }

        case 1: { // domain.EshopsRepository
          EshopsRepositoryImpl eshopsRepositoryImpl = appComponent.bindEshopsRepositoryProvider.get();
          return (T) eshopsRepositoryImpl;
        }

        case 2: // app.repository.EshopsRepositoryImpl
          d4_2.d(appComponent.applicationContextModule.applicationContext);
          return (T) new EshopsRepositoryImpl();

        case 3: { // domain.CouponRepository
          ProductsRepositoryImpl productsRepositoryImpl = appComponent.productsRepositoryImplProvider.get();
          return (T) productsRepositoryImpl;
        }

        case 4: { // app.repository.ProductsRepositoryImpl
          // Both DAOs and the database passed below come from the memoized appDatabaseProvider, so
          // they all belong to one AppDatabase.
          CouponDao couponDao = appComponent.provideProductDaoProvider.get();
          FavouriteProductDao favouriteProductDao = appComponent.provideCacheDaoProvider.get();
          RestClient retrofit = appComponent.retrofitProvider.get();
          // Proxy.newProxyInstance can only implement interfaces, so a class here is rejected
          // before any reflection work.
          if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
          }
          // Rejects generic service interfaces, including inherited ones.
          ArrayDeque<Class<?>> check = new ArrayDeque<>(1);
          check.add(ApiService.class);
          while (!check.isEmpty()) {
            Class<?> candidate = check.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
              StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
              message.append(candidate.getName());
              if (candidate != ApiService.class) {
                message.append(" which is an interface of ");
                message.append(ApiService.class.getName());
              }
              String text = message.toString();
              throw new IllegalArgumentException(text);
            }
            Collections.addAll(check, candidate.getInterfaces());
          }
          // With eager validation, each service method is loaded now rather than on its first
          // call, so a bad declaration fails while the repository is being built. Static methods
          // are skipped. Default methods are skipped only when the platform has Java 8 types.
          if (retrofit.validateEagerly) {
            Platform platform = Platform.PLATFORM;
            for (Method method : ApiService.class.getDeclaredMethods()) {
              if ((!platform.hasJava8Types || !method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                retrofit.loadServiceMethod(method);
              }
            }
          }
          // Every ApiService call is dispatched through ServiceInvocationHandler bound to this
          // RestClient.
          Object proxy = Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class},
              new ServiceInvocationHandler(retrofit));
          ApiService apiService = (ApiService) proxy;
          AppDatabase database = appComponent.appDatabaseProvider.get();
          return (T) new ProductsRepositoryImpl(couponDao, favouriteProductDao, apiService, database);
        }

        case 5: { // app.coupons.data.CouponDao
          AppDatabase database = appComponent.appDatabaseProvider.get();
          CouponDao couponDao = database.couponDao();
          d4_2.d(couponDao);
          return (T) couponDao;
        }

        case 6: { // com.raldarel.cache.AppDatabase
          Context context = appComponent.applicationContextModule.applicationContext;
          d4_2.d(context);
          // Double-checked locking on the static INSTANCE. The second read inside the lock stops
          // two racing threads from both building a database. Because INSTANCE is static, every
          // AppComponent in the process shares one database.
          AppDatabase.Companion lock = AppDatabase.LOCK;
          AppDatabase instance = AppDatabase.INSTANCE;
          if (instance == null) {
            synchronized (lock) {
              instance = AppDatabase.INSTANCE;
              if (instance == null) {
                instance = AppDatabase.INSTANCE = AppDatabase.Companion.buildDatabase(context);
              }
            }
          }
          return (T) instance;
        }

        case 7: { // app.coupons.data.FavouriteProductDao
          AppDatabase database = appComponent.appDatabaseProvider.get();
          FavouriteProductDao favouriteProductDao = database.favouriteProductDao();
          d4_2.d(favouriteProductDao);
          return (T) favouriteProductDao;
        }

        case 8: { // rest.RestClient
          Gson gson = new GsonBuilder().create();
          AppInterceptor interceptor = new AppInterceptor();
          HttpClient.Builder clientBuilder = new HttpClient.Builder();
          // The interceptor must be added before the client is built from this builder.
          clientBuilder.interceptors.add(interceptor);
          HttpClient client = new HttpClient(clientBuilder);
          Platform platform = Platform.PLATFORM;
          ArrayList converterFactories = new ArrayList<>();
          ArrayList callAdapterFactories = new ArrayList<>();
          Url.Builder urlBuilder = new Url.Builder();
          urlBuilder.parse(null,
              "https://sheets.googleapis.com/v4/spreadsheets/YOUR_SPREADSHEET_ID/values/");
          Url baseUrl = urlBuilder.build();
          List<String> pathSegments = baseUrl.pathSegments;
          // A trailing slash leaves an empty last path segment. For example, ".../values/" ends in
          // ["values", ""] and passes, while ".../values" would end in "values" and throw here.
          if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String text = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(text);
          }
          converterFactories.add(new JsonConverterFactory(gson));
          Executor callbackExecutor = platform.defaultCallbackExecutor();
          ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
          DefaultCallAdapterFactory defaultCallAdapterFactory = new DefaultCallAdapterFactory(callbackExecutor);
          // The 0/1 value is used both as a flag and as the number of extra converters it adds.
          int java8Types = platform.hasJava8Types ? 1 : 0;
          // With Java 8 types, the Java 8 adapter factory goes ahead of the default one; without
          // them, only the default is used. Any user factories would come before both.
          adapterFactories.addAll(java8Types != 0
              ? Arrays.asList(new CallAdapter.Factory[]{Java8CallAdapterFactory.INSTANCE, defaultCallAdapterFactory})
              : Collections.singletonList(defaultCallAdapterFactory));
          // For example, one JSON factory plus the built-in converters plus the Java 8 factory
          // gives 3, or 2 without Java 8 types.
          int converterCount = converterFactories.size() + 1 + java8Types;
          ArrayList allConverters = new ArrayList<>(converterCount);
          // Order is fixed: built-in converters first, then the JSON converter, then the Java 8
          // converter.
          allConverters.add(new DefaultConverters());
          allConverters.addAll(converterFactories);
          allConverters.addAll(java8Types != 0 ? Collections.singletonList(Java8ConverterFactory.INSTANCE) : Collections.emptyList());
          // Both lists are made unmodifiable before RestClient receives them.
          List converters = Collections.unmodifiableList(allConverters);
          List adapters = Collections.unmodifiableList(adapterFactories);
          return (T) new RestClient(client, baseUrl, converters, adapters);
        }

        default: throw new AssertionError(id);
      }
    }
  }

  public static final class ApplicationComponentBuilder {
    public final AppComponent appComponent;

    public ApplicationComponentBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  public static final class ActivityRetainedCImpl extends ActivityRetainedComponent {
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public final AppComponent appComponent;

    public final Provider provideActivityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
      // One retained-lifecycle object per ActivityRetainedCImpl, created on the first
      // getActivityRetainedLifecycle() call.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>());
    }

    @Override
    public final ActivityCBuilder activityComponentBuilder() {
      return new ActivityCBuilder(appComponent, activityRetainedCImpl);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      @SuppressWarnings("unchecked")
      @Override
      public final T get() {
        return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
      }
    }
  }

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
      // These providers are not wrapped in DoubleCheck, so each get() builds a new ViewModel. Only
      // the repositories and preferences they receive are shared.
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
      // Capacity is (int)(7 / 0.75 + 1) = 10. The seven entries stay under the 0.75 load threshold
      // (10 × 0.75 = 7.5), so the map does not rehash while it is filled. LinkedHashMap keeps the
      // insertion order.
      mapBuilder.contributions = new LinkedHashMap<>((int) (7 / 0.75F + 1.0F));
      // Keys must be the fully qualified ViewModel class names. They must stay in step with the
      // key set in ActivityCImpl.getHiltInternalFactoryFactory and with the branches in
      // SwitchingProvider.get().
      mapBuilder.put("com.raldarel.specialistcoupons.features.eshops.EshopsViewModel", eshopsViewModelProvider);
      mapBuilder.put("com.raldarel.specialistcoupons.features.europe.EuropeProductsViewModel", europeProductsViewModelProvider);
      mapBuilder.put("com.raldarel.specialistcoupons.features.favourites.FavouriteProductsViewModel", favouriteProductsViewModelProvider);
      mapBuilder.put("com.raldarel.specialistcoupons.features.details.ProductDetailsViewModel", productDetailsViewModelProvider);
      mapBuilder.put("com.raldarel.specialistcoupons.features.products.ProductsFiltersViewModel", productsFiltersViewModelProvider);
      mapBuilder.put("com.raldarel.specialistcoupons.features.products.ProductsViewModel", productsViewModelProvider);
      mapBuilder.put("com.raldarel.specialistcoupons.features.settings.SettingsViewModel", settingsViewModelProvider);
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
          return (T) new EshopsViewModel(appComponent.provideProductsUseCaseProvider.get());

          case 1: // com.raldarel.specialistcoupons.features.europe.EuropeProductsViewModel
          return (T) new EuropeProductsViewModel(appComponent.provideProductsUseCaseProvider2.get());

          case 2: // com.raldarel.specialistcoupons.features.favourites.FavouriteProductsViewModel
          return (T) new FavouriteProductsViewModel(appComponent.provideProductsUseCaseProvider2.get());

          case 3: // com.raldarel.specialistcoupons.features.details.ProductDetailsViewModel
          return (T) new ProductDetailsViewModel(appComponent.provideProductsUseCaseProvider2.get());

          case 4: { // com.raldarel.specialistcoupons.features.products.ProductsFiltersViewModel
            Context context = appComponent.applicationContextModule.applicationContext;
            d4_2.d(context);
            return (T) new ProductsFiltersViewModel(context);
          }

          case 5: // com.raldarel.specialistcoupons.features.products.ProductsViewModel
          return (T) new ProductsViewModel(appComponent.provideProductsUseCaseProvider2.get());

          case 6: { // com.raldarel.specialistcoupons.features.settings.SettingsViewModel
            AppPreferences preferences = appComponent.appPreferencesProvider.get();
            CouponRepository repository = appComponent.provideProductsUseCaseProvider2.get();
            // Gets the same AppPreferences instance that injectApplication puts on
            // CouponsApplication.
            return (T) new SettingsViewModel(preferences, repository);
          }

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
    public final ViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      Application application = NavHelper.getApplication(appComponent.applicationContextModule.applicationContext);
      d4_2.d(application);
      // These seven names must match the keys of getHiltViewModelMap. A name missing from either
      // place leaves that ViewModel unresolved.
      ArrayList keys = new ArrayList<>(7);
      keys.add("com.raldarel.specialistcoupons.features.eshops.EshopsViewModel");
      keys.add("com.raldarel.specialistcoupons.features.europe.EuropeProductsViewModel");
      keys.add("com.raldarel.specialistcoupons.features.favourites.FavouriteProductsViewModel");
      keys.add("com.raldarel.specialistcoupons.features.details.ProductDetailsViewModel");
      keys.add("com.raldarel.specialistcoupons.features.products.ProductsFiltersViewModel");
      keys.add("com.raldarel.specialistcoupons.features.products.ProductsViewModel");
      keys.add("com.raldarel.specialistcoupons.features.settings.SettingsViewModel");
      // Picks the smallest immutable set for the size. With seven names, the HashSet branch is
      // taken.
      Set keySet = keys.isEmpty() ? Collections.emptySet()
          : keys.size() == 1 ? Collections.singleton(keys.get(0))
          : Collections.unmodifiableSet(new HashSet<>(keys));
      ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(appComponent, activityRetainedCImpl);
      return new ViewModelFactories.InternalFactoryFactory(application, keySet, viewModelCBuilder);
    }

    @Override
    public final void injectComparisonsActivity() {
    }

    @Override
    public final FragmentCBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(appComponent, activityRetainedCImpl, activityCImpl);
    }
  }

  public static final class FragmentCImpl extends FragmentComponent {
    public final ActivityCImpl activityCImpl;

    public FragmentCImpl(ActivityCImpl activityCImpl) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public final ViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse their activity's factory logic. Each call builds a new factory over the
      // same AppComponent.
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
  }

  public static final class FragmentCBuilder {
    public final ActivityCImpl activityCImpl;

    public FragmentCBuilder(AppComponent appComponent,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.activityCImpl = activityCImpl;
    }
  }

  public static final class ActivityCBuilder {
    public final AppComponent appComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ActivityCBuilder(AppComponent appComponent,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }
}
