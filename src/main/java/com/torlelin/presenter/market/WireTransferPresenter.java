/*
 * Builds a wire transfer payment from a bank name, a transaction number and a picked date, and
 * hands it to the view as JSON. selectDate must run before submitWireTransfer because the payment
 * reads the stored date; hasDate lets the view check for it. The constructor shows the user's
 * first name and starts the RxBus listener.
 */
package com.torlelin.presenter.market;

import android.content.Context;

import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.BaseProfilePayment;
import com.torlelin.model.Event;
import com.torlelin.model.Payment;
import com.torlelin.model.ProfileWireTransfer;
import com.torlelin.model.RxBus;
import com.torlelin.viewmodel.ApiViewModel;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import org.joda.time.DateTime;

/**
 * Collects wire transfer details and passes them on as payment JSON for checkout. Checkout
 * completion comes back as an event of type CHECKOUT_MARKET_COMPLETE.
 */
public class WireTransferPresenter extends ApiViewModel {
    public interface WireTransferView extends BaseView {
        void onContinueCheckout(String json);
        void onCheckoutComplete();
        void onNameLoad(String name);
    }
    private WireTransferView view;
    /**
     * Null until selectDate runs; submitWireTransfer reads it.
     */
    private DateTime date;
    public WireTransferPresenter(Context c, WireTransferView view) {
        this.view = view;
        view.onNameLoad(sessionManager.getUser().getFirstname());
        compositeSubscription = new CompositeSubscription();
        subscribeCheckoutComplete();
    }

    public void submitWireTransfer(String bankName, String transactionNumber) {
        // The date goes into the payment in ISO form through toDateTimeISO.
        ProfileWireTransfer wireTransfer  = new ProfileWireTransfer(transactionNumber, bankName, date.toDateTimeISO());
        Payment payment = new Payment(wireTransfer, BaseProfilePayment.TYPE_WIRE_TRANSFER);
        view.onContinueCheckout(gsonApi.toJson(payment));
    }

    public String selectDate(int year, int month, int dayOfMonth) {
        // month is taken as counted from 0, as Android's DatePicker supplies it, while Joda counts
        // from 1. Example: month 0 with day 5 becomes January 5 at midnight, and the returned
        // label describes that day relative to now.
        DateTime selectedDate =  new DateTime(year, month+1, dayOfMonth, 0, 0);
        DateTime today = new DateTime();
        date = selectedDate;
        return AppUtils.getRelativeTime(today.getMillis(), selectedDate.getMillis());
    }

    public boolean hasDate() {
        return date != null ;
    }

    private void subscribeCheckoutComplete() {
        compositeSubscription.add(RxBus.getDefault().toObservable()
                .filter(event -> event.getType() == Event.CHECKOUT_MARKET_COMPLETE)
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
                        // Runs on the main thread because of observeOn, so the view can update
                        // directly.
                        view.onCheckoutComplete();
                    }
                })
        );
    }
}
