// Stand-in for the chart library's default fill formatter (a renderer, not served), kept under the
// scrambled name the app uses: fills a line down to the lower of 0 and the data's minimum.
package com.google.gson.internal;

import chartdata.ChartData;
import chartformatter.FillFormatter;
import chartinterfaces.LineDataSetSpec;

public class f_2 implements FillFormatter {

    public f_2() {
    }

    @Override
    public float getFillLinePosition(LineDataSetSpec dataSet, ChartData data) {
        float min = data != null ? data.yMin : (dataSet != null ? dataSet.getYMin() : 0f);
        return Math.min(0f, min);
    }
}
