/*
 * Drives the Products tab of MainActivity end to end under Robolectric, using the shared steps
 * that store coupons, launch, settle and read the shown texts. The tests cover list order, paging,
 * search, the empty state and keyboard hiding; the card's copy, buy, favourite and details actions
 * with their analytics events; and the filters sheet applying and discarding filters.
 */
package products

import android.app.DatePickerDialog
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.raldarel.cache.AppDatabase
import com.raldarel.specialistcoupons.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The coupons list, its card actions and the filters sheet on the Products tab, as a user runs them
 * from the main screen.
 */
@RunWith(AndroidJUnit4::class)
class ProductsJobsTest {
    @Before
    fun setUp() {
        // Each test starts with no cached database and no logged analytics events, so events()
        // holds only that test's events.
        AppDatabase.INSTANCE = null
        FirebaseAnalytics.getInstance(app).clear()
    }

    private fun events() = FirebaseAnalytics.getInstance(app).loggedEvents.map { it.name }

    @Test
    fun j4_storedCouponsNewestFirstPagedAndSearchedByNameOrId() = launch(1..70) { a ->
        // The start-up fetch failed (no sheet service in tests): the error snackbar.
        assertTrue(shown(a).contains("No network connection"))
        assertEquals(View.GONE, a.findViewById<View>(R.id.group_loading).visibility)
        // Of 70 stored coupons, 60 are listed before any scrolling, highest number first.
        assertEquals(60, names(a).size) // the first pages
        assertEquals(listOf("Coupon 70", "Coupon 69"), names(a).take(2))
        val card = cards(a)[0]
        // Coupon 70 falls in Tools because 70 % 3 = 1, and its price is 20 × 70 = 1400.
        assertEquals(listOf("Coupon 70 🇨🇳", "Tools", "CODE70", "15/02/2024", "1400.00 €"), texts(card))
        assertTrue(card.findViewById<ImageView>(R.id.image).isShown)

        // Scrolling to the end loads the next page (there are no placeholder rows to bind).
        list(a).scrollToPosition(list(a).adapter!!.itemCount - 1)
        // settle keeps idling until all 70 rows are loaded, within its own loop bound.
        settle(a) { names(a).size == 70 }
        assertEquals("Coupon 1", names(a).last())
        val top = { (list(a).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() }
        assertTrue(top() > 0)

        search(a, "coupon")
        // Each new search scrolls the list back to the top.
        assertEquals(0, top())
        search(a, "coupon 7")
        // The search ignores case and matches inside names, so "coupon 7" finds only 70 and 7
        // among 1 to 70.
        assertEquals(listOf("Coupon 70", "Coupon 7"), names(a))
        search(a, "pid42")
        // "pid42" matches the product id, not the name.
        assertEquals(listOf("Coupon 42"), names(a))
        search(a, "no such coupon")
        assertEquals(emptyList<String>(), names(a))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.group_empty).visibility)
        assertTrue(shown(a).contains("No coupons"))

        val box = a.findViewById<EditText>(R.id.edit_text_search)
        val keyboard = a.getSystemService(InputMethodManager::class.java)
        box.requestFocus()
        keyboard.showSoftInput(box, 0)
        // The keyboard's search action hides the soft keyboard shown just before it.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle(a)
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
    }

    @Test
    fun j5_cardCopiesBuysFavouritesAndOpensDetails() = launch(1..3) { a ->
        val clipboard = a.getSystemService(ClipboardManager::class.java)
        // Tapping either the code value or the tag copies that card's code, and each copy logs
        // coupon_copied.
        tap(cards(a)[0], R.id.textView_coupon_value)
        settle(a)
        assertEquals("CODE3", clipboard.primaryClip!!.getItemAt(0).text)
        assertTrue(shown(a).contains("Coupon code CODE3 copied"))
        tap(cards(a)[1], R.id.coupon_tag)
        settle(a)
        assertEquals("CODE2", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(listOf("coupon_copied", "coupon_copied"), events())

        tap(cards(a)[0], R.id.btn_uri)
        settle(a)
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://shop.example/3", intent.action to intent.dataString)
        assertEquals("product_buy", events().last())
        // With activity checking on, nothing resolves the view intent, so the second tap shows the
        // no-browser message instead.
        shadowOf(app).checkActivities(true)
        tap(cards(a)[0], R.id.btn_uri)
        settle(a)
        assertTrue(shown(a).contains("No browser found to open the link"))

        tap(cards(a)[0], R.id.btn_favourite)
        // Waits until the paged snapshot marks the first item as a favourite, then checks the
        // filled heart and the stored favourite row.
        settle(a) { products(a).productsListAdapter.snapshot()[0]!!.isFavourite }
        assertEquals(R.drawable.ic_heart, shadowOf(cards(a)[0].findViewById<ImageView>(R.id.btn_favourite).drawable).createdFromResId)
        assertEquals(listOf("pid3"), offMain { AppDatabase.INSTANCE!!.favouriteProductDao().loadFavourites() }.map { it.productID })

        cards(a)[0].performClick()
        settle(a)
        val nav = navHost(a).navController
        assertEquals(R.id.product_details, nav.currentDestination!!.id)
        // Tapping the card itself opens product_details with the product id as the productItem
        // argument.
        assertEquals("pid3", nav.currentBackStackEntry!!.arguments!!.getString("productItem"))
    }

    @Test
    fun j6_filtersSheetNarrowsTheListAndDiscardResetsIt() = launch(1..6) { a ->
        var sheet = openFilters(a)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, (sheet(a)!!.dialog as BottomSheetDialog).behavior.state)
        assertTrue(texts(sheet).contains("All"))
        tap(sheet, R.id.price_up_to_100)
        tap(sheet, R.id.chip_tools)
        // The price limit, the Tools category and a picked date are combined, and the sheet shows
        // all three before they are applied.
        tap(sheet, R.id.tv_date)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(2024, 1, 5)
            getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        }
        settle(a)
        assertTrue(texts(sheet).containsAll(listOf("100 €", "Tools", "05/02/2024")))
        tap(sheet, R.id.apply_filters)
        settle(a)
        assertNull(sheet(a))
        // Coupon 4 is Tools (4 % 3 = 1) at 80 €, under 100, with the picked date; Coupon 1, also
        // Tools at 20 €, has an earlier date.
        assertEquals(listOf("Coupon 4"), names(a))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.badge).visibility)

        sheet = openFilters(a)
        // Reopening the sheet keeps the applied values.
        assertTrue(texts(sheet).containsAll(listOf("100 €", "Tools", "05/02/2024")))
        tap(sheet, R.id.discard_filters)
        settle(a)
        assertNull(sheet(a))
        // Discard closes the sheet, brings back all six coupons newest first and hides the badge.
        assertEquals((6 downTo 1).map { "Coupon $it" }, names(a))
        assertEquals(View.GONE, a.findViewById<View>(R.id.badge).visibility)
    }
}
