/*
 * Loads a domain's price history from "domain_price_history_v2s" in pages of 30 rows, newest
 * first, and turns all rows loaded so far into one combined chart. Entries of type 6 become OFFERS
 * scatter points and the rest become the QUOTES line. refresh clears the rows and loads page 1;
 * loadMore loads the next page until the row count equals the server's total. priceHistory,
 * totalEntries and page are shared between these calls. Each response also saves the market user
 * into the session.
 */
package com.torlelin.presenter.market;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.viewmodel.ApiViewModel;
import com.torlelin.model.market.MarketQuery;
import com.torlelin.model.market.OrderList;
import com.torlelin.model.market.QueryOptions;
import com.torlelin.model.market.inquiry.PriceHistory;
import com.torlelin.model.market.inquiry.PriceHistoryChart;
import com.torlelin.model.market.request.MarketGenericResponse;
import com.torlelin.model.market.request.MarketQueryResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;

public class PriceHistoryPresenter extends ApiViewModel {

	private Context context;

	private int domainId;

	private int totalEntries;

	private int page;

	private PriceHistoryView view;

	private List<PriceHistory> priceHistory;

	/**
	 * A TypeToken keeps the generic MarketQueryResponse<PriceHistory> type for Gson, which a plain
	 * Class cannot carry.
	 */
	private final Type responseType;

	public PriceHistoryPresenter(Context context, int domainId, PriceHistoryView view) {
		this.context = context;
		this.domainId = domainId;
		this.view = view;
		priceHistory = new ArrayList<>();

		responseType = new TypeToken<MarketQueryResponse<PriceHistory>>() { }.getType();
		compositeSubscription = new CompositeSubscription();
	}

	/**
	 * saveUser, parsing and the total update run on io. The raw page then goes to onPriceHistory
	 * with the reset flag on the main thread. Because observeOn already switched threads,
	 * accumulating, sorting and building the chart also run on the main thread; the later
	 * subscribeOn does not move them.
	 */
	private Observable<PriceHistoryChart> fetchPriceHistory(String token, String queryType, MarketQuery query, final boolean reset) {
		return service.marketGeneric(token, queryType, query)
				.subscribeOn (Schedulers.io())
				.doOnNext(this::saveUser)
				.map (response -> parseQueryResponse(queryType, response))
				.doOnNext (this::updateTotalEntries)
				.observeOn (AndroidSchedulers.mainThread())
				.doOnNext (response -> deliverPriceHistory(reset, response))
				.subscribeOn (Schedulers.io())
				.map (new Func1<MarketQueryResponse<PriceHistory>, List<PriceHistory>>() {
					@Override
					public List<PriceHistory> call(final MarketQueryResponse<PriceHistory> response) {
						// Rows from every page loaded so far are kept, so the chart always shows
						// the whole history fetched, not only this page.
						priceHistory.addAll(response.getData());
						return priceHistory;
					}
				})
				.flatMap (Observable::from)
				.toSortedList((l, r) -> l.getCreated().compareTo(r.getCreated()))
				.map (new Func1<List<PriceHistory>, PriceHistoryChart>() {
					@Override
					public PriceHistoryChart call(final List<PriceHistory> list) {
						ScatterData scatterData = new ScatterData();
						LineData lineData = new LineData();
						ArrayList<Entry> quticks = new ArrayList<>();
						ArrayList<Entry> offer = new ArrayList<>();

						// Each x value is the row's position in the one sorted list, shared by
						// both sets. For example, [quote, offer, quote] puts quotes at x 0 and 2
						// and the offer at 1.
						for (int i = 0; i < list.size(); i++) {
							PriceHistory price = list.get(i);
							if (6 == price.getType()) {
								offer.add(new Entry(i, price.getPrice().floatValue()));
							}
							else {
								quticks.add(new Entry(i, price.getPrice().floatValue()));
							}
						}

						ScatterDataSet offersSet = new ScatterDataSet(offer, "OFFERS");

						LineDataSet quticksSet = new LineDataSet(quticks, "QUOTES");

						offersSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
						offersSet.setColor(ContextCompat.getColor(context, R.color.info));
						offersSet.setScatterShapeSize(7.5f);
						offersSet.setDrawValues(false);
						// This call replaces the 7.5f set above, so the shape size is 6dp
						// converted to pixels.
						offersSet.setScatterShapeSize(AppUtils.dpToPx(6f, context));
						offersSet.setForm(Legend.LegendForm.CIRCLE);
						offersSet.setFormSize(6.0f);

						quticksSet.setColor(ContextCompat.getColor(context, R.color.main));
						quticksSet.setLineWidth(2f);
						quticksSet.setMode(LineDataSet.Mode.LINEAR);
						quticksSet.setAxisDependency(YAxis.AxisDependency.LEFT);
						quticksSet.setDrawCircles(false);
						quticksSet.setDrawValues(false);
						quticksSet.setForm(Legend.LegendForm.LINE);

						scatterData.addDataSet(offersSet);
						lineData.addDataSet(quticksSet);

						CombinedData combinedData = new CombinedData();
						combinedData.setData(lineData);
						combinedData.setData(scatterData);

						return new PriceHistoryChart(combinedData, list);
					}
				})
				.observeOn (AndroidSchedulers.mainThread());
	}

