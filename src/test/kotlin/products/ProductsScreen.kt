package products

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.model.Product
import app.products.ProductsAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.slider.Slider
import com.raldarel.cache.AppDatabase
import com.raldarel.specialistcoupons.R
import com.raldarel.specialistcoupons.features.MainActivity
import com.raldarel.specialistcoupons.features.products.ProductsFragment
import org.robolectric.Shadows.shadowOf

/* Shared steps of the Products tab tests: stored rows, the launched main screen, what it shows. */

val app: Application get() = ApplicationProvider.getApplicationContext()

private val categories = listOf("Home", "Tools", "Toys")

/** Coupon [i]: newer as i grows, price 20*i, category Home/Tools/Toys by i%3, dated (i%28+1)/02/2024. */
fun coupon(i: Int) = Product("u$i", "Coupon $i", categories[i % 3], "CODE$i", "%02d/02/2024".format(i % 28 + 1),
    20f * i, "https://shop.example/$i", "CN", "🇨🇳", "https://img.example/$i.png", "pid$i", i.toLong(), false)

fun <T> offMain(block: () -> T): T {
    var result: Result<T>? = null
    Thread { result = runCatching(block) }.apply { start(); join() }
    return result!!.getOrThrow()
}

/** Stores the coupons (off the main thread, as Room wants) in the database the app will use. */
fun store(ids: IntRange) = AppDatabase.buildDatabase(app).also { db ->
    AppDatabase.INSTANCE = db
    offMain { db.couponDao().insertReplaceAll(ArrayList(ids.map(::coupon))) }
}

/** Idles the main looper while IO and paging work runs (bounded), until [done], then lays out at 480x800. */
fun settle(a: Activity, done: () -> Boolean = { true }) {
    var n = 0
    while (n++ < 20 || (n < 200 && !done())) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(25)
    }
    layOut(a.window.decorView)
}

fun layOut(v: View) {
    v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
    v.layout(0, 0, 480, 800)
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Stores coupons [ids], launches the main screen (Products tab) and runs [test] on it once the start-up
 * fetch has failed (the sheet is unreachable in tests), so its snackbar comes before the test's.
 */
fun launch(ids: IntRange, test: (MainActivity) -> Unit) {
    store(ids)
    ActivityScenario.launch(MainActivity::class.java).use { s ->
        s.onActivity { settle(it) { "No network connection" in shown(it) }; test(it) }
    }
}

fun navHost(a: Activity) = (a as MainActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
fun products(a: Activity) = navHost(a).childFragmentManager.primaryNavigationFragment as ProductsFragment
fun list(a: Activity): RecyclerView = a.findViewById(R.id.recycler_view)
fun names(a: Activity) = (list(a).adapter as ProductsAdapter).snapshot().items.map { it.name }
fun cards(a: Activity) = list(a).children.toList()

/** The visible texts under [v], in layout order. */
fun texts(v: View): List<String> = when {
    !v.isShown -> emptyList()
    v is TextView -> listOfNotNull(v.text.toString().takeIf { it.isNotBlank() })
    v is ViewGroup -> v.children.flatMap(::texts).toList()
    else -> emptyList()
}

fun shown(a: Activity) = texts(a.window.decorView)

fun search(a: Activity, text: String) {
    a.findViewById<TextView>(R.id.edit_text_search).text = text
    settle(a)
}

/** Opens the filters sheet with the Filters button; returns its laid-out window. */
fun openFilters(a: Activity): View {
    a.findViewById<View>(R.id.button_filter).performClick()
    settle(a)
    return sheet(a)!!.requireDialog().window!!.decorView.also(::layOut)
}

fun sheet(a: Activity) = navHost(a).childFragmentManager.fragments.filterIsInstance<BottomSheetDialogFragment>().firstOrNull()

fun tap(v: View, id: Int) = v.findViewById<View>(id).performClick()

/** Drags the price slider to [fraction] of its width, as a finger does. */
fun drag(sheet: View, fraction: Float) {
    val slider = sheet.findViewById<Slider>(R.id.price_range_slider)
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP))
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, slider.width * fraction, slider.height / 2f, 0))
}
