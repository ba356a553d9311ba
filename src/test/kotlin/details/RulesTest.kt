/*
 * Checks the chart helpers and the coupon DAO queries. The x formatter maps an index to its date
 * label, and prices are shown with two decimals and a euro sign. The DAO test reads the first
 * value each of the Europe and favourites flows emits from rows stored beforehand.
 */
package details

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chart.XAxisValueFormatter
import chart.YAxisLeftValueFormatter
import chart.YGraphMarkerView
import chartdata.Entry
import com.raldarel.cache.AppDatabase
import details.Rows.coupon
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import kotlin.concurrent.thread

/** The price chart's formatters and marker, and the DAO rules behind the Europe and Favourites tabs. */
@RunWith(AndroidJUnit4::class)
class RulesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun reset() = Rows.reset()

    @Test
    fun xLabelsAreTheDatesByIndexAndPricesReadInEuros() {
        val x = XAxisValueFormatter().apply { labels = arrayListOf("01/05/2024", "02/05/2024") }
        // 1.6 falls back to index 1. 2 is past the two labels and -1 is before them, so both give
        // an empty string.
        assertEquals(listOf("01/05/2024", "02/05/2024", "02/05/2024", "", ""),
            listOf(0f, 1f, 1.6f, 2f, -1f).map { x.getFormattedValue(it) })
        assertEquals("12.50 €", YAxisLeftValueFormatter(context).getFormattedValue(12.5f))
        val marker = YGraphMarkerView(context)
        marker.refreshContent(Entry(0).apply { y = 7f })
        assertEquals(listOf("7.00 €"), Rows.texts(marker))
    }

    @Test
    fun europeHoldsOnlyEuCzEsGbAndFavouritesGiveOneRowPerProduct() {
        // "CN, CZ" counts as Europe, while CN, US and HK on their own do not. F is a favourite
        // twice and S once.
        Rows.store(coupon(1, "E", "EU Warehouse"), coupon(2, "C", "CN, CZ"), coupon(3, "S", "ES"), coupon(4, "G", "GB"),
            coupon(5, "N", "CN"), coupon(6, "U", "US"), coupon(7, "H", "HK"),
            coupon(8, "F", fav = true), coupon(9, "F", fav = true), coupon(10, "S", "ES", fav = true))
        var europe = emptyList<String>()
        var favourites = emptyList<String>()
        // The DAO is queried off the main thread, blocking until each flow emits its first value.
        thread {
            val dao = AppDatabase.INSTANCE!!.couponDao()
            runBlocking {
                europe = dao.observeCouponsInEurope().first().map { it.uuid }
                favourites = dao.observeFavouriteCoupons().first().map { it.uuid }
            }
        }.join()
        // The list is descending by coupon number; u10 is an ES coupon, so it shows here as well
        // as among the favourites.
        assertEquals(listOf("u10", "u4", "u3", "u2", "u1"), europe)
        // F's two favourites give only u9, the higher of the two.
        assertEquals(listOf("u10", "u9"), favourites)
    }
}
