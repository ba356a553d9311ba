// Stand-in for the chart library (a renderer, not served): keeps what it is given and draws a plain line.
package chartformatter;

import chartdata.ChartData;
import chartinterfaces.LineDataSetSpec;

/** Says down (or up) to which y value a filled line is filled. */
public interface FillFormatter {

    float getFillLinePosition(LineDataSetSpec dataSet, ChartData data);
}
