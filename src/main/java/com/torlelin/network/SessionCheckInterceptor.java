/*
 * OkHttp interceptor that returns the response from chain.proceed unchanged, but for some failed
 * responses it checks in the background whether the session is still authenticated. A check starts
 * in two cases. The first is a 401 or 403 on a URL outside an exclusion list while LoginActivity
 * is not active. The second is a 404 on a URL containing "market" but neither "api/sse" nor
 * "market/generic/default". The check sends a userPingRx call with the refreshed user's token. If
 * the ping reports the user as not authenticated, SessionManager records that and the login screen
 * is launched from the application context.
 */
package com.torlelin.network;

import android.content.Context;
import android.content.Intent;

import com.torlelin.manager.AppLogger;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.manager.IntentFactory;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.User;
import com.torlelin.model.UserPing;
import com.torlelin.view.activity.LoginActivity;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

import rx.Subscriber;

import rx.schedulers.Schedulers;

public class SessionCheckInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The request is sent first; every check below reads its response and never changes it.
        Response response = chain.proceed(request);


        /*
         * There are endPoints that response 404 but they are still valid, ar this point I'm assuming that only
         * /market/generic/default is allowed
         */
        boolean is404Valid;
        boolean isGeneircDefaultCall;


        // check only on market endpoints, except from the ones that need 404 valid response
        if (request.url().toString().contains("market") && !request.url().toString().contains("api/sse")) {
            // check if responded with 404
            is404Valid = response.code() == 404;
        } else {
            // For URLs without "market", or with "api/sse", a 404 never starts a check.
            is404Valid = false;
        }

        // if endpoint is generic default
        isGeneircDefaultCall = request.url().toString().contains("market/generic/default");

        // Any exception thrown while testing or starting the ping is logged with the response
        // message, and the response is still returned.
        try {
            // && binds tighter than ||. The exclusion list plus the code() 401/403 test form one
            // branch; a market 404 outside generic/default is the other and bypasses the
            // exclusions and the LoginActivity check.
            if (!request.url().toString().contains("authentication/change_password")
                    && !request.url().toString().contains("account/info")
                    && !isGeneircDefaultCall
                    && !request.url().toString().contains("authentication/login")
                    && !request.url().toString().contains("api-postboard.uni.hosting")
                    && !request.url().toString().contains("system_settings")
                    && !request.url().toString().contains("check_user_email_verification")
                    && !request.url().toString().contains("authentication/user_ping")
                    && !request.url().toString().contains("notification/channel/fcm")
                    && !request.url().toString().contains("authentication/verify")
                    && !request.url().toString().contains("tld_pricing/active")
                    && (response.code() == 403 || response.code() == 401)
                    && !LoginActivity.Companion.getActive()
                    || is404Valid && !isGeneircDefaultCall) {

                // Example: a 404 from a URL containing "market/folders" gets here whatever
                // LoginActivity reports, while a 404 from "market/generic/default" does not.
                final TorlelinApi.EndpointInterface endpoint = TorlelinApi.getInstance().createEndpoint();
                // When refreshUser returns no user, no ping is made and nothing else happens.
                User user = SessionManager.getInstance().refreshUser();
                if (user != null) {
                    // The ping runs on the io scheduler and its result is handled on the Android
                    // main thread, so intercept returns without waiting for it.
                    endpoint.userPingRx(user.getToken()).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                            new Subscriber<UserPing>() {
                                @Override
                                public void onCompleted() {

                                }

                                // Ping errors are ignored, so the authenticated flag keeps its
                                // previous value.
                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(UserPing userPing) {
                                    boolean ping = userPing.isAuthenticated();
                                    // The flag is stored whatever its value, so a positive ping
                                    // also marks the session authenticated.
                                    SessionManager.getInstance().setAuthenticated(ping);
                                    if (!ping) {
                                        Context context = TorlelinApplication.getContext();
                                        Intent intent = IntentFactory.intentForLogin(context);
                                        // FLAG_ACTIVITY_SINGLE_TOP reuses a login activity already
                                        // on top of the stack instead of creating another.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        context.startActivity(intent);
                                    }
                                }
                            }
                    );
                }
            }
        } catch (Exception e) {
            // response.message() adds the HTTP reason phrase as context for the report.
            AppLogger.reportError(SessionCheckInterceptor.class.getSimpleName(), e, response.message());
        }
        return response;
    }
}
