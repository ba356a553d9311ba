// Hilt's GeneratedComponentManager under another name: getComponent() is generatedComponent().
package component;

public interface ComponentHolder extends dagger.hilt.internal.GeneratedComponentManager<Object> {
  Object getComponent();

  @Override
  default Object generatedComponent() {
    return getComponent();
  }
}
