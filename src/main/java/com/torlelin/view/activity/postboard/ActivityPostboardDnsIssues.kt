/*
 * Guides the user through fixing the DNS setup of a postboard domain with a DnsRecordsPresenter
 * that reports back through the DnsView callbacks. doOnCreated reads the caller id, creates the
 * presenter and loads product details, and onLoadComplete then reveals the content. A button tap
 * updates the nameservers; onNameServerFixed either finishes at once or asks the presenter to fix
 * remaining DNS issues, which ends in onDnsEntriesFixed. Each successful path finishes through
 * finishActivity, which broadcasts a domain update and returns RESULT_OK.
 */
package com.torlelin.view.activity.postboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torlelin.R
import com.torlelin.binding.AbstractToolbarScrollBinding
import com.torlelin.cancelemail.DnsRecordsPresenter
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.SmartButton

class ActivityPostboardDnsIssues : BaseActivityMarket<AbstractToolbarScrollBinding>(), DnsRecordsPresenter.DnsView {
    override fun layoutToInflate(): Int = R.layout.activity_dns_settings_email

    private val codeEntries: Int = 43706
    private lateinit var viewModel: DnsRecordsPresenter

    private fun finishActivity() {
        // The event is sent before finishing so subscribers on the bus learn that the registered
        // domain changed.
        RxBus.getDefault().send(Event(Event.REGISTERED_DOMAIN_UPDATE))
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun loadToolbar() {
        initializeToolbar(bind.appBar.toolbar(), true)
    }

    override fun onEntriesClick(callerId: String) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A RESULT_OK for this request code is passed on to this activity's caller, but without
        // the RxBus event that finishActivity sends.
        if (requestCode == codeEntries && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * DnsRecordsPresenter.DnsView callbacks
     * */
    override fun onNameServerFixed() {
        // Finishes directly only when there is neither a DNS conflict nor a missing record;
        // otherwise a second fix step runs for the postboard product.
        if (!viewModel.createEmail.hasDnsConflict && !viewModel.createEmail.isMissingDnsRecords) {
            finishActivity()
            return
        }
        viewModel.fixDnsIssues("postboard")
    }

    override fun onDnsEntriesFixed() {
        finishActivity()
    }

    override fun onGenericErrorRetryable(message: String?) {
    }

    override fun onGenericError(message: String?) {
        // The switch button is re-enabled after an error so the user can start the nameserver
        // update again.
        showErrorDialog(message); bind.btSwitch.isEnabled = true
    }

    override fun onLoading(show: Boolean) {
        if (show) {
            showLoadingDialog()
        } else {
            hideLoadingDialog()
        }
    }

    override fun onLoadComplete(title: CharSequence) {
        bind.tvSubtitle.text = title
        bind.llBottomContainer.visibility = View.VISIBLE
        bind.scrollView.visibility = View.VISIBLE
    }

    override fun doOnCreated(binding: AbstractToolbarScrollBinding?, savedInstanceState: Bundle?) {
        bind.btShowSettings.visibility = View.GONE
        // The caller id may be null if the extra is absent and is passed to the presenter as is.
        val callerId = intent.getStringExtra("class_caller_id")

        viewModel = DnsRecordsPresenter(this, callerId, this)
        viewModel.loadProductDetails("postboard")

        bind.btSwitch.setOnClickListener(object : SmartButton.OnSingleClickListener(true) {
            override fun onOneClick(v: View?) {
                viewModel.updateNameservers()
            }
        })
    }
}
