// Stand-in for the chart library's default fill formatter (a renderer, not served): fills a line down
// to the lower of 0 and the data's minimum.
package chartformatter;

import chartdata.ChartData;
import chartinterfaces.LineDataSetSpec;

public class DefaultFillFormatter implements FillFormatter {

    public DefaultFillFormatter() {
    }

    @Override
    public float getFillLinePosition(LineDataSetSpec dataSet, ChartData data) {
        float min = data != null ? data.yMin : (dataSet != null ? dataSet.getYMin() : 0f);
        return Math.min(0f, min);
    }
}
