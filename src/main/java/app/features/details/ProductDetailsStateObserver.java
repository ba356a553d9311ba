/*
 * Renders product-detail states into the fragment's views. Error hides the loading and content
 * groups and shows a generic snackbar, and Loading shows only the loading group. Success shows the
 * content and fills it from the product list: the first product supplies the title and image, and
 * each product adds one coupon date and one price, in list order. With two or more dates, these
 * become a line chart whose x values are list positions, labelled by date. Every change reads the
 * fragment's binding, and the snackbars call requireView, which throws when the fragment has no
 * view.
 */
package app.features.details;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Observer;

import app.model.Product;

import chart.XAxisValueFormatter;
import chart.YAxisLeftValueFormatter;
import chart.YGraphMarkerView;

import chartcomponents.Legend;
import chartcomponents.XAxis;
import chartcomponents.YAxis;

import chartdata.ChartData;
import chartdata.Entry;
import chartdata.LineData;
import chartdata.LineDataSet;

import chartformatter.DefaultFillFormatter;

import chartinterfaces.LineDataSetSpec;

import chartutils.OffsetPoint;
import chartutils.Units;

import com.bumptech.glide.Glide;
import com.raldarel.specialistcoupons.R;
import com.raldarel.specialistcoupons.features.details.ProductDetailsFragment;
import com.raldarel.specialistcoupons.features.details.ProductDetailsViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import app.ui.utils.ViewUtils;

/**
 * Handles the observing of [ProductState].
 */
public final class ProductDetailsStateObserver implements Observer {

    /**
     * The fragment supplies the binding, context, resources and strings read on every state
     * change.
     */
    public final ProductDetailsFragment fragment;

