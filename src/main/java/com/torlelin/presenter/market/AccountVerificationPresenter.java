/*
 * Checks whether the logged-in user's account is verified for market use, and lets the user ask
 * for a verification email. checkAccountVerification polls the account info every five seconds
 * until it reports verified, saving each result in the session and passing the flag to the view.
 * sendVerificationEmail sets the loading state around one request and reports the email address on
 * success. Both keep their subscription in compositeSubscription and in a field of their own, so a
 * new poll can drop the old one while keeping a pending email request.
 */
package com.torlelin.presenter.market;

import android.content.Context;

import com.torlelin.listener.BaseView;
import com.torlelin.model.AccountInfo;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class AccountVerificationPresenter extends ApiViewModel {

    private AccountVerificationView view;
    private Context context;
    /**
     * The current polling chain; it is unsubscribed and replaced on each poll start, so only one
     * poll runs from this presenter.
     */
    private Subscription pollingSubscription;
    /**
     * The last email request, re-added to each new container that checkAccountVerification
     * creates.
     */
    private Subscription emailSubscription;


    public AccountVerificationPresenter(Context context, AccountVerificationView view) {
        super();
        this.context = context;
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();
    }

    public void checkAccountVerification() {
        // Logged-out users and users who can already use the market start no poll.
        if (sessionManager.isLoggedIn() && !sessionManager.getUser().canUseMarket()) {
            //an observable with repeat might be still in progress
            if (pollingSubscription != null) pollingSubscription.unsubscribe();
            // sendVerificationEmail registers into whichever container is current, so its call is
            // carried over into the new container.
            compositeSubscription = new CompositeSubscription();
            if (emailSubscription != null) compositeSubscription.add(emailSubscription);
            // poll every 5 seconds until the account is verified
            Subscription sub = service.accountInfoRx(false, false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .repeatWhen(o -> o.delay(5, TimeUnit.SECONDS))
                    .takeUntil(AccountInfo::isVerified)
                    .subscribe(new Subscriber<AccountInfo>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error ends the chain, so polling stops until
                            // checkAccountVerification is called again.
                            loadGenericError(context, e, view);
                        }

                        @Override
                        public void onNext(AccountInfo accountInfo) {
                            sessionManager.updateAccount(accountInfo);
                            // Runs for every poll result, including unverified ones; takeUntil
                            // passes on the first verified result and then completes, so the last
                            // call here receives true.
                            view.onAccountVerified(accountInfo.isVerified());
                        }
                    });

            compositeSubscription.add(sub);
            pollingSubscription = sub;
        }
    }

    public void sendVerificationEmail() {
        view.onLoading(true);
        // The user id is narrowed to int for the request.
        int id = (int) sessionManager.getUser().getId();
        Subscription sub = service.sendEmailAccountVerificationRx(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        view.onLoading(false);
                        view.onEmailSent(sessionManager.getUser().getEmail());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoading(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
        compositeSubscription.add(sub);
        emailSubscription = sub;
    }


    public interface AccountVerificationView extends BaseView {
        void onLoading(boolean isLoading);

        void onEmailSent(String email);

        void onAccountVerified(boolean isVerified);
    }
}
