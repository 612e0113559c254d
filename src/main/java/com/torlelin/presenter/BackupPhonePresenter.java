/*
 * Drives a backup-phone screen for two-step sign-in: it lists the account's backup phones, adds
 * one and deletes one, and reports each step to BackupPhoneView. Every request reads the current
 * user's token from SessionManager, runs on the io scheduler and delivers results on the main
 * thread. loadBackupPhones is the only place that creates the endpoint held in api, so it has to
 * run before addBackupPhone or deletePhone. A successful delete calls loadBackupPhones again to
 * refresh the list.
 */
package com.torlelin.presenter;

import android.content.Context;
import android.view.View;

import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.CountryCodes;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.twostep.BackupPhone;
import com.torlelin.model.twostep.BackupPhoneRequest;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;
import com.google.gson.JsonElement;

public class BackupPhonePresenter extends ApiViewModel {

    private Context context;
    private BackupPhoneView view;
    /**
     * Endpoint shared by all three requests; it stays null until loadBackupPhones assigns it.
     */
    private TorlelinApi.EndpointInterface api;
    /**
     * Fixed at construction and read only by showPhoneMode, which calls onEditMode when true and
     * onAddMode when false.
     */
    private boolean editMode;


    public BackupPhonePresenter(boolean editMode, Context context, BackupPhoneView view) {
        this.editMode = editMode;
        this.context = context;
        this.view = view;
    }


    /**
     * Ends the list load on both completion and error: it clears the inline loading state and has
     * the view show the add-phone control again.
     */
    private void resetLoadingState() {
        view.onLoading(false);
        view.onAddPhoneVisibility();
    }

    public void showPhoneMode() {
        if (editMode) {
            view.onEditMode();
        } else {
            view.onAddMode();
        }
    }

    /**
     * On success it marks the list as non-empty and gives the view the one phone the server
     * returned, without reloading the list. The dialog is cleared by onCompleted or onError,
     * whichever ends the stream.
     */
    public void addBackupPhone(String dialCode, String phoneNumber) {
        view.onLoadingDialog(true);
        String token = SessionManager.getInstance().refreshUser().getToken();
        api.twoStepsAddBackupPhones(token, new BackupPhoneRequest(dialCode, phoneNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BackupPhone>() {
                    @Override
                    public void onNext(BackupPhone backupPhone) {
                        view.onEmptyPhoneList(false);
                        view.onPhoneNumberLoad(backupPhone);
                    }

                    @Override
                    public void onCompleted() {
                        view.onLoadingDialog(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadingDialog(false);
                        loadGenericError(context, e, view);
                    }
                });
    }

    public void loadBackupPhones() {
        // The default dial code comes from the country AppUtils reports for this context, looked
        // up in CountryCodes. It is sent to the view before the request starts.
        String countryCode = AppUtils.getCountryInfo(context, null).getCountryCode();
        view.onDefaultCountryCodeLoad(CountryCodes.getDialCode(countryCode));
        String token = SessionManager.getInstance().refreshUser().getToken();
        api = TorlelinApi.getInstance().createEndpoint();
        // The map step unwraps the response to its phone list, and it runs after observeOn, so on
        // the main thread. An empty list makes onEmptyPhoneList receive true.
        api.twoStepsBackupPhones(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> response.getBackupPhones())
                .subscribe(new Subscriber<List<BackupPhone>>() {
                    @Override
                    public void onNext(List<BackupPhone> backupPhones) {
                        view.onEmptyPhoneList(backupPhones.isEmpty());
                        view.onPhoneNumbersLoad(backupPhones);
                    }

                    @Override
                    public void onCompleted() {
                        resetLoadingState();
                    }

                    @Override
                    public void onError(Throwable e) {
                        resetLoadingState();
                        loadGenericError(context, e, view);
                    }
                });
    }

    /**
     * phoneView is only handed back in onPhoneDelete so the view can remove that row. The continue
     * button is disabled as the request starts.
     */
    public void deletePhone(int phoneId, View phoneView) {
        view.onLoadingDialog(true);
        view.onDisableContinueButton();
        String token = SessionManager.getInstance().refreshUser().getToken();
        api.twoStepsDeletePhone(token, phoneId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement json) {
                        view.onPhoneDelete(phoneView);
                    }

                    @Override
                    public void onCompleted() {
                        view.onLoadingDialog(false);
                        loadBackupPhones();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadingDialog(false);
                        loadGenericError(context, e, view);
                    }
                });
    }

    public interface BackupPhoneView extends BaseView {

        void onDefaultCountryCodeLoad(String code);

        void onEmptyPhoneList(boolean empty);

        void onLoading(boolean loading);

        void onEditMode();

        void onAddMode();

        void onLoadingDialog(boolean loading);

        void onPhoneNumberLoad(BackupPhone phone);

        void onDisableContinueButton();

        void onPhoneDelete(View v);

        void onPhoneNumbersLoad(List<BackupPhone> backupPhones);

        void onAddPhoneVisibility();
    }
}
