/*
 * Hosts the navigation graph and binds the bottom navigation bar and the action bar to the
 * NavHostFragment's controller, so tabs switch destinations and Up walks back. On Android 13 and
 * later it also asks for notification permission each time initViews runs.
 */
package com.raldarel.specialistcoupons.features

import android.Manifest
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.raldarel.specialistcoupons.R
import com.raldarel.specialistcoupons.databinding.ActivityMainBinding
import app.ui.base.HiltActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint class MainActivity : HiltActivity<ActivityMainBinding>() {
  override fun getBindingInflater(): MainActivityInflater = ActivityMainBinding::inflate

  override fun initViews() {
    val navController =
      (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .navController
    binding!!.bottomNavigation.setupWithNavController(navController)
    // The tabs are top-level destinations; other screens show Up, which runs onSupportNavigateUp()
    setupActionBarWithNavController(navController, AppBarConfiguration(binding!!.bottomNavigation.menu))
    // Reselecting the current tab does nothing
    binding!!.bottomNavigation.setOnItemReselectedListener { }
    navController.addOnDestinationChangedListener { _, _, _ -> }

    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older versions
    // skip the request.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
  }

  override fun onSupportNavigateUp(): Boolean {
    // Pops the nav host's back stack, and falls back to the default Up handling when nothing is
    // left to pop.
    return findNavController(R.id.nav_host_fragment).navigateUp() || super.onSupportNavigateUp()
  }

  /**
   * The launcher is registered as a property initializer so it exists before the activity starts,
   * as the Activity Result API requires. The result is ignored, so a denial has no effect here.
   */
  private val notificationPermissionLauncher =
    registerForActivityResult(RequestPermission()) { }
}
