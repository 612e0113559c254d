/*
 * Presents one registered domain as a bindable list row whose getters derive colors, icons,
 * visibility and a status or expiry message from the domain's fields. The popup menu and
 * requestWhoisPrivacyChange both go through updateBulkSetting, which sends one inverted boolean
 * setting. On success the returned jobs go to a JobStatusFetcher, whose onJobsCollected callback
 * polls unfinished jobs again after 400 ms until none remain. It then reloads the domain details,
 * copies three flags back and refreshes bindings. Loading is set before the request and cleared on
 * failure, on an API error, or after the details reload.
 */
package com.torlelin.model.detail

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable

import com.google.gson.JsonObject
import com.torlelin.R
import com.torlelin.adapter.RegisteredDomainAdapter
import com.torlelin.manager.AppLogger
import com.torlelin.manager.AppUtils
import com.torlelin.manager.JobStatusFetcher
import com.torlelin.manager.SessionManager
import com.torlelin.manager.TorlelinApplication
import com.torlelin.manager.ViewUtils
import com.torlelin.model.BulkRegDomainsChange
import com.torlelin.model.BulkRegDomainsResponse
import com.torlelin.model.Job
import com.torlelin.model.RegisteredDomain
import com.torlelin.model.RegisteredDomainDetails
import com.torlelin.network.TorlelinApi

import java.net.IDN
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import org.joda.time.DateTime
import org.joda.time.Days

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * position is zero-based; it is shown one-based by getDisplayIndex and passed back to the listener
 * when a urc error comes back.
 */
