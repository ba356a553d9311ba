/*
 * Launches the whole app under Robolectric against a local HTTP server that serves a JSON file, so
 * the start screen can be seen without a device. The server's address goes to the app as a system
 * property, and the splash activity's next intent then starts the main activity. After a fixed
 * wait, the decor view is laid out, its visible texts are printed and it is drawn to a PNG. The
 * finally block stops the server even when a step throws.
 */
package launch

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.raldarel.specialistcoupons.features.MainActivity
import com.raldarel.specialistcoupons.features.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import sheets.SheetsServer
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app as a user does, hosted by Robolectric: the sheet stand-in on 127.0.0.1, then the
 * manifest's launcher activity with the manifest's Application. Prints what the screen shows and
 * saves a screenshot to target/start.png.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = SheetsServer.start(File("stubs/sheets/values.json"))
        System.setProperty("sheets.baseUrl", server.baseUrl())
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
            // Twenty rounds of idling plus 100 ms of sleep, about 2 seconds, give background work
            // time to post its results; nothing checks that it has finished.
            repeat(20) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
            }
            val root = main.window.decorView
            // Measured and laid out at 480 by 800 so the bitmap of the same size below captures
            // the whole view.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 480, 800)
            println("== ${main.title} (sheet stand-in at ${server.baseUrl()})")
            printTexts(root)
            val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The screenshot.dir property can change the folder, which defaults to target.
            val out = File(System.getProperty("screenshot.dir", "target"), "start.png")
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== screenshot: ${out.absolutePath}")
        } finally {
            server.stop()
        }
    }

    private fun printTexts(view: View) {
        // A hidden view and everything below it are skipped, so only text a user could see is
        // printed.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
