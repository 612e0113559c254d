/*
 * Shows the postboard info screen, which loads email plans to show the cheapest price and checks
 * the user's subscriptions, jumping to the manage screen if an active postboard contract exists.
 * The action button routes to sign-in, email creation with domains, or name entry, depending on
 * session state. Three Rx subscriptions run from creation and are dropped in onDestroy, and a
 * checkout-completed bus event closes the screen.
 */
package com.torlelin.view.activity.postboard

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.torlelin.R
import com.torlelin.binding.ButtonPanelBinding2
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.SessionManager
import com.torlelin.manager.ViewUtils
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.email.EmailPlan
import com.torlelin.network.TorlelinApi
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.CurrencyTextWatcher
import java.util.Currency
import java.util.Locale
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ActivityInfoPostboard : BaseActivityMarket<ButtonPanelBinding2>() {

    /**
     * Each subscription is kept so onDestroy can cancel it; any still running after the screen is
     * gone could otherwise update views or call finish on a destroyed activity.
     */
    private var subscription : Subscription? = null
    private var subscriptionApi : Subscription? = null
    private var subscriptionContracts : Subscription? = null

    override fun layoutToInflate() = R.layout.activity_info_postboard

    override fun loadToolbar() {

        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun onDestroy() {
        super.onDestroy()

        subscription?.unsubscribe()
        subscriptionApi?.unsubscribe()
        subscriptionContracts?.unsubscribe()
    }

    override fun doOnCreated(binding: ButtonPanelBinding2, savedInstanceState: Bundle?) {

        // A transparent status bar together with the layout-stable and fullscreen flags lets
        // content draw behind the status bar.
        with(window) {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        bind.dateText.setOnClickListener {
            startActivity(IntentFactory.intentForPostboardExamples(this))
        }
        bind.actionButton.setOnClickListener {
            val sm = SessionManager.getInstance()
            // The authentication check comes first: a signed-out user is sent to the email splash
            // and this screen closes, while signed-in users go on to the domain or name screens.
            when {
                sm.isAuthenticated().not() -> {
                    startActivity(IntentFactory.intentForSplashEmail(this))
                    finish()
                }
                sm.hasDomains() -> startActivity(IntentFactory.intentForCreateEmailWithDomains(this))
                else -> startActivity(IntentFactory.intentForFirstLastNames(this, null))
            }
        }

        // load email plans and show the cheapest one
        val sessionManager = SessionManager.getInstance()
        // If refreshUser returns null, both requests below are sent with a null token.
        val user = sessionManager.refreshUser()

        val endpoint = TorlelinApi.getInstance().createEndpoint()
        // Plans are sorted by ascending price and the first is kept, so prices 4, 2 and 7 show the
        // plan priced 2; an empty list makes first() throw, which lands in the silent error
        // handler and leaves the description unchanged.
        subscriptionApi = endpoint.emailPricing(user?.token, true, true)
            .subscribeOn(Schedulers.io())
            .flatMap{ data -> Observable.from(data) }
            .toSortedList{ lhs, rhs -> lhs.price.compareTo(rhs.price) }
            .map{ list -> list.first() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ plan ->
                // display information about the plan
                bind.tvEmailPlanDescription.text = emailDescription(plan)
            }, {
                // errors are ignored
            })

        // Event type EMAIL_CHECKOUT_COMPLETED on the bus closes this screen.
        subscription = RxBus.getDefault().toObservable()
            .filter { it.type == Event.EMAIL_CHECKOUT_COMPLETED }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ finish() }, { })

        // Only entries whose product type is "postboard" and whose active account count is above
        // zero are kept, with a null count treated as zero; any survivor opens the manage screen
        // and closes this one, otherwise the loading overlay is hidden.
        subscriptionContracts = endpoint.subscriptions(user?.token, true, true)
            .flatMap { list -> Observable.from(list) }
            .filter { it.productType == "postboard" }
            .filter { (it.activeAccounts ?: 0) > 0 }
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                if (list.isNotEmpty()) {
                    startActivity(IntentFactory.intentForManagePostboard(this))
                    finish()
                } else {
                    ViewUtils.setVisible(bind.rlLoading, false)
                }
            }, {
                // On a failed request the loading overlay is hidden as well, so the info screen
                // stays usable.
                ViewUtils.setVisible(bind.rlLoading, false)
            })

        setBottomLayoutElevation(bind.scrollView, bind.llBottomContainer)
    }

    /**
     * Builds "price/term" text and wraps it in the with-trial or no-trial string depending on the
     * plan's trial days.
     */
    private fun emailDescription(plan: EmailPlan): CharSequence {

        // price / term
        val price = CurrencyTextWatcher.formatText((plan.price * 100).toString(), Currency.getInstance(Locale.US), AppUtils.getLocale(this))
        val text = price + "/" + plan.termLocalizedShort(this)

        // starts_per_month [with_trial] price
        return if ((plan.trialDays ?: 0) > 0)
            getString(R.string.plans_starts_per_month_with_trial, text)
        else
            getString(R.string.plans_starts_per_month_no_trial, text)
    }
}
