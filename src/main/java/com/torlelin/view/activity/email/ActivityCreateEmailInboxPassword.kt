/*
 * Runs the password step of creating an email inbox, using the same view model and Listener
 * interface as the username screen. Most callbacks are empty here. onPassword fills the field,
 * onEmail sets the title, and onLoadComplete fades the content in. Saving a non-empty password
 * leads to onCredentialsValidate, which opens the plans screen for this caller id.
 */
package com.torlelin.view.activity.email

import android.os.Bundle
import androidx.appcompat.widget.AppCompatRadioButton
import com.torlelin.R
import com.torlelin.binding.PasswordGeneratorBinding
import com.torlelin.cancelemail.CreateEmailInboxViewModel
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.fabprogress.utils.AnimationUtils

class ActivityCreateEmailInboxPassword : BaseActivityMarket<PasswordGeneratorBinding>(), CreateEmailInboxViewModel.Listener {

    private lateinit var viewModel: CreateEmailInboxViewModel

    private fun validate(): Boolean { return AppUtils.validateNotEmpty(bind.inputLayout, this) }
    override fun loadToolbar() { initializeToolbar(bind.toolbar.toolbar(), true) }

    override fun onCheckoutComplete() { finish() }

    //view model events
    override fun onCredentialsLoad(username: CharSequence, domain: String, password: String) {}
    /**
     * The isValid and domainIssue values are not read, so the plans screen opens on every
     * validation callback.
     */
    override fun onCredentialsValidate(isValid: Boolean, callerId: String, domainIssue: Boolean) {
        startActivity(IntentFactory.intentForEmailPlans(this, callerId))
    }
    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribeAll()
    }
    override fun onGenericError(message: String?) { showErrorDialog(message) }
    override fun onGenericErrorRetryable(message: String?) {}
    override fun onEmail(email: String) {
        // The title is built from a string resource with the email inserted, then rendered as
        // HTML.
        bind.tvTitle.text = AppUtils.formatHtml(this, getString(R.string.email_pwd_title, email))
    }
    override fun onInvalidUsername() {}

    override fun onLoadComplete() {
        // The content and the bottom bar both fade in together once loading has finished.
        AnimationUtils.startFadeAnimation(bind.scrollView, true, 200, 100, null)
        AnimationUtils.startFadeAnimation(bind.llBottomContainer, true, 200, 100, null)
    }
    override fun onLoading(isLoading: Boolean) {
        when(isLoading) {
            true -> showLoadingDialog()
            false -> hideLoadingDialog()
        }
    }
    /**
     * Receives a password from loadPassword or generatePassword and shows it in the editable
     * field.
     */
    override fun onPassword(pwd: String) {
        bind.etPassword.setText(pwd)
    }
    override fun onSuggestions(list: List<AppCompatRadioButton>) {}

    override fun layoutToInflate(): Int { return R.layout.activity_create_email_inbox_pwd }
    override fun doOnCreated(dataBinding: PasswordGeneratorBinding?, savedInstanceState: Bundle?) {
        viewModel = CreateEmailInboxViewModel(this, callerIdEntry, this)

        bind.submitButton.setOnClickListener {
            //validate form first
            if(validate()) {
                // Saving happens only when the field is not empty; the view model then reports
                // back through onCredentialsValidate or an error callback.
                viewModel.savePassword(bind.etPassword.text.toString())
            }
        }

        bind.generateButton.setOnClickListener { viewModel.generatePassword() }
        // The stored password is requested before loadInitialData runs.
        viewModel.loadPassword()
        setBottomLayoutElevation(bind.scrollView, bind.llBottomContainer)
        viewModel.loadInitialData()
    }
}
