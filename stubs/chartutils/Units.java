// Stand-in for the chart library (a renderer, not served): keeps what it is given and draws a plain line.
package chartutils;

import android.content.res.Resources;

/** Unit conversion helpers. */
public final class Units {

    private Units() {
    }

    public static float dpToPixels(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
