/*
 * Runs the SMS code step: on open it asks the presenter to send a code unless the caller passes
 * request_sms false, and the user types the code and submits it. The presenter answers through
 * these callbacks, which either finish the screen with RESULT_OK, optionally carrying a token, or
 * turn the buttons back on and show an error.
 */
package com.torlelin.view.activity.email

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.torlelin.R
import com.torlelin.binding.EditBinding
import com.torlelin.manager.AppUtils
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.cancelemail.PhoneVerificationPresenter

class ActivitySmsVerification : BaseActivityMarket<EditBinding>(), PhoneVerificationPresenter.PhoneVerificationView {
  override fun layoutToInflate() = R.layout.activity_sms_verification

  override fun loadToolbar() = initializeToolbar(bind.toolbar.toolbar(), true)

  private lateinit var viewModel: PhoneVerificationPresenter

  /**
   * Hands the token back to the caller in the result Intent under the key token.
   */
  override fun onResetPasscode(token: String) {
    val intent = Intent().apply {
      putExtra("token", token)
    }
    setResult(Activity.RESULT_OK, intent)
    finish()
  }

  override fun onGenericErrorRetryable(message: String?) {
  }

  override fun onGenericError(message: String?) {
    bind.btNext.isEnabled = true
    bind.btResend.isEnabled = true
    showErrorDialog(message)
  }

  /**
   * A false result leaves the screen open.
   */
  override fun onSuccess(isSuccess: Boolean) {
    if (isSuccess) {
      setResult(Activity.RESULT_OK)
      finish()
    }
  }

  override fun onLoading(isLoading: Boolean) {
    if (isLoading) showLoadingDialog("") else hideLoadingDialog()
  }

  override fun doOnCreated(binding: EditBinding?, bundle: Bundle?) {
    val callerId = intent.getStringExtra("class_caller_id")
    val requestSms = intent.getBooleanExtra("request_sms", true)
    viewModel = PhoneVerificationPresenter(this, callerId, this)
    bind.btNext.setOnClickListener {
      if (validate()) {
        viewModel.verifyPasscode(bind.etCode.text.toString())
        // Both buttons stay off while the code is checked; only onGenericError turns them back on.
        bind.btResend.isEnabled = false
        bind.btNext.isEnabled = false
      }
    }
    bind.btResend.setOnClickListener {
      viewModel.sendSmsCode()
    }
    if (requestSms) {
      viewModel.sendSmsCode()
    }
  }

  private fun validate(): Boolean {
    return AppUtils.validateEditTextNotEmpty(bind.etCode, this)
  }
}
