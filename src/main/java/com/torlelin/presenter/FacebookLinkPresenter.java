/*
 * Links a domain to a Facebook profile or opens forwarding for it. loginWithFacebook registers a
 * login callback and starts a read-permission login. On success it asks the Graph API for the
 * signed-in user's id and hands the view a facebook.com profile URL built from it. The two click
 * handlers open the forwarding screen for the domain with access type 1 or 2.
 */
package com.torlelin.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.IntentFactory;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.Arrays;

import org.json.JSONException;

public class FacebookLinkPresenter extends ApiViewModel {

    private String domainName;
    private FacebookLinkView listener;

    public FacebookLinkPresenter(String domainName, FacebookLinkView listener) {
        this.domainName = domainName;
        this.listener = listener;
    }

    private void startDomainActivity(Context context, int accessType) {
        Intent domainIntent = IntentFactory.intentForForwarding(context, domainName, accessType);
        context.startActivity(domainIntent);
    }

    /**
     * callbackManager only receives the login result if the caller forwards its activity result to
     * it, as the Facebook SDK requires. The callback is registered before logInWithReadPermissions
     * so it is in place when the result arrives.
     */
    public void loginWithFacebook(final Activity activity, CallbackManager callbackManager) {
        FacebookSdk.sdkInitialize(activity.getApplicationContext());

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                    try {
                        listener.onFacebookLoadSuccess("https://www.facebook.com/" + object.getString("id"));
                    } catch (JSONException e) {
                        AppLogger.reportError(FacebookLinkPresenter.this.getClass().getSimpleName(), new Throwable(e), "facebook error");
                        loadGenericError(null, "", listener);
                    }
                });

                Bundle parameters = new Bundle();
                // Only the id field is requested, since it is the only one the URL needs.
                parameters.putString("fields", "id");
                request.setParameters(parameters);
                request.executeAsync();
            }

            // A cancelled login leaves the view unchanged.
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException e) {
                AppLogger.reportError(FacebookLinkPresenter.this.getClass().getSimpleName(), e, "facebook error");
                loadGenericError(null, "Facebook", e, listener);
            }
        });

        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile"));
    }

    public void onFacebookButtonClick(View view) {
        listener.onFacebookClick();
    }

    public void onSecondaryClick(View view) {
        startDomainActivity(view.getContext(), 2);
    }

    public void onPrimaryClick(View view) {
        startDomainActivity(view.getContext(), 1);
    }

    public interface FacebookLinkView extends BaseView {
        void onFacebookClick();
        void onFacebookLoadSuccess(String url);
    }
}
