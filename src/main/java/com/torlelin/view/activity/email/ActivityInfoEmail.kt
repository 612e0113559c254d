/*
 * Shows an email info screen with one action button that picks the next screen from the session
 * state. The button opens email creation with domains for a signed-in user who has domains, and
 * name entry for a signed-in user without them. Users who are not signed in go to an email splash
 * screen. A bus subscription made in doOnCreated finishes the activity when a checkout-completed
 * event arrives, and it is kept in a field so onDestroy can cancel it.
 */
package com.torlelin.view.activity.email

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.torlelin.R
import com.torlelin.binding.ToolbarScrollBinding2
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.SessionManager
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.view.activity.market.BaseActivityMarket

import rx.Subscription
import rx.functions.Action1

class ActivityInfoEmail : BaseActivityMarket<ToolbarScrollBinding2>() {
    private var subscription: Subscription? = null

    override fun layoutToInflate(): Int {
        return R.layout.activity_info_email
    }

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.unsubscribe()
    }

    override fun doOnCreated(binding: ToolbarScrollBinding2, savedInstanceState: Bundle?) {
        val window = window

        // On Lollipop and later the status bar turns transparent and content is laid out behind
        // it. On KitKat the translucent status flag is used instead, and older versions are left
        // unchanged.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT

            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        bind.actionButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val sessionManager = SessionManager.getInstance()
                if (sessionManager.isAuthenticated) {
                    if (sessionManager.hasDomains())
                        startActivity(IntentFactory.intentForCreateEmailWithDomains(this@ActivityInfoEmail))
                    else
                        startActivity(IntentFactory.intentForFirstLastNames(this@ActivityInfoEmail, null))

                } else
                    startActivity(IntentFactory.intentForSplashEmail(this@ActivityInfoEmail))
            }
        })

        // Close this screen once an event of type EMAIL_CHECKOUT_COMPLETED is posted on the bus
        subscription = RxBus.getDefault().toObservable()
                .filter { event -> Event.EMAIL_CHECKOUT_COMPLETED == event.type }
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(Action1<Event> {
                    // Runs on the main thread because of observeOn. The empty error handler after
                    // it stops RxJava from raising OnErrorNotImplementedException when the bus
                    // signals an error.
                    finish()
                }, Action1<Throwable> {
                })

        setBottomLayoutElevation(bind.scrollView, bind.llBottomContainer)
    }
}
