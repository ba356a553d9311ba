package chart;

import android.content.Context;

import chartformatter.ValueFormatter;

import com.raldarel.specialistcoupons.R;

/**
 * Labels the y axis of the price chart with the price and the euro sign.
 */
public class YAxisLeftValueFormatter implements ValueFormatter {

    private final Context context;

    public YAxisLeftValueFormatter(Context context) {
        this.context = context;
    }

    @Override
    public String getFormattedValue(float value) {
        return context.getString(R.string.price_float_with_euro_sign, value);
    }
}
