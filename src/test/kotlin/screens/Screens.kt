package screens

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.raldarel.specialistcoupons.R
import com.raldarel.specialistcoupons.features.MainActivity
import org.robolectric.Shadows.shadowOf

internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

internal fun openTab(activity: MainActivity, tab: Int) {
    idle()
    activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = tab
    idle()
}

/** Lays the list out tall enough for every row; returns the rows in adapter order. */
internal fun rows(list: RecyclerView, height: Int): List<View> {
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 480, height)
    return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
}

/** Runs each step on the main screen's current activity (recreated after a night-mode change). */
internal fun withMainScreen(vararg steps: (MainActivity) -> Unit) = ActivityScenario.launch(MainActivity::class.java)
    .use { scenario -> steps.forEach { step -> scenario.onActivity { idle(); step(it) } } }
