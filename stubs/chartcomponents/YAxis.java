// Stand-in for the chart library (a renderer, not served): keeps what it is given and draws a plain line.
package chartcomponents;

import chartformatter.ValueFormatter;

/** One y axis (left or right) and its settings. */
public class YAxis {

    public enum Side { LEFT, RIGHT }

    public final Side side;
    public ValueFormatter valueFormatter;
    public int textColor = 0xFF000000;
    public boolean enabled = true;

    public YAxis(Side side) {
        this.side = side;
    }
}
