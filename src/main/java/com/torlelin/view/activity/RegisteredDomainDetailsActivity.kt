/*
 * Shows the details of one registered domain and passes the user's taps to a
 * DomainDetailsPresenter, which calls back through the DomainDetailsView methods to change the
 * bound layout. doOnCreated reads the domain id, name and TLD from the launching intent, builds
 * the presenter, binds it and asks it to load. From then on, presenter callbacks decide which
 * rows, texts, warnings and spinners are shown. Two child screens are opened for a result: the
 * privacy level screen, which gets its option through DataHolder under a key made from this
 * activity's hash code, and the unverified-address screen, after which details are reloaded with
 * the cache cleared. Events on the default EventBus also trigger reloads or a WHOIS tap while the
 * activity is registered, which is from onStart until onDestroy.
 */
package com.torlelin.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.MenuItem
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.torlelin.R
import com.torlelin.binding.DomainDetailsBindingBase
import com.torlelin.presenter.DomainDetailsPresenter
import com.torlelin.model.detail.DomainPrivacyViewModel
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.database.DataHolder
import com.torlelin.model.Event
import com.torlelin.model.RegisteredDomain
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.FixItView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RegisteredDomainDetailsActivity : BaseActivityMarket<DomainDetailsBindingBase>(), DomainDetailsPresenter.DomainDetailsView {

    /**
     * Created in doOnCreated and shared by all click handlers and callbacks; the safe calls below
     * do nothing while it is null.
     */
    private var viewModel: DomainDetailsPresenter? = null
    /**
     * Request codes that onActivityResult uses to tell the privacy level screen apart from the
     * unverified-address screen.
     */
    private val privacyLevelCode = 43708
    private val unverifiedContactCode = 43962

    override fun layoutToInflate(): Int {
        return R.layout.activity_registered_domain_details_activity
    }


    override fun doOnCreated(binding: DomainDetailsBindingBase, savedInstanceState: Bundle?) {

        // A transparent status bar plus these layout flags let the content draw behind the status
        // bar.
        val window = window
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        // Falls back to -1 when the extra is missing; the TLD may be null and is passed on as is.
        val domainId = intent.getIntExtra("registered_domain_id", -1)
        var domainName = intent.getStringExtra("registered_domain_name")
        val domainTld = intent.getStringExtra("registered_domain")
        val deepLinkFlag = intent.getBooleanExtra("is_deep_link_flag", false)
        // For deep links, the name comes from the "domain" extra and replaces the
        // registered_domain_name value; if that key is absent, the name becomes null.
        if (deepLinkFlag) {
            val bundle = intent.extras
            if (bundle != null) {
                domainName = bundle.getString("domain")
            }
        }
        // Throws NullPointerException when neither source supplied a name; the val is captured by
        // the more-settings click listener.
        val finalDomainName = domainName!!

        // The presenter is built, set on the binding and only then asked to load, so the layout
        // already references it when its callbacks arrive.
        viewModel = DomainDetailsPresenter(this, domainTld, domainId, finalDomainName, this)
        bind.setViewModel(viewModel)
        viewModel?.reloadDetails()

        // Tapping the row flips the switch itself before reporting, e.g. an unchecked switch
        // becomes checked and setAutoRenew(true) is sent.
        bind.rlAutoRenew.setOnClickListener {
            val isChecked = !bind.switchRenew.isChecked
            bind.switchRenew.isChecked = isChecked
            viewModel?.setAutoRenew(isChecked)
        }
        bind.rlWhois.setOnClickListener {
            // The !! throws if the presenter is null or returns no WHOIS state.
            val privacyOption = viewModel?.buildWhoisState()!!
            startPrivacyLevelActivity(privacyOption)
        }
        // A direct tap has already toggled the switch before this listener runs, so isChecked is
        // the new value.
        bind.switchRenew.setOnClickListener { view -> viewModel?.setAutoRenew((view as SwitchCompat).isChecked) }
        bind.rlEmailAccounts.setOnClickListener { viewModel?.fetchEmailStatus() }
        bind.rlPostboard.setOnClickListener { viewModel?.loadPostboardDetail() }
        bind.tvInMarket.setOnClickListener { view -> viewModel?.onMarketDomainClick(view) }
        bind.rlMoreSettings.setOnClickListener {
            startActivity(IntentFactory.intentForDomainMoreSettings(this@RegisteredDomainDetailsActivity, finalDomainName, domainId))
        }
    }

    /**
     * While a renew request runs, both the switch and its row stop taking taps and the spinner
     * shows; passing false restores them.
     */
    private fun setRenewLoad(load: Boolean) {
        bind.switchRenew.isEnabled = !load
        bind.switchRenew.isClickable = !load
        bind.rlAutoRenew.isClickable = !load
        bind.pbRenew.visibility = if (load) View.VISIBLE else View.GONE
    }

    private fun setRenewDescription(renew: Boolean) {
        bind.tvRenewDescription.text = viewModel?.getRenewText(renew)
    }

    /**
     * Blocks taps on the WHOIS row and shows its spinner while a WHOIS request runs.
     */
    private fun setWhoIsLoad(load: Boolean) {
        bind.rlWhois.isClickable = !load
        bind.pbWhois.visibility = if (load) View.VISIBLE else View.GONE
    }

    private fun setWhoIsDescription() {
        bind.tvWhoisStatus.text = viewModel?.whoisText
    }

    private fun startPrivacyLevelActivity(option: DomainPrivacyViewModel.PrivacyOption) {
        // Object's hash code gives a key that stays the same for this activity instance;
        // onActivityResult reads it back from the class_caller_id extra.
        val className = super.hashCode().toString()
        DataHolder.put(className, option)
        startActivityForResult(IntentFactory.intentForPrivacyLevel(this, className), privacyLevelCode)
    }

    override fun loadToolbar() {
        initializeToolbar(bind.toolbarLayout.toolbar(), false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The privacy option is applied only on an OK result from the privacy screen; the
        // unverified-contact branch reloads whatever the result code is.
        if (resultCode == Activity.RESULT_OK && requestCode == privacyLevelCode) {
            // The !! throws if the result carries no data or no class_caller_id extra.
            val className = data?.getStringExtra("class_caller_id")!!
            // Repeated opens add one entry per tap, so the most recent entry for this key is used;
            // load then trims the oldest entries once the holder grows past 20.
            val option = DataHolder.load(className)

            // The safe cast yields null when the holder has nothing or holds another type, and
            // that null is still passed on; the local viewModel only builds the title and shadows
            // the field, hence this.viewModel below.
            val privacyOption = option as? DomainPrivacyViewModel.PrivacyOption
            val viewModel = DomainPrivacyViewModel(this@RegisteredDomainDetailsActivity, privacyOption, null)
            bind.tvWhoisStatus.text = viewModel.getPrivacyTitle()
            this.viewModel?.whoisPrivacy = privacyOption
        } else if (requestCode == unverifiedContactCode) {
            // The cache is cleared first so that the reload does not serve the data from before
            // verification.
            viewModel?.clearApiCache()
            viewModel?.reloadDetails()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // After going back, control still falls through to super, whose return value is used.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * The listener captures addressId and email, so the fix button sends the email for this
     * registrant; its spinner stays until onContactVerificationEmailSent or onGenericError clears
     * it.
     */
    override fun onUnverifiedRegistrant(status: Boolean, message: CharSequence, addressId: Int, email: CharSequence) {
        bind.fixItView.visibility = if (status) View.VISIBLE else View.GONE
        bind.fixItView.setMessage(message)
        bind.fixItView.setFixListener(object : FixItView.Listener {
            override fun onFixClick() {
                bind.fixItView.setLoading(true)
                viewModel?.sendVerificationEmail(addressId, email.toString())
            }
        })
    }

    override fun onContactVerificationEmailSent(unverifiedCode: Int, email: String?) {
        startActivityForResult(IntentFactory.intentForUnverifiedAddress(this, unverifiedCode, email.toString()), unverifiedContactCode)
        bind.fixItView.setLoading(false)
    }

    /**
     * Clears the fix spinner in case the error came from sending the verification email.
     */
    override fun onGenericError(message: String) {
        bind.fixItView.setLoading(false)
        showErrorDialog(message)
    }

    /**
     * Each call replaces the retry listener; a retry starts a reload and hides the error view.
     */
    override fun onGenericErrorRetryable(message: String) {
        bind.viewError.messageText.text = message
        bind.viewError.root.visibility = View.VISIBLE
        bind.viewError.retryButton.setOnClickListener {
            viewModel?.reloadDetails()
            bind.viewError.root.visibility = View.GONE
        }
    }

    /**
     * The pending flag picks the conflict screen over the price list screen; both get the same
     * string.
     */
    override fun onDomainsValidate(domainsValidate: String, pendingValidation: Boolean) {
        if (pendingValidation) {
            startActivity(IntentFactory.intentForDomainsConflict(this@RegisteredDomainDetailsActivity, domainsValidate, true))
        } else {
            startActivity(IntentFactory.intentForSetPriceList(this@RegisteredDomainDetailsActivity, domainsValidate, true))
        }
    }

    override fun onLoading(loading: Boolean) {
        bind.viewProgress.root.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun onDomainVerification(title: String, status: String) {
        bind.rlDomainVerification.visibility = View.VISIBLE
        bind.tvVerificationTitle.text = title
        bind.tvVerificationSubtitle.text = status
    }

    /**
     * The domain actions and registration date are hidden, and the expiring-date field is reused
     * for the subscription message; the scroll view appears after a 200 ms delay.
     */
    override fun onProxiedDomain() {
        bind.rlDomainActions.visibility = View.GONE
        bind.viewProgress.root.visibility = View.GONE
        bind.llRegisteredDate.visibility = View.GONE
        bind.tvExpiringDate.visibility = View.VISIBLE
        bind.tvExpiringDate.text = getString(R.string.subscribed_with_email_account)
        bind.scrollView.postDelayed({ bind.scrollView.visibility = View.VISIBLE }, 200)
    }

    /**
     * Swaps the WHOIS and renew rows for their expired variants and hides every email section.
     */
    override fun onExpiredDomain() {
        bind.rlWhoIsExpired.visibility = View.VISIBLE
        bind.llRenewExpiredDomain.visibility = View.VISIBLE
        bind.rlWhois.visibility = View.GONE
        bind.rlAutoRenew.visibility = View.GONE
        bind.llEmail.visibility = View.GONE
        bind.rlMoreSettings.visibility = View.GONE
        bind.llEmailContainer.visibility = View.GONE
    }

    override fun onDomainNameLoad(description: String) {
        bind.domainHeader.bringToFront()
        bind.tvDomainName.text = description
        bind.tvDomainName.setOnClickListener {
            CustomTabsIntent.Builder()
                    .setToolbarColor(ContextCompat.getColor(this@RegisteredDomainDetailsActivity, R.color.info_grey))
                    .build()
                    .launchUrl(this@RegisteredDomainDetailsActivity, Uri.parse(URLUtil.guessUrl(description)))
        }
    }

    override fun onRegisteredDateLoad(description: String) {
        bind.tvRegisteredDate.text = description
    }

    override fun onUpdatedDateLoad(description: String) {
        bind.tvUpdatedDate.text = description
    }

    override fun onExpiringDateLoad(description: String) {
        bind.tvExpiringDate.text = description
    }


    override fun onEmailAccountsDetail(callerId: String) {
        startActivity(IntentFactory.intentForEmailAccounts(this, callerId))
    }

    override fun onPostboard(visible: Boolean) {
        bind.rlPostboard.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onPostboardDetail(callerId: String) {
        startActivity(IntentFactory.intentForPostboard(this@RegisteredDomainDetailsActivity, callerId))
    }

    /**
     * The row shows only when status is true, and the warning icon follows quotas alone.
     */
    override fun onMailboxes(status: Boolean, error: Boolean, emailSubtitle: String, quotas: Boolean) {
        bind.rlEmailAccounts.visibility = if (!status) View.GONE else View.VISIBLE
        bind.ivEmailWarn.visibility = if (quotas) View.VISIBLE else View.GONE
        bind.tvEmailAccountsDescription.text = emailSubtitle
    }

    /**
     * Re-reads the presenter's whoisText into the status row.
     */
    override fun onWhoIsChanged(unverifiedAvailable: Boolean) {
        setWhoIsDescription()
    }

    override fun onRenewLoading(loading: Boolean) {
        setRenewLoad(loading)
    }

    /**
     * Example: the switch is checked but the request failed, so renew is false, the switch is
     * unchecked and the text for false is shown.
     */
    override fun onRenewLoadingResult(success: Boolean, message: String) {
        setRenewLoad(false)
        // Keeps the switch as it is on success and reverts it on failure
        val renew = success == bind.switchRenew.isChecked
        bind.switchRenew.isChecked = renew
        setRenewDescription(renew)
    }

    override fun onWhoisLoading(loading: Boolean) {
        setWhoIsLoad(loading)
    }

    override fun onWhoisLoadingResult(loading: Boolean, message: String) {
        setWhoIsLoad(false)
    }

    /**
     * The row stays visible but no longer responds to taps.
     */
    override fun onWhoisUnsupported() {
        bind.rlWhois.isClickable = false
    }

    override fun onAutoRenewChanged(renew: Boolean) {
        bind.switchRenew.isChecked = renew
        setRenewDescription(renew)
    }

    override fun onTransferLoading(loading: Boolean) {
    }

    override fun onTransferLoadingResult(loading: Boolean, message: String) {
    }

    override fun onTransferLockChanged(isTransferLockAvailable: Boolean) {
    }

    override fun onTransferLockUnsupported() {}

    override fun onMarketListed(listed: Boolean) {
        bind.tvInMarket.visibility = if (listed) View.VISIBLE else View.GONE
    }

    override fun onPendingAddMarket(pending: Boolean) {
        bind.warningMarket.visibility = if (pending) View.VISIBLE else View.GONE
    }

    override fun onAccountTransferInProcess(inProcess: Boolean, toEmail: String) {
        bind.warningTransfer.visibility = if (inProcess) View.VISIBLE else View.GONE
    }

    override fun onRegistrantCentricLoad(name: String) {
        startActivity(IntentFactory.intentForRegisterWhois(this, false))
    }

    /**
     * In sequence, the bounds change runs for 200 ms, the fade-out for 200 ms and the fade-in for
     * 600 ms, about one second in all. beginDelayedTransition must come before the visibility
     * changes below so that they are animated. On failure the views become INVISIBLE rather than
     * GONE, so they keep their space.
     */
    override fun onDetailsLoaded(success: Boolean, message: String) {
        val transition = TransitionSet()
        val fadeOut = Fade(Fade.OUT)
        val firstTransition = androidx.transition.ChangeBounds()
        val fadeIn = Fade(Fade.IN)

        fadeIn.duration = 600L
        fadeOut.duration = 200L
        firstTransition.duration = 200L

        TransitionManager.beginDelayedTransition(bind.scrollView, transition.apply {
            ordering = TransitionSet.ORDERING_SEQUENTIAL
            interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()

            addTransition(firstTransition)
            addTransition(fadeOut)
            addTransition(fadeIn)
        })

        bind.viewProgress.root.visibility = View.GONE
        bind.tvExpiringDate.visibility = if (success) View.VISIBLE else View.INVISIBLE
        bind.llRegisteredDate.visibility = if (success) View.VISIBLE else View.INVISIBLE
        bind.scrollView.visibility = if (success) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Stops the presenter's timer and subscriptions and unregisters from the bus so that no
     * callback or event reaches the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel?.cancelTimer()
        viewModel?.unsubscribeAll()
        EventBus.getDefault().unregister(this)
    }

    /**
     * onStart runs each time the screen becomes visible, so the check avoids a second
     * registration; since unregistering happens only in onDestroy, events still arrive while the
     * activity is stopped.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Each type is checked by its own if. Contact changes reload without clearing the cache,
     * unlike domain updates.
     */
    @Subscribe
    fun onEventBusReceive(event: Event) {
        val type = event.type
        if (type == Event.CONTACT_INFORMATION_CHANGED) {
            Toast.makeText(this@RegisteredDomainDetailsActivity, R.string.contact_information_success, Toast.LENGTH_SHORT).show()
            viewModel?.reloadDetails()
        }

        if (type == Event.REGISTERED_DOMAIN_UPDATE) {
            // Type REGISTERED_DOMAIN_UPDATE must carry a String; any other payload, or null, throws here.
            val trueValue = event.data as String
            // The toast appears only for a non-empty message; the cache is cleared and the details
            // reloaded either way.
            if (!TextUtils.isEmpty(trueValue)) {
                Toast.makeText(this@RegisteredDomainDetailsActivity, trueValue, Toast.LENGTH_SHORT).show()
            }
            viewModel?.clearApiCache()
            viewModel?.reloadDetails()
        }

        if (type == Event.ACCOUNT_TRANSFER) {
            // Type ACCOUNT_TRANSFER must carry a RegisteredDomain.
            viewModel?.updateTransferJob(event.data as RegisteredDomain)
            viewModel?.reloadDetails()
        }

        // Simulates a tap on the WHOIS row, which opens the privacy level screen through the
        // listener set in doOnCreated.
        if (type == Event.WHOIS_REGISTERED) {
            bind.rlWhois.performClick()
        }
    }
}
