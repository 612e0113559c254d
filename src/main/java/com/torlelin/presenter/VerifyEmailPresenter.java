/*
 * Sends an address verification email and watches for the contact information becoming verified.
 * The constructor creates the subscription container and then subscribes to RxBus, so the view
 * hears of verification for as long as that subscription lives. sendVerificationEmail adds its
 * request to the same container. A successful send posts an event on EventBus and reports success;
 * failures go to the generic error handler.
 */
package com.torlelin.presenter;

import android.content.Context;

import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.model.Address;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.viewmodel.ApiViewModel;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import org.greenrobot.eventbus.EventBus;

import rx.schedulers.Schedulers;

public class VerifyEmailPresenter extends ApiViewModel {

    private Context context;
    private EmailVerificationView view;
    private int addressId;
    private String email;

    public VerifyEmailPresenter(Context context, int addressId, String email, EmailVerificationView view) {
        this.context = context;
        this.addressId = addressId;
        this.email = email;
        this.view = view;
        // Must be created before subscribeToVerification runs, because that method adds to it.
        compositeSubscription = new CompositeSubscription();
        subscribeToVerification();
    }

    /**
     * The type filter runs before the schedulers, so events of any other type never reach the
     * view.
     */
    public void subscribeToVerification() {
        // Event type REGISTERED_DOMAIN_UPDATE signals that the contact information was verified
        Subscription subscription = RxBus.getDefault().toObservable()
                .filter(o -> o.getType() == Event.REGISTERED_DOMAIN_UPDATE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        view.onContactInformationVerified();
                    }

                    @Override
                    public void onCompleted() {}

                    // Errors are ignored here, but under RxJava an error still ends this
                    // subscription, so later verification events go unseen.
                    @Override
                    public void onError(Throwable e) {}
                });

        compositeSubscription.add(subscription);
    }

    public void sendVerificationEmail() {
        // An address id of -1 means there is no address: the error is shown, and no request or
        // loading state is started.
        if (addressId == -1) {
            view.onGenericError(context.getString(R.string.invalid_address));
            return;
        }

        view.onLoading(true);
        Subscription subscription =
                service.verificationEmail(addressId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Address>() {
                    @Override public void onNext(Address address) {
                        // Posts event ADDRESS_VERIFICATION_EMAIL with the email on EventBus, a different bus from the
                        // RxBus watched above, before telling the view.
                        EventBus.getDefault().post(new Event(Event.ADDRESS_VERIFICATION_EMAIL, email));
                        view.onSendEmailSuccess();
                    }

                    // Loading is cleared on completion, which comes after onNext, or on error.
                    @Override public void onCompleted() {
                        view.onLoading(false);
                    }

                    @Override public void onError(Throwable e) {
                        view.onLoading(false);
                        loadGenericError(context, e, view);
                    }
                });

        compositeSubscription.add(subscription);
    }
    
    public interface EmailVerificationView extends BaseView {
        void onSendEmailSuccess();
        void onLoading(boolean loading);
        void onContactInformationVerified();
    }
}
