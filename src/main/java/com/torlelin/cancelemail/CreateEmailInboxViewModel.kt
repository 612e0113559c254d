/*
 * Drives a screen where the user picks an address and password for a new email inbox.
 * loadInitialData fetches the draft CreateEmail, reports a prefilled username, "@domain" text and
 * random password, then asks the service for address suggestions and turns each one into a radio
 * button. loadPassword instead loads the stored CreateEmail. submitEmail and savePassword change
 * createEmail, and validateCredentials saves it before reporting back. createEmail must be loaded
 * by one of the two loaders before any of these run, and checkout events on RxBus reach the
 * listener through the shared compositeSubscription.
 */
package com.torlelin.cancelemail

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.DataBindingUtil
import com.torlelin.R
import com.torlelin.binding.BaseBinding
import com.torlelin.listener.BaseView
import com.torlelin.manager.AppUtils
import com.torlelin.manager.RandomStringGenerator
import com.torlelin.model.CreateEmail
import com.torlelin.model.RxBus
import com.torlelin.model.email.EmailQuery
import com.torlelin.viewmodel.ScopedFormItem
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class CreateEmailInboxViewModel(val context: Context, val callerId: String?,
                                val listener: Listener) : ScopedFormItem() {

    /**
     * Assigned only by loadInitialData or loadPassword; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var createEmail: CreateEmail
    /**
     * Suggested addresses in display order; while still null, isSuggested treats every value as
     * suggested.
     */
    private var emails: List<String>? = null
    /**
     * Bare domain without "@", empty when the draft has no domainName.
     */
    private var domain: String = ""

    init {
        // Must exist before subscribeToCheckout adds to it.
        compositeSubscription = CompositeSubscription()

        subscribeToCheckout()
    }

    private fun subscribeToCheckout() {
        // Only EMAIL_CHECKOUT_COMPLETED events pass, and they are handled on the main thread;
        // stream errors are ignored.
        compositeSubscription.add(RxBus.getDefault().toObservable().filter(CheckoutEventFilter).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ listener.onCheckoutComplete() }, NoOpErrorAction))
    }

    private fun validateCredentials() = launch {
        // The key is this instance's hashCode as text, so every save from one view model reuses
        // the same key.
        val key = "${hashCode()}"

        // Awaiting the save means the listener hears about the key only after the data is stored;
        // domainIssue is true if either DNS flag is set.
        dataHolder.saveAsync(context, key, createEmail).await()
        listener.onCredentialsValidate(
            true, key, (createEmail.hasDnsConflict || createEmail.isMissingDnsRecords))
    }

    fun loadInitialData() = launch {
        createEmail = GlobalScope.async { FetchDraftEmail(context, callerId!!).fetch() }.await()!!
        // Builds "@" plus the domain and stores the domain as it goes, e.g. domainName "d.com"
        // gives "@d.com".
        val text = buildString {
            append("@")
            domain = createEmail.domainName ?: ""
            append(domain)
        }
        val firstName = createEmail.firstName?.lowercase(Locale.getDefault()) ?: ""

        listener.onCredentialsLoad(firstName, text, RandomStringGenerator(12).generate())
        createEmail.email?.let { listener.onEmail(it) }
        // Loading stays on until the suggestion request ends, and it is turned off on both success
        // and error.
        listener.onLoading(true)

        val query = EmailQuery.Builder()
            .domains(listOf(domain))
            .keywords(listOf(createEmail.firstName, createEmail.lastName, createEmail.freeField))
            .build()
        val user = sessionManager.refreshUser()
        compositeSubscription.add(service.emailSuggestionsByDomain(user?.token, domain, query).subscribeOn(Schedulers.io())
            .flatMap {
                // Moves the draft's suggestedEmail to the front, e.g. [a@d, s@d] with s@d becomes
                // [s@d, a@d]; if it is absent the order is kept.
                var emails = it.emails.toMutableList()
                // Put the suggested address first
                val suggestedEmail = createEmail.suggestedEmail
                if (null != suggestedEmail && emails.contains(suggestedEmail)) {
                    emails.remove(suggestedEmail)
                    emails.add(0, suggestedEmail)
                }
                this@CreateEmailInboxViewModel.emails = emails
                Observable.from(emails)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Each address becomes an unattached radio button, and toList gathers them in
                // order into one list.
                val b = DataBindingUtil.inflate<BaseBinding>(LayoutInflater.from(context), R.layout.layout_radio_buttons_suggestion, null, false)

                (b.root as AppCompatRadioButton).apply { this.text = it }
            }
            .toList()
            .subscribe({ listener.onSuggestions(it)
                listener.onLoading(false)
            }, {
                loadGenericError(context, it, listener)
                listener.onLoading(false)
            }))

    }

    fun isSuggested(value: String): Boolean {
        val list = emails ?: return true
        return if (value.contains("@")) list.contains(value) else list.contains("${value}@${domain}")
    }

    fun loadPassword() = launch {
        createEmail = GlobalScope.async { FetchStoredEmail(context, callerId!!).fetch() }.await()!!
        listener.onLoadComplete()
    }

    /**
     * Returns the text before the first "@", or the whole string if there is none.
     */
    fun extractUsername(email: String): CharSequence = email.split("@").first()

    fun submitEmail(email: String, password: String? = null) {
        createEmail.email = email
        createEmail.password = password
        // Email and password are stored even when the username then turns out blank, e.g.
        // "@d.com", and in that case nothing is saved.
        createEmail.username = email.substringBefore("@")

        if(createEmail.username.isNullOrBlank()) {
            listener.onInvalidUsername()
            return
        }

        validateCredentials()
    }

    fun savePassword(pwd: String) {
        createEmail.password = pwd
        validateCredentials()
    }

    /**
     * The phrase is built from the "PasswordWordList" string, one word per line.
     */
    fun generatePassword() = RandomStringGenerator().randomPhrase(AppUtils.getStringValue("PasswordWordList").lines()).let {
        listener.onPassword(it)
    }

    interface Listener : BaseView {
        fun onCredentialsLoad(username: CharSequence, appends: String, randomPass: String)
        fun onEmail(email: String)
        fun onInvalidUsername()
        fun onPassword(password: String)
        fun onLoading(loading: Boolean)
        fun onLoadComplete()
        fun onSuggestions(views: List<AppCompatRadioButton>)
        fun onCheckoutComplete()
        fun onCredentialsValidate(isEmail: Boolean, key: String, domainIssue: Boolean)
    }
}
