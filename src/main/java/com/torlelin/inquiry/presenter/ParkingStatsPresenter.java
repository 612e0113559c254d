/*
 * Loads parking statistics for one domain from the market API and turns them into bar-chart data
 * and list rows for a ParkingStatsView. loadChart picks a period and date range from a group
 * index, sends a paged query, and runs the response through an RxJava chain. On an IO thread the
 * chain parses the response, records the last page and builds the chart data; the view callbacks
 * then run on the main thread. The fields period, page, lastPage, sampleCount and the data sets
 * are shared across calls and rewritten on each request or response. resetPage, setChartGroup and
 * setChartLoaded or setInitialLoad set the state that the next loadChart or loadNextPage reads.
 */
package com.torlelin.inquiry.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.torlelin.R;
import com.torlelin.listener.AxisLabelValueFormatter;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.viewmodel.ApiViewModel;
import com.torlelin.model.Option;
import com.torlelin.model.market.MarketQuery;
import com.torlelin.model.market.OrderList;
import com.torlelin.model.market.QueryOptions;
import com.torlelin.model.market.inquiry.ChartSamples;
import com.torlelin.model.market.inquiry.ParkingStatsSample;
import com.torlelin.model.market.request.MarketGenericResponse;
import com.torlelin.model.market.request.MarketQueryResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Hydrates the parking statistics charts
 */

public class ParkingStatsPresenter extends ApiViewModel {
    /**
     * Lowercased before it goes into the query's "name" search.
     */
    private String domainName;
    private Context context;
    private ParkingStatsView view;
    /**
     * When false, the next chart-data response fills all five charts and skips the per-group
     * title, column and list callbacks; setChartLoaded and setInitialLoad both write it.
     */
    private boolean chartLoaded;
    /**
     * Picks which chart onNext updates (0 CVS, 1 click rate, 2 cost per click, 3 RPM, 4 revenue).
     * The default -1 matches no case, so only the status and list callbacks run.
     */
    private int chartGroup = -1;
    /**
     * Query key of the current request, such as "parking_stats_week". Each loadChart call
     * overwrites it, and getPeriodLabel falls back to it when given null.
     */
    private String period = "";
    /**
     * Built once in the constructor and reused by every parseResponse call.
     */
    private Type responseType;
    /**
     * One-based page number sent in the query; loadNextPage raises it and resetPage puts it back
     * to 1.
     */
    private int page = 1;
    /**
     * Last page reported by the most recent response's pager; -1 until a response arrives, which
     * makes loadNextPage skip its bound check.
     */
    private int lastPage = -1;
    /**
     * Set on the IO thread while samples are mapped, then read by onNext on the main thread as the
     * bar count passed to each chart call.
     */
    int sampleCount;
    /**
     * Rebuilt from each response in the mapping step; only the BarData objects wrapping them reach
     * the view.
     */
    private BarDataSet visitorsDataSet, clicksDataSet, searchesDataSet, clickRateDataSet, revenueDataSet, rpmDataSet, cpcDataSet, rpuDataSet;

    public ParkingStatsPresenter(String domainName, Context context, ParkingStatsView view) {
        this.domainName = domainName;
        this.context = context;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
        // The anonymous TypeToken subclass keeps the ParkingStatsSample type argument, which a
        // plain class literal would lose, so Gson can build typed samples.
        responseType = new TypeToken<MarketQueryResponse<ParkingStatsSample>>() {
        }.getType();
    }

    /**
     * Maps the three period keys to capitalised day, week or month labels. Only null falls back to
     * the current period field; an empty or unknown string matches no case and yields "".
     */
    private String getPeriodLabel(String newPeriod) {
        if (newPeriod == null) {
            newPeriod = period;
        }
        String periodLabel = "";
        switch (newPeriod) {
            case "parking_stats_day":
                periodLabel = AppUtils.capitalizeFirst(context.getString(R.string.days));
                break;
            case "parking_stats_week":
                periodLabel = AppUtils.capitalizeFirst(context.getString(R.string.weeks));
                break;
            case "parking_stats_month":
                periodLabel = AppUtils.capitalizeFirst(context.getString(R.string.months));
                break;
        }
        return periodLabel;
    }

