/*
 * Drives the sign-in screens: it signs users up, logs them in, resets passwords and reads a cached
 * profile for a caller, and reports each outcome through AuthListener callbacks. Each network call
 * runs on the io scheduler, delivers on the main thread, and is added to compositeSubscription.
 * Signup and token reset both end by calling login, so login is the one path that fills the
 * session. Login combines the user, account info and market user into one result and then picks
 * between two-step, agreement error or saveSession. The loading flag is switched on at the start
 * of each request and off by its outcome callbacks.
 */
package com.torlelin.viewmodel

import android.content.Context
import android.os.Build
import com.google.gson.JsonElement
import com.torlelin.R
import com.torlelin.listener.BaseView
import com.torlelin.manager.AppLogger
import com.torlelin.manager.AppUtils
import com.torlelin.manager.ViewUtils
import com.torlelin.manager.database.DataHolder
import com.torlelin.manager.database.JsonHolder
import com.torlelin.manager.database.UniDatabase
import com.torlelin.manager.pref.CryptoException
import com.torlelin.manager.pref.EncryptedPrefs
import com.torlelin.model.AccountInfo
import com.torlelin.model.CreateEmail
import com.torlelin.model.SessionLogin
import com.torlelin.model.SignUpRequest
import com.torlelin.model.SignUpResponse
import com.torlelin.model.User
import com.torlelin.model.market.MarketQuery
import com.torlelin.model.market.MarketUser
import com.torlelin.model.registrar.ResetPassword
import com.torlelin.model.registrar.ResetPasswordPhonePayload
import com.torlelin.network.TorlelinApi
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import rx.schedulers.Schedulers
import rx.Subscriber

/**
 * ViewModel for the authentication flow (login, signup, password reset, phone verification).
 */
open class AuthViewModel(private val context: Context, private val listener: AuthListener) : ScopedFormItem() {

    /**
     * Set only by loadUserInfo. It holds the profile most recently found for a caller, or null
     * when none was found.
     */
    private var email: CreateEmail? = null

    /**
     * Callbacks the view implements. onUserInfo has an empty default, so only views that show a
     * caller's name need to override it.
     */
    interface AuthListener : BaseView {
        fun onLoading(isLoading: Boolean)
        fun onUser(email: String, name: String)
        fun onTwoStep(phone: String?, email: String?, password: String, canLogin: Boolean)
        fun onFingerprintAvailable(available: Boolean)
        fun onUserInfo(firstName: String?, lastName: String?) {}
        fun onAuthenticated(username: String, password: String)
        fun onNeedSmsValidation()
    }

    /**
     * Fingerprint support is reported once, during construction. The subscription container is
     * created here, before any request method adds to it.
     */
    init {
        listener.onFingerprintAvailable(AppUtils.isFingerprintAvailable())
        compositeSubscription = CompositeSubscription()
    }

