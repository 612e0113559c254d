/*
 * Shows a single switch for turning biometric unlock on or off, with BiometricViewModel driving it
 * through the BiometricView callbacks. doOnCreated builds the view model and asks it to load
 * state, and the answer comes back in onBiometric, which shows the switch row only when
 * fingerprint hardware is available. Switching on opens a password dialog whose outcome returns
 * through onSessionResult, and only a true result keeps the switch on and passes the password to
 * checkPassword. Switching off calls disableBiometric directly.
 */
package com.torlelin.view.activity

import android.os.Bundle
import android.view.View
import com.torlelin.R
import com.torlelin.binding.SwitchScreenBinding
import com.torlelin.manager.SessionResultListener
import com.torlelin.presenter.BiometricViewModel
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.fragment.BiometricAuthenticationDialogFragment

class BiometricOptionsActivity : BaseActivityMarket<SwitchScreenBinding>(), BiometricViewModel.BiometricView,
    SessionResultListener {

    // ----------------------------------------------------------------
    // Variables
    // ----------------------------------------------------------------

    private lateinit var viewModel: BiometricViewModel

    /**
     * The listener is removed before isChecked is set and attached again afterwards, so setting
     * the state from code never opens the dialog or disables biometric.
     */
    private fun setSwitchBiometricChangeListener(isChecked: Boolean) {
        bind.switchToggle.setOnCheckedChangeListener(null)
        bind.switchToggle.isChecked = isChecked
        bind.switchToggle.setOnCheckedChangeListener { _, isBiometricChecked ->
            when (isBiometricChecked) {
                true -> onShowPasswordDialog()
                else -> {
                    viewModel.disableBiometric()
                }
            }
        }
    }
    // ----------------------------------------------------------------
    // Overrides
    // ----------------------------------------------------------------
    override fun layoutToInflate(): Int = R.layout.activity_biometric_options

    override fun loadToolbar() = initializeToolbar(bind.toolbarLayout.toolbar(), true)

    override fun onBiometric(isFingerprintAvailable: Boolean, isBiometricActive: Boolean) {
        bind.container.visibility =
            if (isFingerprintAvailable) View.VISIBLE else View.GONE

        if (isFingerprintAvailable) {
            setSwitchBiometricChangeListener(isBiometricActive)
        }
    }

    override fun onGenericError(message: String) {
        showErrorDialog(message)
    }

    /**
     * Both null and false reset the switch to off, so the switch stays on only when the password
     * check passes.
     */
    override fun onSessionResult(pwd: String, result: Boolean?) {
        if (result == null) {
            setSwitchBiometricChangeListener(false)
        } else if (result) {
            setSwitchBiometricChangeListener(true)
            viewModel.checkPassword(pwd)
        } else {
            setSwitchBiometricChangeListener(false)
        }
    }

    //--------------------------------------------
    // Public members
    //--------------------------------------------
    fun onShowPasswordDialog() {
        val fragment = BiometricAuthenticationDialogFragment()
        fragment.show(supportFragmentManager, "session_fragment")
    }

    override fun onGenericErrorRetryable(message: String) {
    }

    override fun doOnCreated(dataBinding: SwitchScreenBinding, savedInstanceState: Bundle?) {

        viewModel = BiometricViewModel(this, this)

        // Flipping the switch here fires the listener from setSwitchBiometricChangeListener, so
        // tapping the row acts like tapping the switch. That listener exists only after
        // onBiometric has reported fingerprint support.
        bind.container.setOnClickListener {
            bind.switchToggle.isChecked = !bind.switchToggle.isChecked
        }

        // This must run after viewModel is assigned, because its result arrives through
        // onBiometric.
        viewModel.loadBiometricState()
    }
}
