/*
 * Shows a full-screen loading page whose message is driven over RxBus. doOnCreated shows the
 * "title" extra, subscribes to the bus and fades the screen in. Later LOADING_PAGE_TEXT events
 * replace the message, and a LOADING_PAGE_CLOSE event finishes the activity. Both subscriptions
 * live in compositeSubscription and are released in onDestroy.
 */
package com.torlelin.view.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.torlelin.R
import com.torlelin.binding.AbstractLottieBinding
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.view.activity.market.BaseActivityMarket
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class ActivityLoading : BaseActivityMarket<AbstractLottieBinding>() {

    /**
     * Holds both bus subscriptions from initRx so that onDestroy can release them together.
     */
    private val compositeSubscription = CompositeSubscription()

    override fun layoutToInflate(): Int = R.layout.activity_loading

    override fun loadToolbar() {
    }

    override fun doOnCreated(dataBinding: AbstractLottieBinding?, bundle: Bundle?) {
        val title = intent.getStringExtra("title")
        // Subscribing first catches events posted from here on. They are delivered through the
        // main thread, so they land only after this method returns and are not overwritten by the
        // title extra.
        initRx()

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }

        // getStringExtra yields null when the intent has no "title" extra.
        bind.messageSwitcher.setText(title)
    }

    /**
     * Both subscriptions have empty error handlers, so errors are ignored here. For type LOADING_PAGE_TEXT, data
     * that is not a String fails the cast.
     */
    private fun initRx() {
        // Event type LOADING_PAGE_TEXT carries a new title text
        val subscriptionText = RxBus.getDefault().toObservable()
            .filter { rxEvent -> Event.LOADING_PAGE_TEXT == rxEvent.type }
            .map<String> { rxEvent -> rxEvent.data as String }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onTitleChange(it) }, { })

        // Event type LOADING_PAGE_CLOSE closes this screen
        val subscriptionClose = RxBus.getDefault().toObservable()
            .filter { rxEvent -> Event.LOADING_PAGE_CLOSE == rxEvent.type }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ finish() }, { })


        compositeSubscription.add(subscriptionText)
        compositeSubscription.add(subscriptionClose)
    }

    private fun onTitleChange(title: CharSequence) {
        bind.messageSwitcher.setText(title)
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear unsubscribes and removes both subscriptions. unsubscribe then marks the composite,
        // so any subscription added later is unsubscribed at once.
        compositeSubscription.clear()
        compositeSubscription.unsubscribe()
    }

}
