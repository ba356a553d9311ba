// Stand-in for the chart library (a renderer, not served): keeps what it is given and draws a plain line.
package chartinterfaces;

import chartcomponents.YAxis;
import chartdata.Entry;

import java.util.List;

/** What the chart reads from a line data set. */
public interface LineDataSetSpec {

    List<Entry> getEntries();

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    YAxis.Side getAxisDependency();
}
