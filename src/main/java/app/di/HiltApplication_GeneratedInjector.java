package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application component's entry points: the application injector and the builder of the
 * activity-retained components that Hilt's managers look up.
 */
public abstract class HiltApplication_GeneratedInjector implements CouponsApplicationInjector,
    GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

  public abstract AppComponent.ApplicationComponentBuilder applicationComponentBuilder();

  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return applicationComponentBuilder();
  }
}
