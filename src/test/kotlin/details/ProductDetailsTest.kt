/*
 * Checks the product details screen against stored coupons. A product with several coupons gets a
 * price chart with one point per coupon, date labels and a price marker, and its buy button opens
 * the first coupon's link. A product with one coupon shows the chart's no-history text. An unknown
 * id shows an error text. Each case navigates straight to the details destination and waits for
 * its title or message.
 */
package details

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import chart.XAxisValueFormatter
import chart.YGraphMarkerView
import chartview.LineChart
import com.raldarel.specialistcoupons.R
import com.raldarel.specialistcoupons.features.MainActivity
import details.Rows.coupon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The details screen of stored products, opened through the app's navigation (R.id.action_detail). */
@RunWith(AndroidJUnit4::class)
class ProductDetailsTest {
    @Before
    fun reset() = Rows.reset()

    @Test
    fun chartOfEveryCouponOrNoHistoryTextAndBuyOpensTheFirstCoupon() {
        // Prices are 10 plus n, so P3's coupons cost 11, 12 and 13, and P1's single coupon costs
        // 14.
        Rows.store(coupon(1, "P3"), coupon(2, "P3"), coupon(3, "P3"), coupon(4, "P1"))
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
                // This is a lambda because each navigation replaces the screen and its views.
                val title = { activity.findViewById<TextView>(R.id.text_product_title)?.text?.toString() }
                nav.navigate(R.id.action_detail, bundleOf("productItem" to "P3"))
                assertTrue(Rows.waitUntil { title() == "Item P3 (P3)" })
                val chart = activity.findViewById<LineChart>(R.id.chart)
                val points = chart.data.dataSets.single().entries
                // The points follow the coupons in storage order, with the price as y.
                assertEquals(listOf(11f, 12f, 13f), points.map { it.y })
                assertEquals(listOf("01/05/2024", "02/05/2024", "03/05/2024"),
                    points.map { (chart.xAxis.valueFormatter as XAxisValueFormatter).getFormattedValue(it.x) })
                // x runs over the indices 0 to 2, and the x formatter turns each index into a date
                // label; y spans the lowest and highest price.
                assertEquals(listOf(0f, 2f, 11f, 13f), chart.data.run { listOf(xMin, xMax, yMin, yMax) })
                assertTrue(chart.marker is YGraphMarkerView)

                activity.findViewById<View>(R.id.btn_buy).performClick()
                val buy = shadowOf(activity).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, buy.action)
                // P3's first coupon is n = 1, so the opened link is the one built for that coupon.
                assertEquals("https://shop.example/P3/1", buy.dataString)

                nav.navigate(R.id.action_detail, bundleOf("productItem" to "P1"))
                assertTrue(Rows.waitUntil { title() == "Item P1 (P1)" })
                // This is looked up again because the new destination has its own chart.
                val single = activity.findViewById<LineChart>(R.id.chart)
                // A single coupon gives no chart data, so the chart falls back to its no-data
                // text.
                assertNull(single.data)
                assertEquals("No price history yet", single.noDataText)

                // No stored coupon carries this id, so the screen shows a failure message instead
                // of a title.
                nav.navigate(R.id.action_detail, bundleOf("productItem" to "missing"))
                assertTrue(Rows.waitUntil { "Something went wrong" in Rows.texts(activity.window.decorView) })
            }
        }
    }
}
