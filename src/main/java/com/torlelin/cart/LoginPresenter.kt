/*
 * Drives the login screen: it forwards backend results, Google Smart Lock credentials and bus
 * events to a LoginView, and on the first launch stores a referral code taken from the install
 * referrer. Construction subscribes to two RxBus events and may start the referrer connection;
 * load() then starts the ping, verification polling, TLD pricing, domain and email lookups, and
 * the privacy consent report. Two subscription containers are used: subscriptions holds the bus
 * and system settings subscriptions for the presenter's whole life, while compositeSubscription is
 * replaced on every load() call. Stored credentials flow from requestCredentials through
 * onCredentialRetrieved into the AuthViewModel, whose callbacks return through the AuthListener
 * overrides here.
 */
package com.torlelin.cart

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.torlelin.listener.BaseView
import com.torlelin.manager.AppLogger
import com.torlelin.manager.SystemSettingsManager
import com.torlelin.manager.TorlelinApplication
import com.torlelin.model.Event
import com.torlelin.model.PaginatedGlobalDomainsResponse
import com.torlelin.model.PaginationHeader
import com.torlelin.model.RegisteredDomain
import com.torlelin.model.RxBus
import com.torlelin.model.SessionLogin
import com.torlelin.model.SystemSettings
import com.torlelin.model.email.Service
import com.torlelin.network.TorlelinApi
import com.torlelin.viewmodel.ApiViewModel
import com.torlelin.viewmodel.AuthViewModel
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.functions.Func2
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * Implements AuthListener so that the AuthViewModel built below can report login progress back to
 * this presenter.
 */
class LoginPresenter(context: Context, listener: LoginView) : ApiViewModel(), AuthViewModel.AuthListener {

    interface LoginView : BaseView {
        fun onUserAccount(verified: Boolean)
        fun onMarketSetupFinished()
        fun onLoading(loading: Boolean)
        fun onSmartLockResolvableError(e: ResolvableApiException?)
        fun onSmartLockTwoStep(username: String, password: String, twoStep: Boolean)
        fun onForceKill(message: String?)
        fun onPrivacyConsentStatus(status: String)
    }

    val listener: LoginView = listener
    val context: Context = context

    /**
     * Holds the RxBus and system settings subscriptions; load() never clears it, so these survive
     * repeated loads until unsubscribeAll.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Receives this presenter as its listener, so its callbacks arrive in the AuthListener
     * overrides of this class.
     */
    private val credentialHelper: AuthViewModel = AuthViewModel(context, this)
    private var credentialsClient: CredentialsClient = Credentials.getClient(context)
    private var referrerClient: InstallReferrerClient

