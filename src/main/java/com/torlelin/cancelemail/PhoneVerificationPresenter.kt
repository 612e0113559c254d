/*
 * Sends and checks SMS passcodes for a phone number taken from whichever object callerId maps to
 * in the data holder. That object is a CreateEmail for phone verification or a
 * ResetPasswordPhonePayload for a password reset. sendSmsCode only requests a code, and
 * verifyPasscode posts the number with the entered passcode to the endpoint that matches the
 * loaded object. The response decides the callback: a token field leads to onResetPasscode, and
 * anything else leads to onSuccess.
 */
package com.torlelin.cancelemail

import android.content.Context
import com.google.gson.JsonObject
import com.torlelin.listener.BaseView
import com.torlelin.model.CreateEmail
import com.torlelin.model.registrar.ResetPasswordPhonePayload
import com.torlelin.viewmodel.ApiViewModel
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class PhoneVerificationPresenter(val context: Context, private val callerId: String, val listener: PhoneVerificationView) : ApiViewModel() {

    interface PhoneVerificationView : BaseView {
        fun onLoading(isLoading: Boolean)
        fun onSuccess(isValidPhone: Boolean)
        fun onResetPasscode(token: String)
    }

    private var createEmail: CreateEmail? = null
    private var resetPasswordPayload: ResetPasswordPhonePayload? = null

    init {
        val data = dataHolder.load(callerId)

        // At most one of the two fields is set. For any other stored value both stay null, and
        // requests carry a null phone number.
        if (data is CreateEmail) {
            createEmail = data
        } else if (data is ResetPasswordPhonePayload) {
            resetPasswordPayload = data
        }

        compositeSubscription = CompositeSubscription()
    }

    fun sendSmsCode() {
        listener.onLoading(true)
        val json = JsonObject()
        json.addProperty("phone_number", createEmail?.phone ?: resetPasswordPayload?.phone)

        val subs = service.requestSmsCode(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 {
                    // A successful request only clears the loading state; the response body is not
                    // read.
                    listener.onLoading(false)
                }, Action1 {
                    listener.onLoading(false)
                    loadGenericError(context, it, listener)
                })

        compositeSubscription.add(subs)
    }

    fun verifyPasscode(passcode: String) {
        val json = JsonObject()
        json.addProperty("phone_number", createEmail?.phone ?: resetPasswordPayload?.phone)
        json.addProperty("passcode", passcode)

        // A password reset asks for a reset token, otherwise the phone is verified
        val req = resetPasswordPayload?.let { service.resetPwdToken(json) } ?: service.verifyPhone(json)

        val subscription = req
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 {
                    // The branch follows the response, not the request: any response with a token
                    // field goes to onResetPasscode.
                    if (it.has("token")) {
                        val token = it.get("token").asString
                        listener.onResetPasscode(token)
                    } else {
                        listener.onSuccess(true)
                    }
                }, Action1 {
                    loadGenericError(context, it, listener)
                })

        compositeSubscription.add(subscription)
    }
}
