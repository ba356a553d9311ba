// Stand-in for the chart library (a renderer, not served): keeps what it is given and draws a plain line.
package chartdata;

/** Chart data made of line data sets. */
public class LineData extends ChartData {

    /** The flags are ignored. */
    public LineData(int flags) {
    }
}
