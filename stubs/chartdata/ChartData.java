// Stand-in for the chart library (a renderer, not served): keeps what it is given and draws a plain line.
package chartdata;

import chartcomponents.YAxis;
import chartinterfaces.LineDataSetSpec;

import java.util.ArrayList;
import java.util.List;

/** The data sets a chart shows and their overall bounds. */
public class ChartData {

    public float yMax = -Float.MAX_VALUE;
    public float yMin = Float.MAX_VALUE;
    public float xMax = -Float.MAX_VALUE;
    public float xMin = Float.MAX_VALUE;
    public float leftAxisMax = -Float.MAX_VALUE;
    public float leftAxisMin = Float.MAX_VALUE;
    public float rightAxisMax = -Float.MAX_VALUE;
    public float rightAxisMin = Float.MAX_VALUE;

    /** The sets (LineDataSetSpec); callers may assign a raw list. */
    public List<LineDataSetSpec> dataSets = new ArrayList<>();

    /** Recomputes the eight bounds from the sets; the axis bounds follow each set's axis side. */
    public void calcMinMax() {
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        leftAxisMax = -Float.MAX_VALUE;
        leftAxisMin = Float.MAX_VALUE;
        rightAxisMax = -Float.MAX_VALUE;
        rightAxisMin = Float.MAX_VALUE;
        if (dataSets == null) {
            return;
        }
        for (LineDataSetSpec set : dataSets) {
            if (set == null) {
                continue;
            }
            yMax = Math.max(yMax, set.getYMax());
            yMin = Math.min(yMin, set.getYMin());
            xMax = Math.max(xMax, set.getXMax());
            xMin = Math.min(xMin, set.getXMin());
            if (set.getAxisDependency() == YAxis.Side.RIGHT) {
                rightAxisMax = Math.max(rightAxisMax, set.getYMax());
                rightAxisMin = Math.min(rightAxisMin, set.getYMin());
            } else {
                leftAxisMax = Math.max(leftAxisMax, set.getYMax());
                leftAxisMin = Math.min(leftAxisMin, set.getYMin());
            }
        }
    }
}
