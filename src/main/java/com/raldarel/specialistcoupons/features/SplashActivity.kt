/*
 * Sets no layout and only forwards to the main screen with a custom transition.
 */
package com.raldarel.specialistcoupons.features

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.raldarel.specialistcoupons.R

/**
 * Opens [MainActivity] and finishes itself.
 */
class SplashActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    startActivity(Intent(this, MainActivity::class.java))
    // Called right after startActivity so these animations replace the default ones. finish() then
    // keeps Back from returning here.
    overridePendingTransition(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim)

    finish()
  }

}
