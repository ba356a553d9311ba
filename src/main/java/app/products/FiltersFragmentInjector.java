/*
 * The bottom sheet base casts its component to this type and calls inject() once, on the first
 * attach.
 */
package app.products;

public interface FiltersFragmentInjector {
  void inject();
}
