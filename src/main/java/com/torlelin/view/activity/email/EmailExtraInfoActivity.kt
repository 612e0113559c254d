/*
 * Collects optional extra fields for a CreateEmail draft and passes it on to the next screen. On
 * creation it listens on the event bus and loads the draft on a background coroutine, preferring
 * the EmailCache copy over JSON stored in the database. Next copies three text fields into the
 * draft, caches it under this instance's hash, then opens an info or detail screen. A
 * checkout-completed event finishes the screen.
 */
package com.torlelin.view.activity.email

import android.os.Bundle
import com.torlelin.R
import com.torlelin.binding.ActivityEmailExtraInfoBinding
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.database.EmailCache
import com.torlelin.manager.database.GsonHolder
import com.torlelin.manager.database.UniDatabase
import com.torlelin.model.CreateEmail
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.view.activity.BaseScopedActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class EmailExtraInfoActivity : BaseScopedActivity<ActivityEmailExtraInfoBinding>() {
    /**
     * Stays null until loadUI's background load returns a draft; launchActivity relies on it being
     * non-null.
     */
    internal var createEmail: CreateEmail? = null

    private val compositeSubscription = CompositeSubscription()

    private fun initRx() {
        // Any bus event of type EMAIL_CHECKOUT_COMPLETED closes this screen. Errors are swallowed.
        val subscribe = RxBus.getDefault().toObservable()
                .filter { tempObj -> Event.EMAIL_CHECKOUT_COMPLETED == tempObj.type }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _ -> finish() }
                ) { _ -> }
        compositeSubscription.add(subscribe)
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_email_extra_info
    }

    internal fun launchActivity(): Job {
        return launch {
            // The same key goes into the intent, so the next screen can look the draft up in
            // EmailCache.
            val thisHash = super.hashCode().toString()

            // Awaited before starting the next screen, so the cached entry exists when that screen
            // reads it.
            EmailCache.store(this@EmailExtraInfoActivity, thisHash, createEmail!!).await()

            // A null or empty domain name leads to the info screen; any other value leads to the
            // detail screen.
            if (createEmail?.domainName.isNullOrEmpty()) {
                startActivity(IntentFactory.emailInfoIntent(this@EmailExtraInfoActivity, thisHash))
            } else {
                startActivity(
                        IntentFactory.emailDetailIntent(this@EmailExtraInfoActivity, thisHash))
            }
        }
    }

    override fun doOnCreated(dataBinding: ActivityEmailExtraInfoBinding, savedInstanceState: Bundle?) {
        initRx()
        loadUI()
    }

    private fun loadUI(): Job {
        return launch {
            createEmail =
                    GlobalScope.async {
                        val instance = UniDatabase.getInstance(this@EmailExtraInfoActivity)
                        val dao = instance.callerIdDao()
                        val callerId = dao.findByCallerId(callerIdEntry)?.json
                        // Keeps the table small: with 21 or more rows the oldest are cleared. This
                        // runs after the lookup, so the current row has already been read.
                        if (dao.count() > 20) {
                            dao.clearOldest()
                        }
                        // Prefer the in-memory copy, fall back to the stored JSON
                        val ce = EmailCache.get(callerIdEntry)
                        // A cached value of another type, or none, falls back to the JSON; blank
                        // JSON leaves the draft null.
                        if (ce is CreateEmail) ce else {
                            if (callerId.isNullOrBlank()) {
                                null
                            } else {
                                GsonHolder.gson().fromJson(callerId, CreateEmail::class.java)
                            }
                        }
                    }.await()

            // The listener is attached only after the load finishes, so taps made earlier do
            // nothing.
            bind.btnNext.setOnClickListener {
                createEmail?.apply {
                    middleName = bind.tilMiddleName.editText?.text.toString()
                }
                createEmail?.apply {
                    nickname = bind.tilNickname.editText?.text.toString()
                }
                createEmail?.apply {
                    freeField = bind.tilFreeField.editText?.text.toString()
                }
                // A null draft leaves the button with no effect.
                if (createEmail != null) {
                    launchActivity()
                }
            }
        }
    }

    override fun loadToolbar() {
        initializeToolbar(bind.toolbarLayout.toolbar(), true)
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeSubscription.clear()
        compositeSubscription.unsubscribe()
    }
}
