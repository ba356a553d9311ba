/*
 * Declares the call Hilt makes to inject CouponsApplication's fields.
 */
package app.di;

import com.raldarel.specialistcoupons.CouponsApplication;

/**
 * Injects the application's fields.
 */
public interface CouponsApplicationInjector {
  void injectApplication(CouponsApplication application);
}
