/*
 * Signs a user in with a password and either an e-mail or, when the login field's second checkbox
 * is ticked, a phone number. AuthViewModel does the work and reports through the AuthListener
 * callbacks: onAuthenticated finishes, onTwoStep opens a second-step screen, and
 * onNeedSmsValidation opens SMS verification, after which the phone login is sent again. The
 * two-step and forgot-password screens share one request code, so RESULT_OK from either ends this
 * screen with RESULT_OK. A companion flag records whether an instance is between onStart and
 * onDestroy.
 */
package com.torlelin.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.torlelin.R
import com.torlelin.binding.EmailLoginBinding
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.database.DataHolder
import com.torlelin.model.CreateEmail
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.SessionLogin
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.SmartButton
import com.torlelin.viewmodel.AuthViewModel

class LoginActivity : BaseActivityMarket<EmailLoginBinding>() ,AuthViewModel.AuthListener{
    /**
     * Request code shared by the two-step and forgot-password screens.
     */
    private val code = 43691
    private val requestSms = 52170
    private lateinit var viewModel : AuthViewModel
    /**
     * Both fields are always validated, so each one can show its own error. An invalid login field
     * forces false. E-mail validation runs only while the phone checkbox is unchecked.
     */
    private fun validate(): Boolean {
        var pass = AppUtils.validateNotEmpty(bind.inputLayout,this)
        if(AppUtils.validateNotEmpty(bind.tilLogin,this)){
            if(bind.tilLogin.endViewBind.secondCheckBox.isChecked) {
                // The phone branch adds no check beyond non-empty, so pass keeps the password
                // field's result.
                pass = pass && true
            } else {
                pass = AppUtils.validateEmailField(bind.tilLogin, this) && pass
            }
        } else {
            pass = false
        }
        return pass
    }

    override fun loadToolbar() {
        val toolbar = bind.toolbar.toolbar()
        toolbar.title = getString(R.string.login)
        initializeToolbar(toolbar,true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK) {
            // After SMS verification the phone login is sent again with the same password and
            // fingerprint choice; returning early skips re-enabling btLogin.
            if(requestCode == requestSms) {
                viewModel.login(null,bind.etPassword.text.toString(),
                    bind.switchFingerprint.isChecked,null,bind.etLogin.text.toString())
                return
            }
            if(requestCode == code) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        // Reached on cancel, on an unknown request code, or after the finish above, and re-enables
        // btLogin so the user can retry.
        bind.btLogin.isEnabled = true
    }



    override fun onAuthenticated(email: String, password: String) {
        // Credentials go out as an event of type SMART_LOCK_CREDENTIAL before finishing, so bus subscribers see the
        // new session.
        RxBus.getDefault().send(Event(Event.SMART_LOCK_CREDENTIAL,SessionLogin(email,password)))
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        viewModel.unsubscribeAll()
        // Cleared before super.onDestroy; the flag is one companion value shared by every
        // instance.
        activeFlag = false
        super.onDestroy()
    }

    override fun onFingerprintAvailable(available: Boolean) {
        bind.llEnableFingerprint.visibility = if(available) View.VISIBLE else View.GONE
        // The switch turns on whenever fingerprint is available, and the row is hidden when it is
        // not.
        bind.switchFingerprint.isChecked = available
    }

    override fun onGenericError(message: String?) {
        bind.btLogin.isEnabled = true
        showErrorDialog(message)
    }

    override fun onGenericErrorRetryable(message: String?) {

    }

    override fun onLoading(loading: Boolean) {
        if(loading) showLoadingDialog() else hideLoadingDialog()
    }

    override fun onNeedSmsValidation() {
        // The key is this activity's hashCode string, given to the SMS screen so it can read the
        // CreateEmail payload from DataHolder; btLogin is not re-enabled until the SMS result
        // returns.
        val key = super.hashCode().toString()
        val payload = CreateEmail()
        payload.phone = bind.etLogin.text.toString()
        DataHolder.put(key,payload)
        startActivityForResult(IntentFactory.intentForSmsVerification(this,key),requestSms)
    }

    override fun onStart() {
        activeFlag = true
        super.onStart()
    }

    override fun onTwoStep(phone: String?, email: String?, password: String, rememberDevice: Boolean) {
        bind.btLogin.isEnabled = true
        // The two-step screen reports back under code, so RESULT_OK there finishes this screen
        // too.
        startActivityForResult(IntentFactory.intentForLoginTwoSteps(this, phone,email,password,rememberDevice), code)
    }

    override fun onUser(email: String, name: String) {
        // Only fills the login field with the e-mail.
        bind.etLogin.setText(email)
    }

    override fun doOnCreated(dataBinding: EmailLoginBinding?, savedInstanceState: Bundle?) {
        viewModel = AuthViewModel(this,this)
        bind.btLogin.setOnClickListener(object: SmartButton.OnSingleClickListener(true){
            override fun onOneClick(v: View?) {
                if (validate()) {
                    // Phone logins pass a null e-mail and put the login text last, while e-mail
                    // logins use the three-argument form.
                    if(bind.tilLogin.endViewBind.secondCheckBox.isChecked) {
                        viewModel.login(null, bind.etPassword.text.toString(), bind.switchFingerprint.isChecked,null,bind.etLogin.text.toString())
                    } else {
                        viewModel.login(bind.etLogin.text.toString(),bind.etPassword.text.toString(), bind.switchFingerprint.isChecked)
                    }
                    return
                }
                bind.btLogin.isEnabled = true
            }
        })
        bind.etPassword.setOnEditorActionListener(object: TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The IME Go action on the password field submits through performClick, so the same
                // validation runs.
                if(actionId == EditorInfo.IME_ACTION_GO) {
                    AppUtils.hideKeyboard(bind.root, this@LoginActivity)
                    bind.btLogin.performClick()
                    return true
                }
                return false
            }
        })
        bind.hintText.setOnClickListener {
            // Opens forgot password under code, so a successful reset there also closes this
            // screen with RESULT_OK.
            startActivityForResult(IntentFactory.intentForForgotPassword(this),code)
        }
        bind.iconImage.setOnClickListener {
            showOkDialog(getString(R.string.fingerprint_authentication),getString(R.string.fingerprint_info))
        }
        // Shows the end view that holds the phone checkbox, then opens the keyboard on the login
        // field.
        bind.tilLogin.endViewBind.rootLayout.visibility = View.VISIBLE
        AppUtils.showKeyboard(bind.etLogin)

    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_log_in
    }

    companion object {
        private var activeFlag: Boolean = false
        /**
         * Tells other code whether a LoginActivity is started and not yet destroyed.
         */
        fun getActive(): Boolean {
            return activeFlag
        }
    }
}
