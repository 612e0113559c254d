/*
 * Shows email plans as checkable cards meant to have one checked plan at a time. Binding sets the
 * card view model, the price view and the checked state; a tap moves the check flag in the shared
 * plans list, redraws the old and new rows and reports the tapped plan.
 */
package com.torlelin.email.picker

import android.content.Context
import com.torlelin.R
import com.torlelin.adapter.BaseBindingAdapter
import com.torlelin.binding.EmailPlanBinding2
import com.torlelin.model.email.EmailPlan
import com.torlelin.email.plan.ui.PlanCardViewModel

class EmailPlanAdapter(
        private val context: Context,
        val plans: MutableList<EmailPlan>,
        val listener: EmailPlanListener)
    : BaseBindingAdapter<EmailPlan, EmailPlanBinding2>(plans) {

    override fun bindViewHolder(holder: BindingHolder?, binding: EmailPlanBinding2?, position: Int, plan: EmailPlan) {
        binding?.item = PlanCardViewModel(context, plan!!)
        binding?.priceView?.setEmailPlan(plan)
        binding?.checkableLayout?.isChecked = plan.checked
        binding?.root?.setOnClickListener {
            // The old selection's index is read before any flag changes. If the tapped plan was
            // already checked, it is first cleared by the line below and then toggled back to
            // true, so it stays selected.
            val selected = plans.indexOfFirst { it.checked }

            plans.firstOrNull { it.checked }?.checked = false
            plan.checked = !plan.checked

            // Both rows are redrawn so their checkable layouts match the updated flags.
            notifyItemChanged(position)
            notifyItemChanged(selected)

            listener.onItemClick(plan, position)
        }
    }


    override fun getLayoutId(i: Int): Int {
        return R.layout.adapter_email_plan_option
    }

    interface EmailPlanListener {
        fun onItemClick(item: EmailPlan, position: Int)
    }
}
