/*
 * Submits a password change for the current session and reports the outcome to a view.
 * sendPasswordChange shows a loading state and sends the session token with the new, confirmed and
 * current passwords. It then maps the answer to success, field errors or a generic message, and
 * the Retrofit callback delivers that result asynchronously.
 */
package com.torlelin.presenter;

import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torlelin.R;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.model.ApiError;
import com.torlelin.model.SessionPasswordReset;
import com.torlelin.network.TorlelinApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordPresenter {
    private ChangePasswordView view;

    public ChangePasswordPresenter(ChangePasswordView view) {
        this.view = view;
    }

    /**
     * Forwards a click to the view's onSaveClick; the clicked View is not used.
     */
    public void onSaveButtonClick(View view) {
        this.view.onSaveClick();
    }

    public void sendPasswordChange(String currentPassword, String newPassword, String confirmedPassword) {
        view.onLoading(true, "");

        // refreshUser must return a user here, since its token is read without a null check.
        String token = SessionManager.getInstance().refreshUser().getToken();
        TorlelinApi.getInstance().getService().changePassword(token, new SessionPasswordReset(newPassword, confirmedPassword, currentPassword))
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        view.onLoading(false, "");

                        if (response.isSuccessful()) {
                            view.onSuccess();
                        } else {
                            // A 401 shows the fixed check-your-credentials message instead of
                            // parsing the response body.
                            if (response.code() == 401) {
                                view.onGenericError(TorlelinApplication
                                        .getContext()
                                        .getString(R.string.check_your_credentials)
                                );
                            } else {
                                ApiError error = AppUtils.parseApiError(response);
                                // Field-level errors go to onFieldError as a JsonObject; if the
                                // parsed error has none, the HTTP status message is shown instead.
                                if (error.getErrors() != null) {
                                    view.onFieldError(error.getErrors());
                                } else {
                                    view.onGenericError(response.message());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        // Network or conversion failures end the loading state and show the
                        // throwable's text.
                        view.onLoading(false, "");
                        view.onGenericError(t.toString());
                    }
                });
    }

    public interface ChangePasswordView {
        void onSaveClick();
        void onSuccess();
        void onFieldError(JsonObject jsonObject);
        void onLoading(boolean loading, String progress);
        void onGenericError(String error);
    }
}
