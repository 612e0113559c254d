/*
 * Reports to a BiometricView whether biometric login is supported and already enabled for the
 * session user. It stores that user's password through saveBiometricCredentials, and turns the
 * feature off by clearing the session.
 */
package com.torlelin.presenter

import android.content.Context
import com.torlelin.listener.BaseView
import com.torlelin.manager.AppUtils
import com.torlelin.viewmodel.ApiViewModel

class BiometricViewModel(private val context: Context, private val listener: BiometricView): ApiViewModel() {

    fun loadBiometricState() {
        listener.onBiometric(
                supported = AppUtils.isBiometricAvailable(context),
                enabled = AppUtils.hasStoredPreference(context, sessionManager.user?.email)
        )
    }

    fun checkPassword(pwd: String) {
        saveBiometricCredentials(context, sessionManager.user, sessionManager.user?.email, pwd, true)
    }

    fun disableBiometric() {
        sessionManager.clearSession(context)
    }

    interface BiometricView: BaseView {
        fun onBiometric(supported: Boolean, enabled: Boolean)
    }

}
