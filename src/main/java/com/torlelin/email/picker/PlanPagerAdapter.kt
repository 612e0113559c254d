/*
 * Builds one pager page per plan group. Each page has monthly and yearly term options, a badge
 * shown only for PROFESSIONAL groups, and a start button. selectPlan turns the checked term into a
 * plan and refreshes the billing text. The term listener disables the start button while the
 * chosen plan matches the one already stored on the email. A start tap writes the plan, price,
 * summary lines and trial days into the shared CreateEmail, then hands it to the listener.
 * buildSummary reads that email, so it only works after the price has been set.
 */
package com.torlelin.email.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.torlelin.R
import com.torlelin.binding.EmailPlanPricesBinding
import com.torlelin.email.plan.ui.PlanCardViewModel
import com.torlelin.listener.OnItemClickListener
import com.torlelin.manager.AppUtils
import com.torlelin.manager.ViewUtils
import com.torlelin.model.CreateEmail
import com.torlelin.model.SummaryItem
import com.torlelin.model.email.EmailPlan
import com.torlelin.model.email.GroupedPlans
import com.torlelin.view.custom.CurrencyTextWatcher
import com.torlelin.view.custom.emailplan.EmailPriceView
import java.util.Currency
import java.util.Locale

class PlanPagerAdapter(
    val context: Context,
    private val plans: List<GroupedPlans>,
    val email: CreateEmail?,
    val listener: OnItemClickListener<CreateEmail?>
) : PagerAdapter() {

    /**
     * Both email and its price are asserted non-null, so this is only called from the start tap
     * after the price is written. The amount is scaled by 100 and passed as text, so 5.0 becomes
     * "500.0". It is formatted in US dollars for the app locale, with the plan's short term
     * appended after a slash.
     */
    private fun buildSummary(): CharSequence {
        val locale = AppUtils.getLocale(context)

        val price =
            CurrencyTextWatcher.formatText( (email!!.price!! * 100).toString(), Currency.getInstance(Locale.US), locale)
        return "$price/${email.emailPlan?.termLocalizedShort(context)}"
    }

    /**
     * Uses the same conversion as buildSummary, but for any given price.
     */
    private fun formatPrice(price: Float): CharSequence {
        val locale = AppUtils.getLocale(context)
        return CurrencyTextWatcher.formatText( (price * 100).toString(), Currency.getInstance(Locale.US), locale)
    }

    /**
     * The page key is the root view returned by instantiateItem, so it can be removed directly.
     */
    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        return plans.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = DataBindingUtil.inflate<EmailPlanPricesBinding>(LayoutInflater.from(context), R.layout.adapter_email_plan, container, false)
        val groupedPlans = plans[position]

        // The view model is built from the group's first plan, so first() throws for an empty
        // group.
        val planViewModel = PlanCardViewModel(context, groupedPlans.plans.first(), groupedPlans, email?.emailPlan)
        binding.planViewModel = planViewModel

        // INVISIBLE rather than GONE keeps the badge's space, so pages stay aligned.
        binding.tvPopular.visibility = if (groupedPlans.type == GroupedPlans.Type.PROFESSIONAL) View.VISIBLE else View.INVISIBLE

        val planSelectListener = object : EmailPriceView.Listener {
            override fun onTermSelectionChanged() {
                val plan = selectPlan(binding, groupedPlans)
                // A match needs both plan name and term, so switching only the term re-enables the
                // button.
                val isSameSelection = plan.planName == email?.emailPlan?.planName && plan.term == email?.emailPlan?.term
                ViewUtils.setEnabled(binding.btStart, !isSameSelection)
            }
        }

        val monthlyPlan = groupedPlans.monthly()
        if (monthlyPlan != null) binding.planMonthly.setEmailPlan(monthlyPlan)

        val yearlyPlan = groupedPlans.yearly()
        if (yearlyPlan != null) binding.planYearly.setEmailPlan(yearlyPlan, planViewModel.getYearlySavings(groupedPlans))

        // Yearly is checked by default whenever the group has it. Monthly is chosen only when
        // there is no yearly plan. If neither term exists, both stay unchecked.
        if (planViewModel.hasPlanForTerm(EmailPlan.Term.YEARLY) && planViewModel.hasPlanForTerm(EmailPlan.Term.MONTHLY)) {
            binding.planYearly.isChecked = true
        } else if (planViewModel.hasPlanForTerm(EmailPlan.Term.YEARLY)) {
            binding.planYearly.isChecked = true
        } else if (planViewModel.hasPlanForTerm(EmailPlan.Term.MONTHLY)) {
            binding.planMonthly.isChecked = true
        }

        // The listeners are assigned only after the default checks, so setting those defaults
        // cannot reach them.
        binding.planMonthly.listener = planSelectListener
        binding.planYearly.listener = planSelectListener


        binding.btStart.setOnClickListener {
            // Falls back to the first plan when yearly is unchecked and the group has no monthly plan.
            val selectedPlan = (if (binding.planYearly.isChecked) groupedPlans.yearly() else groupedPlans.monthly()) ?: groupedPlans.plans.first()

            // Price and plan must be written before buildSummary runs, because it reads both from
            // the email.
            email?.price = selectedPlan?.price
            email?.emailPlan = selectedPlan

            val items = mutableListOf<SummaryItem>()
            items.add(SummaryItem(email?.email, context.getString(R.string.mailbox), formattedPrice = buildSummary()))

            // The postboard add-on is found by matching its product type string among the plan's
            // bundles.
            val postboard = email?.emailPlan?.bundles?.firstOrNull { bundle -> "postboard" == bundle.productType }
            if (postboard != null) {
                items.add(
                    SummaryItem(
                        context.getString(R.string.postboard_description),
                        context.getString(R.string.for_use_with_domain, email?.email?.split("@")?.last()),
                        (postboard.price!!) * 100f,
                        formatPrice(postboard.price)
                    )
                )
            }

            if (email != null) {
                val domain = email.domain
                if (domain != null) {
                    // The domain line goes right after the mailbox line
                    items.add(1, SummaryItem(email.domainName, context.getString(R.string.domain_registration), domain.price * 100, formatPrice(domain.price)))
                }
            }

            // Replaces any earlier summary lines, so tapping again rebuilds the list rather than
            // adding to it.
            email?.items = items

            // Falls back to 0 trial days when the plan gives none.
            email?.trialDays = selectedPlan?.trialDays ?: 0

            listener.onItemClick(email)
        }

        // Called once for the default selection just to fill in the billing text; its return value
        // is ignored.
        selectPlan(binding, groupedPlans)
        // The returned root is the key that isViewFromObject and destroyItem compare against.
        container.addView(binding.root)
        return binding.root
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    // Falls back to the first plan when no available term is checked
    fun selectPlan(binding: EmailPlanPricesBinding, groupedPlans: GroupedPlans): EmailPlan {
        // Example: if yearly exists and is checked, yearly wins. If monthly exists but nothing is
        // checked, the first plan is used. If there is no monthly plan and yearly is unchecked,
        // the first plan is also used.
        val emailPlan: EmailPlan = if (groupedPlans.yearly() != null && binding.planYearly.isChecked) {
            groupedPlans.yearly()!!
        } else if(groupedPlans.monthly() != null){
            if (binding.planMonthly.isChecked) groupedPlans.monthly()!! else groupedPlans.plans.first()
        } else {
            groupedPlans.plans.first()
        }

        // Every call updates the billing text as a side effect, whatever the caller does with the
        // result.
        binding.tvChargingDetails.text = binding.planViewModel?.getBillingDetails(emailPlan)

        return emailPlan
    }
}
