/*
 * The products fragment base casts its component to this type and calls inject() on the first
 * attach.
 */
package app.products;

public interface ProductsFragmentInjector {
  void inject();
}
