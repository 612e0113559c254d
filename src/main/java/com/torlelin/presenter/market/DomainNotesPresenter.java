/*
 * Shows a domain's stored note and saves edits through the DNS endpoint's "domain_update" action.
 * The constructor parses the note JSON and passes any non-empty text to the view right away;
 * saveNotes sends the new text and reports the server's boolean answer through onResult.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.torlelin.listener.BaseView;
import com.torlelin.viewmodel.ApiViewModel;
import com.torlelin.model.market.BaseDnsEndpointResponseObject;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.ticket.Notes;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class DomainNotesPresenter extends ApiViewModel {

    private String domain;
    private Notes notes;
    private Context context;
    private NotesView view;

    public interface NotesView extends BaseView {
        void onNote(String note);
        void onResult(boolean result);
        void onLoading(boolean loading);
    }

    public DomainNotesPresenter(Context context, String notesJson, String domain, NotesView view) {
        this.context = context;
        this.domain = domain;
        this.notes = gsonApi.fromJson(notesJson, Notes.class);
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();

        loadExistingNote();
    }

    private void loadExistingNote() {
        // Null notes or empty text leave the view untouched.
        if (notes != null && !TextUtils.isEmpty(notes.getText())) this.view.onNote(notes.getText());
    }

    private Boolean parseBoolean(BaseDnsEndpointResponseObject dnsResponse) {
        // The response's data element is parsed directly as a Boolean with Gson.
        return gsonApi.fromJson(dnsResponse.getData(), Boolean.class);
    }

    /**
     * The saved text is sent to the server only; the notes field keeps the value parsed in the
     * constructor.
     */
    public void saveNotes(String notes) {
        view.onLoading(true);
        // The request body takes the form {"domain": ..., "update": {"notes": ...}}, so domain
        // "example.com" with notes "renew" becomes
        // {"domain":"example.com","update":{"notes":"renew"}}.
        JsonObject params = new JsonObject();
        JsonObject update = new JsonObject();
        update.addProperty("notes", notes);

        params.addProperty("domain", domain);
        params.add("update", update);

        String token = sessionManager.getUser().getToken();
        Subscription subscription = service
                .dnsEndpoint(token, "domain_update", new DnsEndpointRequest(params, "domain_update"))
                .subscribeOn(Schedulers.io())
                .map(this::parseBoolean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        // Loading ends on completion or error, never in onNext, so the result
                        // reaches the view before loading is turned off.
                        view.onLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoading(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Boolean result) {
                        view.onResult(result);
                    }
                });

        compositeSubscription.add(subscription);
    }
}
