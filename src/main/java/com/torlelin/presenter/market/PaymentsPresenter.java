/*
 * Drives the choice of payment for one checkout, parsed from checkoutBundle JSON. The constructor
 * shows the total in US currency format and listens for checkout-complete events. loadPayments
 * fetches saved payment profiles and keeps those the checkout allows for the total. It sorts them
 * by type, appends new wire-transfer and escrow options when they are allowed, and makes sure one
 * entry is primary. onPaymentSelected sends wire transfer and escrow to their own screens and
 * passes any other payment on as JSON.
 */
package com.torlelin.presenter.market;

import android.content.Context;

import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.viewmodel.ApiViewModel;
import com.torlelin.model.BaseProfilePayment;
import com.torlelin.model.Event;
import com.torlelin.model.Payment;
import com.torlelin.model.ProfileAccountBalance;
import com.torlelin.model.ProfileEscrow;
import com.torlelin.model.ProfileWireTransfer;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.checkout.SseCheckoutResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;

public class PaymentsPresenter extends ApiViewModel {

	private Context context;

	private SseCheckoutResponse checkout;

	private PaymentsView view;

	public PaymentsPresenter(Context context, String checkoutBundle, PaymentsView view) {
		this.context = context;
		this.checkout = gsonApi.fromJson(checkoutBundle, SseCheckoutResponse.class);
		this.view = view;
		this.compositeSubscription = new CompositeSubscription();

		view.onTotalAmount(AppUtils.getUsCurrencyFormat().format(checkout.getSseCheckout().getTotalAmount()));

		subscribeCheckoutEvents();
	}

	/**
	 * Builds new, unsaved profiles: wire transfer first, then escrow, each only when its checkout
	 * method accepts the total. loadPayments appends them after the saved profiles.
	 */
	private List<Payment> buildPaymentMethods() {
		List<Payment> paymentMethodList = new ArrayList<>();
		double totalAmount = checkout.getSseCheckout().getTotalAmount();
		if (checkout.getCheckoutMethods().getWireTransfer().canBeUsed(totalAmount)) {
			paymentMethodList.add(new Payment(new ProfileWireTransfer(), BaseProfilePayment.TYPE_WIRE_TRANSFER));
		}

		if (checkout.getCheckoutMethods().getEscrowcom().canBeUsed(totalAmount)) {
			paymentMethodList.add(new Payment(new ProfileEscrow(), BaseProfilePayment.TYPE_ESCROW));
		}
		return paymentMethodList;
	}

	private void subscribeCheckoutEvents() {
		// Any bus event of type CHECKOUT_MARKET_COMPLETE closes the screen. onError is empty, so a bus error ends this
		// subscription silently.
		Subscription subscription = RxBus.getDefault().toObservable()
				.filter (event -> Event.CHECKOUT_MARKET_COMPLETE == event.getType())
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

	/**
	 * A saved profile stays only if its type is wire transfer, PayPal, credit card or account
	 * balance and that method accepts the total. Any other type, TYPE_ESCROW included, is dropped,
	 * so escrow appears only through buildPaymentMethods.
	 */
	private boolean isPaymentAvailable(Payment payment) {
		double totalAmount = checkout.getSseCheckout().getTotalAmount();
		switch (payment.getType()) {
			case BaseProfilePayment.TYPE_WIRE_TRANSFER:
				return checkout.getCheckoutMethods().getWireTransfer().canBeUsed(totalAmount);
			case BaseProfilePayment.TYPE_PAY_PAL:
				return checkout.getCheckoutMethods().getPaypal().canBeUsed(totalAmount);
			case BaseProfilePayment.TYPE_CREDIT_CARD:
				return checkout.getCheckoutMethods().getCreditcard().canBeUsed(totalAmount);
			case BaseProfilePayment.TYPE_ACCOUNT_BALANCE:
				// Account balance needs two things: the checkout method must be available, and
				// this profile's balance must cover the total. The cast expects the profile of
				// that type to be a ProfileAccountBalance.
				ProfileAccountBalance accountBalance = (ProfileAccountBalance) payment.getProfile();
				return checkout.getCheckoutMethods().getAccountBalance().isAvailable()
						&& accountBalance.hasBalance(totalAmount);
			default:
				return false;
		}
	}

	public void onPaymentSelected(Payment payment) {
		switch (payment.getType()) {
			case BaseProfilePayment.TYPE_WIRE_TRANSFER:
				view.onWireTransfer();
				break;
			case BaseProfilePayment.TYPE_ESCROW:
				view.onEscrow();
				break;
			default:
				view.onContinueCheckout(gsonApi.toJson(payment));
				break;
		}
	}

	public void loadPayments() {

		view.onLoading(true);

		// observeOn comes before flatMap, so filtering, sorting and onNext all run on the main
		// thread.
		Subscription subscription = service.paymentProfileRx(false, false)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(r -> Observable.from(r.getPayments()))
				.filter(this::isPaymentAvailable)
				.toSortedList((l, r) -> l.getType().compareTo(r.getType()))
				.subscribe(new Subscriber<List<Payment>>() {
					@Override
					public void onNext(List<Payment> list) {

						boolean hasPrimarySet = false;
						Payment primary = null;

						// The primary is looked for among saved profiles only, before the new
						// options are appended; the first primary found wins.
						for (Payment p : list) {
							if (p.getIsPrimary()) {
								hasPrimarySet = true;
								primary = p;
								break;
							}
						}

						// The new options are appended after sorting, so they always follow the
						// saved profiles.
						list.addAll(buildPaymentMethods());
						view.onEmpty(list.isEmpty());

						// For an empty list the view gets onEmpty(true) and no onPaymentsLoad;
						// onCompleted still clears loading.
						if (list.isEmpty()) {
							return;
						}

						// With no saved primary, the first entry becomes primary. For example,
						// [credit card, wire transfer] marks the credit card. If only new options
						// exist, wire transfer is marked when allowed.
						if (!hasPrimarySet) {
							primary = list.get(0);
							list.get(0).setIsPrimary(true);
						}

						view.onPaymentsLoad(list, primary);
					}

					@Override
					public void onCompleted() {
						// Loading is cleared here, after onNext, rather than in onNext.
						view.onLoading(false);
					}

					@Override
					public void onError(Throwable e) {
						view.onLoading(false);
						loadGenericError(context, e, view);
					}
				});

		compositeSubscription.add(subscription);
	}

	public interface PaymentsView extends BaseView {
		void onLoading(boolean loading);
		void onPaymentsLoad(List<Payment> paymentList, Payment primary);
		void onTotalAmount(String totalAmount);
		void onContinueCheckout(String payment);
		void onCheckoutComplete();
		void onEscrow();
		void onWireTransfer();
		void onEmpty(boolean empty);
	}
}
