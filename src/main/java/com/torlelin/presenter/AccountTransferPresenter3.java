/*
 * Drives the screen that moves domains to another account: load() shows the recipient and the
 * signed-in user's email, and transferDomains() sends the transfer and routes the outcome back to
 * the view. The request and the extension key are kept between calls. A first call that the server
 * rejects for an unagreed extension can therefore be followed by a second call with
 * hasAgreedExtension set, which resends the same request with that extension agreed. Success is
 * announced on both EventBus and RxBus before the view is told.
 */
package com.torlelin.presenter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.ViewUtils;
import com.torlelin.model.AccountTransferRequest;
import com.torlelin.model.ApiError;
import com.torlelin.model.DomainRequirements;
import com.torlelin.model.Event;
import com.torlelin.model.Information;
import com.torlelin.model.RegisteredDomain;
import com.torlelin.model.RxBus;
import com.torlelin.model.TransferResponse;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountTransferPresenter3 extends ApiViewModel {
    private String recipientEmail;
    private ArrayList<String> domainNames;
    private int domainId;
    private AccountTransferView view;
    /**
     * Built by a transferDomains call without hasAgreedExtension and reused, with extensions
     * added, by a resend; it stays null until such a call has run.
     */
    private AccountTransferRequest transferRequest;
    /**
     * Set only when a failed response lists the auext requirement; a resend uses it as the
     * top-level key of the extensions object.
     */
    private String extensionKey;

    public AccountTransferPresenter3(String recipientEmail, ArrayList<String> domainNames, int domainId, AccountTransferView view) {
        this.recipientEmail = recipientEmail;
        this.domainNames = domainNames;
        this.domainId = domainId;
        this.view = view;
    }

    public void load() {
        String email = SessionManager.getInstance().getUser().getEmail();
        view.onRecipientAccountLoad(recipientEmail);
        view.onUserAccountEmail(email);
    }

    /**
     * Turns loading on, then either builds a fresh request from the arguments or, when
     * hasAgreedExtension is true, ignores authCode and optOutRegistrantTransferLock and reuses the
     * stored request. Both callbacks turn loading off before anything else.
     */
    public void transferDomains(String authCode, boolean hasAgreedExtension, boolean optOutRegistrantTransferLock) {
        view.onLoading(true);

        String token = SessionManager.getInstance().getUser().getToken();
        if (hasAgreedExtension) {
            // Resend the previous request with the required extension agreed to
            String agreeExtension = "{\"" + extensionKey + "\":{\"agree\":true}}";
            // With extensionKey set to auext the string is {"auext":{"agree":true}}, which is
            // parsed into a JsonObject that replaces the request's extensions.
            JsonObject extensions = new JsonParser().parse(agreeExtension).getAsJsonObject();
            transferRequest.setExtensions(extensions);
        } else {
            transferRequest = new AccountTransferRequest(recipientEmail, authCode, domainNames, optOutRegistrantTransferLock);
        }

        service.transfer(token, transferRequest)
                .enqueue(new Callback<TransferResponse>() {
                    @Override
                    public void onFailure(Call<TransferResponse> call, Throwable t) {
                        view.onLoading(false);
                        AppLogger.reportError(AccountTransferPresenter3.this.getClass().getSimpleName(), t, call.request().toString());
                        loadGenericError(null, call.request().toString(), t, view);
                    }

                    @Override
                    public void onResponse(Call<TransferResponse> call, Response<TransferResponse> response) {
                        view.onLoading(false);
                        if (response.isSuccessful()) {
                            // The transfer changes server-side data, so TorlelinApi's response
                            // cache is cleared once the transfer is accepted.
                            TorlelinApi.clearResponseCache();
                            // The RegisteredDomain carries only the job id as a string, the
                            // recipient email and the domain id, and is the payload of the
                            // ACCOUNT_TRANSFER event.
                            RegisteredDomain domain = new RegisteredDomain();
                            int accountTransferJobId = response.body().getAccountTransferJobId();
                            domain.setAccountTransferJobId(String.valueOf(accountTransferJobId));
                            domain.setAccountTransferToEmail(recipientEmail);
                            domain.setRegDomainId(domainId);
                            EventBus.getDefault().post(new Event(Event.ACCOUNT_TRANSFER, domain));
                            RxBus.getDefault().send(new Event(Event.ACCOUNT_TRANSFER, domain));
                            // Only the first domain name is passed on, so domainNames must hold at
                            // least one entry or get(0) throws.
                            view.onTransferSuccess(domainNames.get(0), domainId, accountTransferJobId);
                        } else {
                            ApiError apiError = AppUtils.parseApiError(response);
                            // An errors.information block is read as domain requirements. The
                            // first one whose key is auext stops handling here and gives the view
                            // the key and the pending request as JSON, so the user can agree and
                            // resend.
                            if (apiError.getErrors() != null && apiError.getErrors().has("information")) {
                                Information information = TorlelinApi.getGson().fromJson(apiError.getErrors().get("information").getAsJsonObject(), Information.class);
                                for (DomainRequirements requirements : information.getDomainRequirementsList()) {
                                    if (requirements.getKey().equals("auext")) {
                                        extensionKey = requirements.getKey();
                                        view.onTransferCCTld(requirements.getKey(), TorlelinApi.getGson().toJson(transferRequest));

                                        return;
                                    }
                                }
                            }

                            // A 403 ends with loading off and no message.
                            if (response.code() == 403)
                                return;

                            // If getErrors() is null or the message can't be parsed, the exception
                            // is reported and the view gets the HTTP status message instead.
                            try {
                                view.onGenericError(ViewUtils.parseErrorMessage(apiError.getErrors().toString()));
                            } catch (Exception ex) {
                                AppLogger.reportError(AccountTransferPresenter3.this.getClass().getSimpleName(), ex, call.request().toString());
                                loadGenericError(null, response.message(), view);
                            }
                        }
                    }
                });
    }

    /**
     * Each transferDomains call pairs onLoading(true) with onLoading(false) when the network call
     * finishes.
     */
    public interface AccountTransferView extends BaseView {
        void onRecipientAccountLoad(String email);

        void onUserAccountEmail(String email);

        void onTransferSuccess(String displayName, int domainId, int jobId);

        void onTransferCCTld(String key, String extensionJson);

        void onLoading(boolean status);
    }
}