class RegisteredDomainItem(
    private val context: Context,
    private val readOnly: Boolean,
    private val highlighted: Boolean,
    private val registeredDomain: RegisteredDomain,
    private val position: Int,
    private val listener: RegisteredDomainAdapter.RegisteredDomainListener
) : BaseObservable(), JobStatusFetcher.JobResultListener {

    /**
     * True from the moment a bulk update is sent until it fails, returns an API error, or the
     * follow-up details reload ends. While true it hides actions and edit controls and shows the
     * loading view.
     */
    private var loading: Boolean = false
    /**
     * Replaced on every poll round, so only the latest fetcher is kept.
     */
    private var jobLoader: JobStatusFetcher? = null
    /**
     * Null until the first round that still has unfinished jobs; cancelPolling cancels it.
     */
    private var pollTimer: Timer? = null

    val actionsVisibility
        get() = if (!readOnly && !loading) View.VISIBLE else View.GONE

    /**
     * A pending account transfer or an explicitly unverified registrant switches the background,
     * status color and the colors of enabled toggles to warning.
     */
    private val needsAttention
        get() = isTransferPending || isRegistrantUnverified

    /**
     * Both the transfer job id and the target email must be non-empty; either one alone does not
     * count as a pending transfer.
     */
    private val isTransferPending
        get() = !TextUtils.isEmpty(registeredDomain.accountTransferJobId) && !TextUtils.isEmpty(registeredDomain.accountTransferToEmail)

    /**
     * Compared with false, so a null verification state is not treated as unverified.
     */
    private val isRegistrantUnverified
        get() = registeredDomain.registrantNameVerified == false

    /**
     * Checks run in priority order: proxied, pending transfer, CNNIC verification required,
     * unverified contact, and only then the expiry date. So a proxied domain shows its
     * subscription note even if a transfer is also pending.
     */
    val styledExpiryText: SpannableString
        get() {
            if (registeredDomain.isProxied()) {
                return AppUtils.colorText(context, context.getString(R.string.subscribed_with_email_account), R.color.info)
            } else if (isTransferPending) {
                return SpannableString.valueOf(
                    context.getString(
                        R.string.pending_transfer_to,
                        registeredDomain.accountTransferToEmail
                    )
                )
            } else if (registeredDomain.flags?.isCnnicRegistrantVerificationRequired == true) {
                return AppUtils.colorText(context, context.getString(R.string.awaiting_registrant), R.color.warning)
            } else if (isRegistrantUnverified) {
                return SpannableString.valueOf(context.getString(R.string.unverified_contact_information))
            } else {
                if (registeredDomain.expiryDate == null) {
                    return SpannableString.valueOf(context.getString(R.string.invalid_date))
                }

                val expiryDate = DateTime(registeredDomain.expiryDate)
                // Counts whole calendar days between today's local date and the expiry's local
                // date, so time of day is ignored. A domain expiring today gives 0 and reads as
                // expired.
                val daysBetween = Days.daysBetween(DateTime().toLocalDate(), expiryDate.toLocalDate()).days
                // The absolute value both picks the plural form and fills it, so a domain 3 days
                // past expiry reads as 3 days ago, not -3.
                val daysText = context.resources.getQuantityString(
                    R.plurals.numberOfDays,
                    Math.abs(daysBetween),
                    Math.abs(daysBetween)
                )
                // Example: -3 reads expired 3 days ago; 20 and 45 both read expiring in, and
                // styleExpiryText colors them error and warning respectively; 90 shows the
                // formatted date with no color.
                val expiryText = when {
                    daysBetween <= 0 -> context.getString(R.string.expired_date_ago, daysText)
                    daysBetween in 1..30 -> context.getString(R.string.expiring_in_date, daysText)
                    daysBetween in 31..60 -> context.getString(R.string.expiring_in_date, daysText)
                    else -> {
                        val fmt = AppUtils.getMonthDayYearFormatter()
                        TorlelinApplication.getContext().getString(R.string.expiring_date, expiryDate.toString(fmt))
                    }
                }

                return styleExpiryText(expiryText, daysBetween)
            }
        }

    /**
     * A setting that is explicitly off uses the content color. On or null uses warning when the
     * domain needs attention and main otherwise.
     */
    val autorenewColor
        get() = if (registeredDomain.isAutorenew == false) R.color.content else if (needsAttention) R.color.warning else R.color.main

    /**
     * Same rule as autorenewColor, applied to the transfer lock.
     */
    val transferLockColor
        get() = if (registeredDomain.isTransferLocked == false) R.color.content else if (needsAttention) R.color.warning else R.color.main

    /**
     * Called after the details reload copies new flags in, so the bound views re-read them.
     */
    private fun refreshBindings() {
        notifyPropertyChanged(50)
        notifyPropertyChanged(51)
        notifyPropertyChanged(58)
    }

    /**
     * Notifies three binding ids so every view that depends on loading is refreshed.
     */
    private fun setLoadingState(state: Boolean) {
        this.loading = state
        notifyPropertyChanged(60)
        notifyPropertyChanged(57)
        notifyPropertyChanged(33)
    }



    /**
     * Sends the opposite of the current flag for field, so each call toggles the setting. A null
     * flag means the state is unknown: nothing is sent and loading is not shown.
     */
    private fun updateBulkSetting(token: String?, ids: MutableList<String>, field: String, flag: Boolean?) {

        if (flag == null) {
            return
        }

        this.setLoadingState(true)

        val data = JsonObject()
        data.addProperty(field, !flag)

        TorlelinApi.getInstance().createEndpoint().bulkRegDomains(token, BulkRegDomainsChange(data, ids))
            .enqueue(object : Callback<BulkRegDomainsResponse> {
                override fun onFailure(call: Call<BulkRegDomainsResponse>, t: Throwable) {
                    setLoadingState(false)
                    AppLogger.reportError(javaClass.simpleName, t, call.request().toString())
                }

                override fun onResponse(call: Call<BulkRegDomainsResponse>, response: Response<BulkRegDomainsResponse>) {

                    // On success loading stays on; onJobsCollected clears it after the jobs finish
                    // and the details reload.
                    if (response.isSuccessful) {
                        val jobs = response.body()!!.getJobs()
                        jobLoader = JobStatusFetcher(jobs, this@RegisteredDomainItem)
                        jobLoader?.fetchJobs()

                    } else {
                        setLoadingState(false)
                        val error = AppUtils.parseApiError(response)
                        try {
                            // Error keys are scanned in order. A urc key hands off to the listener
                            // and returns, so later keys are ignored. Each whois_privacy key
                            // reports a generic error built from the formatted error values.
                            val errors: List<Any?> = AppUtils.parseJsonKeys(error.getErrors()?.toString())
                            val displayId = ViewUtils.formatErrorValues(error.getErrors()?.toString() ?: "")

                            for (i in errors.indices) {
                                if ("urc".equals("${errors[i]}", ignoreCase = true)) {
                                    listener.onRegistrantCentricItemLoad(registeredDomain.id, position)
                                    return
                                } else if ("whois_privacy".equals("${errors[i]}", ignoreCase = true)) {
                                    listener.onGenericError(TorlelinApplication.getContext().getString(R.string.domain_names_do_not_support_privacy_link_at_this_time, displayId))
                                }
                            }

                        } catch (e: Exception) {
                            // Failures while parsing the error body are logged with the request
                            // and are not shown to the user.
                            AppLogger.reportError(javaClass.simpleName, e, call.request().toString())
                        }

                    }
                }
            })
    }

    fun getLoadingVisibility() = if (loading) View.VISIBLE else View.GONE
    /**
     * Edit controls hide while loading or in read-only mode; getHiddenVisibility depends only on
     * readOnly.
     */
    fun getEditVisibility() = if (loading || readOnly) View.GONE else View.VISIBLE
    fun getHiddenVisibility() = if (readOnly) View.GONE else View.VISIBLE
    fun getProxyVisibility() = if (registeredDomain.isProxied()) View.GONE else View.VISIBLE
    /**
     * Attention takes precedence over highlighting when choosing the background.
     */
    fun getBackground() = if (needsAttention) ContextCompat.getDrawable(context, R.drawable.touch_feedback_squash) else if (highlighted) ContextCompat.getDrawable(context, R.drawable.touch_feedback_white) else ContextCompat.getDrawable(context, R.drawable.touch_feedback)
    /**
     * Converts an ASCII-encoded internationalized domain id to its Unicode form for display.
     */
    fun getUnicodeId() = IDN.toUnicode(registeredDomain.id)
    fun getDisplayIndex() = (position + 1).toString()
    fun getStatusColor() = if (needsAttention) ContextCompat.getColor(context, R.color.warning) else ContextCompat.getColor(context, R.color.content)
    fun isHighlighted() = highlighted

    /**
     * A null lock state shows no icon rather than either lock.
     */
    fun getLockDrawable(): Drawable? = when (registeredDomain.isTransferLocked) {
        null -> null
        true -> ContextCompat.getDrawable(context, R.drawable.ic_lock_outline_black_18dp)
        false -> ContextCompat.getDrawable(context, R.drawable.ic_lock_open_black_18dp)
    }

    // proxied domains keep their space in read-only mode instead of showing the view
    fun getReadOnlyVisibility() = if (registeredDomain.isProxied()) {
        if (readOnly) View.INVISIBLE else View.GONE
    } else {
        if (readOnly) View.VISIBLE else View.GONE
    }

    /**
     * At most 30 days, including expired, gets the error color over the whole message; 31 to 60
     * gets warning; anything beyond 60 stays plain.
     */
    private fun styleExpiryText(fullMsg: String, daysBetween: Int): SpannableString {
        val ss = SpannableString(fullMsg)
        val warningColor = ForegroundColorSpan(ContextCompat.getColor(context, R.color.warning))
        val errorColor = ForegroundColorSpan(ContextCompat.getColor(context, R.color.error))

        if (daysBetween <= 30) {
            ss.setSpan(errorColor, 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (daysBetween <= 60) {
            ss.setSpan(warningColor, 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return ss
    }

    /**
     * Menu titles reflect the current state, and a null setting leaves the inflated title as it
     * is. The token and id list are captured when the menu opens, not when an item is tapped.
     */
    fun showMenu(view: View) {

        val sessionManager = SessionManager.getInstance()
        val user = sessionManager.refreshUser()
        val token = user?.getToken()
        val ids: MutableList<String> = ArrayList()
        ids.add(registeredDomain.regDomainId.toString())
        val actionsMenu = PopupMenu(view.getContext(), view, Gravity.END)
        actionsMenu.inflate(R.menu.manage_registered_domain_item_menu)
        val menu = actionsMenu.menu

        registeredDomain.isAutorenew?.let {
            menu.findItem(R.id.item_auto_renew_off).title = context.getString(if (it) R.string.turn_auto_renew_off else R.string.turn_auto_renew_on)
        }

        registeredDomain.isTransferLocked?.let {
            menu.findItem(R.id.item_locking_off).title = context.getString(if (it) R.string.turn_locking_off else R.string.turn_locking_on)
        }

        actionsMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.item_auto_renew_off) {
                    updateBulkSetting(token, ids, "autorenew", registeredDomain.isAutorenew)
                } else if (menuItem.itemId == R.id.item_locking_off) {
                    updateBulkSetting(token, ids, "transfer_locked", registeredDomain.isTransferLocked)
                }
                // Returning false reports the click to PopupMenu as unhandled.
                return false
            }
        })
        actionsMenu.show()
    }

    /**
     * Toggles whois privacy through the same bulk path; a null current value sends nothing.
     */
    fun requestWhoisPrivacyChange() {
        val sessionManager = SessionManager.getInstance()
        val user = sessionManager.refreshUser()
        val token = user?.getToken()
        val ids: MutableList<String> = ArrayList()
        ids.add(registeredDomain.regDomainId.toString())
        updateBulkSetting(token, ids, "whois_privacy", registeredDomain.isWhoisPrivacy)
    }

    /**
     * Only whether jobsNext is empty decides the next step. Failed jobs still lead to the details
     * reload rather than to a retry.
     */
    override fun onJobsCollected(jobsSuccess: MutableList<out Job>, jobsFailure: MutableList<out Job>, jobsNext: MutableList<out Job>) {
        if (jobsNext.isEmpty()) {
            // all jobs completed, reload details
            val sessionManager = SessionManager.getInstance()
            val user = sessionManager.refreshUser()
            val token = user?.getToken()

            // Only the three togglable flags are copied from the response; every other field of
            // the domain keeps its old value.
            TorlelinApi.getInstance().createEndpoint().regDomainDetails(token, registeredDomain.regDomainId).enqueue(object : Callback<RegisteredDomainDetails> {
                override fun onFailure(call: Call<RegisteredDomainDetails>, t: Throwable) {
                    setLoadingState(false)
                }

                override fun onResponse(call: Call<RegisteredDomainDetails>, response: Response<RegisteredDomainDetails>) {
                    if (response.isSuccessful) {
                        val domainDetails = response.body()
                        registeredDomain.isAutorenew = domainDetails!!.isAutorenew
                        registeredDomain.isTransferLocked = domainDetails.isTransferLocked
                        registeredDomain.isWhoisPrivacy = domainDetails.isWhoisPrivacy
                        refreshBindings()
                    }
                    // Loading clears for both successful and unsuccessful responses, but bindings
                    // refresh only on success.
                    setLoadingState(false)
                }
            })

        } else {
            // Pending jobs are polled again after 400 ms on the timer's own thread. Each round
            // creates a new Timer after cancelling the previous one, so pollTimer holds only the latest one.
            pollTimer?.cancel()
            pollTimer = Timer()
            pollTimer?.schedule(object : TimerTask() {
                override fun run() {
                    // Only the unfinished jobs are fetched again; finished ones drop out of the
                    // next round.
                    jobLoader = JobStatusFetcher(jobsNext, this@RegisteredDomainItem)
                    jobLoader?.fetchJobs()
                }
            }, 400L)
        }
    }

    override fun onRetryLimitReached() {
    }

    /**
     * Stops a poll round that is scheduled but not yet run. It does not clear loading, and a
     * request already sent still calls back.
     */
    fun cancelPolling() {
        pollTimer?.cancel()
        pollTimer?.purge()
    }


}
