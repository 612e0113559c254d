/*
 * Shows the order review for checkout and submits payment once the terms switch is on. The
 * activity hands itself to CheckoutPresenter3 as the CheckoutView and asks it for the review in
 * doOnCreated. The callbacks below fill the screen: domains, more, totalUsd and payment, where
 * payment reveals the content. Submission ends in one of several callbacks, which open the
 * receipt, a new cart or the registrant screen, or show an error dialog. viewModel is set in
 * doOnCreated and released with unsubscribeAll in onDestroy.
 */
package com.torlelin.view.activity.registrar

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View

import com.google.android.material.snackbar.Snackbar
import com.torlelin.R
import com.torlelin.binding.SmartSwitchBinding
import com.torlelin.cart.CheckoutPresenter3
import com.torlelin.manager.IntentFactory
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.SmartButton

class ReviewOrderActivity : BaseActivityMarket<SmartSwitchBinding>(), CheckoutPresenter3.CheckoutView {

    private lateinit var viewModel: CheckoutPresenter3

    override fun layoutToInflate(): Int = R.layout.activity_review_order

    override fun doOnCreated(binding: SmartSwitchBinding, savedInstanceState: Bundle?) {
        val caller = intent.getStringExtra("class_caller_id")
        // The caller id extra may be null when the intent lacks it; it is passed to the presenter
        // as is.
        viewModel = CheckoutPresenter3(this, caller, this)
        viewModel.showReview()
        // The button is re-enabled on a failed terms check, in onGenericError and in
        // onRequireWhoisRegistration, so each path that keeps the user on this screen allows
        // another tap.
        bind.btCheckout.setOnClickListener(object : SmartButton.OnSingleClickListener(true) {
            override fun onOneClick(v: View?) {
                if (!validate()) {
                    bind.btCheckout.isEnabled = true
                    return
                }
                viewModel.submitPayment()
            }
        })
    }

    /**
     * Returns the switch state. When the switch is off, an indefinite snackbar appears whose
     * action only turns the switch on; it does not submit, so the user must tap checkout again.
     */
    private fun validate(): Boolean {
        val isChecked = bind.switchTerms.isChecked
        if (!isChecked) {
            val action = Snackbar.make(bind.root, R.string.snack_accept_terms, Snackbar.LENGTH_INDEFINITE)
            action.setAction(R.string.accept, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    bind.switchTerms.isChecked = true
                }
            })
            action.show()
        }
        return isChecked
    }

    override fun domains(views: List<View>) {
        // Cleared first so that a repeated call replaces the domain views instead of appending to
        // them.
        bind.domainsContainer.removeAllViews()
        for (v in views) {
            bind.domainsContainer.addView(v)
        }
    }

    override fun loadToolbar() {
        initializeToolbar(bind.toolbarLayout.toolbar(), true)
    }

    override fun more(description: String) {
        bind.tvMore.visibility = View.VISIBLE
        bind.tvMore.text = description
        bind.tvMore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                viewModel.openMoreDomains()
            }
        })
    }

    /**
     * finish() drops the review screen, so going back from the receipt does not return to this
     * order.
     */
    override fun onCheckoutComplete(invoiceId: Int) {
        startActivity(IntentFactory.intentForReceipt(this, invoiceId, false, false))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribeAll()
    }

    override fun onEmptyCartError(message: String) {
        hideLoadingDialog()
        val dialog = showOkDialog(getString(R.string.error), message, getString(R.string.dialog_ok))
        // Runs on any dismissal, not only on the OK button, and always leads to a new cart screen.
        dialog.setOnDismissListener { dialog ->
            startActivity(IntentFactory.intentForNewCart(this@ReviewOrderActivity))
            finish()
        }
    }

    override fun onGenericError(message: String?) {
        bind.btCheckout.isEnabled = true
        showErrorDialog(message)
    }

    override fun onGenericErrorRetryable(message: String?) {
        // No retry is offered on this screen
    }

    override fun onLoadingChange(loading: Boolean, description: String) {
        if (loading) {
            showLoadingDialog(description)
        } else {
            hideLoadingDialog()
        }
    }

    /**
     * Dismissing this notice closes the screen without opening a receipt.
     */
    override fun onLongJob() {
        val dialog = showOkDialog(getString(R.string.checkout), getString(R.string.this_update_is_taking_a_while_order),
                getString(R.string.continue_using_the_app))
        dialog.setOnDismissListener { dialog ->
            finish()
        }
    }

    override fun onMoreClick(callerId: String) {
        val intent = IntentFactory.intentForRegistrarDomainsList(this, callerId)
        startActivity(intent)
    }

    override fun onRequireWhoisRegistration() {
        bind.btCheckout.isEnabled = true
        startActivity(IntentFactory.intentForRegistrantCentric(this))
    }

    override fun payment(view: View) {
        bind.paymentContainer.removeAllViews()
        bind.paymentContainer.addView(view)
        // LinkMovementMethod makes the links in the HTML terms text tappable.
        bind.tvTerms.text = Html.fromHtml(getString(R.string.torlelin_terms_agreement))
        bind.tvTerms.movementMethod = LinkMovementMethod.getInstance()
        // Only here is the content shown and the progress bar hidden, so the screen stays on the
        // loader until the payment view arrives.
        bind.llBottomContainer.visibility = View.VISIBLE
        bind.scrollView.visibility = View.VISIBLE
        bind.pbLoading.visibility = View.GONE
    }

    override fun totalUsd(total: String) {
        bind.llTotalUSD.visibility = View.VISIBLE
        bind.tvPriceUSD.text = total
    }

}
