// Stand-in for the chart library (a renderer, not served): keeps what it is given and draws a plain line.
package chartutils;

/** An x/y offset. */
public class OffsetPoint {

    public float x;
    public float y;

    public OffsetPoint() {
    }
}
