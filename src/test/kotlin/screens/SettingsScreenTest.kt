/*
 * Tests the Settings tab on the main screen: its row titles and icons, the dark-mode switch, the
 * links row, and the privacy and terms screens reached by navigation. Dark mode is checked in
 * three places: AppCompatDelegate's default mode, the night bits of the configuration's uiMode,
 * and the boolean stored under the dark-mode key. Toggling the switch recreates the activity, so
 * each test gives withMainScreen a second step that runs on the new instance.
 */
package screens

import android.app.Instrumentation
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.model.SettingsSwitch
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.switchmaterial.SwitchMaterial
import com.raldarel.specialistcoupons.CouponsApplication
import com.raldarel.specialistcoupons.R
import com.raldarel.specialistcoupons.features.MainActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.SwitchViewHolder

/** The settings rows, the dark-mode switch (also at the next start), links, privacy and terms. */
@RunWith(AndroidJUnit4::class)
class SettingsScreenTest {
    @Before fun resetDatabase() { com.raldarel.cache.AppDatabase.INSTANCE = null }

    private val app get() = RuntimeEnvironment.getApplication()
    private val darkKey get() = app.getString(R.string.key_dark_mode)
    private fun mode() = AppCompatDelegate.getDefaultNightMode()
    /**
     * Returns false when the key was never written, which counts the same as dark mode off.
     */
    private fun saved() = (app as CouponsApplication).appPreferences.sharedPreferences.getBoolean(darkKey, false)
    /**
     * Masks uiMode to its night bits, so other mode flags do not affect the check.
     */
    private fun isNight(activity: MainActivity) =
        activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    private fun rows(activity: MainActivity) = rows(activity.findViewById(R.id.recycler_view_settings), 5000)

    /**
     * Header rows have a headline view and option rows a title view; the elvis falls back to the
     * title when no headline is found.
     */
    private fun title(row: View) = row.findViewById<TextView>(R.id.headline)?.text?.toString()
        ?: row.findViewById<TextView>(R.id.title).text.toString()

    /**
     * Position 4 is the Dark mode row in the title list checked below.
     */
    private fun switch(activity: MainActivity) = rows(activity)[4].findViewById<SwitchMaterial>(R.id.switch_material)

    /** Starts the app as the system does: a new instance of the manifest's Application on the same data. */
    private fun startAppAgain() {
        // The default mode is reset first, so MODE_NIGHT_YES afterwards can only come from the new
        // Application's onCreate.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED) // a new process
        // Builds the manifest's Application class by name on the existing base context, so it
        // reads the preference written before.
        val next = Instrumentation.newApplication(Class.forName(app.applicationInfo.className), app.baseContext)
        InstrumentationRegistry.getInstrumentation().callApplicationOnCreate(next)
    }

    @Test
    fun rowsShowAndEachDoesWhatItSays() {
        withMainScreen({ activity ->
            openTab(activity, R.id.navigation_settings)
            val rows = rows(activity)
            val titles = listOf("Sync", "Sync coupons", "Sync and clean", "Appearance", "Dark mode", "About", "Links",
                "Video channel", "Social page", "Live streams", "Photo page", "Privacy policy", "Terms of use", "Created by")
            assertEquals(titles, rows.map { title(it) })
            val subtitles = rows.mapNotNull { it.findViewById<TextView>(R.id.subtitle) }.filter { it.visibility == View.VISIBLE }
            // Only one subtitle may be visible, the sync-and-clean warning; any other subtitle
            // view must be hidden.
            assertEquals(listOf(activity.getString(R.string.preference_sync_clean_warning)), subtitles.map { "${it.text}" })
            // The first six rows are skipped; every row from Links on must show an icon drawable.
            rows.drop(6).forEach { assertNotNull(it.findViewById<ImageView>(R.id.settings_icon).drawable) }
            assertFalse(switch(activity).isChecked)

            // Turning the switch on recreates the activity, so the checks go on in the second
            // step.
            switch(activity).performClick()
        }, { activity -> // recreated in night mode
            assertEquals(MODE_NIGHT_YES, mode())
            assertTrue(isNight(activity))
            assertTrue(saved())
            assertTrue(switch(activity).isChecked)

            rows(activity)[6].performClick() // Links
            idle()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(listOf(Intent.ACTION_VIEW, "https://linktr.ee/example-creator/"), listOf(intent.action, intent.dataString))

            val nav = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.findNavController()
            // Each IntArray destructures into the row position, the destination id, the text view
            // id and the expected string, so privacy and terms share one loop.
            for ((row, screen, text, body) in listOf(intArrayOf(11, R.id.privacy, R.id.text_body, R.string.privacy_text),
                    intArrayOf(12, R.id.terms, R.id.text_terms, R.string.terms_text))) {
                rows(activity)[row].performClick()
                idle()
                assertEquals(screen, nav.currentDestination?.id)
                assertEquals(activity.getString(body), activity.findViewById<TextView>(text).text.toString())
                // Going back returns to Settings, so the next row index still refers to the
                // settings list.
                activity.onBackPressedDispatcher.onBackPressed()
                idle()
            }
        })
    }

    @Test
    fun rebindingTheSwitchToAnotherStateReportsNothingForThePreviousItem() = withMainScreen({ activity ->
        openTab(activity, R.id.navigation_settings)
        rows(activity)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_settings)
        val holder = list.findViewHolderForAdapterPosition(4) as SwitchViewHolder
        // Binds a different, checked item to the holder of the dark-mode row. A change reported
        // for the previous item would save dark mode and switch to night.
        holder.bind(SettingsSwitch(true), object : SwitchViewHolder.OnSwitchClickListener {
            override fun onSwitchChanged(checked: Boolean, item: SettingsSwitch) {}
        })
        idle()
        assertFalse(saved()) // the dark-mode item bound before was not switched on
        assertEquals(MODE_NIGHT_NO, mode())
    })

    @Test
    fun theNextStartAppliesTheSavedChoice() {
        (app as CouponsApplication).appPreferences.sharedPreferences.edit().putBoolean(darkKey, true).commit()
        startAppAgain()
        assertEquals(MODE_NIGHT_YES, mode())

        withMainScreen({ activity ->
            assertTrue(isNight(activity))
            openTab(activity, R.id.navigation_settings)
            assertTrue(switch(activity).isChecked)
            switch(activity).performClick() // off again
        }, { activity ->
            assertEquals(MODE_NIGHT_NO, mode())
            assertFalse(isNight(activity))
            assertFalse(saved())
        })
    }
}
