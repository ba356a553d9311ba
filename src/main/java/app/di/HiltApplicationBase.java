/*
 * Base Application that owns the app's single AppComponent through Hilt's
 * ApplicationComponentManager, which builds it from the supplier on first request and returns the
 * same instance afterwards. onCreate injects the CouponsApplication's preferences before handing
 * off to the platform onCreate.
 */
package app.di;

import android.app.Application;

import com.raldarel.specialistcoupons.CouponsApplication;

import appcontext.ApplicationContextModule;
import bindings.RepositoryModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;
import modules.AppContextModule;
import modules.GsonModule;

public abstract class HiltApplicationBase extends Application implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager =
  new ApplicationComponentManager(
      new ComponentSupplier() {
          @Override
          public Object get() {
            // Passes this application as the context that the providers read for preferences, the
            // database and the filters view model.
            return new AppComponent(new ApplicationContextModule(HiltApplicationBase.this),
                new AppContextModule(), new GsonModule(), new RepositoryModule());
          }
        });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    ((CouponsApplicationInjector) componentManager.generatedComponent()).injectApplication((CouponsApplication) this);
    // The injection before this call sets appPreferences ahead of the platform onCreate; the casts
    // require the component to implement CouponsApplicationInjector and this object to be a
    // CouponsApplication, or a ClassCastException is thrown.
    super.onCreate();
  }
}
