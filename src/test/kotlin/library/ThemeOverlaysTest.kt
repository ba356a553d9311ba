/*
 * Checks createThemedContext: with no overlay it returns the same context, and when the style sets
 * an overlay it returns a ContextThemeWrapper carrying that overlay theme on top of the original
 * context. A context already wrapped in that overlay is returned as is, not wrapped again.
 */
package library

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.theme2.ThemeOverlays
import com.raldarel.specialistcoupons.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ThemeOverlaysTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test fun returnsSameContextWithoutOverlay() {
        // With no attribute set and both style arguments 0 there is no overlay to apply, so the
        // very same context comes back.
        assertSame(context, ThemeOverlays.createThemedContext(context, null, 0, 0))
    }

    // Widget.Material3.Button sets materialThemeOverlay to ThemeOverlay.Material3.Button.
    @Test fun wrapsInTheOverlayWhenSet() {
        val themed = ThemeOverlays.createThemedContext(context, null, 0, R.style.Widget_Material3_Button)
        assertTrue(themed is ContextThemeWrapper)
        assertEquals(R.style.ThemeOverlay_Material3_Button, (themed as ContextThemeWrapper).themeResId)
        // The wrapper's base is the original context itself.
        assertSame(context, themed.baseContext)
    }

    @Test fun doesNotWrapTwiceInTheSameOverlay() {
        val themed = ThemeOverlays.createThemedContext(context, null, 0, R.style.Widget_Material3_Button)
        // Passing the already-themed result back in with the same style returns it unchanged.
        assertSame(themed, ThemeOverlays.createThemedContext(themed, null, 0, R.style.Widget_Material3_Button))
    }
}
