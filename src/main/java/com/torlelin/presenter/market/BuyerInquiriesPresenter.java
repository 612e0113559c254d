/*
 * Loads one folder's buyer inquiries from the market API in pages of 30 and pushes them to a view
 * in a chosen sort order. reload resets the shared page counter to 1 and replaces the list.
 * loadNextPage advances the counter and appends. Both build the same query from page, orderBy and
 * folder. An RxBus listener, started in the constructor, re-fetches a single inquiry by hash on
 * INQUIRY_REFRESH and falls back to a full reload when the inquiry is not found. Every request and
 * the listener are held in one CompositeSubscription created in the constructor.
 */
package com.torlelin.presenter.market;

import android.content.Context;

import androidx.core.util.Pair;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.MarketQuery;
import com.torlelin.model.market.OrderList;
import com.torlelin.model.market.QueryOptions;
import com.torlelin.model.market.inquiry.BuyerInquiry;
import com.torlelin.model.market.request.MarketGenericResponse;
import com.torlelin.model.market.request.MarketQueryResponse;
import com.torlelin.viewmodel.ApiViewModel;

import java.lang.reflect.Type;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;
import rx.Observable;

public class BuyerInquiriesPresenter extends ApiViewModel {
    /**
     * Callbacks driven by the presenter. The calls made from subscriber methods run on the Android
     * main thread because each pipeline observes there. The calls made directly in reload and the
     * constructor run on the caller's thread.
     */
    public interface BuyerInquiriesView extends BaseView {
        void onInquiries(List<BuyerInquiry> inquiries, boolean refresh);
        void onInquiryRefresh(int folder, BuyerInquiry inquiry);
        void onOrderByChange(String orderByLabel);
        void onCounterToolbar(String label);
        void onLoading(boolean loading);
        void onEmptyList(boolean isEmpty, String folder);
    }
    /**
     * Page number sent in the query, counted from 1. reload sets it back to 1, and loadNextPage
     * advances it before building the request.
     */
    private int page = 1;
    /**
     * View id of the selected sort option, which buildOrderList turns into sort fields. The
     * default matches the "updated, recent first" label sent to the view in the constructor.
     */
    private int orderBy = R.id.rlBuyerUpdateRF;
    private BuyerInquiriesView view;
    /**
     * Used both as the API resource argument and as the key for pulling this resource's result out
     * of the generic response.
     */
    private String resourceName = "buyer_inquiries";
    private Context context;
    private String folder;
    private Type responseType;
    /**
     * Total entries reported by the server pager. reload refreshes it, and updateCounterToolbar
     * shows it in the title only when it is above zero.
     */
    private int totalCount;
    private String title;

    /**
     * The view gets its initial sort label before any data loads. The RxBus subscription starts
     * here, so a refresh event can trigger a request as soon as the presenter exists.
     */
    public BuyerInquiriesPresenter(int totalCount, String title, String folder, Context context, BuyerInquiriesView view) {
        this.totalCount = totalCount;
        this.title = title;
        this.folder = folder;
        this.context = context;
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();
        // Gson needs this Type token to build the generic MarketQueryResponse<BuyerInquiry>,
        // because the type argument is erased at runtime.
        responseType = new TypeToken<MarketQueryResponse<BuyerInquiry>>(){}.getType();
        subscribeToInquiryUpdates();
        view.onOrderByChange(context.getString(R.string.updated) + " " + context.getString(R.string.recent_first));
    }

    /***
     * Load data
     */

