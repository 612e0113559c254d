/*
 * Drives the setup of two-step authentication. It fetches the shared secret and shows it in groups
 * of four, fills in a numeric code from the clipboard, and verifies a code entered by the user.
 * loadSecret reports whether a fixed authenticator package is installed. It keeps the raw secret
 * in a field read by getSecret, which stays null until a fetch succeeds, and sends a spaced copy
 * to the view. verifyCode posts a JSON body holding the code. Success calls
 * onTwoStepVerifiedSuccess, and both completion and error clear the validation indicator.
 */
package com.torlelin.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.twostep.Secret;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.ApiViewModel;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TwoStepSetupPresenter extends ApiViewModel {

    public interface TwoStepSetupView extends BaseView {
        void onLoading(boolean isLoading);
        void onGoogleAuthenticatorCheck(boolean isInstalled);
        void onVerificationCodeLoad(String verificationCode);
        void onSecretKeyLoad(String secretKey);
        void onLoadComplete();
        void onLoadingCodeValidation(boolean isLoading);
        void onTwoStepVerifiedSuccess();
    }

    private TwoStepSetupView view;
    private String secret;
    private boolean hasAuthenticator;
    private Context context;

    public TwoStepSetupPresenter(Context context, TwoStepSetupView view) {
        this.context = context;
        this.view = view;
    }

    public void loadVerificationCode() {
        String verificationCode = AppUtils.getClipboardText(context);

        // Only a non-empty, all-digit clip is offered. "123456" passes; "12 34" and an empty
        // clipboard are ignored without a callback.
        if (!TextUtils.isEmpty(verificationCode) && TextUtils.isDigitsOnly(verificationCode)) {
            view.onVerificationCodeLoad(verificationCode);
        }
    }

    public String getSecret() {
        return secret;
    }

    public void loadSecret() {
        hasAuthenticator = AppUtils.isPackageInstalled(context, "com.google.android.apps.authenticator2");
        view.onGoogleAuthenticatorCheck(hasAuthenticator);

        String token = SessionManager.getInstance().getUser().getToken();
        service.twoStepsSecret(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Secret, String>() {
                    @Override
                    public String call(Secret secretObj) {
                        // The raw secret is stored before formatting, so getSecret returns it
                        // without spaces.
                        secret = secretObj.getSecret();

                        // split the secret into groups of four characters
                        StringBuilder builder = new StringBuilder(secretObj.getSecret());
                        // A space goes before every fifth character position. For example,
                        // "ABCDEFGHIJKL" gets a space at index 4, giving "ABCD EFGHIJKL", and
                        // another at index 9, giving "ABCD EFGH IJKL". The loop stops at 14
                        // because the length is now 14.
                        for (int i = 4; i < builder.length(); i += 5) {
                            String sub = builder.toString();
                            // An existing space at that position is kept rather than doubled.
                            if (sub.charAt(i) != ' ') {
                                builder.insert(i, " ");
                            }
                        }
                        return builder.toString();
                    }
                })
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onNext(String secretFormatted) {
                        view.onSecretKeyLoad(secretFormatted);
                    }

                    @Override
                    public void onCompleted() {
                        // Loading is cleared before onLoadComplete, so the view is no longer
                        // marked busy when it handles completion.
                        view.onLoading(false);
                        view.onLoadComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoading(false);
                        loadGenericError(context, e, view);
                    }
                });
    }

    public void verifyCode(String code) {
        view.onLoadingCodeValidation(true);

        JsonObject body = new JsonObject();
        body.addProperty("code", code);

        // Unlike the other requests, no session token is passed here; the request carries only the
        // code body.
        TorlelinApi.getInstance().createEndpoint().twoStepsVerify(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonElement>() {

                    @Override
                    public void onNext(JsonElement object) {
                        // Success is signalled on the first emitted element. The validation
                        // indicator is cleared afterwards in onCompleted.
                        view.onTwoStepVerifiedSuccess();
                    }

                    @Override
                    public void onCompleted() {
                        view.onLoadingCodeValidation(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadingCodeValidation(false);
                        loadGenericError(context, e, view);
                    }
                });
    }
}
