/*
 * Lets the user set a new password by typing it twice, then hands it to ResetPasswordPresenter.
 * The presenter reports back through the listener: onSuccess closes with RESULT_OK, onGenericError
 * shows a dialog, and onTwoStepAccount opens a two-step login for a result, after which this
 * screen closes. Each path that leaves the screen open enables the submit button again so the user
 * can retry.
 */
package com.torlelin.view.activity.registrar

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.torlelin.R
import com.torlelin.binding.TwoInputBinding
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.cart.ResetPasswordPresenter
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.SmartButton

class ActivityResetPassword : BaseActivityMarket<TwoInputBinding>(), ResetPasswordPresenter.ResetPasswordListener {

    private lateinit var viewModel: ResetPasswordPresenter
    /**
     * Only set when the screen is opened from a deep link; otherwise null is passed to the
     * presenter.
     */
    private var token: String? = null
    private val code = 52394

    private fun validate(): Boolean {
        // `and` checks both fields so each one shows its own error
        var valid = AppUtils.validateNotEmpty(bind.firstInputLayout, this) and AppUtils.validateNotEmpty(bind.secondInputLayout, this)
        // This check runs even when a field is empty, and two empty fields compare equal, so then
        // only the empty-field errors show. For example, "abc" and "abd" put the mismatch message
        // on the second field and return false.
        if (bind.firstInputLayout.editText!!.text.toString() != bind.secondInputLayout.editText!!.text.toString()) {
            valid = false
            bind.secondInputLayout.error = getString(R.string.password_must_match)
        }
        return valid
    }

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reached after a two-step login. This screen finishes without setting a result of its
        // own.
        if(RESULT_OK == resultCode && requestCode == code){
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Asks the presenter to unsubscribe its work as the screen goes away.
        viewModel.unsubscribeAll()
    }

    override fun onGenericError(message: String?) {
        showErrorDialog(message)
        bind.submitButton.isEnabled = true
    }

    override fun onGenericErrorRetryable(message: String?) {
    }

    override fun onLoading(state: Boolean) {
        if (state) {
            showLoadingDialog()
        } else {
            hideLoadingDialog()
        }
    }

    override fun onSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onTwoStepAccount(email: String, password: String) {
        startActivityForResult(IntentFactory.intentForLoginTwoSteps(this, null,email, password, false),code)
        bind.submitButton.isEnabled = true
    }

    override fun doOnCreated(binding: TwoInputBinding, savedInstanceState: Bundle?) {
        val id = intent.getStringExtra("class_caller_id")
        if (intent.getBooleanExtra("is_deep_link_flag",false)) {
            val bundle = intent.extras
            // Extras must be present when the deep-link flag is set, or the !! throws.
            token = bundle!!.getString("token")
        }
        viewModel = ResetPasswordPresenter(this, id, token, this)
        bind.submitButton.setOnClickListener(object : SmartButton.OnSingleClickListener(true) {
            override fun onOneClick(view: View?) {
                if (validate()) {
                    viewModel.resetPassword(bind.firstInput.text.toString())
                } else {
                    bind.submitButton.isEnabled = true
                }
            }
        })

    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_reset_password
    }

}