    public void reload(boolean silent) {
        page = 1;
        // With silent=true the loading indicator stays off, for background refreshes.
        view.onLoading(!silent);
        String apiKey = sessionManager.getUser().getToken();
        MarketQuery query;
        // Clears any empty-list state while the request runs; onNext sets it again from the
        // result.
        view.onEmptyList(false, folder);
        query = buildQuery();
        // The market user is saved and the pager total stored on the io thread before the data
        // reaches the main thread, so updateCounterToolbar in onNext already sees the new count.
        compositeSubscription.add(service
                .marketGeneric(apiKey, resourceName, query).subscribeOn(Schedulers.io())
                .doOnNext(response -> storeUser(response))
                .map(response -> parseInquiryPage(response))
                .doOnNext(response -> updateTotalCount(response))
                .map(MarketQueryResponse::getData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BuyerInquiry>>() {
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
                    public void onNext(List<BuyerInquiry> inquiries) {
                        updateCounterToolbar();
                        // refresh=true tells the view to replace its list rather than append to
                        // it.
                        view.onInquiries(inquiries, true);
                        // A null data list counts as empty, the same as a list with no items.
                        view.onEmptyList(inquiries == null || inquiries.isEmpty(), folder);
                    }
                })
        );
    }

    private void storeUser(MarketGenericResponse response) {
        sessionManager.saveMarketUser(response.getUser());
    }

    private MarketQueryResponse<BuyerInquiry> parseInquiryPage(MarketGenericResponse response) {
        return gsonApi.fromJson(response.getMarketResult(resourceName), responseType);
    }

    private void updateTotalCount(MarketQueryResponse response) {
        totalCount = response.getPager().getTotalEntries();
    }

    /**
     * Example: with title "Inquiries" and totalCount 12 the label is "Inquiries (12)". With
     * totalCount 0 it is just "Inquiries".
     */
    public void updateCounterToolbar() {
        if (totalCount > 0) {
            view.onCounterToolbar(title + " (" + totalCount + ")");
        } else {
            view.onCounterToolbar(title);
        }
    }

