/*
 * Shows an inquiry's price history as a paged list, with a combined chart above it only when there
 * are at least five entries. The activity builds a PriceHistoryPresenter from the inquiry id in
 * the intent, then asks it for pages through refresh and loadMore, always passing the toggle state
 * to choose which history is listed. The presenter answers through onPriceHistory, onChartData,
 * onEmptyList, onLoading, onLoadingExtra and onGenericError. The shared loading flag links the
 * scroll listener to those callbacks, so that only one page request is sent at a time.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.google.android.material.appbar.AppBarLayout;
import com.torlelin.R;
import com.torlelin.binding.CombinedChartBinding;
import com.torlelin.listener.AxisLabelValueFormatter;
import com.torlelin.adapter.market.PriceHistoryAdapter;
import com.torlelin.presenter.market.PriceHistoryPresenter;
import com.torlelin.model.market.inquiry.PriceHistory;
import com.torlelin.model.market.inquiry.PriceHistoryCustomAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class PriceHistoryActivity extends BaseActivityMarket<CombinedChartBinding> implements PriceHistoryPresenter.PriceHistoryView {

    private CombinedChartBinding binding;
    private PriceHistoryPresenter viewModel;
    private PriceHistoryAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * True while another page may be requested. It is cleared when loadMore is sent and set again
     * in onPriceHistory or when an error is reported, so at most one page request is outstanding.
     */
    private boolean loading = true;

    int visibleItemCount, totalItemCount, pastVisibleItems;

    @Override
    protected void doOnCreated(final CombinedChartBinding binding, Bundle savedInstanceState) {
        // Falls back to 0 when the intent carries no id.
        final int inquiryId = getIntent().getIntExtra("inquiry_detail_domain_id", 0);

        this.binding = binding;
        this.viewModel = new PriceHistoryPresenter(this, inquiryId, this);
        this.adapter = new PriceHistoryAdapter(this, new ArrayList<>());
        this.layoutManager = new LinearLayoutManager(this);

        this.binding.recyclerView.setLayoutManager(layoutManager);
        this.binding.recyclerView.setAdapter(adapter);
        this.binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are checked, so scrolling back up never asks for another
                // page.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                    // request the next page when close to the end of the list
                    if (loading) {
                        // Fires when the last visible row is within ten of the end; for example, 8
                        // visible rows from position 30 in a list of 45 gives 38 >= 35, so the
                        // next page is requested.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount - 10) {
                            // The flag is cleared before the call so that the scroll events that
                            // keep arriving while the page loads send no duplicate requests.
                            loading = false;
                            viewModel.loadMore(PriceHistoryActivity.this.binding.toggle.isChecked());
                        }
                    }
                }
            }
        });

        this.setupChartLayout();

        // Swipe refresh keeps the current toggle choice and passes true as the first argument, as
        // the toggle listener also does.
        this.binding.swipeRefresh.setOnRefreshListener(() -> refreshPrices());
        this.binding.swipeRefresh.setColorSchemeResources(R.color.main, R.color.error, R.color.warning, R.color.info);
        // The sort button only flips the toggle, so the toggle's change listener below does the
        // reload.
        this.binding.sortButton.setOnClickListener(v -> toggleSwitch(v));

        this.binding.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Jumps to the top before reloading, because a refresh replaces the list from its
                // first row.
                binding.recyclerView.scrollToPosition(0);
                binding.loadingMore.setVisibility(View.VISIBLE);
                viewModel.refresh(true, isChecked);
            }
        });

        // First load once the adapter, chart and listeners are ready; unlike swipe and toggle it
        // passes false as the first argument.
        this.viewModel.refresh(false, binding.toggle.isChecked());
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_price_history;
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbarLayout.toolbar(), true);
    }

    private void refreshPrices() {
        viewModel.refresh(true, binding.toggle.isChecked());
    }

    /**
     * Changing the checked state fires onCheckedChanged, which scrolls to the top and refreshes.
     */
    private void toggleSwitch(View view) {
        binding.toggle.setChecked(!binding.toggle.isChecked());
    }

    private void setProgressVisible(boolean isVisible) { binding.progressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE); }

    /**
     * Appends to what the adapter already holds; onPriceHistory clears it first on a refresh.
     */
    private void setPrices(List<PriceHistory> prices) { adapter.addAllItems(prices); }

    /**
     * Sets the chart's look once; data and x-axis labels are attached later in onChartData. The
     * y-axis starts at 0 with 30 percent headroom and whole-unit steps, and the right axis is
     * turned off.
     */
    private void setupChartLayout() {
        binding.chart.getDescription().setEnabled(false);
        binding.chart.setPinchZoom(false);
        binding.chart.setScaleYEnabled(false);
        binding.chart.setDrawBarShadow(false);
        binding.chart.setDrawGridBackground(false);
        binding.chart.setNoDataText("");

        XAxis xAxis = binding.chart.getXAxis();
        YAxis yAxis = binding.chart.getAxisLeft();

        xAxis.setCenterAxisLabels(true);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.enableGridDashedLine(1f, 1f, 0f);
        xAxis.setGridColor(ContextCompat.getColor(this, R.color.background_list));
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.content));
        xAxis.setAxisLineColor(ContextCompat.getColor(this, R.color.line));
        xAxis.setXOffset(100f);
        xAxis.setGranularity(1f);

        binding.chart.getAxisRight().setEnabled(false);
        binding.chart.setAutoScaleMinMaxEnabled(true);
        binding.chart.setDoubleTapToZoomEnabled(false);
        binding.chart.setHighlightPerTapEnabled(false);
        binding.chart.setHighlightFullBarEnabled(false);
        binding.chart.getDescription().setEnabled(false);
        binding.chart.getAxisRight().enableGridDashedLine(1f, 1f, 0f);
        binding.chart.getAxisRight().setGridColor(ContextCompat.getColor(this, R.color.background_list));

        yAxis.setDrawAxisLine(false);
        yAxis.enableGridDashedLine(1f, 1f, 0f);
        yAxis.setGridColor(ContextCompat.getColor(this, R.color.background_list));
        yAxis.setTextColor(ContextCompat.getColor(this, R.color.content));
        yAxis.setSpaceTop(30f);
        yAxis.setAxisMinimum(0f);
        yAxis.setGranularity(1f);
        yAxis.setValueFormatter(new AxisLabelValueFormatter());

        Legend l = binding.chart.getLegend();
        l.setTextSize(11f);
        l.setXEntrySpace(10f);
        l.setYOffset(-0.01f);
        l.setXOffset(-10f);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setTextColor(ContextCompat.getColor(this, R.color.content));
    }

    @Override
    public void onChartData(final CombinedData data, final List<PriceHistory> prices) {
        // The chart needs at least five points: with four prices the chart container is hidden,
        // with five it is shown.
        final boolean showChart = prices.size() >= 5;

        // Without a chart, the list and its indicators are hidden at once and only shown again
        // after the delayed layout change below.
        if (!showChart) {
            binding.recyclerView.setVisibility(View.INVISIBLE);
            binding.loadingMore.setVisibility(View.INVISIBLE);
            binding.scrollTopIndicator.setVisibility(View.INVISIBLE);
            binding.scrollBottomIndicator.setVisibility(View.INVISIBLE);
        }

        // The layout change runs after 300 ms and the list is shown 200 ms after that, so the list
        // comes back about 500 ms after the callback.
        binding.recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.chartContainer.setVisibility(showChart ? View.VISIBLE : View.GONE);
                ((AppBarLayout.LayoutParams) binding.chartContainer.getLayoutParams()).setScrollFlags(showChart ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS : 0);
                binding.sortButton.setVisibility(View.VISIBLE);
                binding.swipeRefresh.setRefreshing(false);

                if (showChart) {
                    if (binding.chart.getData() != null) {
                        // The values of any earlier data set are cleared before the new data
                        // replaces it.
                        binding.chart.getData().clearValues();
                    }

                    binding.chart.setData(data);
                    binding.chart.getData().setHighlightEnabled(true);
                    // The x-axis formatter is rebuilt from the same prices list so that its labels
                    // match the new entries.
                    binding.chart.getXAxis().setValueFormatter(new PriceHistoryCustomAxisValueFormatter(PriceHistoryActivity.this, prices));
                    binding.chart.invalidate();
                    binding.chart.animateXY(1000, 1000);
                }

                binding.chartContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        // Both indicators use canScrollVertically(1) with opposite results: the
                        // top one shows while more rows lie below, the bottom one once the end is
                        // reached.
                        binding.scrollTopIndicator.setVisibility(binding.recyclerView.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
                        binding.scrollBottomIndicator.setVisibility(binding.recyclerView.canScrollVertically(1) ? View.INVISIBLE : View.VISIBLE);
                    }
                }, 200);
            }
        }, 300);
    }

    @Override
    public void onEmptyList(boolean isEmpty) {
        binding.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        // The empty message depends on which history the toggle selects.
        binding.emptyText.setText(binding.toggle.isChecked() ? R.string.you_haven_t_received_any_offers_for_this_domain_yet : R.string.you_haven_t_quoted_any_prices_nfor_this_domain_yet);
    }

    @Override
    public void onPriceHistory(List<PriceHistory> priceHistories, boolean pullToRefresh) {
        // A refresh replaces the list, while a page from loadMore is appended.
        if (pullToRefresh) {
            adapter.clearItems();
        }

        binding.loadingMore.setVisibility(View.INVISIBLE);
        // Rows are added after the same 300 ms delay that onChartData uses, but paging is allowed
        // again at once.
        binding.recyclerView.postDelayed(() -> setPrices(priceHistories), 300);
        loading = true;
    }

    @Override
    public void onLoadingExtra() {
        binding.loadingMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGenericError(String genericError) {
        // Re-enables paging after a failed request, so a later scroll can try again.
        loading = true;
        showErrorDialog(genericError);
    }

    @Override
    public void onLoading(boolean isLoading) {
        // Showing and hiding go through the same 300 ms delay on the same view, so they take
        // effect in the order they arrive.
        binding.progressBar.postDelayed(() -> setProgressVisible(isLoading), 300);
    }

    @Override
    public void onGenericErrorRetryable(String error) {

    }
}
