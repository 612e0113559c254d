/*
 * Shows the DNS records that conflict for a domain, loaded by DnsRecordsPresenter using the caller
 * id from the launching intent. The content and bottom button are made visible only when
 * onLoadComplete supplies the subtitle. The button then returns RESULT_OK with an empty intent and
 * closes the screen, so the caller learns only that the user confirmed. Errors show a dialog.
 */
package com.torlelin.view.activity.email

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.torlelin.R
import com.torlelin.binding.ButtonScrollBinding
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.cancelemail.DnsRecordsPresenter

class ActivityDnsSettingsConflict : BaseActivityMarket<ButtonScrollBinding>(),
    DnsRecordsPresenter.DnsView {

    private lateinit var viewModel: DnsRecordsPresenter

    override fun doOnCreated(binding: ButtonScrollBinding, savedInstanceState: Bundle?) {
        val callerId = intent.getStringExtra("class_caller_id")
        viewModel = DnsRecordsPresenter(this, callerId, this)
        viewModel.loadConflictingRecords()
        bind.actionButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The empty Intent carries no extras; the result code is the only answer.
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        })
    }

    override fun onGenericError(message: String?) {
        showErrorDialog(message)
    }

    override fun onEntriesClick(callerId: String) = Unit

    override fun onLoading(isLoading: Boolean) {
        if (isLoading) {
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

    override fun onDnsEntriesFixed() = Unit

    override fun onNameServerFixed() = Unit

    override fun onGenericErrorRetryable(message: String?) = Unit

    override fun loadToolbar() {
        initializeToolbar(bind.toolbarLayout.toolbar(), true)
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_dns_settings_email_conflict
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter's subscriptions are dropped after the base class teardown.
        viewModel.unsubscribeAll()
    }
}
