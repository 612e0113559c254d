/*
 * Shows parking statistics for one domain as five bar charts, with a spinner that picks the
 * reporting period. doOnCreated reads the domain from the arguments and creates the presenter. It
 * gives every chart the same base style, sets up the spinner and asks for the first load. It also
 * makes each chart open a detail screen when tapped. The presenter answers through the chart
 * callbacks, each of which swaps in new data, sizes the x axis, formats labels with the current
 * period and animates a redraw. The period field is shared by the spinner, the detail intents and
 * the axis formatters.
 */
package com.torlelin.view.fragment.market.inquiry;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.torlelin.R;
import com.torlelin.adapter.StringSpinnerAdapter;
import com.torlelin.binding.ChartsBinding;
import com.torlelin.inquiry.presenter.ParkingStatsPresenter;
import com.torlelin.listener.AxisLabelValueFormatter;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.Option;
import com.torlelin.model.market.inquiry.ChartSamples;
import com.torlelin.model.market.inquiry.CustomAxisValueFormatter;
import com.torlelin.view.fragment.market.BaseFragmentMarket;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ParkingDataSellerFragment extends BaseFragmentMarket<ChartsBinding>
        implements ParkingStatsPresenter.ParkingStatsView{

    /**
     * Holds the spinner position of the chosen period and starts at 1 to match the first loadChart
     * call. Every detail intent and every CustomAxisValueFormatter reads it when it is used, so
     * labels follow the period in effect when data arrives.
     */
    private int period = 1;
    /**
     * Stays true until the first selection callback clears it; from then on each selection reloads
     * the charts.
     */
    private boolean isSpinnerInitial = true;
    /**
     * Kept from doOnCreated so the presenter callbacks can reach the chart and progress views;
     * those callbacks depend on doOnCreated having set it.
     */
    private ChartsBinding binding;
    /**
     * One presenter per fragment view, released through unsubscribeAll in onDestroy.
     */
    private ParkingStatsPresenter viewModel;

    /**
     * In MPAndroidChart a group spans (barWidth + barSpace) * dataSetCount + groupSpace. With
     * three data sets that is (0.24 + 0.01) * 3 + 0.25 = 1.0, so each group fills one x unit,
     * which matches the axis granularity of 1 and its centred labels.
     */
    private float groupSpace = 0.25f;
    private float barSpace = 0.01f;
    private float barWidth = 0.24f;


    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_parking_data_seller;
    }

    @Override
    protected void setUpToolbar() {

    }

    @Override
    protected void doOnCreated(ChartsBinding binding, Bundle saveInstance) {
        // The fragment must be built with an arguments bundle, otherwise getArguments() returns
        // null and this line throws.
        final String domain = getArguments().getString("inquiry_detail_seller_domain");
        this.binding = binding;
        this.viewModel = new ParkingStatsPresenter(domain, getBaseActivity(), this);

        // Styling is applied once here, before any data exists; the callbacks later change only
        // data, axis maximum, formatter and legend.
        setupChartLayout(binding.chartCvs);
        setupChartLayout(binding.chartClickRate);
        setupChartLayout(binding.chartCostClick);
        setupChartLayout(binding.chartRevenue);
        setupChartLayout(binding.chartRpm);

        //Spinner
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.array_period));
        ArrayAdapter<String> adapter = new StringSpinnerAdapter(getBaseActivity(), android.R.layout.simple_spinner_dropdown_item, list);
        binding.spinnerPeriod.setAdapter(adapter);
        // Selects the entry whose text equals the localized month string, so the spinner opens on
        // that choice.
        int month = adapter.getPosition((getString(R.string.month)));
        binding.spinnerPeriod.setSelection(month);
        binding.spinnerPeriod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skip the callback fired by the initial selection
                if(isSpinnerInitial){
                    isSpinnerInitial = false;
                    return;
                }
                // Stored before the reload so that the callbacks for this load format their axes
                // with the new position.
                period = position;

                // Reloads every chart for the new position; the first load below passes the same
                // arguments except for the first flag.
                viewModel.loadChart(period, true, true, null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //load Chart
        viewModel.loadChart(1, false, true, null);

        //Click Listener
        binding.chartCvs.setOnClickListener(v -> {
            // Each chart opens the same detail screen type, told apart by a fixed index.
            openCvsDetail(domain, v);
        });

        binding.chartClickRate.setOnClickListener(v -> {
            openClickRateDetail(domain, v);
        });

        binding.chartCostClick.setOnClickListener(v -> {
            openCostClickDetail(domain, v);
        });

        binding.chartRevenue.setOnClickListener(v -> {
            openRevenueDetail(domain, v);
        });

        binding.chartRpm.setOnClickListener(v -> {
            openRpmDetail(domain, v);
        });
    }


    //Open Detail
    private void openRpmDetail(String domain, View v) {
        // Indices are CVS 0, click rate 1, cost per click 2, RPM 3 and revenue 4. Each intent
        // carries the period at the time of the tap.
        startActivity(IntentFactory.intentForParkingData(getBaseActivity(), domain, period, 3));
    }

    private void openRevenueDetail(String domain, View v) {
        startActivity(IntentFactory.intentForParkingData(getBaseActivity(), domain, period, 4));
    }

    private void openCostClickDetail(String domain, View v) {
        startActivity(IntentFactory.intentForParkingData(getBaseActivity(), domain, period, 2));
    }

    private void openClickRateDetail(String domain, View v) {
        startActivity(IntentFactory.intentForParkingData(getBaseActivity(), domain, period, 1));
    }

    private void openCvsDetail(String domain, View v) {
        startActivity(IntentFactory.intentForParkingData(getBaseActivity(), domain, period, 0));
    }


    /**
     *      Setting Up the Chart
     */
    private void setupChartLayout(BarChart mChart) {
        // Turns off pinch zoom and vertical scaling, so the charts can only be scaled along x.
        mChart.setPinchZoom(false);
        mChart.setScaleYEnabled(false);
        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);
        mChart.setNoDataText("");

        XAxis xAxis = mChart.getXAxis();
        YAxis leftAxis = mChart.getAxisLeft();

        // Starts the x axis at 0, the same x where groupBars places the first group in the
        // callbacks.
        xAxis.setAxisMinimum(0f);
        // Centred labels sit under the middle of each one-unit group rather than at its left edge.
        xAxis.setCenterAxisLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.enableGridDashedLine(1f, 1f,0);
        xAxis.setGridColor(ContextCompat.getColor(getBaseActivity(), R.color.background_list));
        xAxis.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.content));
        xAxis.setAxisLineColor(ContextCompat.getColor(getBaseActivity(), R.color.line));
        xAxis.setGranularity(1f);

        mChart.getAxisRight().setEnabled(false);

        // Lets the y range follow the visible entries instead of a fixed span.
        mChart.setAutoScaleMinMaxEnabled(true);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setHighlightPerTapEnabled(false);
        mChart.setHighlightFullBarEnabled(false);

        mChart.getDescription().setEnabled(false);

        mChart.getAxisRight().enableGridDashedLine(1f, 1f,0f);
        mChart.getAxisRight().setGridColor(ContextCompat.getColor(getBaseActivity(), R.color.background_list));

        leftAxis.setDrawAxisLine(false);
        leftAxis.enableGridDashedLine(1f, 1f,0f);
        leftAxis.setGridColor(ContextCompat.getColor(getBaseActivity(), R.color.background_list));
        leftAxis.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.content));
        // Keeps 30% empty space above the tallest bar and pins the y axis at 0, so bars always
        // rise from the baseline.
        leftAxis.setSpaceTop(30f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularity(1f);
        // Y labels are formatted by AxisLabelValueFormatter rather than shown as raw floats.
        leftAxis.setValueFormatter(new AxisLabelValueFormatter());

        Legend l = mChart.getLegend();
        l.setTextSize(11f);
        l.setYEntrySpace(4f);
        // The small negative offsets pull the legend left and down toward the chart's corner.
        l.setYOffset(-0.01f);
        l.setXOffset(-10f);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.content));
    }


    //Charts Callback
    @Override
    public void chartCVS(BarData data, List<Date> dates, int maxLimit) {
        // Empties the previous data object before the new one replaces it.
        if(binding.chartCvs.getData() != null){
            binding.chartCvs.getData().clearValues();
            binding.chartCvs.getBarData().clearValues();
        }

        binding.chartCvs.setData(data);
        binding.chartCvs.getData().setDrawValues(false);
        // The bar width must be set on the new data before groupBars, since grouping lays out bars
        // from that width and the spacing fields.
        binding.chartCvs.getBarData().setBarWidth(barWidth);
        // The x range runs from 0 to maxLimit, as given by the presenter for this load.
        binding.chartCvs.getXAxis().setAxisMaximum(maxLimit);
        // Groups start at x 0. For example, with maxLimit 7 and groups one unit wide, there is
        // room for seven groups.
        binding.chartCvs.groupBars(0, groupSpace, barSpace);
        binding.chartCvs.getData().setHighlightEnabled(false);

        // A new formatter is built on every load so that the labels match this load's dates and
        // the current period.
        binding.chartCvs.getXAxis().setValueFormatter(new CustomAxisValueFormatter(getBaseActivity(), dates, period));

        // notifyDataSetChanged recomputes ranges from the new data; invalidate then schedules the
        // redraw.
        binding.chartCvs.notifyDataSetChanged();
        binding.chartCvs.invalidate();
        animateChart(binding.chartCvs);
    }

    @Override
    public void chartClickRate(BarData data, List<Date> dates, int maxLimit) {
        if(binding.chartClickRate.getData() != null){
            binding.chartClickRate.getData().clearValues();
            binding.chartClickRate.getBarData().clearValues();
        }

        binding.chartClickRate.setData(data);
        binding.chartClickRate.getData().setDrawValues(false);
        binding.chartClickRate.getBarData().setBarWidth(barWidth);
        binding.chartClickRate.getData().setHighlightEnabled(false);
        binding.chartClickRate.getXAxis().setAxisMaximum(maxLimit);
        binding.chartClickRate.getLegend().setEnabled(false);

        binding.chartClickRate.getXAxis().setValueFormatter(new CustomAxisValueFormatter(getBaseActivity(), dates, period));

        binding.chartClickRate.notifyDataSetChanged();
        binding.chartClickRate.invalidate();
        animateChart(binding.chartClickRate);
    }

    @Override
    public void chartCostClick(BarData data, List<Date> dates, int maxLimit) {
        if(binding.chartCostClick.getData() != null){
            binding.chartCostClick.getData().clearValues();
            binding.chartCostClick.getBarData().clearValues();
        }

        binding.chartCostClick.setData(data);
        binding.chartCostClick.getData().setDrawValues(false);
        binding.chartCostClick.getBarData().setBarWidth(barWidth);
        binding.chartCostClick.getData().setHighlightEnabled(false);
        binding.chartCostClick.getXAxis().setAxisMaximum(maxLimit);
        binding.chartCostClick.groupBars(0, groupSpace, barSpace);

        binding.chartCostClick.getXAxis().setValueFormatter(new CustomAxisValueFormatter(getBaseActivity(), dates, period));

        binding.chartCostClick.notifyDataSetChanged();
        binding.chartCostClick.invalidate();
        animateChart(binding.chartCostClick);
    }

    @Override
    public void chartRPM(BarData data, List<Date> dates, int maxLimit) {
        if(binding.chartRpm.getData() != null){
            binding.chartRpm.getData().clearValues();
            binding.chartRpm.getBarData().clearValues();
        }

        binding.chartRpm.setData(data);
        binding.chartRpm.getData().setDrawValues(false);
        binding.chartRpm.getBarData().setBarWidth(barWidth);
        binding.chartRpm.getData().setHighlightEnabled(false);
        binding.chartRpm.getXAxis().setAxisMaximum(maxLimit);
        binding.chartRpm.getLegend().setEnabled(false);

        binding.chartRpm.getXAxis().setValueFormatter(new CustomAxisValueFormatter(getBaseActivity(), dates, period));

        binding.chartRpm.notifyDataSetChanged();
        binding.chartRpm.invalidate();
        animateChart(binding.chartRpm);
    }

    @Override
    public void chartRevenue(BarData data, List<Date> dates, int maxLimit) {
        if(binding.chartRevenue.getData() != null){
            binding.chartRevenue.getData().clearValues();
            binding.chartRevenue.getBarData().clearValues();
        }

        binding.chartRevenue.setData(data);
        binding.chartRevenue.getData().setDrawValues(false);
        binding.chartRevenue.getBarData().setBarWidth(barWidth);
        binding.chartRevenue.getData().setHighlightEnabled(false);
        binding.chartRevenue.getXAxis().setAxisMaximum(maxLimit);
        binding.chartRevenue.getLegend().setEnabled(false);

        binding.chartRevenue.getXAxis().setValueFormatter(new CustomAxisValueFormatter(getBaseActivity(), dates, period));

        binding.chartRevenue.notifyDataSetChanged();
        binding.chartRevenue.invalidate();
        animateChart(binding.chartRevenue);
    }

    /**
     * This screen does not use the column, group-option, title, error, group-loading or list
     * callbacks, so they stay empty.
     */
    @Override
    public void onColumnsLoaded(String group, String col1, String col2, String col3) {

    }

    @Override
    public void onGroupOptions(List<Option> options, String optionName) {

    }

    @Override
    public void onTitleChart(String title) {

    }

    @Override
    public void onGenericError(String msg) {

    }

    @Override
    public void onLoadingChartGroup(boolean isLoading){

    }

    @Override
    public void onLoadingChartPeriod(boolean isLoading){
        // The period spinner has its own progress indicator, separate from the general
        // progressLoading view driven by onLoading.
        if(isLoading){
            binding.progressChartPeriod.setVisibility(View.VISIBLE);
        }else{
            binding.progressChartPeriod.setVisibility(View.GONE);
        }
    }

    @Override
    public void onListLoaded(ChartSamples chartSamples, int chartGroup, boolean infiniteScroll, String startFrom) {

    }

    @Override
    public void onChartLoaded(boolean empty) {
        // A true flag shows the charts and hides the no-data layout; a false flag does the
        // reverse.
        if(empty){
            binding.layoutNoData.setVisibility(View.GONE);
            binding.layoutCharts.setVisibility(View.VISIBLE);
        }else{
            binding.layoutNoData.setVisibility(View.VISIBLE);
            binding.layoutCharts.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGenericErrorRetryable(String msg) {

    }

    @Override
    public void onLoading(boolean loading) {
        // Shows the full-screen progress view while the presenter reports that loading is under
        // way.
        binding.progressLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions once the fragment is destroyed.
        viewModel.unsubscribeAll();
    }

    private void animateChart(BarChart mChart){
        // fitScreen resets any x zoom from an earlier period, and then the bars grow upward over
        // 800 ms with an ease-out-back curve.
        mChart.fitScreen();
        mChart.animateY(800, Easing.EasingOption.EaseOutBack);
    }

}