    /**
     * The generic response holds its result under the period key, so this reads the period the
     * request was made for.
     */
    private MarketQueryResponse<ParkingStatsSample> parseResponse(MarketGenericResponse response, String period) {
        return gsonApi.fromJson(response.getMarketResult(period), responseType);
    }

    private void saveLastPage(MarketQueryResponse response) {
        // Runs in doOnNext before the data list is pulled out, so lastPage is current before the
        // next loadNextPage check.
        lastPage = response.getPager().getLastPage();

    }

    /**
     * Advances page before checking the bound, so a call that stops at the bound still leaves page
     * one higher; resetPage puts it back.
     */
    public void loadNextPage(final int group, final String startFrom) {
        page += 1;
        // With lastPage 3 and page 3, page becomes 4 > 3, so no request is sent. While lastPage is
        // -1 every call goes through.
        if (lastPage != -1 && page > lastPage) {
            return;
        }
        // Requests only list data (chartData false) with the chart-group indicator on, so onNext
        // redraws no chart and passes infiniteScroll as true because page > 1.
        loadChart(group, true, false, startFrom);
    }

    /**
     * group selects the period and how far back the range starts. showLoading and chartData choose
     * the indicators and whether onNext redraws charts. A non-empty startFrom replaces the chosen
     * period key.
     */
    public void loadChart(final int group, final boolean showLoading, final boolean chartData, final String startFrom) {
        // When showLoading is true, the general indicator is turned off and the period indicator
        // (chartData true) or the group indicator (chartData false) is turned on. When it is
        // false, only the general indicator shows.
        view.onLoading(!showLoading);
        view.onLoadingChartPeriod(chartData && showLoading);
        view.onLoadingChartGroup(!chartData && showLoading);
        String token = sessionManager.getUser().getToken();
        DateTime from = new DateTime(DateTimeZone.UTC);
        List<Option> groupOptions = new ArrayList<>();
        // Group 0 covers one week by day, group 1 one month by week, group 2 three months by week
        // and group 3 one year by month. Each group also offers every finer period as an option.
        // Any other value keeps the previous period and a range that starts today.
        switch (group) {
            case 0:
                period = "parking_stats_day";
                groupOptions.add(new Option("parking_stats_day", AppUtils.capitalizeFirst(context.getString(R.string.days))));

                from = from.minusWeeks(1);
                break;
            case 1:
                period = "parking_stats_week";
                groupOptions.add(new Option("parking_stats_day", AppUtils.capitalizeFirst(context.getString(R.string.days))));
                groupOptions.add(new Option("parking_stats_week", AppUtils.capitalizeFirst(context.getString(R.string.weeks))));
                from = from.minusMonths(1);


                break;
            case 2:
                period = "parking_stats_week";
                groupOptions.add(new Option("parking_stats_day", AppUtils.capitalizeFirst(context.getString(R.string.days))));
                groupOptions.add(new Option("parking_stats_week", AppUtils.capitalizeFirst(context.getString(R.string.weeks))));
                groupOptions.add(new Option("parking_stats_month", AppUtils.capitalizeFirst(context.getString(R.string.months))));
                from = from.minusMonths(3);

                break;
            case 3:
                period = "parking_stats_month";
                groupOptions.add(new Option("parking_stats_day", AppUtils.capitalizeFirst(context.getString(R.string.days))));
                groupOptions.add(new Option("parking_stats_week", AppUtils.capitalizeFirst(context.getString(R.string.weeks))));
                groupOptions.add(new Option("parking_stats_month", AppUtils.capitalizeFirst(context.getString(R.string.months))));
                from = from.minusYears(1);

                break;
        }
        // Lets the caller pick a period other than the group default, for example days over the
        // one-year range of group 3.
        if (!TextUtils.isEmpty(startFrom)) {
            period = startFrom;
        }
        // Sent before the request so the view can show the choices and mark the active period
        // while data loads.
        view.onGroupOptions(groupOptions, period);

        JsonObject dateRange = new JsonObject();

        // Both bounds are UTC calendar dates in yyyy-MM-dd. For group 0 the range runs from seven
        // days ago through today, inclusive on both ends.
        dateRange.addProperty(">=", from.toString(DateTimeFormat.forPattern("yyyy-MM-dd")));
        dateRange.addProperty("<=", new DateTime(DateTimeZone.UTC).toString(DateTimeFormat.forPattern("yyyy-MM-dd")));

        // The period key is both the endpoint argument and the query name. Results come 30 per
        // page, sorted by sample date ascending, so bar indices follow time order.
        MarketQuery query = new MarketQuery.Builder(period).withSearch("name", new JsonPrimitive(domainName.toLowerCase()))
                .withSearch("sample_date", dateRange)
                .withQueryOptions(new QueryOptions.Builder().withPage(page).withRows(30).
                        withOrderList(new OrderList.Builder().withAscValue("me.sample_date").build()).build()).build();

        // New lists on each call, so one request's bars are never mixed with another's.
        final List<BarEntry> visitors = new ArrayList<>();
        final List<BarEntry> clicks = new ArrayList<>();
        final List<BarEntry> searches = new ArrayList<>();
        final List<BarEntry> rpm = new ArrayList<>();
        final List<BarEntry> revenue = new ArrayList<>();
        final List<BarEntry> clickRate = new ArrayList<>();
        final List<BarEntry> cpc = new ArrayList<>();
        final List<BarEntry> rpu = new ArrayList<>();
        // Final copy of the period as sent. The period field may change through a later loadChart
        // call before this response is parsed, and parsing must read the key this request used.
        final String requestPeriod = period;

        // Parsing, page bookkeeping and chart building run on the IO scheduler; observeOn moves
        // only the subscriber callbacks to the main thread.
        Subscription subscription = service.marketGeneric(token, period, query).subscribeOn(Schedulers.io()).map(new Func1<MarketGenericResponse, MarketQueryResponse<ParkingStatsSample>>() {
            @Override
            public MarketQueryResponse<ParkingStatsSample> call(MarketGenericResponse response) {
                return parseResponse(response, requestPeriod);
            }
        }).doOnNext(response -> saveLastPage(response)).map(new Func1<MarketQueryResponse<ParkingStatsSample>, List<ParkingStatsSample>>() {
            @Override
            public List<ParkingStatsSample> call(MarketQueryResponse<ParkingStatsSample> response) {
                return response.getData();
            }
        }).map(new Func1<List<ParkingStatsSample>, ChartSamples>() {
            @Override
            public ChartSamples call(List<ParkingStatsSample> parkingStats) {
                List<Date> dates = new ArrayList<>();

                // An empty page gives zero bars and an empty dates list, which the view is told
                // about through the isEmpty calls below.
                sampleCount = parkingStats.size();
                for (ParkingStatsSample sample : parkingStats) {
                    // Each bar's x value is the sample's position in the list, matching its index in dates.
                    float x = dates.size();

                    dates.add(sample.getSampleDate());
                    clicks.add(new BarEntry(x, sample.getClicks()));
                    searches.add(new BarEntry(x, sample.getSearches()));
                    visitors.add(new BarEntry(x, sample.getVisitors()));
                    rpm.add(new BarEntry(x, sample.getRpm()));
                    revenue.add(new BarEntry(x, sample.getRevenue()));
                    clickRate.add(new BarEntry(x, sample.getCtr()));
                    cpc.add(new BarEntry(x, sample.getCpc()));
                    rpu.add(new BarEntry(x, sample.getRpu()));
                }

                // Visitors, clicks and searches get three different colours because they share one
                // chart; most single-series sets use the main colour.
                visitorsDataSet = new BarDataSet(visitors, context.getString(R.string.visitors));
                visitorsDataSet.setColor(ContextCompat.getColor(context, R.color.main));
                clicksDataSet = new BarDataSet(clicks, context.getString(R.string.clicks));
                clicksDataSet.setColor(ContextCompat.getColor(context, R.color.content));
                searchesDataSet = new BarDataSet(searches, context.getString(R.string.searches));
                searchesDataSet.setColor(ContextCompat.getColor(context, R.color.content_disabled));

                clickRateDataSet = new BarDataSet(clickRate, context.getString(R.string.click_rate));
                clickRateDataSet.setColor(ContextCompat.getColor(context, R.color.main));

                revenueDataSet = new BarDataSet(revenue, context.getString(R.string.revenue));
                revenueDataSet.setColor(ContextCompat.getColor(context, R.color.main));
                rpmDataSet = new BarDataSet(rpm, context.getString(R.string.rpm));
                rpmDataSet.setColor(ContextCompat.getColor(context, R.color.main));

                cpcDataSet = new BarDataSet(cpc, context.getString(R.string.cpc));
                cpcDataSet.setColor(ContextCompat.getColor(context, R.color.main));
                rpuDataSet = new BarDataSet(rpu, context.getString(R.string.rpu));
                rpuDataSet.setColor(ContextCompat.getColor(context, R.color.content));

                // Groups the eight series into the five charts: visitors/clicks/searches together,
                // cpc with rpu, and click rate, RPM and revenue on their own.
                BarData cvsData = new BarData(visitorsDataSet, clicksDataSet, searchesDataSet);
                BarData clickRateData = new BarData(clickRateDataSet);
                BarData costClickData = new BarData(cpcDataSet, rpuDataSet);
                BarData rpmData = new BarData(rpmDataSet);
                BarData revenueData = new BarData(revenueDataSet);

                cvsData.setValueFormatter(new AxisLabelValueFormatter());

                // Carries the raw samples and the dates too, so the view can label bar indices and
                // fill its list from the same response.
                ChartSamples chartSamples = new ChartSamples(cvsData, clickRateData, costClickData, rpmData, revenueData);
                chartSamples.setParkingStatsSamples(parkingStats);
                chartSamples.setDates(dates);
                return chartSamples;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ChartSamples>() {
            @Override
            public void onCompleted() {
                // Clears all three indicators, whichever one loadChart turned on.
                view.onLoadingChartGroup(false);
                view.onLoadingChartPeriod(false);
                view.onLoading(false);
            }

            @Override
            public void onError(Throwable e) {
                view.onLoadingChartGroup(false);
                view.onLoadingChartPeriod(false);
                view.onLoading(false);
                // Indicators are cleared before the shared error handler runs, so a failed request
                // never leaves a spinner showing.
                loadGenericError(context, e, view);
            }

            @Override
            public void onNext(ChartSamples chartSamples) {
                // First chart load fills every chart at once
                if (chartData && !chartLoaded) {
                    view.chartCVS(chartSamples.getCvs(), chartSamples.getDates(), sampleCount);
                    view.chartRPM(chartSamples.getRpm(), chartSamples.getDates(), sampleCount);
                    view.chartRevenue(chartSamples.getRevenue(), chartSamples.getDates(), sampleCount);
                    view.chartClickRate(chartSamples.getClickRate(), chartSamples.getDates(), sampleCount);
                    view.chartCostClick(chartSamples.getCostClick(), chartSamples.getDates(), sampleCount);
                    // Returning here skips the period indicator, onChartLoaded and onListLoaded,
                    // so the first full load sends chart data only.
                    return;
                } else {
                    // Title and column headers follow chartGroup, not the group argument. The
                    // chart itself is redrawn only for chart-data requests, while paging keeps the
                    // current chart and just refreshes the headers.
                    switch (chartGroup) {
                        case 0:
                            view.onTitleChart(context.getString(R.string.visitors_clicks_and_searches));
                            // A null startFrom labels the column with the period field; an empty
                            // startFrom gives a blank label.
                            view.onColumnsLoaded(getPeriodLabel(startFrom), context.getString(R.string.visitors), context.getString(R.string.clicks), context.getString(R.string.searches));
                            if (chartData) {
                                view.chartCVS(chartSamples.getCvs(), chartSamples.getDates(), sampleCount);
                            }
                            break;
                        case 3:
                            view.onTitleChart(context.getString(R.string.rpm));
                            view.onColumnsLoaded(getPeriodLabel(startFrom), "", "", context.getString(R.string.rpm));
                            if (chartData) {
                                view.chartRPM(chartSamples.getRpm(), chartSamples.getDates(), sampleCount);
                            }
                            break;
                        case 2:
                            view.onTitleChart(context.getString(R.string.cost_per_click_and_revenue_per_user));
                            view.onColumnsLoaded(getPeriodLabel(startFrom), "", context.getString(R.string.cpc), context.getString(R.string.rpu));
                            if (chartData) {
                                view.chartCostClick(chartSamples.getCostClick(), chartSamples.getDates(), sampleCount);
                            }
                            break;
                        case 1:
                            view.onTitleChart(context.getString(R.string.click_through_rate));
                            view.onColumnsLoaded(getPeriodLabel(startFrom), "", "", context.getString(R.string.ctr));
                            if (chartData) {
                                view.chartClickRate(chartSamples.getClickRate(), chartSamples.getDates(), sampleCount);
                            }
                            break;
                        case 4:
                            view.onTitleChart(context.getString(R.string.revenue));
                            view.onColumnsLoaded(getPeriodLabel(startFrom), "", "", context.getString(R.string.revenue));
                            if (chartData) {
                                view.chartRevenue(chartSamples.getRevenue(), chartSamples.getDates(), sampleCount);
                            }
                            break;
                    }
                }
                // Leaves the period indicator on when the response has no dates, and onChartLoaded
                // receives the same empty flag.
                view.onLoadingChartPeriod(chartSamples.getDates().isEmpty());
                view.onChartLoaded(chartSamples.getDates().isEmpty());
                // page > 1 tells the view whether these rows come from a later page.
                view.onListLoaded(chartSamples, chartGroup, page > 1, startFrom);
            }
        });
        compositeSubscription.add(subscription);
    }

    /**
     * Needed before loading a new group or period, or the query keeps the page number reached by
     * paging. lastPage is only replaced by the next response.
     */
    public void resetPage() {
        page = 1;
    }


    /**
     * Setting false makes the next chart-data response fill every chart again.
     */
    public void setChartLoaded(boolean chartLoaded) {
        this.chartLoaded = chartLoaded;
    }

    /**
     * Inverse of setChartLoaded: an initial load clears chartLoaded so every chart gets filled.
     */
    public void setInitialLoad(boolean initialLoad) {
        this.chartLoaded = !initialLoad;
    }

    /**
     * Must match the view's chart order (0 CVS through 4 revenue) for onNext to pick the right
     * title and chart.
     */
    public void setChartGroup(int chartGroup) {
        this.chartGroup = chartGroup;
    }

    /**
     * Callbacks the presenter drives. All are called on the main thread through observeOn, apart
     * from onLoading, onLoadingChartPeriod, onLoadingChartGroup and onGroupOptions, which run on
     * the thread that calls loadChart.
     */
    public interface ParkingStatsView extends BaseView {
        void chartCVS(BarData cvsData, List<Date> dates, int sampleCount);

        void chartClickRate(BarData clickRateData, List<Date> dates, int sampleCount);

        void chartCostClick(BarData costClickData, List<Date> dates, int sampleCount);

        void chartRPM(BarData rpmData, List<Date> dates, int sampleCount);

        void chartRevenue(BarData revenueData, List<Date> dates, int sampleCount);

        void onTitleChart(String title);

        void onColumnsLoaded(String group, String col1, String col2, String col3);

        void onLoading(boolean loading);

        void onLoadingChartPeriod(boolean loading);

        void onChartLoaded(boolean empty);

        void onGroupOptions(List<Option> groupOptions, String period);

        void onLoadingChartGroup(boolean loading);

        void onListLoaded(ChartSamples chartSamples, int chartGroup, boolean infiniteScroll, String startFrom);
    }
}
