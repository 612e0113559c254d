package com.torlelin.presenter.folders;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.User;
import com.torlelin.model.market.InquiryFolder;
import com.torlelin.model.market.InquiryFoldersResponse;
import com.torlelin.viewmodel.ApiViewModel;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Totals of the seller's inquiry folders, and whether the account's market is linked and holds
 * domains. The folder counts load when the presenter is created and again on inquiry events.
 */
public class SellingFoldersPresenter extends ApiViewModel {

    private static final String ARCHIVE_FOLDER = "archived";
    private static final String[] FOLDERS = {"inbox", ARCHIVE_FOLDER, "brokered", "flagged", "reminders",
            "sale_pending", "sold", "trashed"};

    private final Context context;
    private final SellingFoldersView view;

    public SellingFoldersPresenter(Context context, SellingFoldersView view) {
        this.context = context;
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();
        loadFolders();
    }

    /**
     * Reloads the counts whenever an inquiry changes (refresh and update events).
     */
    public void subscribeToFolderEvents() {
        compositeSubscription.add(RxBus.getDefault().toObservable()
                .filter(event -> event.getType() == Event.INQUIRY_REFRESH || event.getType() == Event.INQUIRY_UPDATE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> loadFolders(), throwable -> { }));
    }

    private void loadFolders() {
        JsonArray folders = new JsonArray();
        for (String folder : FOLDERS) folders.add(folder);
        JsonObject body = new JsonObject();
        body.add("folders", folders);
        compositeSubscription.add(service.sellingCounts(sessionManager.getUser().getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InquiryFoldersResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(InquiryFoldersResponse response) {
                        for (InquiryFolder folder : response.getInquiryFolderCounts()) {
                            showFolder(folder);
                        }
                    }
                }));
    }

    /**
     * The flag passed with each folder is true when the folder holds inquiries.
     */
    private void showFolder(InquiryFolder folder) {
        String name = folder.getFolder();
        int count = folder.getCount();
        boolean hasItems = count > 0;
        switch (name) {
            case "inbox":
                view.onInbox(count, folder.getUnreadCount());
                break;
            case ARCHIVE_FOLDER:
                view.onArchive(name, count, hasItems);
                break;
            case "brokered":
                view.onBrokered(name, count, hasItems);
                break;
            case "flagged":
                view.onFlagged(name, count, hasItems);
                break;
            case "reminders":
                view.onReminders(name, count, hasItems);
                break;
            case "sale_pending":
                view.onSalePending(name, count, hasItems);
                break;
            case "sold":
                view.onSold(name, count, hasItems);
                break;
            case "trashed":
                view.onTrashed(name, count, hasItems);
                break;
            default:
                break;
        }
    }

    /**
     * Reads whether the market is linked from the stored user, then counts the account's market
     * domains. Without a linked market the folders are not available.
     */
    public void loadRecentMarketLinks() {
        User user = sessionManager.getUser();
        final boolean linked = user != null && user.canUseMarket();
        if (!linked) {
            view.onRecentMarketLinked(true, false, 0);
            return;
        }
        JsonArray folders = new JsonArray();
        folders.add("market_domains");
        JsonObject body = new JsonObject();
        body.add("folders", folders);
        compositeSubscription.add(service.domainCount(user.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(JsonObject counts) {
                        int total = counts != null && counts.has("market_domains") ? counts.get("market_domains").getAsInt() : 0;
                        view.onMarketDomains(context.getString(R.string.market_domains), total, total > 0);
                        view.onRecentMarketLinked(false, true, total);
                    }
                }));
    }

    public void openArchiveFolder() {
        view.onArchiveFolderClick(ARCHIVE_FOLDER);
    }

    public interface SellingFoldersView extends BaseView {
        void onInbox(int folderCount, int unreadCount);

        void onArchive(String name, int folderCount, boolean empty);

        void onBrokered(String name, int folderCount, boolean empty);

        void onFlagged(String name, int folderCount, boolean empty);

        void onReminders(String name, int folderCount, boolean empty);

        void onSalePending(String name, int folderCount, boolean empty);

        void onSold(String name, int folderCount, boolean empty);

        void onTrashed(String name, int folderCount, boolean empty);

        void onMarketDomains(String name, int folderCount, boolean empty);

        void onRecentMarketLinked(boolean availabilityFlag, boolean linkedFlag, Integer numDomains);

        void onArchiveFolderClick(String name);
    }
}
