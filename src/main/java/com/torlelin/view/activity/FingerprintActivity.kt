/*
 * Confirms the user's identity by fingerprint, by a password dialog or by a two-step check, driven
 * by FingerprintLoginPresenter, which calls back through the FingerprintView methods. doOnCreated
 * loads the user and starts the fingerprint check. Each fingerprint error shows the message,
 * shakes the icon and restarts the check. onAuthenticated is called directly or when the two-step
 * screen returns OK, and it finishes with RESULT_OK, passing the email and password back to the
 * caller as extras. Presenter subscriptions are released in onDestroy.
 */
package com.torlelin.view.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.torlelin.R
import com.torlelin.binding.AbstractIconTextBinding
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.presenter.FingerprintLoginPresenter
import com.torlelin.view.activity.market.BaseActivityMarket

class FingerprintActivity : BaseActivityMarket<AbstractIconTextBinding>(), FingerprintLoginPresenter.FingerprintView {
    /**
     * Request code for the two-step screen, matched in onActivityResult.
     */
    private val requestTwoStep: Int = 44971
    private lateinit var shakeAnim: Animation
    private lateinit var viewModel: FingerprintLoginPresenter

    /**
     * The username argument is only the dialog message. The OK button logs in with the email in
     * tvEmail and the typed password, with the third argument set to true.
     */
    private fun showPasswordDialog(username: String) {
        val builder = AlertDialog.Builder(this, R.style.CustomThemeDialog)
        builder.setTitle(getString(R.string.verify_user))
        builder.setMessage(username)
        val view = layoutInflater.inflate(R.layout.view_til_edittext_password_dialog, null)
        builder.setView(view)
        val layout: TextInputLayout = view.findViewById(R.id.til)
        builder.setPositiveButton(getString(R.string.dialog_ok)) { dialog, _ ->
            viewModel.login(bind.tvEmail.text.toString(), layout.editText?.text.toString(), true)
        }
        builder.show()
        // The keyboard is requested 300 ms after show() rather than straight away.
        Handler().postDelayed({
            AppUtils.showKeyboard(layout.editText)
        }, 300)
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_fingerprint
    }

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestTwoStep) {
            // Any other result leaves this screen open, and missing extras become empty strings.
            if (resultCode == RESULT_OK) {
                onAuthenticated(
                    data?.getStringExtra("email") ?: "",
                    data?.getStringExtra("password") ?: ""
                )
            }
        }
    }

    override fun onAuthenticated(email: String, password: String) {
        val intent = Intent()
        intent.putExtra("email", email)
        intent.putExtra("password", password)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribeAll()
    }

    /**
     * These callbacks are left empty on this screen.
     */
    override fun onFingerprintAvailable(available: Boolean) {}

    override fun onFingerprintError(error: CharSequence) {
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_fingerprint_error)
        bind.ivFinger.setImageDrawable(drawable)
        bind.tvStatus.text = error
        bind.ivFinger.startAnimation(shakeAnim)
        bind.ivFinger.setAnimation(shakeAnim)
        // Calling checkFingerprint again after each error lets the user retry without leaving the
        // screen.
        viewModel.checkFingerprint()
    }

    /**
     * Only changes the visuals; the result is handed back later by onAuthenticated.
     */
    override fun onFingerprintSuccess() {
        bind.tvStatus.visibility = View.INVISIBLE
        bind.tvPassword.visibility = View.INVISIBLE
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_fingerprint_success)
        bind.ivFinger.setImageDrawable(drawable)
    }

    override fun onGenericError(message: String?) {
        showErrorDialog(message)
    }

    override fun onGenericErrorRetryable(message: String?) {}

    override fun onLoading(loading: Boolean) {
        when {
            loading -> showLoadingDialog()
            else -> hideLoadingDialog()
        }
    }

    override fun onManualPassword(email: String) {
        showPasswordDialog(email)
    }

    override fun onNeedSmsValidation() {
    }

    override fun onTwoStep(phone: String?, email: String?, password: String, credential: Boolean) {
        // The credential flag is passed on unchanged, and the outcome returns under
        // requestTwoStep.
        startActivityForResult(IntentFactory.intentForLoginTwoSteps(this, phone, email, password, credential), requestTwoStep)
    }

    override fun onUser(email: String, name: String) {
        bind.tvUserName.text = name
        bind.tvEmail.text = email
    }

    override fun doOnCreated(binding: AbstractIconTextBinding?, bundle: Bundle?) {
        // Loaded before the presenter starts, because checkFingerprint can report an error that
        // plays this animation.
        shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake)
        viewModel = FingerprintLoginPresenter(this, this)
        viewModel.initUser()
        // Lets the user skip the fingerprint and type a password for the displayed email.
        bind.tvPassword.setOnClickListener {
            onManualPassword(bind.tvEmail.text.toString())
        }
        viewModel.checkFingerprint()
    }
}
