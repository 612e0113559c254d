/*
 * Lists the email accounts for the caller's product and shows a DNS-fix panel, with data coming
 * from EmailAccountsPresenter. On create the screen builds the presenter, binds pull-to-refresh to
 * fetchProductStatus and requests the emails. The answer arrives in onEmails, which rebuilds the
 * account rows, configures fixDnsView and ends the loading and refresh states. Presenter
 * subscriptions are released in onDestroy. The settings menu hands the presenter's status through
 * DataHolder to the subscription detail screen.
 */
package com.torlelin.view.activity.email

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.torlelin.R
import com.torlelin.binding.DomainItemBinding
import com.torlelin.binding.FixDnsBinding
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.database.DataHolder
import com.torlelin.model.email.Account
import com.torlelin.model.email.Service
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.FixDns
import com.torlelin.view.custom.FixDnsView
import com.torlelin.cancelemail.EmailAccountsPresenter
import com.torlelin.model.detail.EmailAccountItemViewModel

class ActivityEmailAccounts : BaseActivityMarket<FixDnsBinding>(),
    EmailAccountsPresenter.EmailAccountsView {

    private lateinit var viewModel: EmailAccountsPresenter

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun layoutToInflate(): Int = R.layout.activity_email_accounts

    override fun doOnCreated(binding: FixDnsBinding, savedInstanceState: Bundle?) {
        val callerId: String = intent.getStringExtra("class_caller_id")
        viewModel = EmailAccountsPresenter(this, callerId, this)

        // The refresh spinner stops only at the end of onEmails, so a refresh that never reaches
        // onEmails keeps spinning.
        bind.swipeContainer.setOnRefreshListener { viewModel.fetchProductStatus() }
        bind.swipeContainer.setColorSchemeResources(
            R.color.main, R.color.error,
            R.color.warning,
            R.color.info
        )

        viewModel.requestEmailsAsync()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.email_accounts_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the presenter's subscriptions so callbacks don't reach a destroyed activity.
        viewModel.unsubscribeAll()
    }

    // region View interface
    override fun onLoading(loading: Boolean) {
        // frameContainer is the overlay shown while a request runs.
        bind.frameContainer.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun onGenericError(message: String?) {
        showErrorDialog(message)
    }

    override fun onGenericErrorRetryable(message: String?) {
        // no-op
    }

    override fun onEmails(config: List<Service>?, domainName: String?, fixDns: FixDns) {
        // Clears old rows first so a refresh doesn't duplicate them.
        bind.headerLayout.removeAllViews()

        //when no email accounts
        if (config != null && config.isEmpty()) {
            finish()
            return
        }

        if (config != null) {
            // Each Service is wrapped in an Account, giving one row per service in the list's
            // order.
            val emails = config.map { Account(it) }
            emails.forEach {accont ->
                val item = layoutInflater.inflate(R.layout.adapter_email_account_item, null);
                val bind: DomainItemBinding? = DataBindingUtil.bind(item);
                // domainName may be null and is passed on unchanged.
                val data = EmailAccountItemViewModel(this, accont, domainName)
                bind?.setViewModel(data)

                this.bind.headerLayout.addView(item)
            }
        }
        // The panel shows only when fixDns reports issues.
        bind.fixDnsView.visibility = if (fixDns.hasIssues()) View.VISIBLE else View.GONE
        // The listener is set again on every onEmails call, replacing the previous one.
        bind.fixDnsView.setListener("email", fixDns, object : FixDnsView.Listener {
            override fun onFixedResult(success: Boolean, message: CharSequence) {
                // A successful fix hides the panel and a failed one keeps it visible; the message
                // is toasted in both cases.
                bind.fixDnsView.visibility = if (success) View.GONE else View.VISIBLE
                Toast.makeText(this@ActivityEmailAccounts, message, Toast.LENGTH_SHORT).show()
            }

            override fun onLoading(show: Boolean) {
                if (show) showLoadingDialog()
                else hideLoadingDialog()
            }
        })

        bind.progressBar.visibility = View.GONE
        bind.bodyLayout.visibility = View.VISIBLE

        bind.swipeContainer.isRefreshing = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.item_settings) {
            viewModel.getStatus()?.run {
                // The key comes from the menu item's hash code and is passed in the intent so the
                // detail screen can load the stored status; a null status opens nothing.
                val key = item.hashCode().toString()
                DataHolder.put(key, this)
                startActivity(IntentFactory.intentForSubscriptionDetail(this@ActivityEmailAccounts, key))
            }
        }
        // super is called even when the settings item was handled here.
        return super.onOptionsItemSelected(item)
    }
    // endregion
}
