package app.features.details;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.e0_2;
import androidx.fragment.app.z_2;
import androidx.lifecycle.u_2;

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

import chartinterfaces.LineDataSetSpec;

import chartutils.OffsetPoint;
import chartutils.Units;

import com.bumptech.glide.m_2;
import com.raldarel.specialistcoupons.R;
import com.raldarel.specialistcoupons.features.details.ProductDetailsFragment;
import com.raldarel.specialistcoupons.features.details.ProductDetailsViewModel;

import imagerequests.RequestManagerLookup;

import imageloading.ImageRequest;
import imageloading.ImageRequests;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import util.ViewUtils;

/**
 * Handles the observing of [ProductState].
 */
public final class ProductDetailsStateObserver implements u_2 {

    public final ProductDetailsFragment fragment;

    public ProductDetailsStateObserver(ProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Dispatches on the state type. A state that is not Error, Loading or Success changes nothing.
     */
    @Override
    public final void a(Object o) {
        ProductDetailsViewModel.ProductState productState = (ProductDetailsViewModel.ProductState) o;

        // On Error, both the loading and content groups are hidden and a generic error snackbar is
        // shown.
        if (productState instanceof ProductDetailsViewModel.ProductState.Error) {

            ViewUtils.hide(fragment.getBinding().groupLoading);
            ViewUtils.hide(fragment.getBinding().groupContent);
            ViewUtils.showSnackbar(fragment.P(),
                    fragment.m(R.string.snack_bar_msg_generic_error));

        } else if (Objects.equals(productState, ProductDetailsViewModel.ProductState.Loading.INSTANCE)) {

            fragment.getBinding().groupLoading.setVisibility(View.VISIBLE);
            ViewUtils.hide(fragment.getBinding().groupContent);

        } else if (productState instanceof ProductDetailsViewModel.ProductState.Success) {

            List<Product> products = ((ProductDetailsViewModel.ProductState.Success) productState).products;

            ViewUtils.hide(fragment.getBinding().groupLoading);
            fragment.getBinding().groupContent.setVisibility(View.VISIBLE);

            // A Success with no products keeps the content group visible but shows the generic
            // error snackbar.
            if (!products.isEmpty()) {

                // Only the first product supplies the title and the image. The rest feed only the
                // price chart.
                Product prodHead = products.get(0);

                fragment.getBinding().textProductTitle.setText(fragment.N().getResources().getString(R.string.product_with_id, prodHead.name, prodHead.productID));

                Context context = fragment.h();
                // Image loading needs an attached fragment, so a null context throws here instead
                // of failing later.
                if (context == null) {
                    throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                }
                RequestManagerLookup retriever = com.bumptech.glide.c_2.b(context).v;
                if (fragment.h() == null) {
                    throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
                }
                m_2 requestManager;
                // Off the main thread, the request manager follows the application context, not
                // the fragment's lifecycle.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    requestManager = retriever.getForContext(fragment.h().getApplicationContext());
                } else {
                    z_2 host = fragment.J;
                    if ((host == null ? null : (androidx.fragment.app.u_2) host.r) != null) {
                        retriever.frameWaiter.register();
                    }
                    e0_2 childFragmentManager = fragment.g();
                    Context fragmentContext = fragment.h();
                    View view;
                    boolean isVisible;
                    // Counts as visible only when the fragment is added, not hidden, and its view
                    // is attached to a window and VISIBLE (0).
                    if (fragment.q() && !fragment.r() && (view = fragment.V) != null && view.getWindowToken() != null
                            && fragment.V.getVisibility() == 0) {
                        isVisible = true;
                    } else {
                        isVisible = false;
                    }
                    requestManager = retriever.getForFragment(fragmentContext, childFragmentManager, fragment, isVisible);
                }
                ((ImageRequest) ((ImageRequest) ((ImageRequests) requestManager)
                        .s())
                        .I(prodHead.imageURL))
                        .J()
                        .F(fragment.getBinding().imageProduct);


                // Dates and prices keep the product order, so index i pairs each price with its
                // date.
                ArrayList<String> couponsDates = products
                        .stream()
                        .map(product -> product.couponDate).
                        collect(Collectors.toCollection(
                                ArrayList::new));

                List<Float> prices = products
                        .stream()
                        .map(product -> product.price)
                        .collect(Collectors.toList());

                // A line needs at least two points. With one product, the chart shows the no-data
                // text instead.
                if (couponsDates.size() > 1) {

                    // Set to chart

                    XAxis xAxis = fragment.getBinding().chart.getXAxis();
                    xAxis.position = XAxis.Position.BOTTOM;
                    xAxis.labelCount = 2;
                    xAxis.forceLabels = true;
                    XAxisValueFormatter xAxisFormatter = new XAxisValueFormatter();
                    xAxisFormatter.labels = couponsDates;
                    xAxis.valueFormatter = xAxisFormatter;
                    xAxis.textColor = ViewUtils.getThemeColor(
                            fragment.N(),
                            R.attr.colorOnSurface);

                    YAxis yAxisLeft = fragment.getBinding().chart.getAxisLeft();
                    YAxis yAxisRight = fragment.getBinding().chart.getAxisRight();

                    yAxisLeft.valueFormatter = new YAxisLeftValueFormatter(fragment.N());
                    yAxisRight.valueFormatter = new YAxisLeftValueFormatter(fragment.N());

                    yAxisLeft.textColor = ViewUtils.getThemeColor(
                            fragment.N(),
                            R.attr.colorOnSurface);
                    yAxisRight.textColor = ViewUtils.getThemeColor(
                            fragment.N(),
                            R.attr.colorOnSurface);

                    // y values
                    List<Entry> lineEntries = new ArrayList<>();

                    int i = 0;
                    for (Float priceVal : prices) {
                        // X is the list position and also the label index. For example, three
                        // products give x = 0, 1 and 2, labelled by couponsDates 0, 1 and 2.
                        int index = i++;
                        Entry entry = new Entry(0);
                        entry.y = priceVal;
                        entry.data = couponsDates.get(index);
                        entry.x = index;
                        lineEntries.add(entry);
                    }

                    String label = fragment.m(R.string.price);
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
                    lineDataSet.valueColors.add(Integer.valueOf(-16777216));
                    lineDataSet.label = label;
                    // Each minimum starts at Float.MAX_VALUE and each maximum at its negative, so
                    // the first entry replaces both.
                    lineDataSet.yMax = -3.4028235E38F;
                    lineDataSet.yMin = Float.MAX_VALUE;
                    lineDataSet.xMax = -3.4028235E38F;
                    lineDataSet.xMin = Float.MAX_VALUE;
                    lineDataSet.entries = lineEntries;
                    // Recomputes the range from the entries and skips null ones. X runs from 0 to
                    // size - 1.
                    if (!lineEntries.isEmpty()) {
                        lineDataSet.yMax = -3.4028235E38F;
                        lineDataSet.yMin = Float.MAX_VALUE;
                        lineDataSet.xMax = -3.4028235E38F;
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
                            lineDataSet.updateYRange(entry);
                        }
                    }
                    lineDataSet.highlightColor = Color.rgb(255, 187, 115);
                    lineDataSet.drawVerticalHighlight = true;
                    lineDataSet.drawHorizontalHighlight = true;
                    lineDataSet.highlightLineWidth = 0.5F;
                    lineDataSet.highlightLineWidth = Units.dpToPixels(0.5F);
                    lineDataSet.fillColor = Color.rgb(140, 234, 255);
                    lineDataSet.fillAlpha = 85;
                    lineDataSet.lineWidth = 2.5F;
                    // Later assignments win: drawFilled ends up true and drawValues ends up false.
                    lineDataSet.drawFilled = false;
                    lineDataSet.mode = LineDataSet.Mode.LINEAR;
                    lineDataSet.circleColors = null;
                    lineDataSet.circleHoleColor = -1;
                    lineDataSet.circleRadius = 8.0F;
                    lineDataSet.circleHoleRadius = 4.0F;
                    lineDataSet.cubicIntensity = 0.2F;
                    lineDataSet.fillFormatter = new com.google.gson.internal.f_2();
                    lineDataSet.drawCircles = true;
                    lineDataSet.drawCircleHole = true;
                    ArrayList circleColors = new ArrayList<>();
                    lineDataSet.circleColors = circleColors;
                    circleColors.clear();
                    circleColors.add(Integer.valueOf(Color.rgb(140, 234, 255)));
                    lineDataSet.drawValues = false;
                    lineDataSet.drawFilled = true;
                    float loops = fragment.N().getResources().getDimension(R.dimen.grid_0_25);
                    // Line width is kept within 0..10 before conversion
                    if (loops < 0.0F) {
                        loops = 0.0F;
                    }
                    lineDataSet.lineWidth = Units.dpToPixels(loops > 10.0F ? 10.0F : loops);
                    int lineColor = ViewUtils.getThemeColor(
                            fragment.N(),
                            R.attr.colorSecondary);
                    // Replaces the fixed rgb line colour set earlier with the theme's secondary
                    // colour.
                    if (lineDataSet.colors == null) {
                        lineDataSet.colors = new ArrayList<>();
                    }
                    lineDataSet.colors.clear();
                    lineDataSet.colors.add(Integer.valueOf(lineColor));
                    lineDataSet.fillColor = ViewUtils.getThemeColor(
                            fragment.N(),
                            R.attr.colorSecondaryVariant);

                    fragment.getBinding().chart.getLegend().textColor = ViewUtils.getThemeColor(
                            fragment.N(),
                            R.attr.colorOnSurface);

                    // Enable Y
                    fragment.getBinding().chart.getAxisRight().enabled = true;

                    // The chart data holds this single set. Its seeded bounds are overwritten by
                    // calcMinMax from that set.
                    LineDataSetSpec[] dataSets = {lineDataSet};
                    ChartData dataSetLine = new LineData(0);
                    dataSetLine.yMax = -3.4028235E38F;
                    dataSetLine.yMin = Float.MAX_VALUE;
                    dataSetLine.xMax = -3.4028235E38F;
                    dataSetLine.xMin = Float.MAX_VALUE;
                    dataSetLine.leftAxisMax = -3.4028235E38F;
                    dataSetLine.leftAxisMin = Float.MAX_VALUE;
                    dataSetLine.rightAxisMax = -3.4028235E38F;
                    dataSetLine.rightAxisMin = Float.MAX_VALUE;
                    ArrayList dataSetList = new ArrayList<>();
                    dataSetList.add(dataSets[0]);
                    dataSetLine.dataSets = dataSetList;
                    dataSetLine.calcMinMax();

                    // Data is set only after the whole data set is configured.
                    fragment.getBinding().chart.setData(dataSetLine);

                    // Enable touch gestures
                    fragment.getBinding().chart.setTouchEnabled(true);

                    // Enable scaling and panning
                    fragment.getBinding().chart.setPinchZoom(true);

                    // Hide the label in the bottom left
                    fragment.getBinding().chart.getDescription().enabled = false;

                    // Graph marker

                    YGraphMarkerView mv = new YGraphMarkerView(fragment.N());
                    fragment.getBinding().chart.setMarker(mv);

                } else {

                    // Reached only with exactly one product, because the empty list was handled
                    // above.
                    fragment.getBinding().chart.setNoDataText(fragment.m(R.string.price_history_availability));
                }
            } else {
                ViewUtils.showSnackbar(fragment.P(),
                        fragment.m(R.string.snack_bar_msg_generic_error));
            }
        }
    }
}
