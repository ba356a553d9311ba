/*
 * Drives the Europe and Favourites tabs over coupons written straight into the database. It checks
 * which rows each tab lists and in what order, what copying, buying and tapping a card do, and how
 * the heart button adds and removes favourites. Each test first resets the database singleton and
 * the logged analytics, then stores its rows and launches the main activity. Waits on the main
 * looper come between steps because the lists load off the main thread.
 */
package details

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.raldarel.specialistcoupons.R
import com.raldarel.specialistcoupons.features.MainActivity
import details.Rows.coupon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The Europe and Favourites tabs with their card actions over stored coupons. */
@RunWith(AndroidJUnit4::class)
class EuropeFavouritesTest {
    @Before
    fun reset() = Rows.reset()

    /**
     * Selects the tab, waits until either the list or the empty text is visible, and returns the
     * rows after forcing a layout.
     */
    private fun MainActivity.tab(id: Int): List<View> {
        findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = id
        val list = { findViewById<RecyclerView>(R.id.recycler_view) }
        Rows.waitUntil { list()?.visibility == View.VISIBLE || findViewById<View>(R.id.text_empty)?.visibility == View.VISIBLE }
        return Rows.rows(list())
    }

    private fun titles(rows: List<View>) = rows.map { it.findViewById<TextView>(R.id.title).text.toString().trim() }

    /** Copy, buy and tap on [row]: clipboard and snackbar, analytics and browser, then the details screen. */
    private fun MainActivity.cardActions(row: View, id: String, n: Int) {
        // Tapping the coupon value copies its code; the snackbar is searched for under the decor
        // view, which contains it.
        row.findViewById<View>(R.id.textView_coupon_value).performClick()
        Rows.waitUntil { "Coupon code CODE$n copied" in Rows.texts(window.decorView) }
        val clip = getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("CODE$n", clip.getItemAt(0).text)
        row.findViewById<View>(R.id.btn_uri).performClick()
        // last() takes the newest event, so this reads the one logged by the buy click, with the
        // product id as a parameter.
        val event = FirebaseAnalytics.getInstance(this).loggedEvents.last()
        assertEquals("product_buy" to id, event.name to event.params.getString("product_id"))
        // The opened link is the coupon's own link, which Rows.coupon builds from the product id
        // and the coupon number n.
        val buy = shadowOf(this).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://shop.example/$id/$n", buy.action to buy.dataString)
        row.performClick()
        // The details title shows the product name followed by its id in brackets.
        assertTrue(Rows.waitUntil { findViewById<TextView>(R.id.text_product_title)?.text == "Item $id ($id)" })
        val nav = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // The details destination gets the product id through the productItem argument.
        assertEquals(id, nav.currentBackStackEntry!!.arguments!!.getString("productItem"))
    }

    @Test
    fun europeTabShowsEuropeanCouponsWithCardActionsAndItsHeartStoresAFavourite() {
        Rows.store(coupon(1, "E1", "EU Warehouse"), coupon(2, "C2", "CZ"), coupon(3, "S3", "ES"), coupon(4, "G4", "GB"),
            coupon(5, "N5", "CN"), coupon(6, "U6", "US"))
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val rows = activity.tab(R.id.navigation_europe)
                // Only the EU Warehouse, CZ, ES and GB coupons are listed; CN and US are left out.
                // The order is descending by coupon number.
                assertEquals(listOf("Item G4", "Item S3", "Item C2", "Item E1"), titles(rows))
                // rows[1] is the S3 card, so S3 becomes the only favourite.
                rows[1].findViewById<View>(R.id.btn_favourite).performClick()
                // The condition is always false, so this idles the main looper for all 150 rounds,
                // about 3 seconds of sleep, to give the favourite write time to finish.
                Rows.waitUntil { false }
                activity.cardActions(rows[0], "G4", 4)
                assertEquals(listOf("Item S3"), titles(activity.tab(R.id.navigation_favourites)))
            }
        }
    }

    @Test
    fun favouritesTabShowsOneCardPerProductAndTheHeartRemovesIt() {
        // Two F1 coupons and one F3 coupon are favourites; N4 is not, so it never shows on this
        // tab.
        Rows.store(coupon(1, "F1", fav = true), coupon(2, "F1", fav = true), coupon(3, "F3", "ES", fav = true), coupon(4, "N4"))
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val rows = activity.tab(R.id.navigation_favourites)
                // F1's two coupons give one card; F3 comes first as it holds the highest coupon
                // number. The F1 card is coupon 2, which is why cardActions gets 2.
                assertEquals(listOf("Item F3", "Item F1"), titles(rows))
                activity.cardActions(rows[1], "F1", 2)
                // Back leaves the details screen before the Favourites tab is selected again.
                activity.onBackPressedDispatcher.onBackPressed()
                var left = activity.tab(R.id.navigation_favourites)
                // left[0] is F3's card, so removing it leaves only F1.
                left[0].findViewById<View>(R.id.btn_favourite).performClick()
                assertTrue(Rows.waitUntil { titles(Rows.rows(activity.findViewById(R.id.recycler_view))) == listOf("Item F1") })
                left = Rows.rows(activity.findViewById(R.id.recycler_view))
                // The list ends up empty after this tap, so no F1 coupon stays listed even though
                // two were stored as favourites.
                left[0].findViewById<View>(R.id.btn_favourite).performClick()
                assertTrue(Rows.waitUntil { activity.findViewById<View>(R.id.text_empty).visibility == View.VISIBLE })
                // With no rows, the list is hidden rather than shown empty.
                assertEquals(View.GONE, activity.findViewById<View>(R.id.recycler_view).visibility)
            }
        }
    }
}
