/*
 * Opens the E-shops tab through Robolectric, lays out its grid and compares each row with the
 * adapter's current list. Header rows are TextItems and must span the full width. Shop rows must
 * show their title in at most half the width, with an icon tinted by the favourite flag. Two taps
 * then follow: the first must start an ACTION_VIEW intent for the shop's link, and the second,
 * with no activity able to take it, must show the browser-error snackbar.
 */
package screens

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.model.EshopItem
import app.model.TextItem
import com.google.android.material.color.MaterialColors
import com.raldarel.specialistcoupons.R
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The E-shops tab shows the fixed list in a two-column grid; a tap opens the shop's URL. */
@RunWith(AndroidJUnit4::class)
class EshopsScreenTest {
    @Before fun resetDatabase() { com.raldarel.cache.AppDatabase.INSTANCE = null }

    @Test
    fun gridShowsTheShopsUnderFullWidthHeadersAndATapOpensTheShop() {
        withMainScreen({ activity ->
            openTab(activity, R.id.navigation_eshops)
            // The progress view must already be hidden once the tab has opened and the looper has
            // idled.
            assertEquals(View.GONE, activity.findViewById<View>(R.id.progress).visibility)
            val list = activity.findViewById<RecyclerView>(R.id.recycler_view_eshops)
            // A height of 20000 pixels leaves room for all 67 rows to be bound at once, so every
            // position has a view holder.
            val rows = rows(list, 20000)
            val items = (list.adapter as ListAdapter<*, *>).currentList
            assertEquals(67, rows.size)
            val headers = items.withIndex().filter { it.value is TextItem }
            // The header indices split the list into sections; for example, header 0 and header 7
            // enclose the six shops at 1 to 6.
            assertEquals(listOf(0, 7, 12, 23, 47, 50, 58, 64), headers.map { it.index })
            assertEquals(listOf("Amazon", "Τεχνολογία", "Παιδικά", "Ρούχα - Καλλυντικά", "Ασφάλειες", "Διάφορα", "Ταξίδια",
                "Κομμωτηρίου"), headers.map { (it.value as TextItem).text })
            assertEquals(listOf("Amazon Γερμανικό", "Mediamarkt", "HairwayBeauty"),
                listOf(1, 9, 66).map { (items[it] as EshopItem).title })

            val secondary = MaterialColors.getColor(list, R.attr.colorSecondary)
            val normal = MaterialColors.getColor(list, R.attr.colorControlNormal)
            items.forEachIndexed { i, item ->
                if (item is TextItem) {
                    assertEquals(item.text, rows[i].findViewById<TextView>(R.id.text_message).text.toString())
                    assertEquals(list.width, rows[i].width)
                } else {
                    val shop = item as EshopItem
                    assertEquals(shop.title, rows[i].findViewById<TextView>(R.id.text_title).text.toString())
                    // A shop cell takes one of two columns, so with the 480-pixel layout it must
                    // be at most 240 wide.
                    assertTrue(rows[i].width <= list.width / 2)
                    val tint = rows[i].findViewById<ImageView>(R.id.image_icon).imageTintList!!.defaultColor
                    // The title is the assertion message, so a failure names the shop whose tint
                    // is wrong.
                    assertEquals(shop.title, if (shop.isFavorite) secondary else normal, tint)
                }
            }

            // Position 8 is the first shop after the header at 7.
            rows[8].performClick() // E-shop
            idle()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(listOf(Intent.ACTION_VIEW, "http://mikk.ro/CfqA"), listOf(intent.action, intent.dataString))

            // With checkActivities on, the shadow throws for intents that no activity resolves, so
            // the next tap must end in the error snackbar.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // no browser
            rows[9].performClick()
            idle()
            val snackbar = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            assertEquals(activity.getString(R.string.snack_bar_msg_browser_error), snackbar.text.toString())
        })
    }
}