    init {
        // Runs before the referrer work, so bus events are observed from the moment the presenter
        // exists.
        subscribeToEvents()
        referrerClient = InstallReferrerClient.newBuilder(context).build()

        // the install referrer is only read on the first launch
        if (pref.getBoolean("first_launch", true)) {
            // The flag is cleared before the connection is tried, so a failed or disconnected
            // attempt is not repeated on a later launch.
            pref.putBoolean("first_launch", false)
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    // Any response code other than OK does nothing, and no referral_code is
                    // written.
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            try {
                                val response: ReferrerDetails = referrerClient.installReferrer

                                // With limit 0 the split is unbounded; for
                                // "utm_source=a&utm_campaign=abc" this gives ["utm_source=a",
                                // "utm_campaign=abc"].
                                val referrers = response.installReferrer.split("&", "%26", limit = 0)
                                val utmCampaign = referrers.find { it.contains("utm_campaign") }
                                var referralCode: String? = null
                                if (utmCampaign != null) {
                                    // Splitting "utm_campaign=abc" on "%3D" or "=" gives
                                    // ["utm_campaign", "abc"], so the code is "abc". An entry with
                                    // neither separator throws here, and the catch below logs it
                                    // without writing referral_code.
                                    referralCode = utmCampaign.split("%3D", "=")[1]
                                }

                                // A referrer with no utm_campaign entry stores a null referral
                                // code.
                                pref.putString("referral_code", referralCode)
                            } catch (e: Exception) {
                                AppLogger.logMessage("Referral error", e.toString(), e)
                            } finally {
                                // Runs on success and on exception alike, so the connection is
                                // ended after one read.
                                referrerClient.endConnection()
                            }
                        }
                    }
                }

                override fun onInstallReferrerServiceDisconnected() { }
            })
        }
    }

    private fun checkUserPing() {
        val user = sessionManager.refreshUser() ?: return

        // Only the authenticated flag is taken from the ping, and errors are swallowed by
        // UserPingErrorIgnorer.
        val pingSubscription = service.userPingRx(user.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sessionManager.setAuthenticated(it.isAuthenticated) }, UserPingErrorIgnorer)

        compositeSubscription.add(pingSubscription)
    }

    private fun notifyPrivacyConsent() {
        val status = TorlelinApplication.tealium.consentManager.userConsentStatus
        listener.onPrivacyConsentStatus(status)
    }

    fun loadRegisteredDomains() {
        // Returns without sending Event HOME_BANNERS when not authenticated.
        if (!sessionManager.isAuthenticated) {
            return
        }

        val user = sessionManager.refreshUser()
        val token = user?.token

        // GlobalDomainsFlattener turns the paginated response into a stream of single domains.
        val globalDomainsSubscription = service.globalDomainsRx(token, PaginationHeader("reg_update_date", 1, 1, "desc"))
                .subscribeOn(Schedulers.io()).flatMap(GlobalDomainsFlattener)

        val emailsSubscription = service.emails(token)
                .subscribeOn(Schedulers.io()).flatMap(ServiceListFlattener)

        // toList waits for each stream to finish before zip pairs the two lists, so exactly one
        // Pair is emitted. If either request fails, the error branch runs instead. Example: two
        // domains and no services give Pair([d1, d2], []), setting hasDomains true and hasEmails
        // false.
        val domainsUpdateSubscription = Observable.zip(globalDomainsSubscription.toList(), emailsSubscription.toList(), DomainsAndServicesZipper)

        // delay emits on the computation scheduler, so both callbacks are moved to the main thread.
        val routineUpdateSubscription = domainsUpdateSubscription.delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    sessionManager.setUserHasEmails(!it.second.isEmpty())
                    sessionManager.setUserHasDomains(!it.first.isEmpty())
                    // Event HOME_BANNERS carries Pair(domains, services) on success and null on failure, so
                    // listeners are notified either way.
                    RxBus.getDefault().send(Event(Event.HOME_BANNERS, it))
                }, {
                    RxBus.getDefault().send(Event(Event.HOME_BANNERS, null))
                    // Besides the null event, the failure is passed to loadGenericError with this
                    // presenter's context and view.
                    loadGenericError(context, it, listener)
                })

        compositeSubscription.add(routineUpdateSubscription)
    }

    fun loadSystemSettings() {
        // Added to subscriptions rather than compositeSubscription, so load() does not cancel it.
        val settingsSubscription = service.systemSettingsRx("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SystemSettingsSaver, object: Action1<Throwable> {
            override fun call(e: Throwable?) {
                // Only an API error whose errors object has an "expired" key reaches the view,
                // through onForceKill with that key's string; every other failure is dropped.
                getApiError(e)?.let {
                    if (it.errors != null && it.errors.has("expired")) {
                        listener.onForceKill(it.errors?.get("expired")?.asString)
                    }
                }
            }
        })

        subscriptions.add(settingsSubscription)
    }

    private fun loadTldPricing() {
        val tldPricingSubscription = service.tldsPricing(true, true, "https://domains.example/api/tld_pricing/active")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sessionManager.setTlds(it.tlds) }, TldPricingErrorIgnorer)

        compositeSubscription.add(tldPricingSubscription)
    }

    private fun checkAccountVerification() {
        val user = sessionManager.refreshUser() ?: return

        // The view learns the current verification state at once, before any network call.
        listener.onUserAccount(user.isVerified)

        if (user.isVerified) {
            return
        }

        // polls the account info until the stored user is verified
        val accountSubscription = service.accountInfoRx(false, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .repeatWhen(AccountVerificationDelay)
                .takeUntil {
                    // Reads the stored user through sessionManager rather than the emitted
                    // account.
                    val newUser = sessionManager.refreshUser()
                    newUser != null && newUser.isVerified
                }
                .subscribe({
                    // The response cache is cleared before the new account is stored and
                    // ACCOUNT_INFO is broadcast.
                    TorlelinApi.clearResponseCache()
                    sessionManager.updateAccount(it)
                    RxBus.getDefault().send(Event(Event.ACCOUNT_INFO))
                    listener.onUserAccount(it.isVerified)
                }, AccountVerificationErrorIgnorer)

        compositeSubscription.add(accountSubscription)
    }

    fun load() {
        // Clearing the old container cancels ping, polling, pricing and domain requests from a
        // previous load, so repeated calls do not run them twice.
        compositeSubscription?.clear()
        compositeSubscription = CompositeSubscription()

        checkUserPing()
        checkAccountVerification()
        loadTldPricing()
        loadRegisteredDomains()
        notifyPrivacyConsent()
    }

    override fun onGenericError(message: String?) {
        listener.onGenericError(message)
    }

    /**
     * These AuthListener callbacks do nothing; only errors, loading state and two-step results
     * reach the view.
     */
    override fun onGenericErrorRetryable(message: String?) { }

    override fun onNeedSmsValidation() { }

    override fun onLoading(loading: Boolean) {
        listener.onLoading(loading)
    }

    override fun onFingerprintAvailable(available: Boolean) { }

    override fun onUser(email: String, name: String) { }

    override fun onTwoStep(phone: String?, email: String?, password: String, twoStep: Boolean) {
        // Forwarded only when an email is present. The phone is not used.
        email?.let {
            listener.onSmartLockTwoStep(it, password, twoStep)
        }
    }

    override fun onAuthenticated(email: String, password: String) { }

    /**
     * A null credential is ignored. A missing password is replaced by an empty string before
     * credentialHelper.login is called.
     */
    fun onCredentialRetrieved(credential: com.google.android.gms.auth.api.credentials.Credential?) {
        if (credential != null) {
            val username = credential.getId()
            val password = credential.getPassword()
            credentialHelper.login(username, password ?: "")
        }
    }

    override fun unsubscribeAll() {
        // The parent's subscriptions are released first. Once unsubscribed, this container also
        // cancels anything added to it later.
        super.unsubscribeAll()

        subscriptions.clear()
        subscriptions.unsubscribe()
    }

    /**
     * Builds a Smart Lock credential with the login as its id and saves it. The analytics event
     * fires on every completion, but only a ResolvableApiException failure reaches the view, which
     * can start its resolution; other failures are dropped.
     */
    fun saveCredential(login: String?, password: String?) {
        val credential = com.google.android.gms.auth.api.credentials.Credential.Builder(login)
        credential.setPassword(password)

        credentialsClient.save(credential.build()).addOnCompleteListener(object : OnCompleteListener<Void> {
            override fun onComplete(task: Task<Void>) {
                analyticsManager.trackEvent("Google Smart Lock", "save", "", "")

                if (!task.isSuccessful()) {
                    val error = task.exception
                    if (error is ResolvableApiException) {
                        listener.onSmartLockResolvableError(error)
                    }
                }
            }
        })
    }

    /**
     * Asks Smart Lock for a password or Google account credential only when nobody is logged in. A
     * successful result goes to onCredentialRetrieved, which does nothing when the credential is
     * null, and failures record only the analytics event.
     */
    fun requestCredentials() {
        if (!sessionManager.isLoggedIn) {
            val request = CredentialRequest.Builder()
                    .setPasswordLoginSupported(true)
                    .setAccountTypes("https://accounts.google.com")
                    .build()

            credentialsClient.request(request).addOnCompleteListener(object : OnCompleteListener<CredentialRequestResponse> {
                override fun onComplete(task: Task<CredentialRequestResponse>) {
                    analyticsManager.trackEvent("Google Smart Lock", "load", "", "")
                    if (task.isSuccessful()) {
                        val response = task.result
                        val cred = response?.credential
                        onCredentialRetrieved(cred)
                    }
                }
            })
        }
    }

    private object ServiceListFlattener : Func1<List<Service>, Observable<Service>> {
        override fun call(list: List<Service>): Observable<Service> {
            return Observable.from(list)
        }
    }

    private object GlobalDomainsFlattener : Func1<PaginatedGlobalDomainsResponse, Observable<RegisteredDomain>> {
        override fun call(response: PaginatedGlobalDomainsResponse): Observable<RegisteredDomain> {
            // Only the first element of registeredDomains is emitted; any later elements are not
            // used.
            return Observable.from(response.globalDomains.registeredDomains[0])
        }
    }

    private object DomainsAndServicesZipper : Func2<List<RegisteredDomain>, List<Service>, Pair<List<RegisteredDomain>, List<Service>>> {
        override fun call(domains: List<RegisteredDomain>, services: List<Service>): Pair<List<RegisteredDomain>, List<Service>> {
            return Pair(domains, services)
        }
    }

    /**
     * Stores the fetched settings in the SystemSettingsManager singleton.
     */
    private object SystemSettingsSaver : Action1<SystemSettings> {
        override fun call(settings: SystemSettings?) {
            val manager = SystemSettingsManager.getInstance()
            manager.setSettings(settings)
        }
    }

    /**
     * This handler and the two ignorers below swallow errors, so a failed request is dropped and
     * RxJava does not raise OnErrorNotImplementedException.
     */
    private object AccountVerificationErrorIgnorer : Action1<Throwable> {
        override fun call(e: Throwable?) { }
    }

    private object TldPricingErrorIgnorer : Action1<Throwable> {
        override fun call(e: Throwable?) { }
    }

    private object UserPingErrorIgnorer : Action1<Throwable> {
        override fun call(e: Throwable?) { }
    }

    private object AccountVerificationDelay : Func1<Observable<out Void>, Observable<*>> {
        /**
         * Delays each completion notification, so a request that completes at 0 s is repeated at
         * about 5 s.
         */
        override fun call(notifications: Observable<out Void>): Observable<out Void> {
            return notifications.delay(5, TimeUnit.SECONDS)
        }
    }

    private object SessionLoginEventFilter : Func1<Event, Boolean> {
        override fun call(event: Event): Boolean {
            return Event.SMART_LOCK_CREDENTIAL == event.type
        }
    }

    /**
     * The cast depends on SessionLoginEventFilter running first, so only SMART_LOCK_CREDENTIAL
     * events, whose data is a SessionLogin, reach it.
     */
    private object SessionLoginEventMapper : Func1<Event, SessionLogin> {
        override fun call(event: Event): SessionLogin {
            return event.data as SessionLogin
        }
    }

    private object MarketSetupEventFilter : Func1<Event, Boolean> {
        override fun call(event: Event): Boolean {
            return Event.MARKET_SETUP_SUCCESS == event.type
        }
    }

    private fun subscribeToEvents() {

        // Each SMART_LOCK_CREDENTIAL event saves its login and password through Smart Lock on the
        // main thread.
        val loginSubscription = RxBus.getDefault().toObservable()
                .filter(SessionLoginEventFilter)
                .map(SessionLoginEventMapper)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<SessionLogin>() {
                    override fun onNext(sessionLogin: SessionLogin) {
                        saveCredential(sessionLogin.login, sessionLogin.password)
                    }

                    override fun onCompleted() {}
                    // An error on the bus ends this subscription without notice to the view.
                    override fun onError(e: Throwable) {}
                })

        // Every MARKET_SETUP_SUCCESS event is reported to the view; the event data is not read.
        val marketSubscription = RxBus.getDefault().toObservable()
                .filter(MarketSetupEventFilter)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Event>() {
                    override fun onNext(event: Event) {
                        listener.onMarketSetupFinished()
                    }

                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {}
                })

        subscriptions.add(loginSubscription)
        subscriptions.add(marketSubscription)
    }
}
