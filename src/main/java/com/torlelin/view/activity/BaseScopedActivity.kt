/*
 * Adds a coroutine scope and a typed data binding to BaseActivity. onCreate creates the Job, binds
 * layoutToInflate() as T, restores callerIdEntry, and then calls doOnCreated(bind,
 * savedInstanceState) and loadToolbar. The scope runs on the main dispatcher and its job is
 * cancelled in onDestroy, so launched coroutines end with the screen.
 */
package com.torlelin.view.activity

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import rx.subscriptions.CompositeSubscription

abstract class BaseScopedActivity<T : ViewDataBinding> : BaseActivity(), CoroutineScope {

    /**
     * Read on each use; job must already be set by onCreate, or the lateinit access throws.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    protected lateinit var job: Job
    lateinit var bind: T
    private val compositeSubscriptionScope = CompositeSubscription()
    lateinit var callerIdEntry: String

    override fun doOnAuthenticated() {
    }

    @CallSuper
    override fun doOnCreated() {
    }

    protected abstract fun doOnCreated(bind: T, savedInstanceState: Bundle?)

    override fun initToolbar() {
        // Do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = Job()
        // The cast to T is unchecked; T must match the binding class of the layout.
        bind = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutToInflate()) as T
        // Saved state takes priority over the intent extra, and a missing value in either gives an
        // empty string.
        callerIdEntry = if (savedInstanceState != null) {
            savedInstanceState.getString("class_caller_id") ?: ""
        } else {
            intent.getStringExtra("class_caller_id") ?: ""
        }

                // This runs even when BaseActivity.onCreate returned early to start the auth flow.
                doOnCreated(
                        bind,
                        savedInstanceState)
                loadToolbar()
    }

    protected abstract fun loadToolbar()

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
        job.cancelChildren()
        compositeSubscriptionScope.clear()
        compositeSubscriptionScope.unsubscribe()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("class_caller_id", callerIdEntry)
        super.onSaveInstanceState(outState)
    }

    open fun initializeToolbar(toolbar: Toolbar, hasHome: Boolean) {
        setSupportActionBar(toolbar)
        val bar = supportActionBar
        if (bar != null) {
            // The Up arrow is always enabled; hasHome controls only whether the home item is
            // shown.
            bar.setDisplayHomeAsUpEnabled(true)
            bar.setDisplayShowHomeEnabled(hasHome)
        }
    }
}
