// Stand-in for the chart library (a renderer, not served): keeps what it is given and draws a plain line.
package chartcomponents;

import chartformatter.ValueFormatter;

/** The x axis settings the chart keeps. */
public class XAxis {

    public enum Position { TOP, BOTTOM }

    public Position position = Position.TOP;
    public int labelCount = 6;
    public boolean forceLabels;
    public ValueFormatter valueFormatter;
    public int textColor = 0xFF000000;
}
