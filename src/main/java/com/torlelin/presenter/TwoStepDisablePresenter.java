/*
 * Checks the state of two-step authentication and turns it off. checkTwoStepStatus resets the view
 * and records whether a fixed authenticator package is installed. It then fetches account info,
 * saves the enabled flag to the session manager and shows one of three states. disableTwoStep
 * calls the disable endpoint, clears hasTwoStep on the stored User in Realm, and rechecks the
 * status, so the view ends in a state reported by the server. onAuthenticatorStep reads the flag
 * that checkTwoStepStatus sets, so that check must run first.
 */
package com.torlelin.presenter;

import android.content.Context;

import com.google.gson.JsonElement;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.User;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.ApiViewModel;

import io.realm.Realm;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TwoStepDisablePresenter extends ApiViewModel {

    public interface TwoStepDisableView extends BaseView {
        void onReset();
        void onLoadingCheckingTwoStepStatus(boolean isLoading);
        void onTwoStepEnabled();
        void onTwoStepDisabledWithoutAuthenticator();
        void onTwoStepDisabledWithAuthenticator();
        void onContinueClick();
        void onDownloadAuthenticatorClick();
        void onLoading(boolean isLoading);
        void onRequestCompleted();
    }

    private TwoStepDisableView view;
    private Context context;
    /**
     * This is false until checkTwoStepStatus runs, so an earlier onAuthenticatorStep always leads
     * to the download path.
     */
    private boolean authenticatorInstalled;

    public TwoStepDisablePresenter(Context context, TwoStepDisableView view) {
        this.view = view;
        this.context = context;
    }

    private void saveTwoStepStatus(Boolean isTwoStep) {
        sessionManager.setHasTwoStep(isTwoStep);
    }

    // cancels any pending transaction and begins a new one
    private static void closeRealm(Realm realm) {
        if (realm.isInTransaction()) {
            realm.cancelTransaction();
        }
        realm.beginTransaction();
    }

    public void disableTwoStep() {
        view.onLoading(true);

        String token = SessionManager.getInstance().getUser().getToken();
        service.twoStepDisable(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonElement>() {

                    @Override
                    public void onNext(JsonElement s) {
                        // This runs on the main thread because of observeOn, and the instance is
                        // closed right after the commit.
                        Realm realm = Realm.getDefaultInstance();

                        TwoStepDisablePresenter.closeRealm(realm);

                        // Only the first User found in the default Realm is updated.
                        User user = realm.where(User.class).findFirst();
                        user.setHasTwoStep(false);

                        realm.commitTransaction();
                        realm.close();

                        // The recheck starts inside onNext, before this subscriber's onCompleted
                        // clears the loading state.
                        checkTwoStepStatus();
                    }

                    @Override
                    public void onCompleted() {
                        view.onLoading(false);
                        // The response cache is cleared only after a successful completion, not on
                        // error.
                        TorlelinApi.clearResponseCache();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoading(false);
                        loadGenericError(context, e, view);
                    }
                });
    }

    public void onAuthenticatorStep() {
        if (authenticatorInstalled) {
            view.onContinueClick();
        } else {
            view.onDownloadAuthenticatorClick();
        }
    }

    public void onContinue() {
        view.onContinueClick();
    }

    public void checkTwoStepStatus() {
        view.onReset();
        view.onLoadingCheckingTwoStepStatus(true);

        // Captured before the request, so onNext and later calls to onAuthenticatorStep see the
        // same value.
        authenticatorInstalled = AppUtils.isPackageInstalled(context, "com.google.android.apps.authenticator2");

        service.accountInfoRx(false, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(accountInfo -> accountInfo.getSession().isTwoStepAuthEnabled())
                .doOnNext(isTwoStep -> saveTwoStepStatus(isTwoStep))
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onNext(Boolean isTwoStep) {
                        // When two-step is enabled, the installed check does not matter. Otherwise
                        // it picks one of the two disabled states.
                        if (isTwoStep) {
                            view.onTwoStepEnabled();
                        } else if (authenticatorInstalled) {
                            view.onTwoStepDisabledWithAuthenticator();
                        } else {
                            view.onTwoStepDisabledWithoutAuthenticator();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // onCompleted clears the checking indicator and signals the end of the
                        // request. The error path clears it and reports the error instead.
                        view.onLoadingCheckingTwoStepStatus(false);
                        view.onRequestCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadingCheckingTwoStepStatus(false);
                        loadGenericError(context, e, view);
                    }
                });
    }
}
