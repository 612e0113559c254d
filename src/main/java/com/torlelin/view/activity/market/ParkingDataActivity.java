/*
 * Shows parking statistics as a bar chart above a paged list of sample rows, driven by a
 * ParkingStatsPresenter that reports back through the ParkingStatsView callbacks. doOnCreated
 * reads the domain, chart type and period from the launching intent, styles the chart, wires two
 * spinners and the paginated scroll view, and then asks for the first chart load. A change of
 * period or group resets paging and reloads, and scrolling to the very bottom asks for the next
 * page with the current period and selected group. Each chart callback replaces the chart data,
 * sets the x range from the given size and replays the animation; onListLoaded inflates one row
 * per sample, either appending or replacing.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.torlelin.R;
import com.torlelin.binding.AbstractPriceBinding;
import com.torlelin.binding.ChartScreenBinding;
import com.torlelin.listener.AxisLabelValueFormatter;
import com.torlelin.model.Option;
import com.torlelin.model.market.inquiry.ChartSamples;
import com.torlelin.model.market.inquiry.CustomAxisValueFormatter;
import com.torlelin.model.market.inquiry.ParkingStatsSample;
import com.torlelin.f.q1.market.ParkingStatsItem;
import com.torlelin.inquiry.presenter.ParkingStatsPresenter;
import com.torlelin.adapter.OptionAdapter;
import com.torlelin.adapter.StringSpinnerAdapter;
import com.torlelin.view.custom.ScrollviewPaginated;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ParkingDataActivity extends BaseActivityMarket<ChartScreenBinding>
        implements
        ParkingStatsPresenter.ParkingStatsView {
    private ParkingStatsPresenter viewModel;

    /**
     * Index into the period spinner. It comes from the intent (default 1), is replaced by the
     * selected position, and is passed to the presenter and to every CustomAxisValueFormatter.
     */
    private int period;
    private OptionAdapter spinAdapterGroup;
    private ChartScreenBinding binding;

    /**
     * MPAndroidChart sizes a group as data sets × (barWidth + barSpace) + groupSpace. With three
     * data sets that is 3 × (0.24 + 0.01) + 0.25 = 1.0, so each group fills exactly one x unit,
     * matching granularity 1 and an axis maximum of size.
     */
    private float groupSpace = 0.25f;
    private float barSpace = 0.01f;
    private float barWidth = 0.24f;

    /**
     * Setting a spinner's adapter and selection fires onItemSelected once on layout. These flags
     * swallow that first callback so the explicit loadChart at the end of doOnCreated is the only
     * initial load.
     */
    private boolean isSpinnerPeriodInitial = true;
    private boolean isSpinnerGroupInitial = true;

    /**
     * fitScreen drops any zoom or pan left from the previous data, so the 800 ms Y animation
     * always starts from the full view.
     */
    private void animateChart(BarChart mChart) {
        mChart.fitScreen();
        mChart.animateY(800, Easing.EasingOption.EaseOutBack);
    }

    /**
     * Called once from doOnCreated, before any data exists. The empty no-data text keeps the chart
     * blank instead of showing a placeholder message until the first callback.
     */
    private void setupChartLayout(BarChart mChart) {
        mChart.setPinchZoom(false);
        mChart.setScaleYEnabled(false);
        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);
        mChart.setNoDataText("");
        XAxis xAxis = mChart.getXAxis();
        YAxis leftAxis = mChart.getAxisLeft();
        // Starting the x axis at 0 lines up with groupBars(0, ...), which places the first group
        // at x = 0.
        xAxis.setAxisMinimum(0f);

        // set bar chart with vertical lines
        xAxis.setCenterAxisLabels(true);
        // Centred labels sit under the middle of each one-unit group rather than on its left edge.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.enableGridDashedLine(1f, 1f, 0f);
        xAxis.setGridColor(ContextCompat.getColor(this, R.color.background_list));
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.content));
        xAxis.setAxisLineColor(ContextCompat.getColor(this, R.color.line));
        xAxis.setGranularity(1);

        // hide right axis
        mChart.getAxisRight().setEnabled(false);
        // Auto-scaling recomputes the Y range from the visible entries, so the bars keep a
        // sensible height after a pan.
        mChart.setAutoScaleMinMaxEnabled(true);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setHighlightPerTapEnabled(false);
        mChart.setHighlightFullBarEnabled(false);
        mChart.getDescription().setEnabled(false);

        // set horizontal chart lines
        mChart.getAxisRight().enableGridDashedLine(1f, 1f, 0f);
        mChart.getAxisRight().setGridColor(ContextCompat.getColor(this, R.color.background_list));

        leftAxis.setDrawAxisLine(false);
        leftAxis.enableGridDashedLine(1f, 1f, 0f);
        leftAxis.setGridColor(ContextCompat.getColor(this, R.color.background_list));
        leftAxis.setTextColor(ContextCompat.getColor(this, R.color.content));
        // 30% headroom above the tallest bar. A minimum of 0 and granularity 1 keep the Y labels
        // on whole steps from zero.
        leftAxis.setSpaceTop(30f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularity(1f);
        leftAxis.setValueFormatter(new AxisLabelValueFormatter());

        // load legend
        Legend l = mChart.getLegend();
        l.setTextSize(11f);
        l.setYEntrySpace(4f);
        l.setYOffset(-0.01f);
        l.setXOffset(-10f);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setTextColor(ContextCompat.getColor(this, R.color.content));
    }

    /**
     * Replaces any previous data and draws grouped bars with the legend left as it is. setData
     * must come before setBarWidth and groupBars, because both act on the current data, and
     * groupBars uses the bar width to place the groups.
     */
    @Override
    public void chartCVS(BarData data, List<Date> days, int size) {
        // The first call finds no data (null), so clearing only happens on reloads.
        if (binding.chart.getData() != null) {
            (binding.chart.getData()).clearValues();
            binding.chart.getBarData().clearValues();
        }

        binding.chart.setData(data);
        (binding.chart.getData()).setDrawValues(false);

        binding.chart.getBarData().setBarWidth(barWidth);
        // For example, size 7 gives an x range of 0..7, which holds seven one-unit groups.
        binding.chart.getXAxis().setAxisMaximum(size);

        // Shifts each data set's bars so that entry i's bars sit side by side inside [i, i+1),
        // counted from x = 0.
        binding.chart.groupBars(0, groupSpace, barSpace);
        (binding.chart.getData()).setHighlightEnabled(false);
        // A new formatter per load, so the labels follow the given days and the current period.
        binding.chart.getXAxis().setValueFormatter(new CustomAxisValueFormatter(this, days, period));

        // notifyDataSetChanged recomputes ranges and offsets for the new data, and invalidate then
        // redraws.
        binding.chart.notifyDataSetChanged();
        binding.chart.invalidate();

        animateChart(binding.chart);
    }

    /**
     * Same flow as chartCVS, but the bars are not grouped, so each stays at its own x value, and
     * the legend is hidden.
     */
    @Override
    public void chartClickRate(BarData data, List<Date> days, int size) {
        if (binding.chart.getData() != null) {
            (binding.chart.getData()).clearValues();
            binding.chart.getBarData().clearValues();
        }

        binding.chart.setData(data);
        (binding.chart.getData()).setDrawValues(false);

        binding.chart.getBarData().setBarWidth(barWidth);

        (binding.chart.getData()).setHighlightEnabled(false);

        binding.chart.getXAxis().setAxisMaximum(size);
        // Nothing in this class turns the legend back on, so it stays hidden for every later chart
        // callback.
        binding.chart.getLegend().setEnabled(false);
        binding.chart.getXAxis().setValueFormatter(new CustomAxisValueFormatter(this, days, period));

        binding.chart.notifyDataSetChanged();
        binding.chart.invalidate();

        animateChart(binding.chart);
    }

    /**
     * Grouped like chartCVS; the legend's current enabled state is left untouched.
     */
    @Override
    public void chartCostClick(BarData data, List<Date> days, int size) {
        if (binding.chart.getData() != null) {
            (binding.chart.getData()).clearValues();
            binding.chart.getBarData().clearValues();
        }

        binding.chart.setData(data);
        (binding.chart.getData()).setDrawValues(false);

        binding.chart.getBarData().setBarWidth(barWidth);

        (binding.chart.getData()).setHighlightEnabled(false);

        binding.chart.getXAxis().setAxisMaximum(size);

        binding.chart.groupBars(0, groupSpace, barSpace);

        binding.chart.getXAxis().setValueFormatter(new CustomAxisValueFormatter(this, days, period));

        binding.chart.notifyDataSetChanged();
        binding.chart.invalidate();

        animateChart(binding.chart);
    }

    /**
     * Ungrouped with the legend hidden, identical in flow to chartClickRate.
     */
    @Override
    public void chartRPM(BarData data, List<Date> days, int size) {
        if (binding.chart.getData() != null) {
            (binding.chart.getData()).clearValues();
            binding.chart.getBarData().clearValues();
        }

        binding.chart.setData(data);
        (binding.chart.getData()).setDrawValues(false);

        binding.chart.getBarData().setBarWidth(barWidth);

        (binding.chart.getData()).setHighlightEnabled(false);

        binding.chart.getXAxis().setAxisMaximum(size);
        binding.chart.getLegend().setEnabled(false);
        binding.chart.getXAxis().setValueFormatter(new CustomAxisValueFormatter(this, days, period));

        binding.chart.notifyDataSetChanged();
        binding.chart.invalidate();

        animateChart(binding.chart);
    }

    /**
     * Ungrouped with the legend hidden, identical in flow to chartClickRate.
     */
    @Override
    public void chartRevenue(BarData data, List<Date> days, int size) {
        if (binding.chart.getData() != null) {
            (binding.chart.getData()).clearValues();
            binding.chart.getBarData().clearValues();
        }

        binding.chart.setData(data);
        (binding.chart.getData()).setDrawValues(false);

        binding.chart.getBarData().setBarWidth(barWidth);

        (binding.chart.getData()).setHighlightEnabled(false);

        binding.chart.getXAxis().setAxisMaximum(size);
        binding.chart.getLegend().setEnabled(false);
        binding.chart.getXAxis().setValueFormatter(new CustomAxisValueFormatter(this, days, period));

        binding.chart.notifyDataSetChanged();
        binding.chart.invalidate();

        animateChart(binding.chart);
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_parking_data;
    }

    /**
     * Order matters here: the presenter gets its chart group and initial-load flag before any
     * loadChart, and the chart is styled before data can arrive. Each spinner gets its adapter
     * before its listener.
     */
    @Override
    protected void doOnCreated(ChartScreenBinding binding, Bundle savedInstanceState) {
        String domain = getIntent().getStringExtra("domain_name");
        // -1 when the intent has no chart type.
        int typeChart = getIntent().getIntExtra("chart_type", -1);
        period = getIntent().getIntExtra("chart_period", 1);

        this.binding = binding;
        viewModel = new ParkingStatsPresenter(domain, this, this);
        viewModel.setChartGroup(typeChart);
        viewModel.setInitialLoad(true);

        setupChartLayout(this.binding.chart);

        // This local list shadows the period field, so the field is written as this.period from
        // here on.
        List<String> period = Arrays.asList(getResources().getStringArray(R.array.array_period));

        StringSpinnerAdapter spinAdapterPeriod = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, period);
        // Starts empty and is filled by onGroupOptions.
        spinAdapterGroup = new OptionAdapter(this, android.R.layout.simple_spinner_dropdown_item, new ArrayList<>());

        this.binding.firstSpinner.setAdapter(spinAdapterGroup);
        this.binding.secondSpinner.setAdapter(spinAdapterPeriod);
        // The period index doubles as the spinner position, so it must be within the array_period
        // length.
        this.binding.secondSpinner.setSelection(this.period);

        this.binding.secondSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (isSpinnerPeriodInitial) {
                    isSpinnerPeriodInitial = false;
                    return;
                }

                // The spinner position becomes the new period. The group argument is null here,
                // while the group spinner passes its selected value.
                ParkingDataActivity.this.period = position;
                viewModel.resetPage();
                viewModel.loadChart(ParkingDataActivity.this.period, true, true, null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        this.binding.firstSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (isSpinnerGroupInitial) {
                    isSpinnerGroupInitial = false;
                    return;
                }

                viewModel.resetPage();
                // Reloads for the chosen group's value and keeps the current period.
                viewModel.loadChart(ParkingDataActivity.this.period, true, false, spinAdapterGroup.getItem(position).getValue());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        this.binding.pagedScroll.setListener(new ScrollviewPaginated.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollviewPaginated scrollView, int x, int y, int oldx, int oldy) {
                // The difference is zero only when the last child's bottom meets the viewport's
                // bottom. For example, a child bottom of 2000 with height 800 and scrollY 1200
                // gives 0 and triggers the next page.
                if (scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom()
                        - (scrollView.getHeight() + scrollView.getScrollY()) == 0) {
                    viewModel.loadNextPage(ParkingDataActivity.this.period, ((Option) ParkingDataActivity.this.binding.firstSpinner.getSelectedItem()).getValue());
                }
            }
        });

        // First load, for the period taken from the intent.
        viewModel.loadChart(this.period, true, true, null);
    }

    @Override
    public void onChartLoaded(boolean empty) {

    }

    @Override
    public void onGenericErrorRetryable(String error) {

    }

    @Override
    public void onLoading(boolean loading) {

    }

    /**
     * With append false the previous rows are removed first. Each sample gets its own inflated row
     * bound to a ParkingStatsItem carrying the decimals and footer.
     */
    @Override
    public void onListLoaded(ChartSamples samples, int decimals, boolean append, String footer) {
        if (!append) {
            binding.container.removeAllViews();
        }

        for (ParkingStatsSample sample : samples.getParkingStatsSamples()) {
            View v = getLayoutInflater().inflate(R.layout.adapter_parking_data_list, null);
            ((AbstractPriceBinding) DataBindingUtil.bind(v))
                    .setViewModel(new ParkingStatsItem(this, sample, decimals, footer));
            binding.container.addView(v);
        }
        // The panel is hidden after every list load, whether appending or replacing.
        binding.panel.setVisibility(View.GONE);
    }

    @Override
    public void onGenericError(String error) {
        showErrorDialog(error);
    }

    @Override
    public void onColumnsLoaded(String label, String columnOne, String columnTwo, String columnThree) {
        binding.footerText.setText(label);
        binding.subtitleText.setText(columnOne);
        binding.valueText.setText(columnTwo);
        binding.labelText.setText(columnThree);
    }

    @Override
    public void onTitleChart(String title) {
        this.binding.titleText.setText(title);
    }

    @Override
    public void onLoadingChartPeriod(boolean loading) {
        binding.firstProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadingChartGroup(boolean loading) {
        binding.secondProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces all group options and selects the first one whose value matches defaultSelected,
     * ignoring case. If none matches, the spinner's selection is left as the adapter change leaves
     * it.
     */
    @Override
    public void onGroupOptions(List<Option> options, String defaultSelected) {
        spinAdapterGroup.clear();
        spinAdapterGroup.addAll(options);

        for (int i = 0; i < options.size(); i++) {
            if (defaultSelected.equalsIgnoreCase(options.get(i).getValue())) {
                this.binding.firstSpinner.setSelection(i);
                break;
            }
        }
    }
}
