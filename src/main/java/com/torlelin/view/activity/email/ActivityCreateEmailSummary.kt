/*
 * Shows the checkout summary for a new email service and runs its purchase through
 * EmailCheckoutPresenter, which gets the caller id from the launching intent and this activity as
 * its view. On creation the presenter is asked for the checkout data. The view callbacks fill in
 * the item rows, the address block and the payment block, and fade the content in when the spinner
 * stops. Checkout needs the terms switch to be on; the switch is then locked and startCheckout is
 * called. The first progress title opens a loading screen, success opens the receipt and closes
 * this screen, and errors or the loading screen's result unlock the controls.
 */
package com.torlelin.view.activity.email

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.google.android.material.snackbar.Snackbar
import com.torlelin.R
import com.torlelin.binding.SwitchProgressBinding
import com.torlelin.binding.TwoTextBinding2
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.ViewUtils
import com.torlelin.model.Address
import com.torlelin.model.Event
import com.torlelin.model.Payment
import com.torlelin.model.RxBus
import com.torlelin.model.SummaryItem
import com.torlelin.model.ViewCheckoutPayment
import com.torlelin.model.market.ApiErrorResponse
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.SmartButton
import com.torlelin.cancelemail.EmailCheckoutPresenter
import com.torlelin.model.detail.AddressViewModel
import com.torlelin.model.detail.PaymentViewModel
import com.torlelin.model.detail.SummaryItemViewModel

class ActivityCreateEmailSummary : BaseActivityMarket<SwitchProgressBinding>(),
    EmailCheckoutPresenter.EmailCheckoutView {

    /**
     * Set in doOnCreated and released in onDestroy through unsubscribeAll; because it is lateinit,
     * no callback may read it before doOnCreated runs.
     */
    private lateinit var viewModel: EmailCheckoutPresenter
    /**
     * Makes sure the loading screen is started only once per checkout attempt. Later progress
     * titles go to it as event LOADING_PAGE_TEXT on RxBus. resetButtons clears the flag.
     */
    private var isLoadingPageLaunched = false

    override fun doOnCreated(binding: SwitchProgressBinding, savedInstanceState: Bundle?) {
        // Key of the checkout state handed to the presenter; getStringExtra yields null when the
        // launching intent lacks the extra.
        val callerId = intent.getStringExtra("class_caller_id")
        viewModel = EmailCheckoutPresenter(this, callerId, this)

        // The terms string is HTML, and LinkMovementMethod is what makes its links tappable.
        bind.tvTerms.text = Html.fromHtml(getString(R.string.unimail_postboard_terms))
        bind.tvTerms.movementMethod = LinkMovementMethod.getInstance()
        bind.btCheckout.setOnClickListener(object : SmartButton.OnSingleClickListener(true) {
            override fun onOneClick(v: View) {
                if (validate()) {
                    // The switch is locked so the terms can't be unticked while the checkout runs;
                    // resetButtons unlocks it.
                    bind.switchTerms.isEnabled = false
                    viewModel.startCheckout()
                } else {
                    // resetButtons enables the button and switch again and clears the
                    // loading-screen flag.
                    resetButtons()
                }
            }
        })
        viewModel.loadCheckoutData()
    }

    override fun onLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoadingDialog("")
        } else {
            hideLoadingDialog()
        }
    }

    override fun onLoadingCircle(isLoading: Boolean) {
        bind.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        // The content is made visible inside a delayed transition, so it fades in over 300 ms with
        // a fast-out-slow-in curve. beginDelayedTransition must run before the visibility change,
        // or the change is not animated.
        if (!isLoading) {
            val sceneRoot = (bind.root as ViewGroup)
            val transition = TransitionSet()
            transition.setOrdering(TransitionSet.ORDERING_TOGETHER)
            transition.setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator())
            transition.addTransition(Fade(Fade.IN).setDuration(300))
            TransitionManager.beginDelayedTransition(sceneRoot, transition)
            bind.relativeLayout.visibility = View.VISIBLE
        }
    }

    override fun onItems(items: List<SummaryItem>?) {
        // Rows are rebuilt from scratch on each call, so repeated calls never duplicate them; a
        // null list leaves the container empty.
        bind.container.removeAllViews()
        items?.forEach {
            val view = layoutInflater.inflate(R.layout.adapter_subscribe_service, null)
            val bind: TwoTextBinding2? = DataBindingUtil.bind(view)
            // Only free items, with a price of exactly 0f, get padding: 0f gives dpToPx(8f) on
            // both sides of the first text, and any other price gives 0.
            val padding = if (it.price == 0f) ViewUtils.dpToPx(8f, this) else 0
            bind?.firstText?.setPadding(padding, 0, padding, 0)
            // This local shadows the presenter field, and inside the loop bind names the row
            // binding, which is why the activity binding is reached as this.bind.
            val viewModel =
                SummaryItemViewModel(this, it)
            bind?.item = viewModel
            this.bind.container.addView(view)
        }
    }

    override fun onAddress(address: Address?) {
        bind.modelA.item = AddressViewModel(this, address, false)
        bind.modelA.root.visibility = View.VISIBLE
        bind.modelA.container.setPadding(0, 0, AppUtils.dpToPx(16f, this), 0)
    }

    override fun onPaymentProfile(payment: Payment?, displayName: CharSequence?) {
        // Here viewModel is the presenter field; its total is read at the moment this block is
        // built.
        bind.modelB.item = PaymentViewModel(this, ViewCheckoutPayment(this, payment, total = viewModel.total))
        bind.modelB.root.visibility = View.VISIBLE
        bind.modelB.rootLayout.setPadding(0, 0, AppUtils.dpToPx(16f, this), 0)
        // A null display name leaves textC unchanged.
        displayName?.let { bind.textC.text = displayName }
    }

    override fun onCheckout(stateId: Int, callerId: String) {
        val intent = IntentFactory.intentForEmailReceipt(this, stateId, callerId)
        startActivity(intent)
        // finish takes the summary off the back stack once the receipt is started.
        finish()
    }

    override fun onLoadingCheckout(title: String) {
        if (isLoadingPageLaunched) {
            RxBus.getDefault().send(Event(Event.LOADING_PAGE_TEXT, title))
        } else {
            isLoadingPageLaunched = true
            val intent = IntentFactory.intentForLoading(this, title)
            // Request code 0 is never checked; any result from the loading screen ends in
            // onActivityResult.
            startActivityForResult(intent, 0)
        }
    }

    override fun onGenericError(message: String?) {
        showErrorDialog(message)
        // After an error, resetButtons lets the user try again with a fresh loading screen.
        resetButtons()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from the loading screen unlocks the controls and clears the flag, whatever
        // its code or result.
        resetButtons()
    }

    override fun onFieldsError(error: ApiErrorResponse?) = Unit

    override fun onGenericErrorRetryable(message: String?) = Unit

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    private fun resetButtons() {
        bind.switchTerms.isEnabled = true
        bind.btCheckout.isEnabled = true
        isLoadingPageLaunched = false
    }

    private fun validate(): Boolean {
        // The snackbar stays until dismissed. Its action only ticks the switch and does not start
        // checkout, so the user must press the button again.
        if (!bind.switchTerms.isChecked) {
            val snack = Snackbar.make(bind.root, R.string.snack_accept_terms, Snackbar.LENGTH_INDEFINITE)
            val listener = View.OnClickListener {
                bind.switchTerms.isChecked = true
            }
            snack.setAction(R.string.accept, listener)
            snack.show()
            return false
        }
        return true
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_summary_email
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter's subscriptions are dropped after the base class teardown.
        viewModel.unsubscribeAll()
    }
}
