package com.torlelin.viewmodel;

import android.content.Context;

import com.github.ajalt.reprint.core.AuthenticationResult;
import com.github.ajalt.reprint.core.Reprint;
import com.github.ajalt.reprint.rxjava.RxReprint;
import com.google.gson.JsonElement;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.pref.EncryptedPrefs;
import com.torlelin.model.SessionLogin;
import com.torlelin.network.RetrofitException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Verifies the current user for the session dialog, by fingerprint (with the password stored for
 * the user's email) or by the typed password, which the server checks.
 */
public class FingerprintViewModel extends ApiViewModel {

    private final Context context;
    private final Callback callback;
    private Subscription fingerprintSubscription;

    public FingerprintViewModel(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
        compositeSubscription = new CompositeSubscription();
    }

    public void startListening() {
        callback.onFingerprintSession(AppUtils.checkDeviceServices());
    }

    public void resumeListening() {
        stopListening();
        fingerprintSubscription = RxReprint.authenticate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.status == AuthenticationResult.Status.SUCCESS) {
                        callback.onFingerprintSuccess();
                        String password = EncryptedPrefs.getString(sessionManager.getUser().getEmail(), context, null);
                        // Without a stored password the user has to type it.
                        if (password == null) {
                            callback.onUsePassword();
                        } else {
                            verify(password);
                        }
                    } else {
                        callback.onFingerprintError(result.errorMessage);
                    }
                }, throwable -> callback.onFingerprintError(String.valueOf(throwable.getMessage())));
        compositeSubscription.add(fingerprintSubscription);
    }

    public void stopListening() {
        Reprint.cancelAuthentication();
        if (fingerprintSubscription != null) {
            compositeSubscription.remove(fingerprintSubscription);
            fingerprintSubscription = null;
        }
    }

    /**
     * The result carries the password, which the caller stores when it turns fingerprint login on.
     */
    public void verify(String password) {
        callback.onLoading(true);
        String token = sessionManager.getUser().getToken();
        SessionLogin sessionLogin = new SessionLogin(sessionManager.getUser().getEmail(), password);
        Subscription subscription = service.authenticationVerifyRx(token, sessionLogin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonElement>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onLoading(false);
                        callback.onVerifyResult(password, false);
                        if (e instanceof RetrofitException
                                && ((RetrofitException) e).getKind() == RetrofitException.ErrorKind.HTTP
                                && ((RetrofitException) e).getResponse().code() == 401) {
                            callback.onGenericError(context.getString(R.string.check_your_credentials));
                            return;
                        }
                        loadGenericError(context, e, callback);
                    }

                    @Override
                    public void onNext(JsonElement response) {
                        callback.onLoading(false);
                        callback.onVerifyResult(password, true);
                    }
                });
        compositeSubscription.add(subscription);
    }

    public interface Callback extends BaseView {
        void onFingerprintError(CharSequence error);

        void onFingerprintSession(boolean hasFingerprinter);

        void onFingerprintSuccess();

        void onLoading(boolean loading);

        void onUsePassword();

        void onVerifyResult(String jsonResponse, boolean isSucceed);
    }
}