    /**
     * Persists the logged-in [user] and, when the device supports it and [canLogin] is set,
     * securely stores the credentials and the current user profile using [EncryptedPrefs].
     */
    private fun saveSession(
        user: User,
        accountInfo: AccountInfo?,
        marketUser: MarketUser?,
        email: String?,
        password: String?,
        canLogin: Boolean
    ) {
        // A missing accountInfo counts as unverified. The market and DNS flags keep their current
        // values unless accountInfo carries a session.
        user.isVerified = accountInfo?.isVerified ?: false
        accountInfo?.session?.apply {
            user.setCanUseMarket(canUseMarket())
            user.isDnsBroker = isDnsBroker
        }
        sessionManager.saveMarketUser(marketUser)
        sessionManager.onLogin(user)

        // Credentials are written only on API 23 and above, and only when canLogin is set.
        // Otherwise the session still opens but nothing goes into EncryptedPrefs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (canLogin) {
                try {
                    // The password is stored under the login identifier itself. That identifier is
                    // the email or, for phone logins, the phone number passed in by login.
                    EncryptedPrefs.putString2(email, password, context)
                    EncryptedPrefs.putString2("current_user", gsonApi.toJson(user), context)
                } catch (e: CryptoException) {
                    // A storage failure is logged and swallowed, so authentication still completes
                    // below.
                    AppLogger.reportError("CryptoException", e, "")
                }
            }
        }
        // Runs whether or not the credentials were stored.
        listener.onAuthenticated(email!!, password!!)
    }

    private fun trackLoginEvent(success: Boolean) {
        analyticsManager.logEvent("login", success)
    }


    /**
     * Creates a new account and logs the user in on success, or asks for SMS validation
     * when a [phoneNumber] was given.
     */
    fun signUp(firstName: String, lastName: String, email: String?, referralCode: String?, password: String, canLogin: Boolean = false, phoneNumber: String? = null) {
        listener.onLoading(true)
        val signUpRequest = SignUpRequest(true, firstName, lastName, email, referralCode, password)
        if (phoneNumber != null) {
            signUpRequest.phoneNumber = phoneNumber
        }
        // A phone number selects the phone signup endpoint. The request body carries the number as
        // well.
        val request = if (phoneNumber != null) service.signUpWithPhone(signUpRequest) else service.signUpRx(signUpRequest)
        val subscription = request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<SignUpResponse>() {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        listener.onLoading(false)
                        analyticsManager.logSignUp(false)
                        loadGenericError(context, e, listener)
                    }

                    override fun onNext(signUpResponse: SignUpResponse) {
                        analyticsManager.logSignUp(true)
                        // A phone signup needs an SMS code first. An email signup logs in straight
                        // away with the same password and passes canLogin along. The loading
                        // indicator stays on, because login sets it again.
                        if (phoneNumber != null) {
                            listener.onLoading(false)
                            listener.onNeedSmsValidation()
                        } else {
                            login(email!!, password, canLogin)
                        }
                    }
                })
        compositeSubscription.add(subscription)
    }

    /**
     * Resets the password using [token] and logs in with the returned login.
     */
    fun resetPasswordWithToken(password: String, confirmPassword: String, token: String?) {
        listener.onLoading(true)
        val resetPassword = ResetPassword(password, confirmPassword, token)
        val subscription = service.resetPasswordWithToken(resetPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resetPasswordCredentialsResponse -> login(resetPasswordCredentialsResponse.login, password) }) { e ->
                    loadGenericError(context, e, listener)
                    listener.onLoading(false)
                }
        compositeSubscription.add(subscription)
    }

    /**
     * Loads the [CreateEmail] cached for [callerId] and reports its name to the listener.
     */
    fun loadUserInfo(callerId: String?) = launch {
        // A null or blank id returns without any callback.
        if (callerId.isNullOrBlank()) {
            return@launch
        }
        // The database and cache lookups run inside GlobalScope.async. The coroutine started by
        // launch waits for the result before calling back.
        email = GlobalScope.async {
            val holderDao = UniDatabase.getInstance(context).holderDao()
            val item = holderDao.findByCallerId(callerId)?.item
            // More than 20 stored rows empties the whole table, after the stored JSON for
            // callerId has been read.
            if (holderDao.count() > 20) {
                // Because the lookup above runs first, clearing the table does not lose the row
                // for this caller.
                holderDao.clear()
            }
            // In-memory cache first, then the stored JSON copy
            val cached = DataHolder.getCached(callerId) as? CreateEmail
            // The in-memory copy is preferred. The stored JSON is parsed only when the cache has
            // no CreateEmail for the id.
            if (cached != null) {
                return@async cached
            }
            if (item.isNullOrBlank()) null else JsonHolder.helper.gson.fromJson(item, CreateEmail::class.java)
        }.await()
        // With nothing found, both names are reported as null.
        listener.onUserInfo(email?.firstName, email?.lastName)
    }


    /**
     * Authenticates the user with [email] or [phoneNumber] and [password].
     * Chains an account info call and a market user fetch to populate the session.
     * [canLogin] enables encrypted storage of the credentials.
     */
    fun login(email: String?, password: String, canLogin: Boolean = false, token: String? = null, phoneNumber: String? = null) {
        listener.onLoading(true)
        // A phone number takes precedence. The email is then ignored when building the request.
        val login = when {
            phoneNumber != null -> SessionLogin(phoneNumber, password, false, token)
            else -> SessionLogin(email, password, token)
        }
        // Both steps run before the login request is built, so it goes out against a fresh API
        // setup and an empty response cache.
        sessionManager.initApi()
        TorlelinApi.clearResponseCache()
        val subscription = service.loginRx(login)
                .subscribeOn(Schedulers.io())
                .flatMap { user ->
                    // Failed account info or market user calls yield null instead of an error
                    Observable.zip(service.accountInfoRx(false, false).onErrorReturn { null },
                            fetchMarketUser(user.token),
                            Observable.just(user)) { accountInfo, marketUser, sessionUser ->
                        Triple(sessionUser, marketUser, accountInfo)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    listener.onLoading(false)
                    val user = result.first
                    val market = result.second
                    val accountInfo = result.third
                    // Two-step is checked first and skips both saveSession and the analytics
                    // event. A pending agreement blocks login. Only the remaining case opens the
                    // session.
                    when {
                        user.hasTwoStep() -> listener.onTwoStep(phoneNumber, email, password, canLogin)
                        user.hasAgreement() -> {
                            listener.onGenericError(context.getString(R.string.login_agreement_error))
                            trackLoginEvent(false)
                        }
                        else -> {
                            saveSession(user, accountInfo, market, email
                                    ?: phoneNumber!!, password, canLogin)
                            trackLoginEvent(true)
                        }
                    }
                }) { e ->
                    listener.onLoading(false)
                        try {
                            val apiError = getApiError(e)
                            val parsedError = apiError?.jsonObjectError.toString().let { ViewUtils.parseErrors(it) }
                            val message = apiError?.jsonObjectError.toString().let { ViewUtils.extractMessage(it) }
                            // Takes the value under "error_code". For example,
                            // {"error_code":"Unverified_Phone_Number"} leads to SMS validation.
                            // With no such key, first() throws and the catch below shows the
                            // generic error instead.
                            val code = parsedError?.filterKeys { it == "error_code" }
                                    ?.entries
                                    ?.map { it.value }
                                    ?.first()
                            // A null code, from an unparsed error, falls to the else branch and
                            // shows the extracted message.
                            when (code) {
                                "Unverified_Phone_Number" -> listener.onNeedSmsValidation()
                                else -> listener.onGenericError(message)
                            }
                        } catch (e: Exception) {
                        loadGenericError(context, e, listener)
                    }
                    // Every error path records a failed login, including the generic one.
                    trackLoginEvent(false)
                }
        compositeSubscription.add(subscription)
    }

    private fun fetchMarketUser(authToken: String): Observable<MarketUser> {
        // Always queries with "default". A failed call emits null rather than an error, which is
        // what lets the zip in login go on.
        return service.marketGeneric(authToken, "default", MarketQuery.Builder("default").build())
                .map { it.user }
                .onErrorReturn { null }
    }

    /**
     * Requests a password reset by SMS for [phoneNumber], or otherwise for [email].
     */
    fun requestPasswordReset(email: CharSequence? = null, phoneNumber: CharSequence? = null) {
        listener.onLoading(true)
        // A phone number takes precedence over email.
        if (phoneNumber != null) {
            val subscription = service.resetPasswordPhone(ResetPasswordPhonePayload(phoneNumber.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        listener.onLoading(false)
                        // When success is false, only the loading flag is cleared and no message
                        // is shown.
                        if (response.success) {
                            listener.onNeedSmsValidation()
                        }
                    }) { e ->
                        listener.onLoading(false)
                        loadGenericError(context, e, listener)
                    }
            compositeSubscription.add(subscription)
        } else {
            val subscription = service.resetPassword(email.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Subscriber<JsonElement>() {
                        override fun onCompleted() {

                        }

                        override fun onError(e: Throwable) {
                            listener.onLoading(false)
                            loadGenericError(context, e, listener)
                        }

                        override fun onNext(jsonElement: JsonElement) {
                            listener.onLoading(false)
                            // Echoes the submitted email back with an empty name to confirm that
                            // the request was accepted.
                            listener.onUser(email.toString(), "")
                        }
                    })
            compositeSubscription.add(subscription)
        }
    }

}
