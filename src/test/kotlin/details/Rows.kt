/*
 * Helpers shared by the details tests. coupon builds a Product whose fields all follow from n, and
 * store writes rows into a new database and installs it as the app's instance. waitUntil lets
 * queued main-thread work run while background IO completes. texts and rows read back what the
 * views show.
 */
package details

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.model.Product
import com.google.firebase.analytics.FirebaseAnalytics
import com.raldarel.cache.AppDatabase
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/** Stored coupon rows for the tests, and waits on the main looper while IO work runs. */
object Rows {
    /**
     * From n the tests can predict the price 10 + n, the code CODEn and the link. The date's day
     * is n with a leading zero.
     */
    fun coupon(n: Int, id: String, where: String = "CN", fav: Boolean = false, date: String = "0$n/05/2024") =
        Product("u$n", "Item $id", "Tools", "CODE$n", date, 10f + n, "https://shop.example/$id/$n", where, "",
            "https://img.example/$id.png", id, 1000L + n, fav)

    fun reset() {
        // Clearing the singleton makes the next store build a new database instead of reusing the
        // previous test's rows.
        AppDatabase.INSTANCE = null
        FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext()).clear()
    }

    /**
     * The insert runs on its own thread, and join blocks until it ends, so the rows are stored
     * when store returns.
     */
    fun store(vararg rows: Product) = thread {
        val db = AppDatabase.buildDatabase(ApplicationProvider.getApplicationContext<Application>())
        AppDatabase.INSTANCE = db
        db.couponDao().insertIgnoreAll(arrayListOf(*rows))
    }.join()

    /**
     * Tries up to 150 times, each time idling the main looper, testing done and then sleeping 20
     * ms: about 3 seconds in all. Returns false if done never held.
     */
    fun waitUntil(done: () -> Boolean): Boolean {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The texts shown under [view], snackbars included when given the decor view. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lays the list out at 480x800 and returns its rows. */
    fun rows(list: RecyclerView): List<View> {
        // Exact 480 by 800 specs make the RecyclerView create child views for the rows that fit;
        // rows below that height are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
