/*
 * Builds the final checkout payload for the email step and tells the view when a checkout has been
 * sent. The constructor subscribes to the RxBus and keeps that subscription in
 * compositeSubscription. sendCheckout turns the stored payload JSON, the email flag and an
 * optional address request into strings for the view's onNextClick.
 */
package com.torlelin.presenter.market;

import android.content.Context;

import com.torlelin.listener.BaseView;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.checkout.CheckoutPayload;
import com.torlelin.viewmodel.ApiViewModel;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;

public class CheckoutEmailPresenter extends ApiViewModel {

    private CheckoutEmailView view;
    private String payloadJson;
    private String contactHash;

    public CheckoutEmailPresenter(Context context, String payloadJson, String contactHash, CheckoutEmailView view) {
        this.payloadJson = payloadJson;
        this.contactHash = contactHash;
        this.view = view;
        // Created before subscribing so that the bus subscription can be added to it.
        compositeSubscription = new CompositeSubscription();
        // Only bus events of type INQUIRY_CHECKOUT_SENT reach the view. Errors and completion are ignored.
        Subscription s = RxBus.getDefault().toObservable()
                .filter(event -> Event.INQUIRY_CHECKOUT_SENT == event.getType())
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
                        view.onCheckoutSent();
                    }
                });
        compositeSubscription.add(s);
    }

    public void sendCheckout(boolean sendSseEmail, boolean hasAddress, DnsEndpointRequest request) {
        // The payload is parsed again from the stored JSON on each call, so a flag set by an
        // earlier call is not carried over.
        CheckoutPayload payload = gsonApi.fromJson(payloadJson, CheckoutPayload.class);
        payload.getSseTransaction().addProperty("send_sse_checkout_email", sendSseEmail);
        // When hasAddress is false, the address argument is an empty string and the request is not
        // serialized.
        view.onNextClick(gsonApi.toJson(payload), contactHash, hasAddress ? gsonApi.toJson(request) : "");
    }

    public interface CheckoutEmailView extends BaseView {
        void onNextClick(String payload, String contactHash, String address);

        void onCheckoutSent();
    }
}
