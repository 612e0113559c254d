/*
 * Serves as a base for view models that call the API. It gathers the shared service, session,
 * analytics, JSON and storage singletons, and turns failed calls into listener callbacks. Each
 * load-error method logs the failure, then branches on its kind: network and unexpected failures
 * get fixed messages, and HTTP failures go to a helper. That helper ignores forbidden responses
 * and sends the user to login when a 404 body carries the CSRF marker. Otherwise it parses the
 * error body into a message. Subclasses own compositeSubscription and must create it themselves;
 * unsubscribeAll only tears it down.
 */
package com.torlelin.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.google.gson.Gson;
import com.torlelin.R;
import com.torlelin.listener.BaseFieldsView;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AnalyticsTracker;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.manager.PrefsStore;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.manager.ViewUtils;
import com.torlelin.manager.database.DataHolder;
import com.torlelin.manager.pref.CryptoException;
import com.torlelin.manager.pref.EncryptedPrefs;
import com.torlelin.model.AccountDefaults;
import com.torlelin.model.ApiError;
import com.torlelin.model.User;
import com.torlelin.model.market.ApiErrorResponse;
import com.torlelin.network.RetrofitException;
import com.torlelin.network.TorlelinApi;

import java.io.IOException;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

import retrofit2.Response;

import rx.schedulers.Schedulers;
import okhttp3.Request;
import rx.android.schedulers.AndroidSchedulers;

public class ApiViewModel extends BaseObservable {

    /**
     * Substring searched for in 404 error bodies; a match is treated as a failed CSRF check.
     */
    public static final String CHECK_CSRF = "check_csrf = True";
    /**
     * Null until a subclass assigns it; unsubscribeAll tolerates null.
     */
    public CompositeSubscription compositeSubscription;
    public TorlelinApi.EndpointInterface service;
    public SessionManager sessionManager;
    public AnalyticsTracker analyticsManager;
    public Gson gsonApi;
    public DataHolder dataHolder;
    public PrefsStore pref;

    public ApiViewModel() {
        this.service = TorlelinApi.getInstance().createEndpoint();
        sessionManager = SessionManager.getInstance();
        analyticsManager = AnalyticsTracker.getInstance();
        gsonApi = TorlelinApi.getGson();
        dataHolder = DataHolder.INSTANCE;
        pref = PrefsStore.getInstance();
    }

    public void unsubscribeAll() {
        if (compositeSubscription != null){
            compositeSubscription.clear();
            // Once unsubscribed, an RxJava 1 CompositeSubscription unsubscribes anything added
            // later right away. A subclass therefore needs a new instance to subscribe again.
            compositeSubscription.unsubscribe();
        }
    }

    /**
     * Reports HTTP failures to a field-aware listener. When there is no response, the listener
     * receives no callback at all.
     */
    private void setUpHTTPErrorFields(Context context, RetrofitException retrofitException, BaseFieldsView listener) {
        // Holds the error body if the CSRF check read it. An OkHttp body can be read only once, so
        // that text is parsed below instead of reading the response again.
        String rawString = "";

        Response<?> response = retrofitException.getResponse();
        if (response != null) {
            Request request = retrofitException.getResponse().raw().request();

            // A forbidden response ends handling silently, with no listener callback.
            if (isForbidden(request.url().toString(), response.code()))
                return;
            try {
                // the CSRF failure body is not JSON; it sets the session to unauthenticated so the user can log in again
                if (response.code() == 404 && (rawString = response.errorBody().string()).contains(CHECK_CSRF)) {
                    SessionManager.getInstance().setAuthenticated(false);
                    Intent intent = IntentFactory.intentForLogin(context);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                }
            } catch (IOException e) {
                // If reading the body fails, rawString stays empty and handling falls through to
                // parsing the response directly.
                AppLogger.reportError(getClass().getSimpleName(), e, "");
            }
            try {
                ApiErrorResponse errorResponse;
                // For example, a 404 without the marker parses the text already read, while a 400
                // parses the response itself.
                if (!rawString.isEmpty()) {
                    errorResponse = gsonApi.fromJson(rawString, ApiErrorResponse.class);
                } else {
                    errorResponse = AppUtils.parseApiErrorResponse(response);
                }
                if (errorResponse != null) {
                    listener.onFieldsError(errorResponse);
                } else {
                    AppLogger.reportError(getClass().getSimpleName(), retrofitException,
                            response.code() + "|" + request + "|");
                    String errorMsg = context.getString(R.string.we_had_trouble_loading_the_data_please_try_again);
                    listener.onGenericError(errorMsg);
                }
            } catch (Exception e) {
                AppLogger.reportError(getClass().getSimpleName(), retrofitException,
                        response.code() + "|" + request + "|" + e.getMessage());
                String errorMsg = context.getString(R.string.we_had_trouble_loading_the_data_please_try_again);
                listener.onGenericError(errorMsg);
            }
        }
    }


