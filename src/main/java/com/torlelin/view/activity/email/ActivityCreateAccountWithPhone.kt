/*
 * Collects a country code, phone number, email and password to sign up by phone, driving
 * CreateAccountWithPhoneViewModel and reacting to its listener callbacks. load() leads to the
 * country code and email fields being filled. Next validates the form, disables itself to block
 * repeat taps, and sends the country text joined with the phone number, plus the password, to
 * signUpWithPhone. When the view model asks for SMS verification, the result returns through
 * onActivityResult, which logs in on success or re-enables Next otherwise. Authentication opens
 * the email plans screen and closes this one, and subscriptions are dropped in onDestroy.
 */
package com.torlelin.view.activity.email

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import com.google.android.material.snackbar.Snackbar
import com.torlelin.R
import com.torlelin.binding.FormInputBinding2
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.cancelemail.CreateAccountWithPhoneViewModel

class ActivityCreateAccountWithPhone: BaseActivityMarket<FormInputBinding2>(),
    CreateAccountWithPhoneViewModel.CreateAccountWithPhoneListener {

    private lateinit var viewModel: CreateAccountWithPhoneViewModel
    /**
     * Request code that ties the SMS verification result back to the request made in
     * onSmsVerification.
     */
    private val requestSms = 51915

    override fun layoutToInflate(): Int {
        return R.layout.activity_create_account_with_phone
    }

    override fun doOnCreated(binding: FormInputBinding2?, savedInstanceState: Bundle?) {
        val returnKey = intent.getStringExtra("class_caller_id")!!
        viewModel = CreateAccountWithPhoneViewModel(this, returnKey, this)

        bind.statusText.text = Html.fromHtml(getString(R.string.torlelin_privacy_policy))
        bind.statusText.movementMethod = LinkMovementMethod.getInstance()

        bind.etCountry.setOnClickListener {
            // Passes an empty country code while no country info has loaded.
            startActivity(IntentFactory.intentForCountries(this, viewModel.countryInfo?.countryCode ?: ""))
        }

        bind.etPhone.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) bind.etPhone.let { it.setSelection(it.text!!.length) }
        }

        bind.btNext.setOnClickListener {
            if(validate()){
                bind.btNext.isEnabled = false
                // Example: country text "+34" and phone "600111222" become "+34600111222".
                val phoneCode: String = bind.etCountry.text.toString() + bind.etPhone.text
                viewModel.signUpWithPhone(phoneCode, bind.etPassword.text.toString())
            }
        }

        viewModel.load()
        setBottomLayoutElevation(bind.scrollViewRegister, bind.llBottom)
    }

    override fun loadToolbar() = initializeToolbar(bind.toolbar.toolbar(), true)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled verification or any other request code re-enables Next so the user can try
        // again.
        if (requestSms == requestCode && resultCode == RESULT_OK) {
            viewModel.login(false)
        } else bind.btNext.isEnabled = true
    }

    override fun onAuthenticated(callerId: String) {
        startActivity(IntentFactory.intentForEmailPlans(this, callerId))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribeAll()
    }

    override fun onEmail(current: String?) {
        bind.emailInput.setText(current)
    }

    override fun onFingerprint(enabled: Boolean) { /* Unused */}
    override fun onGenericError(current: String?) {
        showErrorDialog(current)
        // Re-enables Next, which was disabled when sign-up started.
        bind.btNext.isEnabled = true
    }

    override fun onGenericErrorRetryable(current: String?) { /* Unused */}

    override fun onLoading(current: Boolean) {
        if (current) showLoadingDialog()
        else hideLoadingDialog()
    }

    override fun onPhoneCode(current: String?) {
        bind.etCountry.setText(current)

        // Moves the caret to the end of the phone field 100 ms later rather than at once.
        bind.etPhone.postDelayed({
            bind.etPhone.setSelection(bind.etPhone.text!!.length)
        }, 100)
    }

    override fun onSmsVerification(callerId: String) {
        startActivityForResult(IntentFactory.intentForSmsVerification(this, callerId), requestSms)
    }

    private fun validate(): Boolean {
        val okPhone = AppUtils.validateNotEmpty(bind.phoneLayout, this)
        // The email check runs only when the phone field is non-empty.
        val okEmail = okPhone && AppUtils.validateEmailField(bind.emailLayout, this)
        var okAddress = true

        if (AppUtils.validateNotEmpty(bind.addressLayout, this)) {
            if (viewModel.countryInfo != null) {
                // Strips the dial code from the phone text before checking it. With no country
                // info loaded, the check is skipped and okAddress stays true.
                okAddress = AppUtils.checkPhone(bind.addressLayout, bind.etPhone.text.toString().replace(viewModel.countryInfo?.dialcode!!, ""), this)
            }
        } else okAddress = false

        okAddress = okEmail && okAddress

        // With terms unchecked the form always fails. The snackbar can tick the switch, but Next
        // must be tapped again.
        if (bind.switchTerms.isChecked) return okAddress

        Snackbar.make(bind.root, R.string.snack_accept_terms, Snackbar.LENGTH_INDEFINITE).apply {
            setAction(R.string.accept) { bind.switchTerms.isChecked = true }
            show()
        }

        return false
    }

}
