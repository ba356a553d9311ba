/*
 * Runs both sync options through the UI against a local sheets server. Each test points the
 * sheets.baseUrl property at a SheetsServer that serves a stub file, launches MainActivity and
 * taps a settings row. It then watches the view model's uiState while the loading group and the
 * list swap visibility. The sync helper stores the snackbar text, whether the adapter list was
 * replaced, and the final state in fields, which the tests then compare with rows queried from the
 * database on another thread. Failed runs must leave the stored coupons and favourites as they
 * were.
 */
package sync

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.entity.FavouriteProduct
import app.model.Product
import com.raldarel.cache.AppDatabase
import com.raldarel.specialistcoupons.R
import com.raldarel.specialistcoupons.features.MainActivity
import com.raldarel.specialistcoupons.features.settings.SettingsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import sheets.SheetsServer
import java.io.File
import kotlin.concurrent.thread

/** Sync and sync-and-clean as a user runs them: Settings tab, tap a sync row, watch the loading views, the rows and the message. */
@RunWith(AndroidJUnit4::class)
class SyncJobsTest {
    private var server: SheetsServer? = null
    /**
     * Keeps the property's starting value so tearDown can put it back after serve has changed it.
     */
    private val baseUrl = System.getProperty("sheets.baseUrl")
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        // A fresh database built for this test replaces the singleton, so the app and the queries
        // below share one instance.
        AppDatabase.INSTANCE = null
        db = AppDatabase.buildDatabase(ApplicationProvider.getApplicationContext())
        AppDatabase.INSTANCE = db
    }

    @After
    fun tearDown() {
        server?.stop()
        System.setProperty("sheets.baseUrl", baseUrl)
        db.close()
    }

    private fun serve(file: File) {
        server = SheetsServer.start(file).also { System.setProperty("sheets.baseUrl", it.baseUrl()) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the block on a new thread and joins it, so database work stays off the test's main
     * thread; a failure in the block is rethrown here.
     */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** uuid -> productID of the stored coupons (all, or the favourite ones). */
    private fun stored(where: String = "1") = offMain {
        // The default where of 1 is true for every row.
        db.query("SELECT uuid, productID FROM banggood_coupons WHERE $where", null).use { c ->
            buildMap { while (c.moveToNext()) put(c.getString(0), c.getString(1)) }
        }
    }

    private fun favourites() = offMain { db.favouriteProductDao().loadFavourites().map { it.productID } }

    private fun storeOld() = offMain {
        // Stores an old favourite coupon with product id 1001 and its favourite entry. A clean
        // sync must remove both, and a failed sync must keep both.
        db.couponDao().insertReplaceAll(arrayListOf(Product("old", "Old", "Home", "C", "01/01/2024", 1f, "u", "CN", "CN", "i", "1001", 1L, true)))
        db.favouriteProductDao().insert(FavouriteProduct("1001", true))
    }

    /** Opens Settings, taps the option row [position], checks the loading views, waits for the end, keeps the message and state. */
    private fun sync(position: Int) {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                idle()
                activity.findViewById<View>(R.id.navigation_settings).performClick()
                idle()
                // The Settings screen's own views: the screen left behind may still hold a group_loading.
                val fragment = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
                val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view_settings)
                val loading = fragment.requireView().findViewById<View>(R.id.group_loading)
                val before = (list.adapter as ListAdapter<*, *>).currentList
                // With the fragment as owner, this returns the same view model that the screen
                // uses.
                val viewModel = ViewModelProvider(fragment)[SettingsViewModel::class.java]
                // Runs after the screen's own observer (LiveData keeps their order): what the user sees at each state.
                var loadingShown = false
                viewModel.uiState.observe(fragment.viewLifecycleOwner) {
                    // Idle is the state while a sync is running: at that moment the loading group
                    // must be shown and the list hidden.
                    if (it == SettingsViewModel.UiState.Idle) loadingShown = loading.isVisible && !list.isVisible
                }
                list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
                // Loading must already be visible when the click returns, before the looper is
                // idled.
                assertTrue(loadingShown)
                // Polls at most 200 times, 25 ms apart (about five seconds), idling the looper
                // each time so posted results arrive, until the state leaves Idle.
                for (i in 0 until 200) { idle(); if (viewModel.uiState.value != SettingsViewModel.UiState.Idle) break; Thread.sleep(25) }
                assertTrue(!loading.isVisible && list.isVisible)
                // The rebuilt list reaches the adapter after a background diff.
                for (i in 0 until 40) {
                    idle()
                    message = snackbar(activity)
                    rebuilt = before !== (list.adapter as ListAdapter<*, *>).currentList
                    // Stops once both the snackbar and a new list are in, or after 40 rounds; a
                    // failed sync leaves rebuilt false.
                    if (message != null && rebuilt) break
                    Thread.sleep(25)
                }
                state = viewModel.uiState.value
            }
        }
    }

    private var message: String? = null
    private var rebuilt = false
    private var state: SettingsViewModel.UiState? = null

    /**
     * Walks every TextView under the content view and matches on the resource entry name; views
     * without an id are skipped, since getResourceEntryName needs a real id.
     */
    private fun snackbar(activity: MainActivity): String? = textViews(activity.findViewById(android.R.id.content))
        .firstOrNull { it.id != View.NO_ID && activity.resources.getResourceEntryName(it.id) == "snackbar_text" }?.text?.toString()

    private fun textViews(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { textViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun string(id: Int) = ApplicationProvider.getApplicationContext<android.content.Context>().getString(id)

    @Test
    fun j2SyncStoresTheSheetKeepingFavourites() {
        offMain { db.favouriteProductDao().insert(FavouriteProduct("1001", true)) }
        serve(File("stubs/sheets/values.json"))
        sync(1)
        // The stub sheet gives 14 coupons. The three with product id 1001 stay favourite because
        // of the entry stored first.
        assertEquals(14, stored().size)
        assertEquals(listOf("1001", "1001", "1001"), stored("isFavourite = 1").values.toList())
        assertEquals(listOf("1001"), favourites())
        assertEquals(string(R.string.snack_bar_msg_sync_success), message)
        assertEquals(SettingsViewModel.UiState.Loaded, state)
    }

    @Test
    fun j3CleanSyncEmptiesThenRefillsAndRebuildsTheList() {
        storeOld()
        serve(File("stubs/sheets/values.json"))
        sync(2)
        assertEquals(14, stored().size)
        // Clean sync drops the old coupon and every favourite flag, including those of the new
        // rows with id 1001.
        assertTrue("old" !in stored() && stored("isFavourite = 1").isEmpty())
        assertEquals(emptyList<String>(), favourites())
        assertEquals(string(R.string.snack_bar_msg_sync_success), message)
        assertEquals(SettingsViewModel.UiState.Loaded, state)
        assertTrue(rebuilt)
    }

    /** Both syncs fail: the failed state and the error message, and what was stored stays. */
    private fun bothSyncsFailKeepingWhatIsStored() {
        storeOld()
        // Options 1 and 2 run in turn on the same stored data, so each must leave it exactly as
        // storeOld wrote it.
        for (option in listOf(1, 2)) {
            sync(option)
            assertEquals(mapOf("old" to "1001"), stored())
            assertEquals(listOf("1001"), favourites())
            assertEquals(string(R.string.snack_bar_msg_generic_error), message)
            assertEquals(SettingsViewModel.UiState.Failed, state)
            assertTrue(!rebuilt)
        }
    }

    @Test
    fun serverDownFails() = bothSyncsFailKeepingWhatIsStored()

    @Test
    fun badDataFails() {
        // The "Broken" sheet (a short row, a non-number price) served as the coupons sheet.
        val data = File.createTempFile("broken", ".json").apply { deleteOnExit() }
        // Renames the Coupons sheet and gives the Broken sheet its name, so the sync reads the
        // malformed rows.
        data.writeText(File("stubs/sheets/values.json").readText().replaceFirst("\"Coupons\"", "\"Good\"").replace("\"Broken\"", "\"Coupons\""))
        serve(data)
        bothSyncsFailKeepingWhatIsStored()
    }
}
