/*
 * Collects new-account details, asks AuthViewModel to sign up, and returns the password to the
 * caller on success. doOnCreated builds the view model, prefills the name fields from the email in
 * the "class_caller_id" extra, and wires the sign-up button. The view model reports back through
 * the AuthListener callbacks. Validation runs before each request, and the button is re-enabled
 * whenever validation or the request fails. A successful sign-up broadcasts the credentials and
 * finishes with RESULT_OK.
 */
package com.torlelin.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.torlelin.R
import com.torlelin.binding.SettingsFormBinding
import com.torlelin.manager.AppUtils
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.SessionLogin
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.SmartButton
import com.torlelin.viewmodel.AuthViewModel

class SignUpActivity : BaseActivityMarket<SettingsFormBinding>(), AuthViewModel.AuthListener {

    private lateinit var viewModel: AuthViewModel

    override fun layoutToInflate(): Int= R.layout.activity_signup

    override fun onDestroy() {
        this.viewModel.unsubscribeAll()
        super.onDestroy()
    }

    override fun loadToolbar() {
        val toolbar = bind.toolbar.toolbar()
        toolbar.title = getString(R.string.create_account)
        initializeToolbar(toolbar, true)
    }

    override fun doOnCreated(settingsBinding: SettingsFormBinding?, bundle: Bundle?) {
        viewModel = AuthViewModel(this, this)
        // This extra holds an email here. It is passed on even when absent, so it may be null.
        val email = intent.getStringExtra("class_caller_id")
        viewModel.loadUserInfo(email)

        // Html.fromHtml renders the string's markup, and LinkMovementMethod makes any links in it
        // clickable.
        bind.titleText.text = Html.fromHtml(getString(R.string.torlelin_privacy_policy))
        bind.titleText.movementMethod = LinkMovementMethod.getInstance()

        bind.btSign.setOnClickListener(object : SmartButton.OnSingleClickListener(true) {
            override fun onOneClick(v: View?) {
                if (validate()){
                    val name = bind.etName.text.toString()
                    val lastName = bind.etLastName.text.toString()
                    val email = bind.etEmail.text.toString()
                    val retypeEmail = bind.etRetypeEmail.text.toString()
                    val password = bind.etPassword.text.toString()

                    // Values are passed in form order, with the fingerprint switch state last.
                    viewModel.signUp(name, lastName,email, retypeEmail,password, bind.switchFingerprint.isChecked)
                }else{
                    // Re-enabled so the user can retry after correcting the fields.
                    bind.btSign.isEnabled = true
                }
            }

        })

        setBottomLayoutElevation(bind.scrollView, bind.llBottom)

        bind.avatarImage.setOnClickListener {
            val title =getString(R.string.fingerprint_authentication)
            val message =getString(R.string.fingerprint_info)
            showOkDialog(title, message)
        }
    }

    override fun onGenericError(message: String?) {
        showErrorDialog(message)
        // Re-enabled so a failed request can be resubmitted.
        bind.btSign.isEnabled = true
    }

    override fun onGenericErrorRetryable(message: String?) {
        //Do nothing
    }


    override fun onLoading(isLoading: Boolean) {
        // Loading is shown as a dialog rather than an inline indicator.
        if (isLoading) showLoadingDialog() else hideLoadingDialog()
    }

    override fun onUserInfo(name: String?, lastName: String?) {
        bind.etName.setText(name)
        bind.etLastName.setText(lastName)
        // Focus moves to email because the name fields may already be filled.
        bind.etEmail.requestFocus()
    }

    override fun onFingerprintAvailable(isAvailable: Boolean) {
        bind.llEnableFingerprint.visibility =  if (isAvailable) View.VISIBLE else View.GONE
        // When fingerprint is available, the option is shown and switched on by default. When it
        // is not, the option is hidden and off.
        bind.switchFingerprint.isChecked = isAvailable
    }

    override fun onNeedSmsValidation() {
        //Do nothing
    }

    override fun onTwoStep(phone: String?, email: String?, password: String, fromLogin: Boolean) {
        //Do nothing
    }

    override fun onAuthenticated(email: String, password: String) {
        // Credentials are broadcast as event SMART_LOCK_CREDENTIAL, and the password is also returned to the caller
        // as the "password" extra.
        RxBus.getDefault().send(Event(Event.SMART_LOCK_CREDENTIAL, SessionLogin(email, password)))
        val intent = Intent()
        intent.putExtra("password", password)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onUser(email: String, name: String) {
        //do nothing
    }

    private fun validate() : Boolean {
        // Every field is checked so that all field errors are shown at once
        var isOk = AppUtils.validateNotEmpty(bind.phoneLayout, this)
        val contactEmailOk = AppUtils.validateNotEmpty(bind.emailLayout, this)
        // The && short-circuits, so the email format check runs only on a non-empty field.
        val contactPhoneOk = AppUtils.validateNotEmpty(bind.tilEmail, this) &&
                AppUtils.validateEmailField(bind.tilEmail, this)

        val addressOk = AppUtils.validateNotEmpty(bind.tilRetypeEmail, this) &&
                AppUtils.validateEmailField(bind.tilRetypeEmail, this)

        val passwordOk = AppUtils.validateNotEmpty(bind.addressLayout, this)

        val repeatEmail = bind.tilEmail.editText?.text.toString()
        val confirmEmail = bind.tilRetypeEmail.editText?.text.toString()

        if (!repeatEmail.equals(confirmEmail, true)){
            isOk = false
            bind.tilEmail.error = getString(R.string.email_addresses_must_match)
        }

        // Each check above already ran on its own, so combining the results here doesn't skip any
        // field's error display.
        isOk = isOk && contactEmailOk && contactPhoneOk && addressOk && passwordOk

        // The terms check overrides everything else: an unticked switch returns false even if
        // every field is valid. The snackbar's action only ticks the switch, and the user must
        // press sign up again.
        if (!bind.switchTerms.isChecked){
            val mSnackbar = Snackbar.make(bind.root, R.string.snack_accept_terms,
                    Snackbar.LENGTH_INDEFINITE)
            mSnackbar.setAction(R.string.accept) {
                bind.switchTerms.isChecked = true
            }
            mSnackbar.show()
            return false
        }

        return isOk
    }

}
