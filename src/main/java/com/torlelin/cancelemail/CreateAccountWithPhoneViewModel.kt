/*
 * Drives the phone step of account creation. It loads a pending CreateEmail record for callerId,
 * first from an in-memory cache and then from a stored JSON row. It reports the record's email and
 * a default dialing code to the listener, and hands sign-up or login to AuthViewModel, whose
 * callbacks it relays to the listener. Country picks arrive over RxBus and replace the dialing
 * code on the main thread. signUpWithPhone needs load to have finished, while login loads the
 * record itself if needed.
 */
package com.torlelin.cancelemail

import android.content.Context
import com.torlelin.listener.BaseView
import com.torlelin.manager.AppUtils
import com.torlelin.manager.TorlelinApplication
import com.torlelin.manager.database.DataHolder
import com.torlelin.manager.database.JsonHolder
import com.torlelin.manager.database.UniDatabase
import com.torlelin.model.CountryInfo
import com.torlelin.model.CreateEmail
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.viewmodel.AuthViewModel
import com.torlelin.viewmodel.ScopedFormItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class CreateAccountWithPhoneViewModel(
  val context: Context,
  private val callerId: String,
  val listener: CreateAccountWithPhoneListener
) :
  ScopedFormItem(), AuthViewModel.AuthListener {

  /**
   * Stays null until load or login reads the record; onAuthenticated and login rely on it being
   * set.
   */
  private var createEmail: CreateEmail? = null

  private var loginJob: Job? = null

  var countryInfo: CountryInfo? = null

  private val authenticator = AuthViewModel(context, this)

  init {
    // Assigned before subscribing because subscribeToCountryEvents adds its subscription to this
    // container.
    compositeSubscription = CompositeSubscription()
    subscribeToCountryEvents()
  }

  override fun onGenericErrorRetryable(errorMessage: String?) {}

  override fun onLoading(loading: Boolean) {
    listener.onLoading(loading)
  }

  override fun onGenericError(errorMessage: String?) {
    listener.onGenericError(errorMessage)
  }

  override fun onAuthenticated(login: String, password: String) {
    createEmail?.password = password
    createEmail?.username = createEmail?.email?.substringBefore("@")
    // The key comes from this instance's hash code, so every authentication by the same view model
    // saves under the same id.
    val id = super.hashCode().toString()
    launch {
      // The save is awaited before the listener is told, so the listener can read the record under
      // that id.
      dataHolder.saveAsync(context, id, createEmail!!).await()
      listener.onAuthenticated(id)
    }
  }

  override fun onFingerprintAvailable(available: Boolean) {
    listener.onFingerprint(available)
  }

  override fun onNeedSmsValidation() {
    listener.onSmsVerification(this.callerId)
  }

  fun signUpWithPhone(phone: String, pwd: String, enableFingerPrint: Boolean = false) {
    createEmail?.phone = phone
    createEmail?.password = pwd

    // Both !! calls throw if load has not filled createEmail or if a name is missing.
    authenticator.signUp(createEmail?.firstName!!, createEmail?.lastName!!, null, null, pwd,
        enableFingerPrint, phone)
  }

  private fun subscribeToCountryEvents() {
    // Reads all bus events, keeps only COUNTRY_SELECTED ones, casts their data and delivers the
    // result on the main thread; errors and completion are ignored.
    compositeSubscription.add(RxBus.getDefault()
        .toObservable()
        .subscribeOn(Schedulers.io())
        .filter(EventTypeFilter)
        .map(CountryInfoExtractor)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Action1 {
          this.countryInfo = it
          listener.onPhoneCode(this.countryInfo?.dialcode)
        },
            EmptyErrorHandler,
            NoOpAction))
  }

  /**
   * Sets a country from the device locale; a later country pick from the bus overwrites it.
   */
  private fun detectDefaultCountry() {
    val locale = AppUtils.getLocale(context)

    countryInfo =
        CountryInfo(locale.displayCountry, locale.country, "", "",
            AppUtils.getCountryCallingCode(
                TorlelinApplication.getContext(),
                locale.country))

    listener.onPhoneCode(countryInfo?.dialcode)
  }

  fun getCallerIdValue(): String = callerId

  fun load(): Job {
    return launch {
      // The lookup runs off the main thread, and its result is applied back in load's own
      // coroutine.
      val loadEmailCreds: CreateEmail? = GlobalScope.async {
        val jsonDao = UniDatabase.getInstance(context).jsonDao()
        // Prefer the in-memory copy, then fall back to the stored JSON
        val cached = DataHolder.getFromCache(callerId) as? CreateEmail
        if (cached != null) {
          return@async cached
        }
        val json = jsonDao.findById(callerId)?.json
        // Clear the stored entries once there are more than 20
        if (jsonDao.count() > 20) {
          jsonDao.deleteAll()
        }
        val gson = JsonHolder.gson
        if (!json.isNullOrBlank()) gson.fromJson(json, CreateEmail::class.java) else null
      }.await()

      // Throws if neither the cache nor the table held a record for callerId.
      createEmail = loadEmailCreds!!

      listener.onEmail(createEmail?.email)

      detectDefaultCountry()
    }
  }

  fun login(enableFingerprint: Boolean) {
    // Without a loaded record, login first loads it the same way load does, and skips
    // authentication if nothing is found.
    if (createEmail == null) {
      loginJob = GlobalScope.launch(Dispatchers.Main) {
        val loadEmailCreds: CreateEmail? = GlobalScope.async {
          val jsonDao = UniDatabase.getInstance(context).jsonDao()
          // Prefer the in-memory copy, then fall back to the stored JSON
          val cached = DataHolder.getFromCache(callerId) as? CreateEmail
          if (cached != null) {
            return@async cached
          }
          val json = jsonDao.findById(callerId)?.json
          // Clear the stored entries once there are more than 20
          if (jsonDao.count() > 20) {
            jsonDao.deleteAll()
          }
          val gson = JsonHolder.gson
          if (!json.isNullOrBlank()) gson.fromJson(json, CreateEmail::class.java) else null
        }.await()

        createEmail = loadEmailCreds

        if (createEmail != null) {
          // A record without a password is sent to login with an empty string.
          var password: String = createEmail?.password ?: ""

          authenticator.login(null, password, enableFingerprint, null, createEmail?.phone)
        }
      }
      // Returns at once so the synchronous path below does not run while the load is pending.
      return
    }

    // Throws if the loaded record has no password.
    val password = createEmail?.password!!

    authenticator.login(null, password, enableFingerprint, null, createEmail?.phone)
  }

  override fun onTwoStep(
    phone: String?,
    email: String?,
    password: String,
    enableFingerPrint: Boolean
  ) {
  }

  override fun onUser(email: String, name: String) {
  }

  override fun onUserInfo(firstName: String?, lastName: String?) {
    super.onUserInfo(firstName, lastName)
  }

  override fun unsubscribeAll() {
    super.unsubscribeAll()

    authenticator.unsubscribeAll()
    // Cancels only the pending load-and-login started by login.
    loginJob?.cancel()
  }

  interface CreateAccountWithPhoneListener : BaseView {
    fun onEmail(email: String?)
    fun onSmsVerification(callerId: String)
    fun onPhoneCode(dialCode: String?)
    fun onAuthenticated(callerId: String)
    fun onLoading(loading: Boolean)
    fun onFingerprint(available: Boolean)
  }

  object EventTypeFilter : Func1<Event, Boolean> {
    override fun call(event: Event): Boolean {
      return Event.COUNTRY_SELECTED == event.type
    }
  }

  object CountryInfoExtractor : Func1<Event, CountryInfo> {
    override fun call(event: Event): CountryInfo {
      // The cast requires every COUNTRY_SELECTED event to carry a CountryInfo.
      return event.data as CountryInfo
    }
  }

  object EmptyErrorHandler : Action1<Throwable> {
    override fun call(empty: Throwable?) {
    }
  }

  object NoOpAction : Action0 {
    override fun call() {
    }
  }

}
