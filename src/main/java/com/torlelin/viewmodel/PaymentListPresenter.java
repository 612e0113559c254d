/*
 * Loads the user's payment profiles for a selection list, keeps only the card, account-balance and
 * PayPal types, and hands the list to a PaymentListView along with loading and empty-state
 * signals. It also formats an optional total for display. On request, it publishes the primary
 * payment to the event bus and to CartManager. Subscriptions go into the compositeSubscription
 * created in the constructor, so they can be cancelled together.
 */
package com.torlelin.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.torlelin.R;
import com.torlelin.manager.CartManager;
import com.torlelin.listener.BaseView;
import com.torlelin.model.BaseProfilePayment;
import com.torlelin.model.Event;
import com.torlelin.model.Payment;
import com.torlelin.model.PaymentsResponse;
import com.torlelin.model.RxBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.Subscriber;

public class PaymentListPresenter extends ApiViewModel {

    private PaymentListView listener;
    private Context context;
    private List<Payment> payments = new ArrayList<>();
    private String total = CartManager.getEmptyValue();


    public PaymentListPresenter(Context context, PaymentListView listener) {
        this.context = context;
        this.listener = listener;
        this.compositeSubscription = new CompositeSubscription();
    }

    public String getTotalLabel() {
        return context.getString(R.string.value_total_usd, total);
    }

    /** The total line shows only when the screen's caller passed a total. */
    public int getTotalVisibility() {
        // Null and empty both count as no total.
        return TextUtils.isEmpty(total) ? View.GONE : View.VISIBLE;
    }

    /** The total the screen's caller passed ("payment_total"). */
    public void setTotal(String total) {
        this.total = total;
    }

    public void onAddPaymentClick(View v) {
        listener.onAddClick();
    }

    public void onUseThisButtonClick(View v) {
        listener.onUseThisClick();
    }

    public void loadPayments() {
        listener.onLoadChange(true);

        // observeOn comes before flatMap, so the flattening, filtering and list building run on
        // the main thread, while the request is subscribed on the io scheduler.
        Subscription sub = service.paymentProfileRx(false, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<PaymentsResponse, Observable<Payment>>() {
                    @Override
                    public Observable<Payment> call(PaymentsResponse paymentsResponse) {
                        return Observable.from(paymentsResponse.getPayments());
                    }
                })
                .filter(new Func1<Payment, Boolean>() {
                    @Override
                    public Boolean call(Payment payment) {
                        // Type matching ignores case, and any other type is dropped.
                        return BaseProfilePayment.TYPE_CREDIT_CARD.equalsIgnoreCase(payment.getType())
                                || BaseProfilePayment.TYPE_ACCOUNT_BALANCE.equalsIgnoreCase(payment.getType())
                                || BaseProfilePayment.TYPE_PAY_PAL.equalsIgnoreCase(payment.getType());
                    }
                })
                .toList()
                .subscribe(new Subscriber<List<Payment>>() {
                    @Override
                    public void onNext(List<Payment> payments) {

                        // toList emits once, after every payment has passed through the filter. So
                        // this runs once per load, and an empty result still arrives as an empty
                        // list. The empty flag is sent before the list itself.
                        listener.onEmptyList(payments.isEmpty());
                        PaymentListPresenter.this.payments = payments;
                        listener.onPaymentsLoad(PaymentListPresenter.this.payments);
                    }

                    @Override
                    public void onCompleted() {
                        // Loading ends here on success and in onError on failure, so exactly one
                        // of the two hides the indicator.
                        listener.onLoadChange(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onLoadChange(false);
                        loadGenericError(PaymentListPresenter.this.context, e, PaymentListPresenter.this.listener);
                    }
                });

        compositeSubscription.add(sub);
    }

    public void sendPrimaryPayment(List<Payment> payments) {
        // Only the first payment flagged primary is used; if none is flagged, neither the bus nor
        // CartManager changes. That payment is announced with CHANGE_PAYMENT on the bus and then
        // stored in CartManager.
        for (Payment payment : payments) {
            if (payment.getIsPrimary()) {
                RxBus.getDefault().send(new Event(Event.CHANGE_PAYMENT, payment));
                CartManager.setPayment(payment);
                break;
            }
        }
    }

    public interface PaymentListView extends BaseView {
        void onPaymentsLoad(List<Payment> payments);

        void onEmptyList(boolean isListEmpty);

        void onLoadChange(boolean loading);

        void onAddClick();

        void onUseThisClick();
    }
}
