package com.torlelin.presenter.folders;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.torlelin.listener.BaseView;
import com.torlelin.model.market.MarketQuery;
import com.torlelin.model.market.QueryOptions;
import com.torlelin.model.market.inquiry.BuyerInquiry;
import com.torlelin.model.market.request.MarketGenericResponse;
import com.torlelin.model.market.request.MarketQueryResponse;
import com.torlelin.viewmodel.ApiViewModel;

import java.lang.reflect.Type;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Totals of the buyer's inquiry folders (inbox, archived, purchased), each with the number of its
 * inquiries that have unread activity. The counts load once, when the presenter is created.
 */
public class BuyerFoldersPresenter extends ApiViewModel {

    private static final String RESOURCE_NAME = "buyer_inquiries";

    private final Context context;
    private final BuyerFoldersView view;
    private final Type responseType = new TypeToken<MarketQueryResponse<BuyerInquiry>>() {
    }.getType();

    public BuyerFoldersPresenter(Context context, BuyerFoldersView view) {
        this.context = context;
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();
        loadFolder("inbox");
        loadFolder("archived");
        loadFolder("purchased");
    }

    /**
     * One page holds the whole folder, so the unread count covers every inquiry in it.
     */
    private void loadFolder(final String folder) {
        JsonObject params = new JsonObject();
        params.addProperty("folder", folder);
        MarketQuery query = new MarketQuery.Builder(RESOURCE_NAME).withQueryOptions(new QueryOptions.Builder()
                .withRows(1000000)
                .withPage(1)
                .build())
                .withParams(params)
                .build();
        String apiKey = sessionManager.getUser().getToken();
        compositeSubscription.add(service.marketGeneric(apiKey, RESOURCE_NAME, query)
                .subscribeOn(Schedulers.io())
                .map(response -> parseFolder(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MarketQueryResponse<BuyerInquiry>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(MarketQueryResponse<BuyerInquiry> response) {
                        int unread = 0;
                        if (response.getData() != null) {
                            for (BuyerInquiry inquiry : response.getData()) {
                                if (inquiry.hasUnreadStatus()) unread++;
                            }
                        }
                        int total = response.getPager() != null ? response.getPager().getTotalEntries() : 0;
                        switch (folder) {
                            case "inbox":
                                view.onInbox(total, unread);
                                break;
                            case "archived":
                                view.onArchived(total, unread);
                                break;
                            default:
                                view.onPurchased(total, unread);
                        }
                    }
                }));
    }

    private MarketQueryResponse<BuyerInquiry> parseFolder(MarketGenericResponse response) {
        sessionManager.saveMarketUser(response.getUser());
        return gsonApi.fromJson(response.getMarketResult(RESOURCE_NAME), responseType);
    }

    public interface BuyerFoldersView extends BaseView {
        void onInbox(int folderCount, int unreadCount);

        void onArchived(int folderCount, int unreadCount);

        void onPurchased(int folderCount, int unreadCount);
    }
}
