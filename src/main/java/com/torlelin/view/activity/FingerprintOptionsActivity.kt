/*
 * Lets the user turn biometric unlock on or off with a switch driven by BiometricViewModel.
 * loadBiometricState reports through onBiometric whether the row shows and whether the switch
 * starts on. Turning the switch on opens a password dialog. onSessionResult then sets the switch
 * and, only when enabled is true, sends the password to checkPassword. Turning the switch off
 * calls disableBiometric directly.
 */
package com.torlelin.view.activity

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.torlelin.R
import com.torlelin.manager.FingerprintListener
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.fragment.FingerprintAuthenticationDialogFragment
import com.torlelin.binding.ActivityFingerprintOptionsBinding
import com.torlelin.presenter.BiometricViewModel
class FingerprintOptionsActivity : BaseActivityMarket<ActivityFingerprintOptionsBinding>(), BiometricViewModel.BiometricView,
    FingerprintListener {

    private lateinit var viewModel: BiometricViewModel

    override fun loadToolbar() = initializeToolbar(bind.appBar.toolbar(), true)

    override fun layoutToInflate() = R.layout.activity_fingerprint_options

    override fun onBiometric(visible: Boolean, enabled: Boolean) {
        // A hidden row never gets its switch listener bound, so the switch stays inert until a
        // later onBiometric call reports it visible.
        bind.rlFingerprint.visibility = if (visible) View.VISIBLE else View.GONE

        if (visible) {
            setSwitchFingerprintChangeListener(enabled)
        }
    }

    override fun onGenericError(message: String) = showErrorDialog(message)

    override fun onGenericErrorRetryable(message: String) {
    }

    override fun onSessionResult(pwd: String, enabled: Boolean?) {
        // Both false and null turn the switch off without calling the view model.
        when (enabled) {
            true -> {
                setSwitchFingerprintChangeListener(true)
                viewModel.checkPassword(pwd)
            }
            else -> setSwitchFingerprintChangeListener(false)
        }
    }

    private fun setSwitchFingerprintChangeListener(enabled: Boolean) {
        bind.switchFingerprint.run {
            // The listener is removed before isChecked is set, so setting the state in code does
            // not open the password dialog or call disableBiometric; it is attached again
            // afterwards for user changes.
            setOnCheckedChangeListener(null)
            isChecked = enabled
            setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    when (isChecked) {
                        true -> this@FingerprintOptionsActivity::onShowPasswordDialog.invoke()
                        else -> viewModel.disableBiometric()
                    }
                }
            })
        }

    }

    fun onShowPasswordDialog() {
        FingerprintAuthenticationDialogFragment().show(supportFragmentManager, "session_fragment")
    }

    override fun doOnCreated(dataBinding: ActivityFingerprintOptionsBinding, savedInstanceState: Bundle?) {
        // The view model is created before loadBiometricState so its callbacks into this activity
        // find it set.
        viewModel = BiometricViewModel(this, this)
        // Tapping anywhere on the row toggles the switch, which fires its checked-change listener
        // once onBiometric has bound it.
        bind.rlFingerprint.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                bind.switchFingerprint.isChecked = !bind.switchFingerprint.isChecked
            }
        })

        viewModel.loadBiometricState()
    }

}