    public ProductDetailsStateObserver(ProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // Raw Observer, so any value that is not a ProductState throws ClassCastException here.
        ProductDetailsViewModel.ProductState productState = (ProductDetailsViewModel.ProductState) o;

        if (productState instanceof ProductDetailsViewModel.ProductState.Error) {

            ViewUtils.hide(fragment.getBinding().groupLoading);
            ViewUtils.hide(fragment.getBinding().groupContent);
            ViewUtils.showSnackbar(fragment.requireView(),
                    fragment.getString(R.string.snack_bar_msg_generic_error));

        } else if (Objects.equals(productState, ProductDetailsViewModel.ProductState.Loading.INSTANCE)) {

            // Loading is a singleton, so it is matched by equality with INSTANCE rather than by
            // type.
            fragment.getBinding().groupLoading.setVisibility(View.VISIBLE);
            ViewUtils.hide(fragment.getBinding().groupContent);

        } else if (productState instanceof ProductDetailsViewModel.ProductState.Success) {

            List<Product> products = ((ProductDetailsViewModel.ProductState.Success) productState).products;

            ViewUtils.hide(fragment.getBinding().groupLoading);
            // Content is made visible even for an empty list, before the empty case shows its
            // snackbar.
            fragment.getBinding().groupContent.setVisibility(View.VISIBLE);

            if (!products.isEmpty()) {

                Product firstProduct = products.get(0);

                // The title string is formatted with the first product's name and its ID.
                fragment.getBinding().textProductTitle.setText(fragment.requireContext().getResources().getString(R.string.product_with_id, firstProduct.name, firstProduct.productID));

                // The image request follows the fragment's lifecycle.
                Glide.with(fragment).load(firstProduct.imageURL).into(fragment.getBinding().imageProduct);


                // One date per product, in list order; position i here matches position i in
                // prices below.
                ArrayList<String> couponsDates = products
                        .stream()
                        .map(product -> product.couponDate).
                        collect(Collectors.toCollection(
                                ArrayList::new));

                List<Float> prices = products
                        .stream()
                        .map(product -> product.price)
                        .collect(Collectors.toList());

                // A line needs at least two points, so with zero or one date the chart gets no
                // data, only the no-data text.
                if (couponsDates.size() > 1) {

                    // Set to chart

                    XAxis xAxis = fragment.getBinding().chart.getXAxis();
                    xAxis.position = XAxis.Position.BOTTOM;
                    // forceLabels with a count of 2 asks the axis for exactly two labels, whatever
                    // the number of points.
                    xAxis.labelCount = 2;
                    xAxis.forceLabels = true;
                    XAxisValueFormatter xAxisFormatter = new XAxisValueFormatter();
                    // The labels list is in product order, matching the x values below, which are
                    // list positions.
                    xAxisFormatter.labels = couponsDates;
                    xAxis.valueFormatter = xAxisFormatter;
                    xAxis.textColor = ViewUtils.getThemeColor(
                            fragment.requireContext(),
                            R.attr.colorOnSurface);

                    YAxis yAxisLeft = fragment.getBinding().chart.getAxisLeft();
                    YAxis yAxisRight = fragment.getBinding().chart.getAxisRight();

                    // Both axes use the same formatter type, so the left and right scales read
                    // alike.
                    yAxisLeft.valueFormatter = new YAxisLeftValueFormatter(fragment.requireContext());
                    yAxisRight.valueFormatter = new YAxisLeftValueFormatter(fragment.requireContext());

                    yAxisLeft.textColor = ViewUtils.getThemeColor(
                            fragment.requireContext(),
                            R.attr.colorOnSurface);
                    yAxisRight.textColor = ViewUtils.getThemeColor(
                            fragment.requireContext(),
                            R.attr.colorOnSurface);

                    // y values
                    List<Entry> lineEntries = new ArrayList<>();

                    // Each price becomes one entry, with x as its position and the date as
                    // attached data; for example, prices [9.5, 8.0] give points (0, 9.5) and (1,
                    // 8.0).
                    int i = 0;
                    for (Float priceVal : prices) {
                        int index = i++;
                        // The constructor's 0 is replaced at once by the y and x set below.
                        Entry entry = new Entry(0);
                        entry.y = priceVal;
                        entry.data = couponsDates.get(index);
                        entry.x = index;
                        lineEntries.add(entry);
                    }

                    String label = fragment.getString(R.string.price);
                    // These are starting defaults; drawValues, drawFilled, lineWidth, colors and
                    // fillColor are all overwritten further down.
                    LineDataSet lineDataSet = new LineDataSet();
                    lineDataSet.colors = null;
                    lineDataSet.valueColors = null;
                    lineDataSet.label = "DataSet";
                    lineDataSet.axisDependency = YAxis.Side.LEFT;
                    lineDataSet.highlightEnabled = true;
                    lineDataSet.form = Legend.Form.DEFAULT;
                    lineDataSet.formSize = Float.NaN;
                    lineDataSet.formLineWidth = Float.NaN;
                    lineDataSet.drawValues = true;
                    lineDataSet.drawIcons = true;
                    lineDataSet.iconsOffset = new OffsetPoint();
                    lineDataSet.valueTextSize = 17.0F;
                    lineDataSet.visible = true;
                    lineDataSet.colors = new ArrayList<>();
                    lineDataSet.valueColors = new ArrayList<>();
                    lineDataSet.colors.add(Integer.valueOf(Color.rgb(140, 234, 255)));
                    lineDataSet.valueColors.add(Integer.valueOf(Color.BLACK));
                    lineDataSet.label = label;
                    // Extremes start inverted, so the first entry replaces both min and max; for x
                    // positions 0..4, the loop ends with xMin 0 and xMax 4.
                    lineDataSet.yMax = -Float.MAX_VALUE;
                    lineDataSet.yMin = Float.MAX_VALUE;
                    lineDataSet.xMax = -Float.MAX_VALUE;
                    lineDataSet.xMin = Float.MAX_VALUE;
                    lineDataSet.entries = lineEntries;
                    if (!lineEntries.isEmpty()) {
                        lineDataSet.yMax = -Float.MAX_VALUE;
                        lineDataSet.yMin = Float.MAX_VALUE;
                        lineDataSet.xMax = -Float.MAX_VALUE;
                        lineDataSet.xMin = Float.MAX_VALUE;
                        for (Entry entry : lineEntries) {
                            if (entry == null) {
                                continue;
                            }
                            if (entry.getX() < lineDataSet.xMin) {
                                lineDataSet.xMin = entry.getX();
                            }
                            if (entry.getX() > lineDataSet.xMax) {
                                lineDataSet.xMax = entry.getX();
                            }
                            // The y range is left to updateYRange, while the x range is tracked
                            // inline above.
                            lineDataSet.updateYRange(entry);
                        }
                    }
                    lineDataSet.highlightColor = Color.rgb(255, 187, 115);
                    lineDataSet.drawVerticalHighlight = true;
                    lineDataSet.drawHorizontalHighlight = true;
                    lineDataSet.highlightLineWidth = 0.5F;
                    // This overwrites the raw 0.5 set just before with its pixel value.
                    lineDataSet.highlightLineWidth = Units.dpToPixels(0.5F);
                    lineDataSet.fillColor = Color.rgb(140, 234, 255);
                    lineDataSet.fillAlpha = 85;
                    lineDataSet.lineWidth = 2.5F;
                    lineDataSet.drawFilled = false;
                    lineDataSet.mode = LineDataSet.Mode.LINEAR;
                    lineDataSet.circleColors = null;
                    lineDataSet.circleHoleColor = -1;
                    lineDataSet.circleRadius = 8.0F;
                    lineDataSet.circleHoleRadius = 4.0F;
                    lineDataSet.cubicIntensity = 0.2F;
                    lineDataSet.fillFormatter = new DefaultFillFormatter();
                    lineDataSet.drawCircles = true;
                    lineDataSet.drawCircleHole = true;
                    // The circles get one color, the same cyan used in the starting defaults.
                    ArrayList circleColors = new ArrayList<>();
                    lineDataSet.circleColors = circleColors;
                    circleColors.clear();
                    circleColors.add(Integer.valueOf(Color.rgb(140, 234, 255)));
                    // Point values are hidden after all and the area under the line is filled,
                    // overriding the earlier defaults.
                    lineDataSet.drawValues = false;
                    lineDataSet.drawFilled = true;
                    float lineWidthDp = fragment.requireContext().getResources().getDimension(R.dimen.grid_0_25);
                    // Line width is kept within 0..10 before conversion
                    if (lineWidthDp < 0.0F) {
                        lineWidthDp = 0.0F;
                    }
                    lineDataSet.lineWidth = Units.dpToPixels(lineWidthDp > 10.0F ? 10.0F : lineWidthDp);
                    int lineColor = ViewUtils.getThemeColor(
                            fragment.requireContext(),
                            R.attr.colorSecondary);
                    if (lineDataSet.colors == null) {
                        lineDataSet.colors = new ArrayList<>();
                    }
                    // The earlier cyan is replaced, so the line takes its color from the theme's
                    // colorSecondary.
                    lineDataSet.colors.clear();
                    lineDataSet.colors.add(Integer.valueOf(lineColor));
                    // The fill also follows the theme, replacing the fixed cyan fill set earlier.
                    lineDataSet.fillColor = ViewUtils.getThemeColor(
                            fragment.requireContext(),
                            R.attr.colorSecondaryVariant);

                    fragment.getBinding().chart.getLegend().textColor = ViewUtils.getThemeColor(
                            fragment.requireContext(),
                            R.attr.colorOnSurface);

                    // Enable Y
                    fragment.getBinding().chart.getAxisRight().enabled = true;

                    LineDataSetSpec[] dataSets = {lineDataSet};
                    // Bounds start inverted for the same reason as the data set's, and calcMinMax
                    // runs only after dataSets is assigned, so it sees the single line.
                    ChartData lineData = new LineData(0);
                    lineData.yMax = -Float.MAX_VALUE;
                    lineData.yMin = Float.MAX_VALUE;
                    lineData.xMax = -Float.MAX_VALUE;
                    lineData.xMin = Float.MAX_VALUE;
                    lineData.leftAxisMax = -Float.MAX_VALUE;
                    lineData.leftAxisMin = Float.MAX_VALUE;
                    lineData.rightAxisMax = -Float.MAX_VALUE;
                    lineData.rightAxisMin = Float.MAX_VALUE;
                    ArrayList dataSetList = new ArrayList<>();
                    dataSetList.add(dataSets[0]);
                    lineData.dataSets = dataSetList;
                    lineData.calcMinMax();

                    // A fresh LineData is built and set on every Success with two or more
                    // products, replacing whatever the chart showed before.
                    fragment.getBinding().chart.setData(lineData);

                    // Enable touch gestures
                    fragment.getBinding().chart.setTouchEnabled(true);

                    // Enable scaling and panning
                    fragment.getBinding().chart.setPinchZoom(true);

                    // Hide the label in the bottom left
                    fragment.getBinding().chart.getDescription().enabled = false;

                    // Graph marker

                    YGraphMarkerView markerView = new YGraphMarkerView(fragment.requireContext());
                    // A new marker is created on each such update and shown for the point the user
                    // highlights.
                    fragment.getBinding().chart.setMarker(markerView);

                } else {

                    // With a single product, only the availability text shows in the chart area,
                    // and no data is set.
                    fragment.getBinding().chart.setNoDataText(fragment.getString(R.string.price_history_availability));
                }
            } else {
                // A Success with an empty list is shown like an error, but the content group stays
                // visible.
                ViewUtils.showSnackbar(fragment.requireView(),
                        fragment.getString(R.string.snack_bar_msg_generic_error));
            }
        }
    }
}
