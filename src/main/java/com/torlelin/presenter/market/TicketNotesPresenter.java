/*
 * The constructor parses a TicketNotes JSON, shows it and subscribes to the event bus. Each
 * matching event calls reloadNotes, which fetches the inquiry detail for the ticket hash and shows
 * its notes again. customerNotes, inquiryNotes and domainNotes cache the last non-empty text of
 * each kind, and the click methods hand that text to the view for editing.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.text.TextUtils;

import com.torlelin.listener.BaseView;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.request.InquiryDetailResponse;
import com.torlelin.model.market.ticket.TicketNotes;
import com.torlelin.viewmodel.ApiViewModel;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;

/**
 * Shows a ticket's customer, inquiry and domain notes, and reloads them when bus events of type INQUIRY_CONTACT_MESSAGE_SENT
 * or INQUIRY_ADDED_NOTE arrive.
 */
public class TicketNotesPresenter extends ApiViewModel {


    public interface TicketNotesView extends BaseView {
        void onLoading(boolean state);

        void onCustomerNotes(String customerNotes);

        void onDomainNotes(String domainNotes);

        void onInquiryNotes(String inquiryNotes);

        void onLogCustomerNoteClick(String ticketHash, String notes);

        void onLogDomainNoteClick(String domain, String notes);

        void onLogInquiryNoteClick(String ticketHash, String notes);
    }

    private Context context;
    private TicketNotesView view;
    private String domain;
    private String ticketHash;
    private String customerNotes;
    private String inquiryNotes;
    private String domainNotes;
    /**
     * Replaced on each reload, and showNotes always reads from it.
     */
    private TicketNotes notes;

    public TicketNotesPresenter(Context context, String notes, String ticketHash, String domain, TicketNotesView
            ticketNotesView) {
        this.context = context;
        this.notes = gsonApi.fromJson(notes, TicketNotes.class);
        this.ticketHash = ticketHash;
        this.domain = domain;
        this.view = ticketNotesView;
        // The notes are shown before the bus subscription exists, so the view gets them during
        // construction.
        showNotes();

        // There is no subscribeOn, so filtering runs on whatever thread posts to the bus, and only
        // delivery moves to the main thread.
        Subscription subscription = RxBus.getDefault().toObservable()
                .filter(e -> Event.INQUIRY_CONTACT_MESSAGE_SENT == e.getType() || Event.INQUIRY_ADDED_NOTE ==
                        e.getType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Event e) {
                        reloadNotes();
                    }
                });

        // Created after the bus subscription and before it is added to the set. reloadNotes adds
        // its requests to this same set.
        this.compositeSubscription = new CompositeSubscription();
        compositeSubscription.add(subscription);
    }

    private void showNotes() {
        // Each kind is handled on its own. Missing or empty text leaves both the cached field and
        // the view as they were, so a note emptied on the server keeps its earlier text here.
        if (notes.getInquiry() != null && !TextUtils.isEmpty(notes.getInquiry().getText())) {
            inquiryNotes = notes.getInquiry().getText();
            view.onInquiryNotes(inquiryNotes);
        }

        if (notes.getCustomer() != null && !TextUtils.isEmpty(notes.getCustomer().getText())) {
            customerNotes = notes.getCustomer().getText();
            view.onCustomerNotes(customerNotes);
        }

        if (notes.getDomain()!= null && !TextUtils.isEmpty(notes.getDomain().getText())) {
            domainNotes = notes.getDomain().getText();
            view.onDomainNotes(notes.getDomain().getText());
        }
    }

    private void reloadNotes() {
        // Loading ends in onCompleted or onError.
        view.onLoading(true);
        //Header
        String authTokenHeader = sessionManager.getUser().getToken();

        Subscription subscription = service.inquiryDetail(authTokenHeader, ticketHash)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InquiryDetailResponse>() {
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
                    public void onNext(InquiryDetailResponse inquiryDetailResponse) {
                        // The whole TicketNotes object is replaced and then shown under the same
                        // rules as at construction.
                        notes = inquiryDetailResponse.getTicket().getTicketNotes();
                        showNotes();
                    }
        });

        compositeSubscription.add(subscription);
    }

    public void onCustomerNoteClicked() {
        // A null cache, meaning no non-empty note of this kind has been seen, is sent as an empty
        // string. The domain and inquiry click methods do the same.
        view.onLogCustomerNoteClick(ticketHash, customerNotes == null ? "" : customerNotes);
    }

    public void onDomainNoteClicked() {
        view.onLogDomainNoteClick(domain, domainNotes == null ? "" : domainNotes);
    }

    public void onInquiryNoteClicked() {
        view.onLogInquiryNoteClick(ticketHash, inquiryNotes == null ? "" : inquiryNotes);
    }
}
