/*
 * Shows the details of one email plan and lets the user change it or cancel the account, with
 * PlanChangePresenter reporting results through the EmailPlanListener overrides below. On create
 * the activity reads the caller id from its intent, builds the presenter with it, wires the change
 * button and starts the first load. A successful return from the plan-change screen dims the
 * content, disables the button and reloads the named plan. onPlan restores the content and button,
 * and so does onGenericError before it shows its dialog. The presenter's subscriptions are
 * released in onDestroy.
 */
package com.torlelin.view.activity.subscription

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.torlelin.R
import com.torlelin.binding.EmailPlanBinding
import com.torlelin.manager.IntentFactory
import com.torlelin.model.email.EmailPlan
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.email.plan.PlanChangePresenter

class ActivityEmailServiceDetail : BaseActivityMarket<EmailPlanBinding>(), PlanChangePresenter.EmailPlanListener {

    // Request code for the plan change screen
    private val code: Int = 4666
    /**
     * Set in doOnCreated from the "class_caller_id" extra and reused by the presenter, the change
     * intent and the cancel-account intent, so every click handler depends on it being set first.
     */
    private lateinit var callerId: String
    private lateinit var viewModel: PlanChangePresenter

    override fun doOnCreated(binding: EmailPlanBinding, savedInstanceState: Bundle?) {
        callerId = intent.getStringExtra("class_caller_id")
        // The activity is passed as the first and the last argument; since it implements
        // EmailPlanListener, presenter results come back through the overrides in this class.
        viewModel = PlanChangePresenter(this, callerId, this)

        // The request code `code` is what lets onActivityResult tell this screen's result apart
        // from others.
        bind.btChange.setOnClickListener { startActivityForResult(IntentFactory.intentForEmailPlansChanging(this, callerId), code) }

        viewModel.loadPlanDetailsOrCurrent()
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_email_service_detail
    }

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both checks must pass: a cancelled change or another request code leaves the screen
        // untouched. If data is null, loadPlanDetails receives a null plan name.
        if (code == requestCode && Activity.RESULT_OK == resultCode) {
            // The screen is dimmed and the button disabled so no second change can start while the
            // reload runs. onPlan or an error callback restores both.
            bind.llMainContainer.alpha = 0.5F
            bind.btChange.isEnabled = false
            viewModel.loadPlanDetails(data?.getStringExtra("plan_name"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        viewModel.unsubscribeAll()
    }

    override fun onEmail(email: CharSequence?) {
        // A null email keeps whatever title the toolbar already has.
        if (email != null) {
            bind.toolbar.toolbar().title = email
        }
    }

    override fun onEmailCanceled() {
        // Reloads through the same entry point as the first load in doOnCreated.
        viewModel.loadPlanDetailsOrCurrent()
    }

    override fun onGenericError(message: String?) {
        // Undoes the dimming and disabling from onActivityResult, so a failed reload does not
        // leave the screen locked.
        bind.llMainContainer.alpha = 1f
        bind.btChange.isEnabled = true
        showErrorDialog(message)
    }

    /**
     * Retryable errors change nothing on this screen, including any dimming already applied.
     */
    override fun onGenericErrorRetryable(message: String?) {

    }

    override fun onLoading(loading: Boolean) {
        if (loading)
            bind.progressBar.show()
        else
            bind.progressBar.hide()
    }

    override fun onPendingCancellation(pending: Boolean, message: String) {
        // The message is set even when hidden, so the text view always holds the latest value.
        bind.tvCancellationDate.text = message
        bind.tvCancellationDate.visibility = if (pending) View.VISIBLE else View.GONE
        bind.tvCancel.text = if (pending) getString(R.string.undo_cancellation) else getString(R.string.cancel_email_account)
        // The listener is replaced on every call, so the most recent pending flag decides what a
        // tap does: with a pending cancellation it asks to undo it, otherwise it opens the
        // cancel-account screen.
        bind.llCancel.setOnClickListener { if (pending) showConfirmDialog() else startActivity(IntentFactory.intentForCancelAccount(this, callerId)) }
        bind.llCancel.visibility = View.VISIBLE
    }

    override fun onPendingChange(pending: Boolean, message: CharSequence) {
        // The message is written whether or not the block is visible.
        bind.llPlanChangeInfo.visibility = if (pending) View.VISIBLE else View.GONE
        bind.tvPlanInfo.text = message
    }

    override fun onPlan(shouldConfirm: Boolean, planTitle: CharSequence, audience: CharSequence, quota: CharSequence, currentPrice: CharSequence, plan: EmailPlan) {
        bind.tvPlan.text = audience
        bind.tvDescription.text = quota
        bind.tvPlanSubtitle.text = planTitle

        // The plan card is shown read-only and forced checked, as it only displays the current
        // plan.
        bind.plan.setEmailPlan(plan, selectable = false)
        bind.plan.isChecked = true

        val printConsent = bind.llMainContainer
        // All three transitions run together: bounds animate over 200 ms and the fades over 300
        // ms. beginDelayedTransition only animates layout changes made after it in the same frame,
        // so the visibility changes below must follow it.
        val pushTransition = TransitionSet().setOrdering(TransitionSet.ORDERING_TOGETHER).setInterpolator(FastOutSlowInInterpolator())
        pushTransition.addTransition(ChangeBounds().setDuration(200))
        pushTransition.addTransition(Fade(Fade.OUT).setDuration(300))
        pushTransition.addTransition(Fade(Fade.IN).setDuration(300))
        TransitionManager.beginDelayedTransition(printConsent, pushTransition)

        // The scroll view is revealed here, so the content stays hidden until the first plan
        // arrives.
        bind.scrollView.visibility = View.VISIBLE
        bind.llMainContainer.alpha = 1f
        bind.btChange.isEnabled = true

        // The plan-changed notice is shown only when shouldConfirm is true.
        bind.llPlanChanged.visibility = if (shouldConfirm) View.VISIBLE else View.GONE
    }

    /**
     * Opened from the cancel row when a cancellation is pending. The negative button has no
     * listener and only dismisses the dialog.
     */
    fun showConfirmDialog() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this, R.style.CustomThemeDialog)
        builder.setTitle(getString(R.string.undo_cancellation))
        builder.setMessage(viewModel.undoCancellationMessage)
        // Confirming undoes the pending cancellation through the presenter.
        builder.setPositiveButton(getString(R.string.confirm)) { _, _ -> viewModel.undoCancellation() }
        builder.setNegativeButton(getString(R.string.dialog_cancel), null)
        builder.show()
    }
}
