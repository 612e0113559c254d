/*
 * Shows a domain's legal notes and an inquiry's legal notes on a view. The notes come either from
 * JSON given to the constructor or, when an inquiry id is present, from a fresh inquiry-detail
 * request that replaces them. A successful run of either path calls showNotes, then onComplete and
 * onLoading(false), and a failed fetch reports the error instead.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.text.TextUtils;

import com.torlelin.listener.BaseView;
import com.torlelin.model.market.LegalNotes;
import com.torlelin.model.market.request.InquiryDetailResponse;
import com.torlelin.viewmodel.ApiViewModel;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LegalNotesPresenter extends ApiViewModel {

    public interface LegalNotesView extends BaseView {

        void onLoading(boolean status);

        void onComplete();

        void onDomainNotes(String domainNotes);

        void onInquiryNotes(String inquiryNotes);

    }



    private LegalNotesView view;

    private Context context;

    private LegalNotes legalNotes;

    public LegalNotesPresenter(Context context, String legalNotesJson,
                               String inquiryId, LegalNotesView view) {
        this.context = context;
        // These notes are shown only when no inquiry id is given; a successful fetch overwrites
        // them.
        this.legalNotes = gsonApi.fromJson(legalNotesJson, LegalNotes.class);
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();

        // An inquiry id that is null or empty selects the local path, which finishes synchronously
        // inside the constructor, so the view must be ready before construction.
        if (!TextUtils.isEmpty(inquiryId)) {
            fetchNotes(inquiryId);
        }
        else {
            showNotes();
            view.onComplete();
            view.onLoading(false);
        }
    }

    private void showNotes() {
        // A note counts as missing when it is null, empty or the literal text "null" in any case,
        // so such values never reach the view.
        if (!TextUtils.isEmpty(legalNotes.getDomainNotes()) &&
                !"null".equalsIgnoreCase(legalNotes.getDomainNotes())) {
            view.onDomainNotes(legalNotes.getDomainNotes());
        }
        if (!TextUtils.isEmpty(legalNotes.getInquiryNotes()) &&
                !"null".equalsIgnoreCase(legalNotes.getInquiryNotes())) {
            view.onInquiryNotes(legalNotes.getInquiryNotes());
        }
    }

    private void fetchNotes(String inquiryId) {
        String token = sessionManager.getUser().getToken();
        Subscription subscription = service.inquiryDetail(token, inquiryId)
                .subscribeOn(Schedulers.io())
                .map(new Func1<InquiryDetailResponse, LegalNotes>() {
                    @Override
                    public LegalNotes call(InquiryDetailResponse inquiryDetailResponse) {
                        // Runs on the IO thread; a null anywhere along these getter chains throws
                        // inside map and arrives in onError.
                        String domainNotes = inquiryDetailResponse.getTicket().getDomain()
                                .getAttributes().getAskLawyerNotes();
                        String inquiryNotes = inquiryDetailResponse.getTicket()
                                .getAttributes().getAskLawyerNotes();
                        // Arguments go inquiry notes first, then domain notes.
                        return new LegalNotes(inquiryNotes, domainNotes);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LegalNotes>() {
                    @Override
                    public void onCompleted() {
                        view.onLoading(false);
                        view.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoading(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(LegalNotes notes) {
                        // The fetched notes replace the constructor's notes before display.
                        legalNotes = notes;
                        showNotes();
                    }
                });

        compositeSubscription.add(subscription);
    }
}
