/*
 * Resets a password with the token from a stored or freshly built payload, by way of an
 * AuthViewModel that calls back into this presenter. Success, two-step, error and loading
 * callbacks are forwarded to the listener; the rest are ignored.
 */
package com.torlelin.cart

import android.content.Context
import com.torlelin.listener.BaseView
import com.torlelin.model.registrar.ResetPasswordPayload
import com.torlelin.viewmodel.ApiViewModel
import com.torlelin.viewmodel.AuthViewModel

class ResetPasswordPresenter(
    private val context: Context,
    dataKey: String?,
    token: String?,
    private val listener: ResetPasswordListener
) : ApiViewModel(), AuthViewModel.AuthListener {

    // Stored payload when a key is given, otherwise a new one carrying only the token
    private val payload = dataKey
        ?.let { dataHolder.get(it) as ResetPasswordPayload } ?: ResetPasswordPayload(token = token)
    /**
     * Passing this makes the overrides below receive the authenticator's callbacks.
     */
    private val authenticator = AuthViewModel(context, this)

    fun resetPassword(password: String) {
        // The same string fills both password arguments, so they can never differ.
        authenticator.resetPasswordWithToken(password, password, payload.token)
    }

    /**
     * The email and password are not used; only success is reported.
     */
    override fun onAuthenticated(email: String, password: String) {
        listener.onSuccess()
    }

    override fun onTwoStep(phone: String?, email: String?, password: String, isSms: Boolean) {
        // A missing email is passed on as an empty string because the listener takes a non-null
        // email.
        listener.onTwoStepAccount(email = email ?: "", password = password)
    }

    override fun onGenericError(error: String?) {
        listener.onGenericError(error)
    }

    override fun onLoading(loading: Boolean) {
        listener.onLoading(loading)
    }

    override fun unsubscribeAll() {
        super.unsubscribeAll()
        // The authenticator's subscriptions are released along with this presenter's own.
        authenticator.unsubscribeAll()
    }

    /**
     * Not forwarded; a retryable error shows the listener nothing.
     */
    override fun onUser(email: String, name: String) {}
    override fun onNeedSmsValidation() {}
    override fun onFingerprintAvailable(available: Boolean) {}
    override fun onGenericErrorRetryable(error: String?) {}

    interface ResetPasswordListener : BaseView {
        fun onSuccess()
        fun onTwoStepAccount(email: String, password: String)
        fun onLoading(loading: Boolean)
    }
}
