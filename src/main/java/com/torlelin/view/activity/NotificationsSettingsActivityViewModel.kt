/*
 * Loads and saves the account's notification setting through the API service for a Listener,
 * running requests on an IO thread and delivering callbacks on the main thread. Each request's
 * subscription is added to the composite subscription created in init. Callbacks come in a fixed
 * order: the switch value first, then the loading state, then either load completion with the
 * device's own notification permission or a saved notice.
 */
package com.torlelin.view.activity

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.torlelin.listener.BaseView
import com.torlelin.model.NotificationSettings
import com.torlelin.viewmodel.ApiViewModel
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import rx.schedulers.Schedulers

class NotificationsSettingsActivityViewModel(private val context: Context, private val listener: Listener)
    : ApiViewModel() {

    init {
        compositeSubscription = CompositeSubscription()
    }

    fun requestSettings() {
        // Requires a refreshed user: a null from refreshUser() throws here, before any request
        // starts.
        val subscription = service.notificationSettings(sessionManager.refreshUser()!!.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : rx.functions.Action1<NotificationSettings> {
                override fun call(notificationSettings: NotificationSettings?) {
                    listener.onNotifications(notificationSettings!!.notify)
                    listener.onLoading(false)
                    listener.onLoadComplete(true)
                    // Checked after the server answers so the activity can show the
                    // system-settings row when the device blocks this app's notifications.
                    listener.onAndroidNotificationEnabled(NotificationManagerCompat.from(context).areNotificationsEnabled())
                }
            }, object : rx.functions.Action1<Throwable> {
                override fun call(throwable: Throwable?) {
                    // Reports loading as incomplete, which keeps the content hidden on the screen.
                    listener.onLoadComplete(false)
                    listener.onLoading(false)
                    loadGenericError(context, throwable, listener)
                }
            })
        compositeSubscription.add(subscription)
    }

    fun setNotifications(enabled: Boolean) {
        val settings = NotificationSettings(enabled)
        listener.onLoading(true)
        // Unlike requestSettings, a missing user sends a null token instead of throwing.
        val subscription = service.notificationSettings(sessionManager.refreshUser()?.token, settings)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : rx.functions.Action1<NotificationSettings> {
                override fun call(notificationSettings: NotificationSettings?) {
                    listener.onNotifications(notificationSettings!!.notify)
                    listener.onLoading(false)
                    listener.onSettingsSaved()
                }
            }, object : rx.functions.Action1<Throwable> {
                override fun call(throwable: Throwable?) {
                    // Reverts the switch. For example, a failed attempt to turn notifications on
                    // (enabled true) sends false here, which also enables the switch again.
                    listener.onNotifications(!enabled)
                    listener.onLoading(false)
                    loadGenericError(context, throwable, listener)
                }
            })
        compositeSubscription.add(subscription)
    }

    interface Listener : BaseView {
        fun onLoadComplete(complete: Boolean)
        fun onSettingsSaved()
        fun onLoading(loading: Boolean)
        fun onNotifications(notification: Boolean)
        fun onAndroidNotificationEnabled(enabled: Boolean)
    }
}
