// Stand-in for the chart library (a renderer, not served): keeps what it is given and draws a plain line.
package chartcomponents;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import chartdata.Entry;

/** A view shown over a picked entry; it inflates the given layout into itself. */
public abstract class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutRes) {
        super(context);
        LayoutInflater.from(context).inflate(layoutRes, this, true);
    }

    /** Fills the marker's views for the given entry. */
    public abstract void refreshContent(Entry e);
}
