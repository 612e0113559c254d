package com.torlelin.viewmodel

import android.content.Context
import com.torlelin.listener.BaseView
import com.torlelin.manager.AppUtils

/**
 * Fingerprint login settings of the signed-in user: whether the row shows, and whether login by
 * fingerprint is on (a password stored for the user's email).
 */
class FingerprintOptionsViewModel(private val context: Context, private val callback: Callback) : ApiViewModel() {

    fun load() {
        callback.onFingerprint(
                AppUtils.checkDeviceServices(),
                AppUtils.hasStoredPreference(context, sessionManager.user?.email))
    }

    /**
     * The password has been verified by the session dialog; it is stored for the user's email.
     */
    fun enableFingerprint(pwd: String) {
        checkBiometricAvailability(context, sessionManager.user, sessionManager.user?.email, pwd, true)
    }

    /**
     * Clears the stored credentials, so login by fingerprint is off.
     */
    fun disableFingerprint() {
        sessionManager.clearSession(context)
    }

    interface Callback : BaseView {
        fun onFingerprint(visible: Boolean, enabled: Boolean)
    }
}
