/*
 * Shows and saves one note, and noteType chooses its kind: 0 customer, 1 inquiry, 2 domain, 3 log.
 * The constructor passes any existing note to the view at once, so the view must accept onNote
 * before construction returns. saveNote chooses the endpoint and payload shape from noteType,
 * sends the request on an io thread and reports the boolean result on the main thread.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.model.market.BaseDnsEndpointResponseObject;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.viewmodel.ApiViewModel;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.schedulers.Schedulers;

public class NotesPresenter extends ApiViewModel {

    public interface NotesView extends BaseView {
        void onResult(boolean status);

        void onNote(String note);

        void onLoading(boolean state);
    }

    private String ticketHash;
    private int noteType;
    private String note;
    private String domain;
    private Context context;
    private NotesView view;

    public NotesPresenter(Context context, int noteType, String note, String ticketHash, String domain, NotesView notesView) {
        this.context = context;
        this.noteType = noteType;
        this.ticketHash = ticketHash;
        this.domain = domain;
        this.note = note;
        this.view = notesView;
        this.compositeSubscription = new CompositeSubscription();
        showNote();
    }

    private void showNote() {
        // A null or empty note leaves the view untouched.
        if (!TextUtils.isEmpty(note)) {
            view.onNote(note);
        }
    }

    private Boolean parseBoolean(BaseDnsEndpointResponseObject jsonData) {
        return gsonApi.fromJson(jsonData.getData(), Boolean.class);
    }

    /**
     * Any value outside 0 to 3 falls back to the same generic label as a log note.
     */
    public String getNoteLabel() {
        switch (noteType) {
            /**Customer note*/
            case 0:
                return context.getString(R.string.customer_notes);
            /**Inquiry note*/
            case 1:
                return context.getString(R.string.inquiry_notes);
            /**Domain note*/
            case 2:
                return context.getString(R.string.domain_notes);
            /**Log note*/
            case 3:
                return context.getString(R.string.notes);
        }
        return context.getString(R.string.notes);
    }

    /**
     * The argument is what gets sent. The note field given at construction is not updated.
     */
    public void saveNote(String note) {
        view.onLoading(true);
        JsonObject params = new JsonObject();
        String endPoint = "";

        /** Log note parameters */
        if (noteType == 3) {
            endPoint = "inquiry_action_seller_log_note";
            params.addProperty("log_type", "note");
            params.addProperty("ticket_hash", ticketHash);
            params.addProperty("target_type", "buyer");
            DateTime dateTime = new DateTime(DateTimeZone.UTC);
            params.addProperty("log_date_time", dateTime.toString());
            params.addProperty("notes", note);
        } else {
            /** Other notes parameters */
            JsonObject update = new JsonObject();

            // Domain notes go to domain_update keyed by domain. Every other type, including values
            // outside 0 to 3, goes to inquiry_update keyed by ticket hash.
            if (noteType == 2) {
                endPoint = "domain_update";
            } else {
                endPoint = "inquiry_update";
            }

            // Only customer notes use the customer_notes key. Example: noteType 0 gives
            // {"ticket_hash": hash, "update": {"customer_notes": note}}, and noteType 2 gives
            // {"domain": domain, "update": {"notes": note}}.
            update.addProperty(noteType == 0 ? "customer_notes" : "notes", note);
            params.addProperty(noteType == 2 ? "domain" : "ticket_hash", noteType == 2 ?
                    domain : ticketHash);
            params.add("update", update);
        }

        String ticket = sessionManager.getUser().getToken();
        // The chosen endpoint name is used both as the call argument and in the request body.
        // Loading ends in onCompleted or onError.
        Subscription subscription = service.dnsEndpoint(ticket, endPoint,
                new DnsEndpointRequest(params, endPoint))
                .subscribeOn(Schedulers.io())
                .map(baseResponse -> parseBoolean(baseResponse))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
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
                    public void onNext(Boolean success) {
                        view.onResult(success);
                    }
                });
        compositeSubscription.add(subscription);
    }
}
