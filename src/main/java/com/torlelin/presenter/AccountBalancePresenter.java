/*
 * Loads the user's payment profiles and tells a view whether any of them is an account balance
 * profile, and also opens the account screens from click handlers. loadAccountBalance runs the
 * request on the io scheduler and delivers results on the main thread. It adds the subscription to
 * the compositeSubscription made in the constructor. The view first gets onLoading(true). On
 * success it then gets onLoading(false), onSuccess and onAccountBalance, in that order. On error
 * it gets onLoading(false) and the retryable error handler. Each click handler takes its Context
 * from the clicked View, not from the stored field, and starts the intent built by IntentFactory.
 */
package com.torlelin.presenter;

import android.content.Context;
import android.view.View;

import com.torlelin.listener.BaseView;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.Payment;
import com.torlelin.model.PaymentsResponse;
import com.torlelin.model.ProfileAccountBalance;
import com.torlelin.viewmodel.ApiViewModel;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AccountBalancePresenter extends ApiViewModel {

    /**
     * Callbacks arrive on the main thread, because of observeOn in loadAccountBalance.
     */
    public interface AccountBalanceView extends BaseView {
        void onLoading(boolean isLoading);

        void onSuccess();

        void onAccountBalance(boolean isAccountBalance);
    }

    private AccountBalanceView view;
    /**
     * Used only to report errors from loadAccountBalance; the click handlers use the clicked
     * View's context instead.
     */
    private Context context;

    public AccountBalancePresenter(Context context, AccountBalanceView view) {
        this.context = context;
        this.view = view;
        // Created here so that loadAccountBalance always has a container to add its subscription
        // to.
        this.compositeSubscription = new CompositeSubscription();
    }

    public void loadAccountBalance() {
        view.onLoading(true);
        Subscription subscription = service.paymentProfileRx(false, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PaymentsResponse>() {

                    @Override
                    public void onNext(PaymentsResponse paymentsResponse) {
                        // Loading is cleared before onSuccess, so the view never sees a success
                        // while still marked as loading.
                        view.onLoading(false);
                        view.onSuccess();

                        boolean isAccountBalance = false;

                        // Stops at the first ProfileAccountBalance. An empty payments list leaves
                        // the flag false.
                        for (Payment payment : paymentsResponse.getPayments()) {
                            if (payment.getProfile() instanceof ProfileAccountBalance) {
                                isAccountBalance = true;
                                break;
                            }
                        }

                        // Called on every success, including when the flag is false, so the view
                        // can hide the balance entry as well as show it.
                        view.onAccountBalance(isAccountBalance);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoading(false);
                        // The retryable error variant gets the stored context and the view.
                        loadGenericErrorRetryable(context, e, view);
                    }
                });

        compositeSubscription.add(subscription);
    }

    public void onAccountBalanceClick(View view) {
        // This local shadows the context field; the intent starts from the clicked view's context.
        Context context = view.getContext();
        context.startActivity(IntentFactory.intentForAccountBalance(context));
    }

    public void onAddressBookClick(View view) {
        Context context = view.getContext();
        context.startActivity(IntentFactory.intentForAddressBook(context));
    }

    public void onBiometricOptionsClick(View view) {
        Context context = view.getContext();
        context.startActivity(IntentFactory.intentForBiometricOptions(context));
    }

    public void onJobHistoryClick(View view) {
        Context context = view.getContext();
        context.startActivity(IntentFactory.intentForJobHistory(context));
    }

    public void onNotificationsClick(View view) {
        Context context = view.getContext();
        context.startActivity(IntentFactory.intentForNotificationsSettings(context));
    }

    public void onHistoryClick(View view) {
        Context context = view.getContext();
        context.startActivity(IntentFactory.intentForOrderHistory(context));
    }

    public void onPaymentMethodsClick(View view) {
        Context context = view.getContext();
        context.startActivity(IntentFactory.intentForEditPaymentMethods(context));
    }

    public void onDefaultsClick(View view) {
        Context context = view.getContext();
        context.startActivity(IntentFactory.intentForSetDefaults(context));
    }

    public void onTwoStepClick(View view) {
        Context context = view.getContext();
        context.startActivity(IntentFactory.intentForTwoStep(context));
    }

    public void onUpdateProfileClick(View view) {
        Context context = view.getContext();
        context.startActivity(IntentFactory.intentForUpdateProfile(context));
    }

    public void onContactClick(View view) {
        Context context = view.getContext();
        // Unlike the other handlers, this intent factory takes an extra boolean, passed as true.
        context.startActivity(IntentFactory.intentForRegisterWhois(context, true));
    }
}
