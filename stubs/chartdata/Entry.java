// Stand-in for the chart library (a renderer, not served): keeps what it is given and draws a plain line.
package chartdata;

/** One point of a line: x, y and any attached data. */
public class Entry {

    public float x;
    public float y;
    public Object data;

    /** The flags are ignored. */
    public Entry(int flags) {
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