    /**
     * Field-level variant: an HTTP error may come back as per-field errors through onFieldsError,
     * while every other failure becomes one generic message. The error is logged before anything
     * is shown.
     */
    public void loadGenericErrorFields(Context context, Throwable error, BaseFieldsView listener) {
        if (error instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) error;
            logError(retrofitException);

            switch (retrofitException.getKind()) {
                case HTTP:
                    setUpHTTPErrorFields(context, retrofitException, listener);
                    break;

                case NETWORK:
                    listener.onGenericError(context.getString(R.string.internet_connection_error));
                    break;

                case UNEXPECTED:
                    listener.onGenericError(context.getString(R.string.we_had_trouble_loading_the_data_please_try_again));
                    break;
            }
        } else {
            logError(error);
            listener.onGenericError(context.getString(R.string.we_had_trouble_loading_the_data_please_try_again));
        }
    }



    /**
     * Retryable variant: the HTTP helper is told to use onGenericErrorRetryable, and network and
     * unexpected failures use the same callback.
     */
    public void loadGenericErrorRetryable(Context context, Throwable error, BaseView listener) {
        if (error instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) error;
            logError(retrofitException);

            switch (retrofitException.getKind()) {
                case HTTP:
                    setUpHTTPError(context, retrofitException, listener, true);

                    break;

                case NETWORK:
                    listener.onGenericErrorRetryable(context.getString(R.string.internet_connection_error));

                    break;

                case UNEXPECTED:
                    listener.onGenericErrorRetryable(context.getString(R.string.we_had_trouble_loading_the_data_please_try_again));

                    break;
            }
        } else {
            logError(error);
            listener.onGenericErrorRetryable(context.getString(R.string.we_had_trouble_loading_the_data_please_try_again));
        }
    }

    /**
     * Non-retryable counterpart of loadGenericErrorRetryable, with the same branches reporting
     * through onGenericError.
     */
    public void loadGenericError(Context context, Throwable error, BaseView listener) {
        if (error instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) error;
            logError(retrofitException);

            switch (retrofitException.getKind()) {
                case HTTP:
                    setUpHTTPError(context, retrofitException, listener, false);

                    break;

                case NETWORK:
                    listener.onGenericError(context.getString(R.string.internet_connection_error));

                    break;

                case UNEXPECTED:
                    listener.onGenericError(context.getString(R.string.we_had_trouble_loading_the_data_please_try_again));

                    break;
            }
        } else {
            logError(error);
            listener.onGenericError(context.getString(R.string.we_had_trouble_loading_the_data_please_try_again));
        }
    }

    /**
     * Sends the message to the retryable or the plain callback, depending on showRetry.
     */
    private void checkErrorMessage(Context context, String errors, BaseView listener, boolean showRetry) {
        if (showRetry)
            listener.onGenericErrorRetryable(errors);
        else
            listener.onGenericError(errors);
    }


    private void logError(Throwable e) {
        // Resolves to the runtime subclass name, not ApiViewModel. For Retrofit failures the
        // request URL replaces it, so logs are grouped by endpoint.
        String tag = ApiViewModel.this.getClass().getSimpleName();

        if (e instanceof RetrofitException)
             tag = ((RetrofitException) e).getUrl();

        AnalyticsTracker.getInstance().logEvent(tag, "generic_error", e.getMessage(), "error");
        AppLogger.reportError(tag, e, e.toString());
    }

    /**
     * Unlike the field variant, this one parses the body into an ApiError first and runs the CSRF
     * check against the parsed JSON text.
     */
    private void setUpHTTPError(Context context, RetrofitException throwable, BaseView listener, boolean showRetry) {
        Response<?> response = throwable.getResponse();
        if (response != null) {
            Request request = throwable.getResponse().raw().request();

            if (isForbidden(request.url().toString(), response.code())) return;

            ApiError error = AppUtils.parseApiError(response);

            try {
                // the CSRF failure body is not JSON; it sets the session to unauthenticated so the user can log in again
                if (response.code() == 404 && error.getJsonObjectError().toString().contains(CHECK_CSRF)) {
                    SessionManager.getInstance().setAuthenticated(false);
                    Intent intent = IntentFactory.intentForLogin(context);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                }
            } catch (Exception e) {
                AppLogger.reportError(getClass().getSimpleName(), e, "");
            }
            try {
                String msg = error.getError();
                // The errors collection wins when present, and is also tried when the plain
                // message is empty. If both are absent, the call on the null errors throws, and
                // the catch below shows the generic message.
                if (error.getErrors() != null || TextUtils.isEmpty(msg)) {
                    msg = error.getErrors().toString();
                    checkErrorMessage(context, ViewUtils.formatMessage(msg), listener, showRetry);
                    AppLogger.reportError(getClass().getSimpleName(), throwable, response.code() + "|" + request + "|" + msg);
                } else {
                    checkErrorMessage(context, msg, listener, showRetry);
                    AppLogger.reportError(getClass().getSimpleName(), throwable, response.code() + "|" + request + "|" + msg);
                }
            } catch (Exception e) {

                AppLogger.reportError(getClass().getSimpleName(), throwable, response.code() + "|" + request + "|" + e.getMessage());
                String errorMsg = context.getString(R.string.we_had_trouble_loading_the_data_please_try_again);
                checkErrorMessage(context, errorMsg, listener, showRetry);
            }
        }
    }

    /**
     * Decides which responses are dropped without any message. For example, 403 from any URL
     * returns true; 404 from a URL containing "market" returns true; 404 elsewhere returns false.
     */
    private boolean isForbidden(String absoluteUrl, int code) {
        boolean isPrice = absoluteUrl.contains("market");
        return (code == 403 || (isPrice && code == 404));
    }


    /**
     * Returns the parsed error only for HTTP failures. Other failures are reported to the
     * listener, and null is returned.
     */
    public ApiError getApiError(Context context, Throwable error, BaseView listener) {
        ApiError apiError = null;
        if (error instanceof RetrofitException) {
            RetrofitException e = (RetrofitException) error;
            switch (e.getKind()) {
                case HTTP:
                    apiError = AppUtils.parseApiError(e.getResponse());
                    break;

                case NETWORK:
                    listener.onGenericError(context.getString(R.string.internet_connection_error));
                    break;

                case UNEXPECTED:
                    listener.onGenericError(context.getString(R.string.we_had_trouble_loading_the_data_please_try_again));
                    break;
            }
        } else {
            listener.onGenericError(context.getString(R.string.we_had_trouble_loading_the_data_please_try_again));
        }
        return apiError;
    }

    /**
     * Listener-free form: it returns null for anything that is not an HTTP RetrofitException.
     */
    public ApiError getApiError(Throwable error) {
        if (error instanceof RetrofitException) {
            RetrofitException e = (RetrofitException) error;
            switch (e.getKind()) {
                case HTTP:
                    return AppUtils.parseApiError(e.getResponse());
            }
        }
        return null;
    }

    /**
     * For callers that hold a Retrofit Response rather than a throwable. The application context
     * is used because none is passed in.
     */
    public void loadGenericError(Response<?> response, String url, BaseView listener) {
        Context context = TorlelinApplication.getContext();
        String rawString = "";
        // if there's no response available be generic
        if (response != null) {

            if (isForbidden(url, response.code())) return;

            try {
                // the CSRF failure body is not JSON; it sets the session to unauthenticated so the user can log in again
                if (response.code() == 404 && (rawString = response.errorBody().string()).contains(CHECK_CSRF)) {
                    SessionManager.getInstance().setAuthenticated(false);
                    Intent intent = IntentFactory.intentForLogin(context);
                    // Starting an activity from the application context needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                }
            } catch (IOException e) {
                AppLogger.reportError(getClass().getSimpleName(), e, "");
            }

            try {
                // Reuses the body text if the CSRF check read it, since the body cannot be read
                // twice.
                ApiError error = rawString.isEmpty() ? AppUtils.parseApiError(response)
                        : gsonApi.fromJson(rawString, ApiError.class);
                // The message comes only from the errors collection. A null collection throws and
                // ends in the generic message below.
                String errorMsg = error.getErrors().toString();
                listener.onGenericError(ViewUtils.formatMessage(errorMsg));
                AppLogger.reportError(getClass().getSimpleName(), new Throwable(errorMsg),
                        url + "|" + errorMsg + "\n\n" + response.headers().toString());
            } catch (Exception e) {

                AppLogger.reportError(getClass().getSimpleName(), new Throwable(e),
                        url + "|" + e.getMessage() + "\n\n" + response.headers().toString());
                String errorMsg = context.getString(R.string.we_had_trouble_loading_the_data_please_try_again);
                listener.onGenericError(errorMsg);
            }
        } else {
            // With no response there is nothing to parse, so a bare Throwable and the URL are
            // logged and the generic message is shown.
            AppLogger.reportError(getClass().getSimpleName(), new Throwable(), url);
            String errorMsg = context.getString(R.string.we_had_trouble_loading_the_data_please_try_again);
            listener.onGenericError(errorMsg);
        }
    }

    /**
     * Same as the response-only form, but it logs the given throwable first and attaches it to the
     * failure reports.
     */
    public void loadGenericError(Response<?> response, String url, Throwable error, BaseView listener) {
        logError(error);
        Context context = TorlelinApplication.getContext();
        String rawString = "";
        // if there's no response available be generic
        if (response != null) {

            if (isForbidden(url, response.code())) return;

            try {
                // the CSRF failure body is not JSON; it sets the session to unauthenticated so the user can log in again
                if (response.code() == 404 && (rawString = response.errorBody().string()).contains(CHECK_CSRF)) {
                    SessionManager.getInstance().setAuthenticated(false);
                    Intent intent = IntentFactory.intentForLogin(context);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                }
            } catch (IOException e) {
                AppLogger.reportError(getClass().getSimpleName(), e, "");
            }

            try {
                ApiError apiError = rawString.isEmpty() ? AppUtils.parseApiError(response)
                        : gsonApi.fromJson(rawString, ApiError.class);
                String errorMsg = apiError.getErrors().toString();
                listener.onGenericError(ViewUtils.formatMessage(errorMsg));
                AppLogger.reportError(getClass().getSimpleName(), new Throwable(errorMsg), url + "|" + errorMsg + "\n\n" +
                        response.headers().toString());
            } catch (Exception e) {

                AppLogger.reportError(getClass().getSimpleName(), error, url + "|" + e.getMessage());
                String errorMsg = context.getString(R.string.we_had_trouble_loading_the_data_please_try_again);
                listener.onGenericError(errorMsg);
            }
        } else {
            AppLogger.reportError(getClass().getSimpleName(), error, url);
            String errorMsg = context.getString(R.string.we_had_trouble_loading_the_data_please_try_again);
            listener.onGenericError(errorMsg);
        }
    }

    public void saveBiometricCredentials(Context context, User user, String username, String password, Boolean biometricCheckBox) {
        // Runs only on API 23 or later with the box checked; a null checkbox value counts as
        // unchecked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && biometricCheckBox != null && biometricCheckBox) {
            try {
                // The password is stored under the username as key, and the serialized user is
                // stored under "current_user".
                EncryptedPrefs.putString(username, password, context);
                EncryptedPrefs.putString("current_user", gsonApi.toJson(user), context);
            } catch (CryptoException e) {
                // An encryption failure is logged, and the caller is not told that nothing was
                // saved.
                AppLogger.reportError("", e, "");
            }

        }
    }

    /**
     * Emits the session's cached defaults immediately when present. Otherwise it requests them and
     * emits the first returned entry, or an empty AccountDefaults when the list is empty. A
     * fetched result is not stored in the session here.
     */
    public Observable<AccountDefaults> getAccountDefaults() {
        if (sessionManager.getAccountDefaults() != null) {
            return Observable.just(sessionManager.getAccountDefaults());
        } else {
            return service.accountDefaultsRx()

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(accountDefaultsResponse -> {
                        if (accountDefaultsResponse.getDefaults().isEmpty())
                            return new AccountDefaults();

                        return accountDefaultsResponse.getDefaults().get(0);
                    });
        }

    }
}
