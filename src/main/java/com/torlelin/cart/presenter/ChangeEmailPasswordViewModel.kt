/*
 * Sends a password change for the email account stored under callerId and reports the outcome
 * through PasswordChangeListener. changePassword splits the account address, builds a payload
 * holding one mailbox, and runs the request on the io scheduler with results delivered on the main
 * thread. onLoading(true) comes before the call, and onLoading(false) follows either outcome. The
 * subscription is kept in compositeSubscription, which the init block must create before any call.
 */
package com.torlelin.cart.presenter

import android.content.Context

import com.torlelin.model.CreateEmailPayload
import com.torlelin.model.Event
import com.torlelin.model.MailBox
import com.torlelin.model.RxBus
import com.torlelin.model.email.Account
import com.torlelin.listener.BaseView
import com.torlelin.viewmodel.ApiViewModel

import okhttp3.ResponseBody

import rx.functions.Action1

import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import rx.android.schedulers.AndroidSchedulers

class ChangeEmailPasswordViewModel(val context: Context, private val callerId:String,
                                   val listener: PasswordChangeListener): ApiViewModel(){
    interface PasswordChangeListener: BaseView{
        fun onChangeSuccess()
        fun onLoading(loading:Boolean)
    }

    /**
     * Read once at construction. The dataHolder entry must be an Account, or the cast throws.
     */
    private var account = dataHolder.get(callerId) as Account

    init {
        compositeSubscription = CompositeSubscription()
    }

    fun changePassword(pwd:String){
        // A null address throws here. Without an '@', index 1 below throws, and only the first two
        // pieces are ever used.
        val addressArray = account.address!!.split("@")
        val localPart = addressArray[0]
        val domainName = addressArray[1]

        val mailBox = MailBox(null, null, pwd, localPart)
        val newAccountPayload = CreateEmailPayload(listOf(mailBox), null, false)

        listener.onLoading(true)
        val subscription = service.changeEmailPwd(sessionManager.refreshUser()?.token, domainName, newAccountPayload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<ResponseBody> {
                    listener.onLoading(false)
                    listener.onChangeSuccess()
                    // After success, the new password is broadcast on the bus with event type CHANGE_EMAIL_PWD.
                    RxBus.getDefault().send(Event(Event.CHANGE_EMAIL_PWD, pwd))
                }, Action1<Throwable> { e ->
                    listener.onLoading(false)
                    loadGenericError(context, e, listener)
                })
        compositeSubscription.add(subscription)
    }
}
