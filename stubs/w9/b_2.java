// Hilt's GeneratedComponentManager under its scrambled name: a() is generatedComponent().
package w9;

public interface b_2 extends dagger.hilt.internal.GeneratedComponentManager<Object> {
  Object a();

  @Override
  default Object generatedComponent() {
    return a();
  }
}
