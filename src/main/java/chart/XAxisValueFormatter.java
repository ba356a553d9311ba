package chart;

import chartformatter.ValueFormatter;

import java.util.ArrayList;

/**
 * Labels the x axis of the price chart: the value is an index into {@link #labels} (the coupon dates).
 */
public class XAxisValueFormatter implements ValueFormatter {

    public ArrayList<String> labels = new ArrayList<>();

    public XAxisValueFormatter() {
    }

    @Override
    public String getFormattedValue(float value) {
        int index = (int) value;
        if (labels == null || index < 0 || index >= labels.size()) {
            return "";
        }
        return labels.get(index);
    }
}
