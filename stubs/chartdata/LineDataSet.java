// Stand-in for the chart library (a renderer, not served): keeps what it is given and draws a plain line.
package chartdata;

import chartcomponents.Legend;
import chartcomponents.YAxis;
import chartformatter.FillFormatter;
import chartinterfaces.LineDataSetSpec;
import chartutils.OffsetPoint;

import java.util.ArrayList;
import java.util.List;

/** The entries of one line and how it is drawn. Callers set the fields directly. */
public class LineDataSet implements LineDataSetSpec {

    /**
     * Holds only two of the library's drawing modes; the library also has stepped and
     * horizontal-bezier modes.
     */
    public enum Mode { LINEAR, CUBIC_BEZIER }

    public List<Integer> colors = new ArrayList<>();
    public List<Integer> valueColors = new ArrayList<>();
    public String label = "DataSet";
    public YAxis.Side axisDependency = YAxis.Side.LEFT;
    public boolean highlightEnabled = true;
    public Legend.Form form = Legend.Form.DEFAULT;
    public float formSize = Float.NaN;
    public float formLineWidth = Float.NaN;
    public boolean drawValues = true;
    public boolean drawIcons = true;
    public OffsetPoint iconsOffset = new OffsetPoint();
    public float valueTextSize = 17f;
    public boolean visible = true;

    /**
     * Only updateYRange changes these here, and only the y pair. xMin and xMax keep their
     * sentinels unless a caller sets them, whereas the library recomputes all four from the
     * entries.
     */
    public float yMax = -Float.MAX_VALUE;
    public float yMin = Float.MAX_VALUE;
    public float xMax = -Float.MAX_VALUE;
    public float xMin = Float.MAX_VALUE;
    public List<Entry> entries = new ArrayList<>();

    public int highlightColor;
    public boolean drawVerticalHighlight = true;
    public boolean drawHorizontalHighlight = true;
    public float highlightLineWidth = 0.5f;
    public int fillColor;
    public int fillAlpha = 85;
    public float lineWidth = 2.5f;
    public boolean drawFilled;
    public Mode mode = Mode.LINEAR;
    public List<Integer> circleColors = new ArrayList<>();
    public int circleHoleColor = -1;
    public float circleRadius = 8f;
    public float circleHoleRadius = 4f;
    public float cubicIntensity = 0.2f;
    public FillFormatter fillFormatter;
    public boolean drawCircles = true;
    public boolean drawCircleHole = true;

    public LineDataSet() {
    }

    /** Widens yMin/yMax so that they include the entry's y. */
    public void updateYRange(Entry e) {
        if (e == null) {
            return;
        }
        if (e.y < yMin) {
            yMin = e.y;
        }
        if (e.y > yMax) {
            yMax = e.y;
        }
    }

    @Override
    public List<Entry> getEntries() {
        return entries;
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    @Override
    public float getXMin() {
        return xMin;
    }

    @Override
    public float getXMax() {
        return xMax;
    }

    @Override
    public YAxis.Side getAxisDependency() {
        return axisDependency;
    }
}
