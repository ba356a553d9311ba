/*
 * Sets up the app at startup by subscribing the device to a Firebase messaging topic named by a
 * string resource, then applying the stored dark-mode flag as the app-wide night mode.
 */
package com.raldarel.specialistcoupons

import androidx.appcompat.app.AppCompatDelegate
import app.di.HiltApplicationBase
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import preferences.AppPreferences

class CouponsApplication : HiltApplicationBase() {
  @Inject lateinit var appPreferences: AppPreferences

  override fun onCreate() {
    super.onCreate()

    FirebaseMessaging.getInstance()
      .subscribeToTopic(getString(R.string.key_notifications_all))

    val darkModeKey = appPreferences.context.getString(R.string.key_dark_mode)
    // A flag that was never saved reads as false, so the app starts in light mode.
    if (appPreferences.sharedPreferences.getBoolean(darkModeKey, false)) {
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    } else {
      AppCompatDelegate.setDefaultNightMode(
        AppCompatDelegate.MODE_NIGHT_NO
      )
    }
  }
}
