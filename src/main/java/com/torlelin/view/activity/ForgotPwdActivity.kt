/*
 * Runs a password-reset request for a login entered as an e-mail or, when the field's second
 * checkbox is ticked, as a phone number. A click validates the field and hands it to
 * AuthViewModel. Its AuthListener callbacks steer the rest: onUser ends the flow once an e-mail is
 * sent, while onNeedSmsValidation opens SMS verification, whose token then opens the
 * reset-password screen. Payloads reach those screens through DataHolder under a string key passed
 * in the intent. A successful reset or a USER_LOGIN bus event closes this screen with RESULT_OK.
 */
package com.torlelin.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.torlelin.R
import com.torlelin.binding.EmailLoginBinding2
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.database.DataHolder
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.registrar.ResetPasswordPayload
import com.torlelin.model.registrar.ResetPasswordPhonePayload
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.SmartButton
import com.torlelin.viewmodel.AuthViewModel
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class ForgotPwdActivity : BaseActivityMarket<EmailLoginBinding2>(), AuthViewModel.AuthListener {
    /**
     * Request codes that let onActivityResult tell which launched screen returned.
     */
    private val requestSms = 43706
    private  val requestResetPwd = 47803
    private lateinit var viewModel: AuthViewModel
    private var subscription : Subscription? = null

    /**
     * Only checks that the login field is not empty; no e-mail or phone format check is made here.
     */
    private fun validate(): Boolean {
        return AppUtils.validateNotEmpty(bind.tilLogin, this)
    }

    override fun loadToolbar() {
        val tool = bind.toolbar.toolbar()
        tool.title = getString(R.string.forgot_password)
        initializeToolbar(tool, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any path that launches nothing falls through to re-enable btReset so the user can retry,
        // including a cancel or an unknown request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestResetPwd) {
                setResult(Activity.RESULT_OK)
                finish()
                return
            } else if (requestCode == requestSms) {
                // The SMS screen's result supplies the token; null data or a missing extra gives a
                // null token, which is passed on unchanged.
                val token = data?.getStringExtra("token")
                val username = bind.etLogin.text.toString()
                val pay = ResetPasswordPayload(username, token = token)
                // The key is the payload's hash code as a string, and the reset-password screen
                // receives that key to look the payload up.
                val key = pay.hashCode().toString()
                DataHolder.put(key, pay)
                startActivityForResult(IntentFactory.intentForResetPassword(this, key), requestResetPwd)
                return
            }
        }
        bind.btReset.isEnabled = true
    }

    override fun onAuthenticated(email: String, password: String) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Both the view model's work and the bus subscription are released here, so neither calls
        // back into a destroyed activity.
        viewModel.unsubscribeAll()
        subscription?.unsubscribe()
    }

    override fun onFingerprintAvailable(available: Boolean) {

    }

    /**
     * The button is re-enabled before the dialog so the request can be sent again.
     */
    override fun onGenericError(message: String?) {
        bind.btReset.isEnabled = true
        showErrorDialog(message)
    }

    override fun onGenericErrorRetryable(message: String?) {

    }

    override fun onLoading(loading: Boolean) {
        if (loading) {
            showLoadingDialog()
        } else {
            hideLoadingDialog()
        }
    }

    override fun onNeedSmsValidation() {
        Toast.makeText(this, getString(R.string.passcode_sent_message), Toast.LENGTH_LONG).show()
        // The key is this activity's hashCode as a string, handed to the SMS screen so it can read
        // the phone payload from DataHolder.
        val key = super.hashCode().toString()
        val username = bind.etLogin.text.toString()
        val pay = ResetPasswordPhonePayload(username)
        DataHolder.put(key, pay)
        startActivityForResult(IntentFactory.intentForSmsVerificationRequest(this, key, false), requestSms)
        bind.btReset.isEnabled = true
    }

    override fun onTwoStep(phone: String?, email: String?, password: String, rememberDevice: Boolean) {

    }

    /**
     * Reached when the reset goes out by e-mail; the screen closes right away with RESULT_OK.
     */
    override fun onUser(email: String, name: String) {
        Toast.makeText(this, getString(R.string.verification_email_sent, email), Toast.LENGTH_LONG).show()
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun doOnCreated(dataBinding: EmailLoginBinding2?, savedInstanceState: Bundle?) {
        // Any RxBus event of type USER_LOGIN closes this screen with RESULT_OK. Errors are ignored, and
        // onDestroy releases the subscription.
        subscription = RxBus.getDefault().toObservable()
            .filter { event -> event.type == Event.USER_LOGIN }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                setResult(Activity.RESULT_OK)
                finish()
            }, {})
        viewModel = AuthViewModel(this, this)
        bind.btReset.setOnClickListener(object : SmartButton.OnSingleClickListener(true) {
            override fun onOneClick(v: View?) {
                if(validate()){
                    // The checkbox picks the channel: checked sends the text as phoneNumber,
                    // unchecked as the first argument; a failed validation re-enables the button
                    // instead.
                    if(bind.tilLogin.endViewBind.secondCheckBox.isChecked){
                        viewModel.requestPasswordReset(phoneNumber = bind.etLogin.text.toString())
                    }else{
                        viewModel.requestPasswordReset(bind.etLogin.text.toString())
                    }
                }else{
                    bind.btReset.isEnabled = true
                }
            }

        })
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_forgot_pwd
    }
}
