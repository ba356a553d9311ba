// Stand-in for the chart library (a renderer, not served): keeps what it is given and draws a plain line.
package chartformatter;

/** Turns an axis value into its label. */
public interface ValueFormatter {

    String getFormattedValue(float value);
}
