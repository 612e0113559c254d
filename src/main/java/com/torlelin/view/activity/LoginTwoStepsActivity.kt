/*
 * Second step of a login: the user types a verification code, which is sent through
 * SmsCodePresenter.login together with the phone number, email, password and fingerprint flag
 * received as intent extras. The presenter answers through the SmsCodeListener callbacks. After
 * each onResume, onCode can fill the field with a code the presenter reads. On success,
 * onAuthenticated hands email and password back to the caller as an OK result and closes the
 * screen, and presenter subscriptions are dropped in onDestroy.
 */
package com.torlelin.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.torlelin.R
import com.torlelin.binding.SmartButtonEditBinding
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.presenter.SmsCodePresenter
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.SmartButton

class LoginTwoStepsActivity : BaseActivityMarket<SmartButtonEditBinding>(), SmsCodePresenter.SmsCodeListener {

    private lateinit var viewModel: SmsCodePresenter

    override fun doOnCreated(dataBinding: SmartButtonEditBinding?, savedInstanceState: Bundle?) {
        viewModel = SmsCodePresenter(this, this)

        // Absent extras give null strings and a false flag, and they are passed on to login
        // unchanged.
        val phone = intent.getStringExtra("phone_number")
        val email = intent.getStringExtra("email")
        val password = intent.getStringExtra("password")
        val fingerprint = intent.getBooleanExtra("fingerprint", false)

        bind.smartButton.setOnClickListener(object : SmartButton.OnSingleClickListener(true) {
            override fun onOneClick(v: View?) {
                // A blank or whitespace-only code stops here, so login only runs with some input
                // in the field.
                if (validate()) {
                    viewModel.login(email, password, fingerprint, bind.inputField.text.toString(), phone)
                }
            }
        })

        // The "go" key on the keyboard hides it and submits the code
        bind.inputField.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                AppUtils.hideKeyboard(bind.root, this)
                // performClick runs the same click listener, so a code submitted from the keyboard
                // still goes through validate before login.
                bind.smartButton.performClick()
                return@setOnEditorActionListener true
            }
            // Other editor actions return false so the field keeps its default handling.
            false
        }

        bind.hintText.setOnClickListener {
            IntentFactory.openAppOrStore(this, "com.google.android.apps.authenticator2")
        }
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_login_two_steps
    }

    override fun loadToolbar() {
        val title = getString(R.string.two_step_verification)
        bind.toolbar.setTitle(title)
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun onResume() {
        super.onResume()
        // Asked again on every resume, so a code that arrives while the screen is in the
        // background can still be picked up and delivered through onCode.
        viewModel.readIncomingCode(this)
    }

    override fun onDestroy() {
        // Pending presenter work is dropped before the activity itself is torn down.
        viewModel.unsubscribeAll()
        super.onDestroy()
    }

    private fun validate(): Boolean {
        var ret = true

        if (bind.inputField.text.toString().isBlank()) {
            bind.inputField.setError(getString(R.string.alert_empty_field))
            // Enabling the button again lets the user submit once more after this check fails.
            bind.smartButton.isEnabled = true
            ret = false
        }

        return ret
    }

    override fun onCode(code: String?) {
        bind.inputField.setText(code)
    }

    override fun onLoading(loading: Boolean) {
        if (loading)
            showLoadingDialog()
        else
            hideLoadingDialog()
    }

    override fun onGenericError(message: String?) {
        // The button is enabled again so the user can retry once the error dialog is dismissed.
        bind.smartButton.setEnabled(true)
        showErrorDialog(message)
    }

    override fun onGenericErrorRetryable(message: String?) {

    }

    override fun onTwoStep(phone: String?, email: String?, password: String, fingerprint: Boolean) {

    }

    override fun onNeedSmsValidation() {

    }

    override fun onFingerprintAvailable(available: Boolean) {

    }

    override fun onUser(email: String, name: String) {

    }

    override fun onAuthenticated(email: String, password: String) {
        // The caller reads email and password from this result intent, and RESULT_OK marks a
        // completed second step.
        val ret = Intent()
        ret.putExtra("email", email)
        ret.putExtra("password", password)
        setResult(RESULT_OK, ret)
        finish()
    }
}
