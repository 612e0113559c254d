/*
 * Shows the DNS settings for the service named by the "class_caller_id" extra. Loading and actions
 * go through DnsRecordsPresenter, which reports back through the DnsView callbacks below. On
 * create the screen builds the presenter and asks for the DNS changes, and onLoadComplete fills
 * the subtitle and reveals the content. The primary button goes through the presenter to
 * onEntriesClick, which opens the entries screen for a result. A RESULT_OK from that screen, or a
 * fixed nameserver, closes this screen with RESULT_OK too.
 */
package com.torlelin.view.activity.email

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torlelin.R
import com.torlelin.binding.AbstractToolbarScrollBinding
import com.torlelin.manager.IntentFactory
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.SmartButton
import com.torlelin.cancelemail.DnsRecordsPresenter

class ActivityDnsSettingsEmail : BaseActivityMarket<AbstractToolbarScrollBinding>(),
    DnsRecordsPresenter.DnsView {

    /**
     * Request code used both to start the entries screen and to match its result in
     * onActivityResult, so the two uses must stay the same value.
     */
    private val codeEntries = 43706

    private lateinit var viewModel: DnsRecordsPresenter

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun layoutToInflate(): Int = R.layout.activity_dns_settings_email

    override fun doOnCreated(binding: AbstractToolbarScrollBinding, savedInstanceState: Bundle?) {
        val callerId: String = intent.getStringExtra("class_caller_id")
        viewModel = DnsRecordsPresenter(this, callerId, this)

        viewModel.loadDnsChanges()

        bind.primaryButton.setOnClickListener {
           viewModel.openDnsEntries()
        }

        bind.btSwitch.setOnClickListener(object : SmartButton.OnSingleClickListener(true) {
            override fun onOneClick(v: View) {
                // The button is enabled again in onGenericError, so a failed nameserver update can
                // be retried.
                viewModel.updateNameservers()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the entries screen closes this one; back or cancel there leaves
        // this screen open.
        if (requestCode == codeEntries && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    // region View interface
    override fun onLoading(loading: Boolean) {
        if (loading) showLoadingDialog()
        else hideLoadingDialog()
    }

    override fun onGenericError(message: String?) {
        showErrorDialog(message)
        // Re-enables the switch button after an error so the user can tap it again.
        bind.btSwitch.isEnabled = true
    }

    override fun onGenericErrorRetryable(message: String?) {
        // no-op
    }

    override fun onLoadComplete(text: CharSequence) {
        bind.tvSubtitle.text = text

        // The bottom buttons and scroll content stay hidden until the load completes, so the
        // buttons can't be used before data exists.
        bind.llBottomContainer.visibility = View.VISIBLE
        bind.scrollView.visibility = View.VISIBLE
    }

    override fun onEntriesClick(callerId: String) {
        val intent = IntentFactory.intentForDnsSettingsEmailEntries(this, callerId)
        startActivityForResult(intent, codeEntries)
    }

    override fun onNameServerFixed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onDnsEntriesFixed() {
        // no-op
    }
    // endregion
}