    public void loadNextPage() {
        // The counter moves before buildQuery so that the request asks for the next page.
        page++;
        // Remembers which page this request was for, so a failure rolls the counter back only if
        // no later paging call has moved it.
        final int requestedPage = page;
        String apiKey = sessionManager.getUser().getToken();
        MarketQuery query = buildQuery();
        // Unlike reload, this path does not store the market user, update totalCount or toggle the
        // loading indicator.
        compositeSubscription.add(service.marketGeneric(apiKey, resourceName, query)
                .subscribeOn(Schedulers.io())
                .map(response -> parseInquiryData(response))
                .map(MarketQueryResponse::getData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BuyerInquiry>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example: page 3 fails while page is still 3, so page drops to 2 and the
                        // next call asks for 3 again.
                        if (page == requestedPage) {
                            page--;
                        }
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(List<BuyerInquiry> inquiries) {
                        // refresh=false makes the view append this page to what it already shows.
                        view.onInquiries(inquiries, false);
                    }
                })
        );
    }

    private MarketQueryResponse<BuyerInquiry> parseInquiryData(MarketGenericResponse response) {
        return gsonApi.fromJson(response.getMarketResult(resourceName), responseType);
    }

    /***
     * RxBus subscriptions
     */

    private void subscribeToInquiryUpdates() {
        // Listens for events of type INQUIRY_REFRESH for as long as compositeSubscription holds the
        // subscription.
        compositeSubscription.add(
                RxBus.getDefault().toObservable()
                .filter(event -> event.getType() == Event.INQUIRY_REFRESH)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Event event) {
                        // The payload must be a Pair whose first field holds an Integer and whose
                        // second field holds a String; any other types fail the casts.
                        Pair data = (Pair)event.getData();
                        // This folder comes from the event, shadows the field, and is only passed
                        // back to the view.
                        Integer folder = (Integer)data.first;
                        String hash = (String)data.second;
                        refreshInquiry(folder, hash);
                    }
                })
        );
    }

    /**
     * Searches this presenter's folder (this.folder, not the int argument) for the inquiry with
     * the given hash, using one page of at most 5 rows. A match updates the view in place; no
     * match triggers a full reload.
     */
    private void refreshInquiry(int folder, String hash) {
        String apiKey = sessionManager.getUser().getToken();
        JsonObject params = new JsonObject();
        params.addProperty("folder", this.folder);
        JsonObject condition = new JsonObject();
        condition.add("=", new JsonPrimitive(hash));
        // me.hash is compared for equality with the given hash; only the first result is used
        // downstream.
        MarketQuery query = new MarketQuery.Builder(resourceName)
                .withParams(params)
                .withQueryOptions(new QueryOptions.Builder().withRows(5).withPage(1).build())
                .withSearch("me.hash", condition)
                .build();
        compositeSubscription.add(service.marketGeneric(apiKey, resourceName, query)
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> {
                    storeUser(response);
                })
                .map(response -> parseInquiryPage(response))
                .flatMap(response -> Observable.from(response.getData()))
                .defaultIfEmpty(null)
                .first()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BuyerInquiry>() {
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
                    public void onNext(BuyerInquiry inquiry) {
                        if (inquiry != null) {
                            view.onInquiryRefresh(folder, inquiry);
                        } else {
                            // The inquiry no longer appears in this folder, so the whole list is
                            // reloaded with the loading indicator shown.
                            reload(false);
                        }
                    }
                })
        );
    }

    /***
     * Order by
     */

    public void changeOrder(int orderBy, String label) {
        // orderBy is set before reload so that buildQuery uses the new sort; reload also returns
        // to page 1.
        this.orderBy = orderBy;
        view.onOrderByChange(label);
        reload(false);
    }

    private OrderList buildOrderList() {
        OrderList.Builder orderListBuilder = new OrderList.Builder();
        // The updated and created options sort by one field. The quoted, status and offer options
        // add tie-break keys in the same direction, ending with me.updated. An id not listed here
        // adds no sort keys.
        switch (orderBy) {
            case R.id.rlBuyerUpdateRF:
                orderListBuilder.withDescValue("me.updated");
                break;
            case R.id.rlBuyerUpdateOF:
                orderListBuilder.withAscValue("me.updated");
                break;
            case R.id.rlBuyerCreatedRF:
                orderListBuilder.withDescValue("me.created");
                break;
            case R.id.rlBuyerCreatedOF:
                orderListBuilder.withAscValue("me.created");
                break;
            case R.id.rlBuyerQuoted19:
                orderListBuilder.withAscValue("me.quoted");
                orderListBuilder.withAscValue("me.updated");
                break;
            case R.id.rlBuyerQuoted91:
                orderListBuilder.withDescValue("me.quoted");
                orderListBuilder.withDescValue("me.updated");
                break;
            case R.id.rlBuyerStatusAZ:
                orderListBuilder.withAscValue("me.status");
                orderListBuilder.withAscValue("me.negotiation_state");
                orderListBuilder.withAscValue("me.updated");
                break;
            case R.id.rlBuyerStatusZA:
                orderListBuilder.withDescValue("me.status");
                orderListBuilder.withDescValue("me.negotiation_state");
                orderListBuilder.withDescValue("me.updated");
                break;
            case R.id.rlBuyerOffer19:
                orderListBuilder.withAscValue("me.price");
                orderListBuilder.withAscValue("me.updated");
                break;
            case R.id.rlBuyerOffer91:
                orderListBuilder.withDescValue("me.price");
                orderListBuilder.withDescValue("me.updated");
                break;
        }
        return orderListBuilder.build();
    }

    //****************** Common **************************

    private MarketQuery buildQuery(){
        // Every page holds 30 rows. Page, sort order and the folder parameter come from the
        // current fields, so callers set those fields before building.
        MarketQuery.Builder builder = new MarketQuery.Builder(resourceName).withQueryOptions(new QueryOptions.Builder()
                .withRows(30)
                .withPage(page)
                .withOrderList(buildOrderList())
                .build());
        JsonObject params = new JsonObject();
        params.addProperty("folder", folder);
        builder.withParams(params);
        return builder.build();
    }

    /**
     * Lets the view mark the active sort option.
     */
    public int getOrderBy() {
        return orderBy;
    }
}
