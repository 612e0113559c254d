/*
 * Backs the profile edit form. loadProfile fills the fields from the cached user and records the
 * loaded first and last names. The two watchers enable saving only when their field holds
 * non-empty text that differs from that loaded value. saveProfile sends the names to the server
 * and, on success, stores the names the server returns in the cached user. loadProfile must run
 * before the watchers compare anything, because the stored initial names are null until then.
 */
package com.torlelin.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.JsonObject;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.ApiError;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.User;
import com.torlelin.model.UserProfileUpdate;
import com.torlelin.network.TorlelinApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for profile Edit View
 */
public class ProfileEditPresenter {
    private ProfileView view;
    private String initialFirstName;
    private String initialLastName;


    /**
     * @param view implementation of a  {@link com.torlelin.presenter.ProfileEditPresenter.ProfileView} interface
     */
    public ProfileEditPresenter(ProfileView view) {
        this.view = view;
    }

    /**
     * @return lastNameWatcher adapted for detecting changes in second name edit text field
     */
    public TextWatcher createLastNameWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher judges only its own field, and the latest call wins. With a loaded
                // name "Ann", typing "Anna" enables saving, and clearing the field disables it
                // again even if the first name was changed.
                view.onSaveEnableChange(!s.toString().equals(initialLastName) && s.toString().length() > 0);
            }
        };
    }


    /**
     * @return firstNameWatcher adapted to detect first name changes
     */
    public TextWatcher createFirstNameWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                view.onSaveEnableChange(!s.toString().equals(initialFirstName) && s.toString().length() > 0);
            }
        };
    }

    /**
     * Sends the stored user data to the view
     */
    public void loadProfile() {
        // Reads the cached session user, not the server.
        User profile = SessionManager.getInstance().refreshUser();
        view.onEmailLoad(profile.getEmail());
        initialFirstName = profile.getFirstName();
        view.onFirstNameLoad(initialFirstName);
        initialLastName = profile.getSecondName();
        view.onLastNameLoad(initialLastName);
        // Nothing differs from the loaded values yet, so saving starts disabled.
        view.onSaveEnableChange(false);
    }

    /**
     * Opens the change password screen
     */
    public void openChangePassword(View view) {
        // The clicked view supplies the context that starts the change-password screen.
        Context context = view.getContext();
        Intent intent = IntentFactory.intentForChangePassword(context);
        context.startActivity(intent);
    }

    /**
     * @param view like a save button
     */
    public void onSaveClicked(View view) {
        // Only passes the click on; the view decides what is saved.
        this.view.onSaveButtonClick();
    }

    /**
     * Upload to the server a new user data
     */
    public void saveProfile(String firstName, String secondName) {
        view.onLoading(true);
        // The request is authorized with the token of the cached user.
        String token = SessionManager.getInstance().refreshUser().getToken();
        TorlelinApi.getInstance().getService().updateProfile(token,
                new User(firstName, secondName)).enqueue(new Callback<UserProfileUpdate>() {
            @Override
            public void onResponse(Call<UserProfileUpdate> call, Response<UserProfileUpdate> response) {
                view.onLoading(false);
                if (response.isSuccessful()) {
                    UserProfileUpdate profile = response.body();
                    // The cached user takes the names returned by the server, not the ones typed.
                    // It is then saved and event PROFILE_UPDATE is broadcast.
                    User user = SessionManager.getInstance().refreshUser();
                    user.setFirstName(profile.getFirstName());
                    user.setSecondName(profile.getSecondName());
                    SessionManager.getInstance().saveUser(user);
                    RxBus.getDefault().send(new Event(Event.PROFILE_UPDATE));
                    view.onSuccess();
                    return;
                }
                // A non-null errors object is passed to the view as field errors; otherwise the
                // HTTP status message is shown.
                ApiError error = AppUtils.parseApiError(response);
                if (error.getErrors() != null) {
                    view.onFieldError(error.getErrors());
                } else {
                    view.onGenericError(response.message());
                }
            }

            @Override
            public void onFailure(Call<UserProfileUpdate> call, Throwable t) {
                view.onLoading(false);
                // A network-level failure shows the Throwable's text.
                view.onGenericError(t.toString());
            }
        });
    }

    /**
     * view interface for managing a typical profile actions
     */
    public interface ProfileView {
        void onSaveEnableChange(boolean isEnabled);

        void onLoading(boolean isLoading);

        void onEmailLoad(String e);

        void onFirstNameLoad(String firstName);

        void onLastNameLoad(String lastName);

        void onFieldError(JsonObject error);

        void onGenericError(String message);

        void onSaveButtonClick();

        void onSuccess();
    }

}
