/*
 * Checks, as the user types, whether the entered email is well formed and then whether the server
 * knows it as an account email. The watcher enables the transfer button from the format check
 * alone and starts a server lookup for each valid value. Only the newest lookup may report back,
 * because every callback compares its call with the stored emailCall. load() shows the domain name
 * in Unicode form.
 */
package com.torlelin.presenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import com.google.gson.JsonElement;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.SessionManager;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.ApiViewModel;

import java.net.IDN;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmailValidationPresenter extends ApiViewModel {
    private String domainName;
    private EmailValidationView view;
    /**
     * The newest lookup. It is replaced on each valid edit and cleared when the text stops being a
     * valid address.
     */
    private Call<JsonElement> emailCall;

    public EmailValidationPresenter(String domainName, int domainId, EmailValidationView view) {
        this.domainName = domainName;
        this.view = view;
    }

    public TextWatcher createEmailWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String email = s.toString();
                boolean hasAValidEmail = Patterns.EMAIL_ADDRESS.matcher(email).matches();

                view.onTransferButtonEnable(hasAValidEmail);

                if (hasAValidEmail) {
                    checkEmailExists(email);
                } else {
                    // Cancelling and nulling the call makes a reply still in flight fail the
                    // emailCall check, so an old result can't overwrite the cleared state.
                    if (emailCall != null) {
                        emailCall.cancel();
                        emailCall = null;
                    }
                    view.onClearError();
                }
            }
        };
    }

    public void load() {
        // Punycode labels are shown in Unicode form; plain ASCII names pass through unchanged.
        view.onDomainNameLoad(IDN.toUnicode(domainName));
    }

    private void checkEmailExists(String address) {
        String token = SessionManager.getInstance().getUser().getToken();
        if (emailCall != null) {
            emailCall.cancel();
        }
        emailCall = TorlelinApi.getInstance().getService().existTorlelinEmail(token, address);
        emailCall
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        // A cancelled or replaced call ends up here too. The identity check drops
                        // it, so only the current lookup logs and reports errors.
                        if (call != emailCall) {
                            return;
                        }
                        AppLogger.reportError(EmailValidationPresenter.this.getClass().getSimpleName(), t, call.request().toString());
                        loadGenericError(null, call.request().toString(), t, view);
                    }

                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        if (call != emailCall) {
                            return;
                        }
                        // Any successful HTTP status is passed as true and any error status as
                        // false.
                        view.onTorlelinEmailValidation(response.isSuccessful());
                    }
                });
    }

    public interface EmailValidationView extends BaseView {
        void onDomainNameLoad(String displayName);

        void onTorlelinEmailValidation(boolean success);

        void onTransferButtonEnable(boolean enabled);

        void onClearError();
    }
}
