// Stand-in for the chart library (a renderer, not served): keeps what it is given and draws a plain line.
package chartcomponents;

/** The legend settings the chart keeps. */
public class Legend {

    public enum Form { DEFAULT, NONE, LINE, CIRCLE }

    public int textColor = 0xFF000000;
}
