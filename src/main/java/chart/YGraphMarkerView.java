package chart;

import android.content.Context;
import android.widget.TextView;

import chartcomponents.MarkerView;
import chartdata.Entry;

import com.raldarel.specialistcoupons.R;

/**
 * The marker shown over a picked point of the price chart: the price with the euro sign.
 */
public class YGraphMarkerView extends MarkerView {

    private final TextView textMarker;

    public YGraphMarkerView(Context context) {
        super(context, R.layout.view_graph_marker);
        textMarker = findViewById(R.id.text_marker);
    }

    @Override
    public void refreshContent(Entry e) {
        textMarker.setText(getContext().getString(R.string.price_float_with_euro_sign, e.getY()));
    }
}
