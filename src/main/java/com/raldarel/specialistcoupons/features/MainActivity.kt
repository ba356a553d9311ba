package com.raldarel.specialistcoupons.features

import android.os.Build
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.raldarel.specialistcoupons.R
import com.raldarel.specialistcoupons.databinding.ActivityMainBinding
import com.raldarel.specialistcoupons.features.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint class MainActivity : BaseActivity<ActivityMainBinding>() {
  override val bindingInflater: (LayoutInflater) -> ActivityMainBinding = ActivityMainBinding::inflate

  override fun setupNavigation() {
    val navController =
      (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .navController
    binding.bottomNav.setupWithNavController(navController)
    // Reselecting the current tab does nothing
    binding.bottomNav.setOnItemReselectedListener { }
    navController.addOnDestinationChangedListener { _, _, _ -> }

    // The runtime notification permission only exists from Android 13 (TIRAMISU), so older
    // versions skip the launcher.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      notificationPermissionLauncher.H()
    }
  }

  override fun onSupportNavigateUp(): Boolean {
    // Falls back to the default up handling when the nav graph has no destination to go up to.
    return findNavController(R.id.nav_host_fragment).navigateUp() || super.onSupportNavigateUp()
  }

  /**
   * Registered as a property initializer so it happens before the activity starts, as the Activity
   * Result API requires. The result is ignored.
   */
  private val notificationPermissionLauncher =
    registerForActivityResult(RequestPermission()) { }
}
