/*
 * Shows a list of email plans, lets the user pick one and asks the presenter to switch to it. The
 * presenter is built in doOnCreated with the caller id from the intent. It reports back through
 * the PlanListener callbacks: onLoading toggles the spinner, onPlans fills the adapter and reveals
 * the list, and onGenericError shows a dialog. onPlanChanged posts a bus event, returns the plan
 * name as the result and closes the screen. Taps arrive through onItemClick, which stores the
 * choice in newPlan for the update button to send.
 */
package com.torlelin.view.activity.email

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

import androidx.transition.TransitionManager

import com.torlelin.R
import com.torlelin.binding.ListBinding
import com.torlelin.cancelemail.EmailPlanPresenter
import com.torlelin.email.picker.EmailPlanAdapter
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.email.EmailPlan
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.SmartButton

class ActivityEmailPlansChanging : BaseActivityMarket<ListBinding>(), EmailPlanAdapter.EmailPlanListener, EmailPlanPresenter.PlanListener {
    private lateinit var viewModel: EmailPlanPresenter
    /**
     * Created empty when the field is initialised; onPlans clears and refills it each time the
     * presenter delivers plans.
     */
    private val adapter: EmailPlanAdapter = EmailPlanAdapter(this, ArrayList(), this)
    /**
     * Null until a row is tapped; the update button passes whatever it holds to changePlan.
     */
    private var newPlan: EmailPlan? = null

    override fun layoutToInflate(): Int {
        return R.layout.activity_email_plans_changing
    }

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribeAll()
    }

    override fun onGenericErrorRetryable(error: String?) { }

    override fun onGenericError(error: String) {
        showErrorDialog(error)
        // Turns the update button back on after a failed change so the user can try again.
        bind.btUpdate.isEnabled = true
    }

    override fun onItemClick(item: EmailPlan, position: Int) {
        newPlan = item
        // The bottom bar with the update button hides when the tapped plan is already current.
        // Tapping the current plan hides it, and tapping any other plan shows it again.
        bind.llBottomContainer.visibility = if (item.current) View.GONE else View.VISIBLE
    }

    override fun onLoading(loading: Boolean) {
        if (loading)
            bind.loadingBar.show()
         else
            bind.loadingBar.hide()
    }

    override fun onPlanChanged(newPlan: EmailPlan) {
        // Event type CHANGE_EMAIL_PLAN carries the new plan to bus listeners before this screen closes, whether
        // or not the caller reads the result.
        RxBus.getDefault().send(Event(Event.CHANGE_EMAIL_PLAN, newPlan))

        val intent = Intent().apply {
            // A caller that reads the result finds the chosen plan's name under the plan_name
            // extra.
            putExtra("plan_name", newPlan.planName)
        }
        setResult(Activity.RESULT_OK, intent)

        finish()
    }

    override fun onPlans(plans: List<EmailPlan>) {
        adapter.clearItems()
        adapter.addAllItems(plans)
        bind.loadingBar.hide()
        // Animates the bottom container's layout change on the next frame as the list becomes
        // visible.
        TransitionManager.beginDelayedTransition(bind.llBottomContainer)
        bind.rvPlans.visibility = View.VISIBLE
    }

    override fun doOnCreated(binding: ListBinding, savedInstanceState: Bundle?) {
        // Get callerId from intent
        val callerId = intent.getStringExtra("class_caller_id")

        viewModel = EmailPlanPresenter(this, callerId, this)

        bind.rvPlans.layoutManager = LinearLayoutManager(this)
        bind.rvPlans.adapter = adapter

        bind.btUpdate.setOnClickListener(object : SmartButton.OnSingleClickListener(true) {
            override fun onOneClick(view: View?) {
                viewModel.changePlan(newPlan)
            }
        })

        viewModel.load()

        setBottomLayoutElevation(bind.rvPlans, bind.llBottomContainer)
    }
}
