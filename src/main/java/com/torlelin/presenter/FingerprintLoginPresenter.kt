/*
 * Drives a fingerprint login screen on top of AuthViewModel's login. initUser starts a fingerprint
 * prompt and shows the stored or refreshed user. When a scan succeeds, the password saved in
 * EncryptedPrefs under that user's email is passed to login; if no user has been loaded by then,
 * no login is attempted. Failed scans reach the view as colored error text, while errors in the Rx
 * chain itself are discarded. unsubscribeAll cancels any pending prompt before the parent clears
 * subscriptions.
 */
package com.torlelin.presenter

import android.content.Context
import com.torlelin.R
import com.torlelin.manager.AppLogger
import com.torlelin.manager.AppUtils
import com.torlelin.manager.pref.EncryptedPrefs
import com.torlelin.model.User
import com.torlelin.viewmodel.AuthViewModel
import com.github.ajalt.reprint.core.AuthenticationResult
import com.github.ajalt.reprint.core.Reprint
import rx.Observable
import rx.functions.Action0
import rx.functions.Action1
import rx.functions.Func1
import java.util.concurrent.TimeUnit
import com.github.ajalt.reprint.rxjava.RxReprint

class FingerprintLoginPresenter(val context: Context, val listener: FingerprintView) : AuthViewModel(context, listener) {
    interface FingerprintView : AuthViewModel.AuthListener {
        fun onFingerprintError(sequence: CharSequence)
        fun onFingerprintSuccess()
        fun onManualPassword(msg: String)
    }

    private fun showUser(it: User?) {
        user = it
        // The email falls back to an empty string, and capitalize uppercases only the first
        // character of each name part.
        listener.onUser(it?.email ?: "", (it?.firstName?.capitalize() + " " + it?.secondName?.capitalize()))
    }

    /**
     * Shared stateless error handler that discards any error reaching the subscriber, so a failing
     * prompt ends without any view callback.
     */
    private class IgnoreErrorAction private constructor() : Action1<Throwable> {
        override fun call(t: Throwable?) {

        }

        companion object {
            val INSTANCE = IgnoreErrorAction()
        }
    }

    /**
     * Shared stateless completion handler that does nothing when the stream completes.
     */
    private class NoOpAction private constructor() : Action0 {
        override fun call() {

        }

        companion object {
            val INSTANCE = NoOpAction()
        }
    }

    /**
     * Turns the single placeholder emission into a new fingerprint prompt; the string argument is
     * ignored.
     */
    private class FingerprintSource private constructor() : Func1<String, Observable<AuthenticationResult>> {
        override fun call(t: String?): Observable<AuthenticationResult> {
            return RxReprint.authenticate()
        }

        companion object {
            val INSTANCE = FingerprintSource()
        }
    }

    /**
     * Set by showUser; read on a successful scan to choose which email's stored password to load.
     */
    private var user: User? = null

    fun checkFingerprint() {
        // A single empty-string tick, delayed 300 ms, is flatMapped into the fingerprint prompt,
        // so each call starts one authentication whose results arrive in the handler below.
        val subscribe = Observable.just("")
                .delay(300, TimeUnit.MILLISECONDS)
                .flatMap(FingerprintSource.INSTANCE)
                .subscribe(Action1<AuthenticationResult> {
                    // it.status!! throws if the result carries no kind.
                    when (it.status!!) {
                        AuthenticationResult.Status.SUCCESS -> {
                            val email = user?.email ?: ""
                            // The saved password is looked up under the current user's email.
                            val pwd = EncryptedPrefs.getString(email, context, null)

                            if (pwd != null) {
                                //login
                                user?.let { user ->
                                    listener.onFingerprintSuccess()
                                    // onFingerprintSuccess fires before login, and neither runs
                                    // when user is null, even though a password was found.
                                    login(user.email, pwd, false)
                                }
                            } else {
                                // A successful scan with no stored password is logged as an error,
                                // and the view is asked for manual entry.
                                AppLogger.reportError("initFingerprint", Throwable(), "invalid pwd finger")
                                //msg password must be entered manually
                                listener.onManualPassword(context.getString(R.string.password_manually))
                            }
                        }
                        AuthenticationResult.Status.FATAL_FAILURE,
                        AuthenticationResult.Status.NONFATAL_FAILURE -> {
                            // Both failure kinds show the result's errorMessage text in the error color.
                            listener.onFingerprintError(AppUtils.colorText(context, it.errorMessage.toString(), R.color.error))
                        }
                    }
                }, IgnoreErrorAction.INSTANCE, NoOpAction.INSTANCE)

        // Added to the inherited subscription set so unsubscribeAll can dispose of it.
        compositeSubscription.add(subscribe)
    }

    /**
     * checkFingerprint is called first, but its 300 ms delay means the synchronous user lookup
     * below runs before the prompt begins.
     */
    fun initUser() {
        //subscribe to any event
        checkFingerprint()

        // load stored user
        val userString = EncryptedPrefs.getString("current_user", context, null)
        if (userString != null) {
            // The stored JSON is decoded into a User. Without it, the session manager's refreshed
            // user is used, and nothing is shown when that is null.
            showUser(gsonApi.fromJson(userString, User::class.java))
        } else {
            //load user id and refresh user
            sessionManager.refreshUser()?.let {
                showUser(it)
            }
        }
    }

    fun cancelFingerprint() {
        // Cancels a pending prompt at the Reprint level, separately from disposing of the Rx
        // subscription.
        Reprint.cancelAuthentication()

    }

    /**
     * The prompt is cancelled before the parent clears subscriptions.
     */
    override fun unsubscribeAll() {
        cancelFingerprint()
        super.unsubscribeAll()
    }
}
