/*
 * Prepares an escrow payment for checkout. The constructor pushes the session user's email to the
 * view and starts listening on the bus. continueWithEscrow wraps the entered email in a
 * ProfileEscrow tagged TYPE_ESCROW and hands its JSON to the view so checkout can continue. A
 * CHECKOUT_MARKET_COMPLETE event calls onCheckoutComplete on the main thread.
 */
package com.torlelin.presenter.market;

import android.content.Context;

import com.torlelin.listener.BaseView;
import com.torlelin.viewmodel.ApiViewModel;
import com.torlelin.model.BaseProfilePayment;
import com.torlelin.model.Event;
import com.torlelin.model.Payment;
import com.torlelin.model.ProfileEscrow;
import com.torlelin.model.RxBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class EscrowPresenter extends ApiViewModel {

	private EscrowView view;

	public EscrowPresenter(Context context, EscrowView view) {
		this.view = view;
		// onEmail runs during construction, so the view must already accept calls when it is
		// passed in.
		this.view.onEmail(sessionManager.getUser().getEmail());
		this.compositeSubscription = new CompositeSubscription();

		subscribeCheckout();
	}

	private void subscribeCheckout() {
		// Bus events of type CHECKOUT_MARKET_COMPLETE close the escrow screen, as in PaymentsPresenter.
		Subscription subscription = RxBus.getDefault().toObservable()
				.filter(event -> Event.CHECKOUT_MARKET_COMPLETE == event.getType())
				.observeOn (AndroidSchedulers.mainThread())
				.subscribe (new Subscriber<Event>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onNext(Event e) {
						view.onCheckoutComplete();
					}
				});

		compositeSubscription.add(subscription);
	}

	public void continueWithEscrow(String email) {
		ProfileEscrow escrow = new ProfileEscrow(email);
		Payment payment = new Payment(escrow, BaseProfilePayment.TYPE_ESCROW);
		// The view receives only the serialized Payment; it does not get the ProfileEscrow object
		// itself.
		view.onContinueCheckout(gsonApi.toJson(payment));
	}

	public interface EscrowView extends BaseView {
		void onEmail(String email);
		void onContinueCheckout(String payment);
		void onCheckoutComplete();
	}
}
