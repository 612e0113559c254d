/*
 * Backs an email account detail screen. It loads a cached Account for the caller ID, refreshes it
 * from four server calls and pushes display values to a ViewListener. loadEmail must finish before
 * anything reads account, because that field is lateinit and is set only there; undoCancellation,
 * the caching helpers and the message builders all read it. Bus events for cancellation, domain
 * updates and plan changes run loadEmail again, and every Rx subscription goes into the shared
 * compositeSubscription. The caching helpers give the screen a string key under which the current
 * Account is stored in the data holder.
 */
package com.torlelin.cancelemail

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.torlelin.R
import com.torlelin.listener.BaseView
import com.torlelin.manager.AppUtils
import com.torlelin.manager.beginWithUpperCase
import com.torlelin.manager.database.DataHolder
import com.torlelin.manager.database.JsonHolder
import com.torlelin.manager.database.UniDatabase
import com.torlelin.manager.formatDomain
import com.torlelin.model.CancelEmailPayload
import com.torlelin.model.Event
import com.torlelin.model.MailBox
import com.torlelin.model.RxBus
import com.torlelin.model.email.Account
import com.torlelin.model.email.EmailPlan
import com.torlelin.view.custom.FixDns
import com.torlelin.view.service.AssistantBundle
import com.torlelin.viewmodel.ScopedFormItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import rx.Observable
import rx.android.schedulers.AndroidSchedulers.mainThread
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class EmailDetailViewModel(
        val context: Context,
        val callerId: String,
        val listener: ViewListener
) : ScopedFormItem() {

    /**
     * Set only by loadEmail, first from the cache and then replaced by the server copy; reading it
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var account: Account

    /**
     * Host names taken from the first IMAP and SMTP settings entries; both stay null until a
     * loadEmail call has succeeded.
     */
    private var incomingServer: CharSequence? = null

    private var outgoingServer: CharSequence? = null

    init {
        // Must be created before subscribeEvents runs, because that method adds its bus
        // subscriptions to this container.
        compositeSubscription = CompositeSubscription()
        subscribeEvents()
    }

    private fun loadQuotaBar() {
        // The destructuring needs an '@' in the address: with none, split returns one element and
        // reading the second throws, while any parts after a second '@' are dropped.
        val (username, target) = account.address!!.split("@")
        compositeSubscription.add(sessionManager.refreshUser().let {
            // Quota errors go to the empty error handler, so on failure the bar and totals are
            // left unchanged.
            service.emailQuota(it?.token, target, username).subscribeOn(Schedulers.io())
                    .observeOn(mainThread())
                    .map {
                        val bars = ArrayList<View>()
                        var messages: Int = it.message ?: 0
                        val messageAllowed: Int = it.messageLimit?.allowed ?: 0
                        // Scales usage onto the bar. For example, 10 of 20 messages gives 19.5, so
                        // indices 0 to 19 (20 bars) get the main color. With an allowance of 0,
                        // any usage gives Infinity and colors every bar, while zero usage gives
                        // NaN and colors none.
                        val normalizedLength = (messages.toDouble() / messageAllowed) * 39
                        val layoutInflater = LayoutInflater.from(context)

                        // The range 0..39 is inclusive, so 40 bar views are built.
                        for (i in 0..39) {
                            @SuppressLint("InflateParams")
                            val aView = layoutInflater.inflate(R.layout.adapter_email_quota, null)
                            val bar = aView.findViewById<View>(R.id.bar)
                            if (i < normalizedLength) {
                                bar.background = ContextCompat.getDrawable(context, R.color.main)
                            }
                            bars += bar
                        }

                        Triple(bars, messageAllowed, messages)
                    }
                    .subscribe({
                        listener.onQuotaBar(it.first)
                        val total = it.second
                        val used = it.third
                        // showLeft is always false here, and the text reads used over total, such
                        // as 10/20; the surcharge flag is set only when usage is strictly above
                        // the limit.
                        listener.onTotalQuota(false, "$used/$total")
                        listener.onSurcharge(used > total)
                    }, {})
        })
    }

    /**
     * The return inside let leaves priceFull at once with the US-formatted price, a slash and the
     * term label; a missing plan or price gives an empty string.
     */
    private fun priceFull(): CharSequence = account.emailPlan?.price?.let {
        return "${AppUtils.getUsCurrencyFormat().format(account.emailPlan?.price)}/${termLabel()}"
    } ?: ""

    /**
     * Monthly and yearly terms use short localized strings and any other term uses its enum name;
     * a missing plan or term gives null.
     */
    private fun termLabel(): String? {
        return if (account.emailPlan?.term != null) {
            when (account.emailPlan?.term!!) {
                EmailPlan.Term.MONTHLY -> context.getString(R.string.monthly_short)
                EmailPlan.Term.YEARLY -> context.getString(R.string.yearly_short)
                else -> account.emailPlan?.term?.name
            }
        } else {
            account.emailPlan?.term?.name
        }
    }

    private fun subscribeEvents() {
        // Events EMAIL_CANCELED and REGISTERED_DOMAIN_UPDATE trigger a reload. undoCancellation sends REGISTERED_DOMAIN_UPDATE itself, so a successful undo
        // reloads through here as well as through its direct call.
        compositeSubscription.add(RxBus.getDefault().toObservable()
                .filter {
                    it.type == Event.EMAIL_CANCELED
                            || it.type == Event.REGISTERED_DOMAIN_UPDATE
                }
                .observeOn(mainThread())
                .subscribe({ loadEmail() }, {}))
        // The EmailPlan cast result is never used, so a plan-change event only triggers a reload.
        compositeSubscription.add(RxBus.getDefault().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .filter { it.type == Event.CHANGE_EMAIL_PLAN }
                .map { it.data as EmailPlan }
                .observeOn(mainThread())
                .subscribe({ loadEmail() }, {}, {}))
    }

    /**
     * The cache lookup runs in GlobalScope.async and is awaited, so account is assigned only after
     * the database read finishes.
     */
    fun loadEmail() = launch {
        //look for cached email account
        account = GlobalScope.async {
            val holderDao = UniDatabase.getInstance(context).holderDao()
            // The in-memory holder is checked first; otherwise the stored JSON row is parsed with
            // Gson. A missing row or blank item gives null, which the !! after await turns into a
            // NullPointerException.
            val cached = DataHolder.load(callerId) as? Account ?: holderDao
                    .findByCallerId(callerId)
                    ?.item.let {
                        val gson = JsonHolder.gson
                        if (!it.isNullOrBlank()) gson.fromJson(it, Account::class.java) else null
                    }

            // More than 20 rows wipes the whole table after this read, including the row just
            // loaded.
            if (holderDao.count() > 20) {
                //keeps room a clean holder within only 20 cache...
                holderDao.clear()
            }
            return@async cached
        }.await()!!

        val (username, target) = account.address!!.split("@")

        // zip emits only once all four calls have emitted. A contract whose productType is not
        // "email" is filtered out, so no bundle is built and neither handler runs.
        compositeSubscription.add(Observable.zip(
                service.contract(sessionManager.refreshUser()?.token, account.contractId)
                        .subscribeOn(Schedulers.io())
                        .filter { it.productType == "email" }
                        .observeOn(mainThread()),
                service.emailDetail(sessionManager.refreshUser()?.token, target, username)
                        .subscribeOn(Schedulers.io())
                        .map { Account(it) }
                        .observeOn(mainThread()),
                service.emailSettings(true, true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(mainThread()),
                service.domainEmails(sessionManager.refreshUser()?.token, target)
                        .subscribeOn(Schedulers.io())
                        .observeOn(mainThread()),
                { contract, account, settings, status ->
                    EmailRequestBundle(contract, account, settings, status)
                }
        ).subscribe({
            // Inside apply the receiver is still the cached object, so this.pwd reads the cached
            // password before account is swapped for the fetched copy.
            account.apply {
                //store password which isn't returned again
                val password = this.pwd
                //replace original cached account
                account = it.account
                //set back password
                account.pwd = password
                //set next bill
                account.nextBill = it.contract.nextInvoice
                //set DNS conflicts check
                account.hasDnsConflicts = it.status.dnsChanges?.changesRequired == true
                        || it.status.nsChangesRequired == true
            }
            //set incoming and outgoing servers
            incomingServer = it.settings.imap?.firstOrNull()?.incomingServer
            outgoingServer = it.settings.smtp?.firstOrNull()?.outgoingServer
            //display properties
            //full email
            listener.onEmail(account.emailDisplay())
            //fix dns
            listener.onDnsConflict(FixDns(
                    regDomainId = it.status.regDomainId!!,
                    domainName = formatDomain(target),
                    fixDnsEntries = it.status.dnsChanges?.changesRequired == true,
                    fixNameServer = it.status.nsChangesRequired == true
            ))
            //plan name
            listener.onPlanName(context.getString(R.string.plan_name,
                    account.planName?.beginWithUpperCase()
            ))

            //cancellation message...
            listener.onPendingCancellation(
                    account.autoRenew == false,
                    context.getString(
                            R.string.this_email_account_has_been_cancelled_and_will_stop_working_on_date,
                            DateTime(account.nextBill, DateTimeZone.UTC)
                                    .toString(org.joda.time.format.DateTimeFormat
                                            .fullDate())
                    )
            )
            //change pending message...
            if (account.pendingPlanUpdate != null) {
                // Shown only when a plan update is pending. The message names the current and
                // pending plans in upper case and gives the effective date as a full UTC date.
                listener.onPendingChange(
                        true,
                        context.getString(
                                R.string.email_plan_change_info,
                                //from
                                account.planName?.uppercase(),
                                //to
                                account.pendingPlanUpdate?.planName?.uppercase(),
                                //effective date
                                DateTime(account.pendingPlanUpdate?.effectiveDate, DateTimeZone.UTC)
                                        .toString(org.joda.time.format.DateTimeFormat
                                                .fullDate())
                        )
                )
            } else {
                // Clears any earlier pending-change text when the reloaded account has no pending
                // update.
                listener.onPendingChange(false, "")
            }
            //make quota call
            loadQuotaBar()
            //hopefully all above succeeded...
            listener.onLoadComplete()
        }, {
            // A failure in any of the four calls goes to the shared error handling. The quota
            // request starts only on success and reports on its own, after onLoadComplete has
            // fired.
            loadGenericError(context, it, listener)
        }))
    }

    /**
     * Gives the screen the key under which the current account is cached.
     */
    fun openManualConfig() {
        listener.onManualConfig(
                cacheWithCallerId()
        )
    }

    /**
     * The key is the superclass hashCode of this view model, so repeated calls return the same
     * key. The account goes into the in-memory holder at once and is also saved through
     * DataHolder.saveAsync in a GlobalScope coroutine on the main dispatcher, so the key is
     * returned before that save finishes.
     */
    private fun cacheWithCallerId() = super.hashCode().toString().apply {
        dataHolder.put(this, account)
        GlobalScope.launch(Dispatchers.Main) {
            DataHolder.saveAsync(context, this@apply, account).await()
        }
    }

    /**
     * Unlike cacheWithCallerId, this keys by the account's own hash code and stores the account
     * only in the in-memory holder, with no persisted copy.
     */
    fun cacheAccount() = account.hashCode().toString().apply {
        dataHolder.put(this, account)
    }

    fun openChangePassword() {
        listener.onChangePassword(
                cacheWithCallerId()
        )
    }

    /**
     * Turns auto-renew back on through the cancel endpoint, sending a single mailbox entry for the
     * address's local part with autoRenew set to true.
     */
    fun undoCancellation() {
        listener.onLoading(true)
        val (username, target) = account.address!!.split("@")
        val payload = CancelEmailPayload(mailboxes = listOf(
                MailBox(
                        lhs = username,
                        autoRenew = true
                )
        ))

        compositeSubscription.add(service.cancelEmailAccount(sessionManager.refreshUser()
                ?.token, target, payload)
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .subscribe({
                    // The account shows auto-renew as on right away; the reload below then
                    // replaces it with the server copy.
                    account.autoRenew = true
                    RxBus.getDefault().send(Event(Event.REGISTERED_DOMAIN_UPDATE))
                    listener.onLoading(false)
                    loadEmail()
                }, {
                    // The loading indicator is cleared on both paths before the result or the
                    // error is shown.
                    listener.onLoading(false)
                    loadGenericError(context, it, listener)
                }))
    }

    /**
     * Uses priceFull, which is empty when there is no plan price, and the next bill as a full UTC
     * date, both taken from the last loaded account.
     */
    fun undoCancellationMessage() = context.getString(
            R.string.undo_cancellation_message,
            this.priceFull(),
            DateTime(account.nextBill, DateTimeZone.UTC)
                    .toString(org.joda.time.format.DateTimeFormat
                            .fullDate())
    )

    /**
     * The password here is the one loadEmail carries over from the cached account; the host names
     * are null until a load has succeeded.
     */
    fun buildServiceArgs() = AssistantBundle(
            emailAddress = account.address,
            incomingHostname = incomingServer?.toString(),
            outgoingHostname = outgoingServer?.toString(),
            password = account.pwd
    )

    /**
     * Results from network calls reach these callbacks after observeOn(mainThread()).
     */
    interface ViewListener : BaseView {

        fun onTotalQuota(showLeft: Boolean, quota: String)

        fun onQuotaBar(quota: List<View>)

        fun onSurcharge(surcharge: Boolean)

        fun onPlanName(name: String)

        fun onEmail(email: String?)

        // onManualConfig and onChangePassword both receive the key returned by cacheWithCallerId.
        fun onManualConfig(cacheKey: String)

        fun onChangePassword(cacheKey: String)

        fun onDnsConflict(fixDns: FixDns)

        // showInfo is true only when autoRenew is explicitly false, and the message gives the next
        // bill as a full UTC date.
        fun onPendingCancellation(showInfo: Boolean, cancellationMessage: String)

        fun onPendingChange(showInfo: Boolean, info: CharSequence)

        // Called once the detail data is shown, before the separate quota request returns.
        fun onLoadComplete()

        fun onLoading(showLoading: Boolean)
    }
}
