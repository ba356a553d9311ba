// Stand-in for the chart library (a renderer, not served): keeps what it is given and draws a plain line.
package chartview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import chartcomponents.Description;
import chartcomponents.Legend;
import chartcomponents.MarkerView;
import chartcomponents.XAxis;
import chartcomponents.YAxis;
import chartdata.ChartData;
import chartdata.Entry;
import chartdata.LineDataSet;
import chartinterfaces.LineDataSetSpec;
import chartutils.Units;

import java.util.List;

/** A line chart view: holds its axes, legend, data and marker, and draws the first set as a plain line. */
public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.Side.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.Side.RIGHT);
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private ChartData data;
    private MarkerView marker;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private boolean pinchZoom;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(Units.dpToPixels(12f));
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public ChartData getData() {
        return data;
    }

    public void setData(ChartData data) {
        this.data = data;
        invalidate();
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
        invalidate();
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    /**
     * Only stored: this view handles no touch or pinch gestures, while the library drives its
     * gestures from these flags.
     */
    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    /** The first data set, or null when there is none. */
    private LineDataSetSpec firstSet() {
        if (data == null || data.dataSets == null || data.dataSets.isEmpty()) {
            return null;
        }
        return data.dataSets.get(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws only the first set, as straight segments through its entries in list order, scaled
        // to that set's own extent. Mode, circles, fill, values, axes, legend and description are
        // never drawn, whereas the library renders every set and those parts.
        LineDataSetSpec set = firstSet();
        List<Entry> entries = set == null ? null : set.getEntries();
        // Fewer than two entries shows the no-data text here, while the library shows it only when
        // the chart has no data object.
        if (entries == null || entries.size() < 2) {
            if (noDataText != null) {
                float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
                canvas.drawText(noDataText, getWidth() / 2f, y, textPaint);
            }
            return;
        }

        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (Entry e : entries) {
            if (e == null) {
                continue;
            }
            xMin = Math.min(xMin, e.x);
            xMax = Math.max(xMax, e.x);
            yMin = Math.min(yMin, e.y);
            yMax = Math.max(yMax, e.y);
        }
        float xRange = xMax > xMin ? xMax - xMin : 1f;
        float yRange = yMax > yMin ? yMax - yMin : 1f;

        float margin = Units.dpToPixels(8f);
        float left = getPaddingLeft() + margin;
        float top = getPaddingTop() + margin;
        float width = Math.max(1f, getWidth() - getPaddingRight() - margin - left);
        float height = Math.max(1f, getHeight() - getPaddingBottom() - margin - top);

        int color = Color.BLACK;
        float lineWidth = Units.dpToPixels(1f);
        if (set instanceof LineDataSet) {
            LineDataSet lineSet = (LineDataSet) set;
            if (lineSet.colors != null && !lineSet.colors.isEmpty() && lineSet.colors.get(0) != null) {
                color = lineSet.colors.get(0);
            }
            if (lineSet.lineWidth > 0f) {
                lineWidth = lineSet.lineWidth;
            }
        }
        linePaint.setColor(color);
        linePaint.setStrokeWidth(lineWidth);

        Path path = new Path();
        boolean first = true;
        for (Entry e : entries) {
            if (e == null) {
                continue;
            }
            float px = left + (e.x - xMin) / xRange * width;
            float py = top + height - (e.y - yMin) / yRange * height;
            if (first) {
                path.moveTo(px, py);
                first = false;
            } else {
                path.lineTo(px, py);
            }
        }
        canvas.drawPath(path, linePaint);
    }
}