	/**
	 * Filters by this domain's id and asks for 30 rows of the given page, ordered by creation time
	 * descending. When showOffers is false, it adds a {"!=": 6} filter on type, so those rows are
	 * left out on the server.
	 */
	private MarketQuery buildQuery(String query, boolean showOffers, int page) {
		MarketQuery.Builder queryBuilder = new MarketQuery.Builder(query)
				.withSearch("me.domain_id", new JsonPrimitive(domainId))
				.withQueryOptions(new QueryOptions.Builder()
						.withRows(30)
						.withPage(page)
						.withOrderList(new OrderList.Builder()
								.withDescValue("me.created")
								.build())
						.build());

		if (!showOffers) {
			JsonObject typeFilter = new JsonObject();
			typeFilter.addProperty("!=", 6);
			queryBuilder.withSearch("me.type", typeFilter);
		}

		return queryBuilder.build();
	}

	private void saveUser(final MarketGenericResponse result) {
		sessionManager.saveMarketUser(result.getUser());
	}

	private MarketQueryResponse<PriceHistory> parseQueryResponse(String queryType, MarketGenericResponse result) {
		return gsonApi.fromJson(result.getMarketResult(queryType), responseType);
	}

	private void updateTotalEntries(MarketQueryResponse response) {
		// A null response sets the total to 0.
		totalEntries = (response == null) ? 0 : response.getPager().getTotalEntries();
	}

	private void deliverPriceHistory(boolean reset, final MarketQueryResponse response) {
		view.onPriceHistory(response.getData(), reset);
	}

	public void loadMore(boolean showOffers) {

		// Stops once every row has arrived. For example, with a total of 75, pages 1 to 3 bring 30
		// + 30 + 15 rows, and the next call returns at once.
		if (totalEntries == priceHistory.size()) {
			return;
		}

		view.onLoadingExtra();

		String token = sessionManager.getUser().getToken();

		// page is advanced before the request and captured in requestedPage. A failure rolls it
		// back only if no later call moved it; if refresh reset it to 1 in the meantime, the
		// failure leaves it alone.
		page = page + 1;
		final int requestedPage = page;

		Subscription subscription = fetchPriceHistory(token, "domain_price_history_v2s", buildQuery("domain_price_history_v2s", showOffers, page), false)
				.subscribe (new Subscriber<PriceHistoryChart>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						if (page == requestedPage) {
							page = requestedPage - 1;
						}
						loadGenericError(context, e, view);
					}

					@Override
					public void onNext(PriceHistoryChart priceHistoryChart) {

						view.onChartData(priceHistoryChart.getCombinedData(), priceHistoryChart.getPrices());
					}
				});

		compositeSubscription.add(subscription);
	}

	public void refresh(boolean silently, boolean showOffers) {

		// Clearing the rows first makes the next chart start from page 1 only, and reset=true lets
		// the view replace its list.
		priceHistory.clear();

		page = 1;

		String token = sessionManager.getUser().getToken();

		// A silent refresh sends onLoading(false), so no spinner shows.
		view.onLoading(!silently);

		Subscription subscription = fetchPriceHistory(token, "domain_price_history_v2s", buildQuery("domain_price_history_v2s", showOffers, page), true)
				.subscribe (new Subscriber<PriceHistoryChart>() {
					@Override
					public void onCompleted() {
						view.onLoading(false);
					}

					@Override
					public void onError(Throwable e) {
						view.onLoading(false);
						loadGenericError(context, e, view);
					}

					@Override
					public void onNext(PriceHistoryChart priceHistoryChart) {

						view.onChartData(priceHistoryChart.getCombinedData(), priceHistoryChart.getPrices());
						// Empty means no rows at all were loaded, since the chart's list is the
						// whole accumulated history.
						view.onEmptyList(priceHistoryChart.getPrices().isEmpty());
					}
				});

		compositeSubscription.add(subscription);
	}

	public interface PriceHistoryView extends BaseView {

		void onPriceHistory(List<PriceHistory> response, boolean reset);

		void onChartData(CombinedData combinedData, List<PriceHistory> list);

		void onEmptyList(boolean isEmpty);

		void onLoading(boolean loading);

		void onLoadingExtra();
	}
}
