// Stand-in for the chart library (a renderer, not served): keeps what it is given and draws a plain line.
package chartcomponents;

/** The description label settings the chart keeps. */
public class Description {

    public boolean enabled = true;
}
