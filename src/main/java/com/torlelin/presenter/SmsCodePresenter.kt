/*
 * Reads the clipboard and, from the second call on, passes its text to the listener if it is
 * non-empty and made only of digits.
 */
package com.torlelin.presenter

import android.content.Context
import android.text.TextUtils
import com.torlelin.manager.AppUtils
import com.torlelin.viewmodel.AuthViewModel

class SmsCodePresenter(
    context: Context,
    private val listener: SmsCodeListener
) : AuthViewModel(context, listener) {
    private var firstCall = true

    fun readIncomingCode(context: Context) {
        // The first call only clears the flag and reads nothing
        if (firstCall) {
            firstCall = false
            return
        }
        val code: String? = AppUtils.getClipboardText(context)
        if (!TextUtils.isEmpty(code) && TextUtils.isDigitsOnly(code)) {
            listener.onCode(code!!)
        }
    }

    interface SmsCodeListener : AuthViewModel.AuthListener {
        fun onCode(code: String?)
    }
}
