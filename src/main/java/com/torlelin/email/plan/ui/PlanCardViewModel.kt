/*
 * Turns one EmailPlan into the text, drawables and visibility flags for a plan card. The optional
 * GroupedPlans supplies the plan's siblings for the yearly and monthly toggles and can override
 * the audience type. A non-null upgradePlan changes the action label. The message-unit Feature is
 * looked up once when the object is built, and the email limit, excess charge and excess
 * visibility all read it. Every other value is a getter that reads emailPlan again, so changes to
 * checked or current show up on the next read.
 */
package com.torlelin.email.plan.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.torlelin.R
import com.torlelin.manager.AppUtils
import com.torlelin.manager.ViewUtils
import com.torlelin.model.email.EmailPlan
import com.torlelin.model.email.Feature
import com.torlelin.model.email.GroupedPlans
import com.torlelin.viewmodel.ApiViewModel

class PlanCardViewModel(
        private val context: Context,
        private val emailPlan: EmailPlan,
        private val plans: GroupedPlans? = null,
        private val upgradePlan: EmailPlan? = null
) : ApiViewModel() {
    val planTitle: CharSequence? get() = emailPlan.planName?.let { ViewUtils.capitalizeWords(it) }
    /**
     * A whole price drops its decimals, e.g. 10.0 gives "10", while 9.99 keeps Float.toString and
     * gives "9.99".
     */
    fun formatPrice() = if (emailPlan.price % 1.0F != 0.0F) emailPlan.price.toString() else "%.0f".format(emailPlan.price)
    val audienceText: CharSequence
        get() {
            // Falls back to the raw plan name when it is not a known plan type
            var type = try {
                // A name that matches a Type constant after uppercasing, such as "lite", becomes
                // LITE; any other name stays a String and falls to the empty else branch.
                GroupedPlans.Type.valueOf(emailPlan.planName!!.uppercase())
            } catch (ex: IllegalArgumentException) {
                emailPlan.planName
            }
            // When a grouped type is present, it always wins over the type parsed from the name.
            plans?.type?.let { type = it }
            return when (type) {
                GroupedPlans.Type.LITE -> context.getString(R.string.best_for_individuals)
                GroupedPlans.Type.PROFESSIONAL -> context.getString(R.string.great_for_small_businesses)
                GroupedPlans.Type.PREMIUM -> context.getString(R.string.ideal_for_growing_companies)
                else -> ""
            }
        }
    val priceLabel: CharSequence
        get() = "${currencySymbol}${formatPrice()}$termSuffix"

    private val termSuffix: CharSequence
        get() {
            val term = when (emailPlan.term) {
                EmailPlan.Term.MONTHLY -> context.getString(R.string.month)
                EmailPlan.Term.YEARLY -> context.getString(R.string.year)
                else -> emailPlan.term?.name
            }
            return "/$term"
        }
    /**
     * INVISIBLE keeps the view's space in the layout, so cards line up whether or not they include
     * the postboard bundle.
     */
    val postboardVisibility get() = if (emailPlan.bundles?.find { it.productType == "postboard" } != null) View.VISIBLE else View.INVISIBLE

    // Relative difference between twelve monthly payments and one yearly payment
    fun getYearlySavings(productPlan: GroupedPlans): Float {
        // Example: a monthly price of 10 gives 120 and a yearly price of 100, so 100/120 - 1 ≈
        // -0.167. With positive prices the result lies between -1 and 0. Because min and max are
        // used, it does not show which term is cheaper.
        if (productPlan.monthly() != null && productPlan.yearly() != null) {
            val monthlyBill = productPlan.monthly()!!.price * 12
            val yearlyBill = productPlan.yearly()!!.price
            val max = Math.max(monthlyBill, yearlyBill)
            val min = Math.min(monthlyBill, yearlyBill)
            return (min / max) - 1
        } else {
            return 0F
        }
    }

    /**
     * Takes the first feature whose unit is MESSAGE. It is computed once at construction and never
     * refreshed.
     */
    private val messageFeature: Feature? = emailPlan.feature?.find { it?.unit == Feature.Unit.MESSAGE }

    val yearlyVisibility: Int get() = if (hasPlanForTerm(EmailPlan.Term.YEARLY)) View.VISIBLE else View.GONE
    val monthlyVisibility: Int get() = if (hasPlanForTerm(EmailPlan.Term.MONTHLY)) View.VISIBLE else View.GONE
    /**
     * Without grouped plans, both toggles are GONE.
     */
    fun hasPlanForTerm(term: EmailPlan.Term) = plans?.plans?.any { it.term == term } ?: false

    val checkedVisibility: Int get() = if (emailPlan.checked) View.VISIBLE else View.GONE
    val background: Drawable? get() = if (emailPlan.checked) ContextCompat.getDrawable(context, R.drawable.shape_rounded_green) else ContextCompat.getDrawable(context, R.drawable.shape_rounded_corner_white_no_border)
    fun getBillingDetails(plan: EmailPlan): String {
        // A null trialDays counts as no trial.
        val hasTrial = (plan.trialDays ?: 0) != 0
        val price = ViewUtils.formatCurrency(plan.price)
        if (hasTrial) {
            return when (plan.term) {
                EmailPlan.Term.MONTHLY -> context.getString(R.string.plan_billing_details_monthly_with_trial, price, plan.trialDays)
                EmailPlan.Term.YEARLY -> context.getString(R.string.plan_billing_details_yearly_with_trial, price, plan.trialDays)
                else -> "${plan.term}"
            }
        } else {
            return when (plan.term) {
                EmailPlan.Term.MONTHLY -> context.getString(R.string.plan_billing_details_monthly_without_trial, price)
                EmailPlan.Term.YEARLY -> context.getString(R.string.plan_billing_details_yearly_without_trial, price)
                else -> "${plan.term}"
            }
        }
    }

    val actionLabel: CharSequence
        get() = when {
            // The checks run in order: a pending upgrade beats a trial, and a trial beats plain
            // selection.
            upgradePlan != null -> context.getString(R.string.update_plan)
            (emailPlan.trialDays ?: 0) > 0 -> context.getString(R.string.start_free_trial)
            else -> context.getString(R.string.select)
        }

    val emailLimitText: CharSequence
        get() {
            // With no message feature, or no allowed count, the plan is shown as unlimited.
            val allowed = messageFeature?.allowed ?: return context.getString(R.string.unlimited_emails)
            return context.getString(R.string.store_n_emails, allowed.toString())
        }
    val currencySymbol: CharSequence get() = AppUtils.getUsCurrencyFormat().currency.symbol
    /**
     * Empty unless the message feature exists and has an excess cost; excessVisibility checks the
     * same condition.
     */
    val excessChargeText: CharSequence
        get() = messageFeature?.let { feature ->
            feature.excessCost?.let { excessCost ->
                val excessCostFormatted = AppUtils.getUsCurrencyFormat().format(excessCost.toFloat())
                val allowed = feature.allowed.toString()
                context.getString(R.string.charge_over_limit, excessCostFormatted, allowed)
            } ?: ""
        } ?: ""
    val excessVisibility: Int get() = if (messageFeature?.excessCost != null) View.VISIBLE else View.INVISIBLE
    val spamProtectionText: CharSequence
        get() {
            val bundleNames = emailPlan.bundles?.run {
                // Non-postboard bundle names follow the anti-virus text, one per line; postboard
                // is shown through postboardVisibility instead.
                filter { it.productType != "postboard" }.map { it.name }.joinToString("\n")
            } ?: ""
            return context.getString(R.string.spam_protected_built_in_anti_virus) + bundleNames
        }
    /**
     * The current plan gets its own label instead of the choose prompt.
     */
    fun getSelectionLabel(): String = if (emailPlan.current)
        context.getString(R.string.current_plan)
    else
        context.getString(R.string.choose_this_plan)
}
