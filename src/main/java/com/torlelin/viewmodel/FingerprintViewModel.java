package com.torlelin.viewmodel;

import android.content.Context;

import com.github.ajalt.reprint.core.AuthenticationResult;
import com.github.ajalt.reprint.core.Reprint;
import com.github.ajalt.reprint.rxjava.RxReprint;
import com.torlelin.cart.presenter.BiometricPresenter;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.pref.EncryptedPrefs;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Verifies the current user for the session dialog, by fingerprint (with the password stored for
 * the user's email) or by the typed password, which the server checks.
 */
public class FingerprintViewModel extends BiometricPresenter {

    private final Context context;
    private final Callback callback;
    private Subscription fingerprintSubscription;

    public FingerprintViewModel(Context context, Callback callback) {
        super(context, callback);
        this.context = context;
        this.callback = callback;
    }

    public void startListening() {
        callback.onFingerprintSession(AppUtils.isFingerprintAvailable());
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
     * The server checks the typed password as the biometric dialog's presenter does; the result
     * carries the password, which the caller stores when it turns fingerprint login on.
     */
    public void verify(String password) {
        verifyPassword(password);
    }

    public interface Callback extends BiometricPresenter.BiometricView {
        void onFingerprintError(CharSequence error);

        void onFingerprintSession(boolean hasFingerprinter);

        void onFingerprintSuccess();

        void onUsePassword();

        @Override
        default void onBiometricSession(boolean isAvailable) {
            onFingerprintSession(isAvailable);
        }
    }
}
