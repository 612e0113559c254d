/*
 * Backs a biometric sign-in screen in two ways. It reports whether a stored preference exists for
 * the signed-in user's email, and it checks a typed password against the server. verifyPassword
 * builds a SessionLogin from the session email and password, then calls the Rx authentication
 * endpoint with the session token. The view gets onLoading(true) before the call and
 * onLoading(false) on both success and error, followed by onVerifyResult with the password and the
 * outcome.
 */
package com.torlelin.cart.presenter;

import android.content.Context;

import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.SessionLogin;
import com.torlelin.network.RetrofitException;
import com.torlelin.viewmodel.ApiViewModel;

import rx.Subscriber;
import rx.Subscription;

import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;
import com.google.gson.JsonElement;

public class BiometricPresenter extends ApiViewModel {

    private Context context;
    private BiometricView view;

    public BiometricPresenter(Context context, BiometricView view) {
        this.context = context;
        this.view = view;

        // Created here so that verifyPassword can add each request's subscription to it.
        compositeSubscription = new CompositeSubscription();
    }

    public void startBiometricSession() {
        // The preference is looked up by the user's email, so the answer is per account.
        boolean isSessionAvailable = AppUtils.hasStoredPreference(context, sessionManager.getUser().getEmail());
        view.onBiometricSession(isSessionAvailable);
    }

    public void verifyPassword(String password) {
        view.onLoading(true);

        String token = sessionManager.getUser().getToken();
        SessionLogin sessionLogin = new SessionLogin(sessionManager.getUser().getEmail(), password);
        // The request runs on the IO scheduler and its callbacks on the Android main thread, where
        // the view can be updated.
        Subscription subscription = service.authenticationVerifyRx(token, sessionLogin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonElement>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoading(false);
                        view.onVerifyResult(password, false);

                        if (e instanceof RetrofitException) {
                            RetrofitException error = (RetrofitException) e;
                            // An HTTP 401 shows the credentials message and returns early; any
                            // other error, including non-Retrofit ones, falls through to
                            // loadGenericError.
                            if (error.getKind() == RetrofitException.ErrorKind.HTTP &&
                                    error.getResponse().code() == 401) {
                                view.onGenericError(context.getString(R.string.check_your_credentials));
                                return;
                            }
                        }

                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(JsonElement response) {
                        view.onLoading(false);
                        view.onVerifyResult(password, true);
                    }
                });

        compositeSubscription.add(subscription);
    }

    public interface BiometricView extends BaseView {
        void onLoading(boolean status);
        void onBiometricSession(boolean isAvailable);
        void onVerifyResult(String password, boolean status);
    }
}
