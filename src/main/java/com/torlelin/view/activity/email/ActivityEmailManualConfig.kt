/*
 * Shows the manual mail settings from ManualConfigViewModel: the username, the password, the
 * incoming and outgoing servers, and the ports. Tapping a field copies it and shows a toast; the
 * password copies only when the view model says it can be provided. When loading completes, the
 * content is shown and a UniAssistantViewModel is built from the view model's email config. The
 * retry button and activity results then go to that assistant. The share menu item sends the view
 * model's share text as plain text, but only while the settings are visible.
 */
package com.torlelin.view.activity.email

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.core.view.isVisible

import com.torlelin.R
import com.torlelin.binding.ActivityEmailManualConfigurationBinding
import com.torlelin.view.activity.BaseScopedActivity
import com.torlelin.view.custom.UniAssistantViewModel
import com.torlelin.view.fragment.DialogEmailChangePassword
import com.torlelin.cancelemail.ManualConfigViewModel

class ActivityEmailManualConfig : BaseScopedActivity<ActivityEmailManualConfigurationBinding>(), ManualConfigViewModel.Listener, UniAssistantViewModel.Listener {

    lateinit var viewModel: ManualConfigViewModel

    /**
     * Stays null until onLoadingComplete, so the retry button and result forwarding do nothing
     * before then.
     */
    private var viewModelUniAssistant: UniAssistantViewModel? = null

    override fun layoutToInflate() = R.layout.activity_email_manual_configuration

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModelUniAssistant?.processResult(requestCode, resultCode, data)
    }

    override fun onChangePassword(callerId: String) {
        DialogEmailChangePassword().also {
            val bundle = Bundle()
            bundle.putString("class_caller_id", callerId)
            it.arguments = bundle
            it.show(supportFragmentManager, "")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // This menu resource supplies item_share, which is handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.activity_receipt_menu, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribeAll()

        viewModelUniAssistant?.close()
    }

    override fun onEmailSetupSuccess() {
    }

    override fun onGenericError(info: String?) {
        showErrorDialog(info)
    }

    override fun onGenericErrorRetryable(info: String?) {
    }

    override fun onLoading(loading: Boolean) {
        // Unlike the detail screen, loading toggles an inline progress bar, not a dialog.
        bind.pbLoading.isVisible = loading
    }

    override fun onLoadingComplete() {
        bind.scrollView.isVisible = true
        bind.llBottomContainer.isVisible = true

        val bundle = viewModel.buildEmailConfig()
        // Each call replaces any earlier assistant with one built from the current config.
        viewModelUniAssistant = UniAssistantViewModel(this, bundle, this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Sharing is only offered once the configuration is shown
        if (item.itemId == R.id.item_share && bind.scrollView.isVisible) {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, viewModel.shareText())
                type = "text/plain"
            }
            startActivity(Intent.createChooser(sendIntent, getString(R.string.manual_configurations)))
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPassword(password: CharSequence?, canProvide: Boolean) {
        bind.tvPassword.text = password

        // When canProvide is false, the field is disabled and its copy icon removed, and the click
        // handler then skips copying.
        if (!canProvide) {
            bind.tvPassword.isEnabled = false
            bind.tvPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            bind.tvPassword.isEnabled = true
            bind.tvPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_content_copy_black_14dp, 0)
        }
    }

    override fun onPermissionDenied() {
    }

    override fun onSettings(incomingServer: CharSequence?, outgoingServer: CharSequence?, incomingPort: CharSequence?, outgoingPort: CharSequence?) {
        bind.tvIncomingServer.text = incomingServer
        bind.tvOutgoingServer.text = outgoingServer
        bind.tvInPort.text = incomingPort
        bind.tvOutPort.text = outgoingPort
    }

    override fun onUsername(username: CharSequence?) {
        bind.tvUsername.text = username
    }

    override fun doOnCreated(dataBinding: ActivityEmailManualConfigurationBinding, savedInstanceState: Bundle?) {
        // The view model is created first because every click listener below calls into it.
        viewModel = ManualConfigViewModel(this, callerIdEntry, this)

        bind.tvUsername.setOnClickListener {
            viewModel.copyEmailAddress()
            Toast.makeText(this, R.string.copied, Toast.LENGTH_SHORT).show()
        }
        bind.tvPassword.setOnClickListener {
            if (bind.tvPassword.isEnabled) {
                viewModel.copyPassword()
                Toast.makeText(this, R.string.copied, Toast.LENGTH_SHORT).show()
            }
        }
        bind.tvIncomingServer.setOnClickListener {
            viewModel.copyIncomingServer()
            Toast.makeText(this, R.string.copied, Toast.LENGTH_SHORT).show()
        }
        bind.tvOutgoingServer.setOnClickListener {
            viewModel.copyOutgoingServer()
            Toast.makeText(this, R.string.copied, Toast.LENGTH_SHORT).show()
        }
        bind.titleText.setOnClickListener {
            viewModel.onChangePasswordRequested()
        }
        bind.retryButton.setOnClickListener {
            viewModelUniAssistant?.load()
        }

        // Account data loads first, then the remote config is requested.
        viewModel.load()
        viewModel.loadRemoteConfig()
    }

}
