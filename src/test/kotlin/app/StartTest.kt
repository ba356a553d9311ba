/*
 * Runs the app's start-up path under Robolectric. The splash activity must start the main activity
 * and finish. Each bottom navigation item must then show its screen without an Up button. The test
 * next checks that reselecting the current tab keeps its fragment, that opening product details
 * releases the list screen's binding, that Up returns to the list, and that a notification
 * permission was requested. Each UI step is followed by idling the main looper so that queued
 * navigation and fragment work runs before the asserts.
 */
package app

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.raldarel.specialistcoupons.R
import com.raldarel.specialistcoupons.features.MainActivity
import com.raldarel.specialistcoupons.features.SplashActivity
import com.raldarel.specialistcoupons.features.eshops.EshopsFragment
import com.raldarel.specialistcoupons.features.europe.EuropeProductsFragment
import com.raldarel.specialistcoupons.features.favourites.FavouriteProductsFragment
import com.raldarel.specialistcoupons.features.products.ProductsFragment
import com.raldarel.specialistcoupons.features.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The launcher opens the main screen, whose bottom navigation opens each tab's screen. */
@RunWith(AndroidJUnit4::class)
class StartTest {
    /**
     * Runs every task queued on Robolectric's main looper; navigation and fragment commits stay
     * pending until this is called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The action bar's visible Up button, found as a user sees it: by its "Navigate up" description. */
    private fun upButtons(activity: Activity) = ArrayList<View>().also {
        // Fills the list with every view whose content description matches the localized Up
        // description, so an empty list means no Up button is shown.
        activity.window.decorView.findViewsWithText(it,
            activity.getString(androidx.navigation.ui.R.string.nav_app_bar_navigate_up_description),
            View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    }

    @Test
    fun splashOpensMainScreenWhoseTabsOpenTheirScreens() {
        // Both checks run before any activity is built, so the topic subscription and the light
        // night mode must already be set when the application starts.
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics.contains("all"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Robolectric records the started intent instead of launching it; the recorded intent is
        // then used to launch the main activity.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        ActivityScenario.launch<MainActivity>(next).use { scenario ->
            scenario.onActivity { activity ->
                idle()
                val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
                // Products comes last, so the loop ends on that tab and setting it again below
                // reselects the current tab.
                val tabs = listOf(
                    R.id.navigation_europe to EuropeProductsFragment::class.java,
                    R.id.navigation_favourites to FavouriteProductsFragment::class.java,
                    R.id.navigation_eshops to EshopsFragment::class.java,
                    R.id.navigation_settings to SettingsFragment::class.java,
                    R.id.navigation_products to ProductsFragment::class.java,
                )
                for ((tab, screen) in tabs) {
                    bottomNav.selectedItemId = tab
                    idle()
                    assertEquals(tab, navHost.navController.currentDestination?.id)
                    assertTrue(screen.isInstance(navHost.childFragmentManager.primaryNavigationFragment))
                    // Every tab is a top-level destination, so none of them may show an Up button.
                    assertTrue(upButtons(activity).isEmpty())
                }
                // Reselecting the tab keeps its screen; the action bar's Up on the details screen returns to it.
                val products = navHost.childFragmentManager.primaryNavigationFragment
                bottomNav.selectedItemId = R.id.navigation_products
                idle()
                // assertSame compares identity, so a new fragment of the same class would fail
                // here.
                assertSame(products, navHost.childFragmentManager.primaryNavigationFragment)
                navHost.navController.navigate(R.id.action_detail, bundleOf("productItem" to "1001"))
                idle()
                assertEquals(R.id.product_details, navHost.navController.currentDestination?.id)
                // The left screen's binding is released with its views.
                assertThrows(NullPointerException::class.java) { (products as ProductsFragment).binding }
                // single() also fails when more than one matching view exists, so the details
                // screen must show exactly one Up button.
                upButtons(activity).single().performClick()
                idle()
                assertEquals(R.id.navigation_products, navHost.navController.currentDestination?.id)
                // Only the last permission request is read, and it must ask for this one
                // permission alone.
                assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                    shadowOf(activity).lastRequestedPermission?.requestedPermissions?.single())
            }
        }
    }
}
