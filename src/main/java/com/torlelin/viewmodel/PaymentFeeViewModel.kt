/*
 * Computes the fee and payout figures for one payment method at checkout, as formatted text and
 * View visibility values for data binding. The transaction fee is tiered from SseFees, the method
 * fee comes from feeRate, and payer decides whether that method fee is taken from the payout.
 * Every value is computed in a getter on each read, so setPayer only needs notifyChange for bound
 * views to pick up new numbers.
 */
package com.torlelin.viewmodel

import android.content.Context
import android.view.View
import com.torlelin.R
import com.torlelin.manager.AppUtils
import com.torlelin.manager.ViewUtils
import com.torlelin.model.market.checkout.AccountBalance
import com.torlelin.model.market.checkout.BasePaymentMethod
import com.torlelin.model.market.checkout.Creditcard
import com.torlelin.model.market.checkout.Escrowcom
import com.torlelin.model.market.checkout.Paypal
import com.torlelin.model.market.checkout.SseFees
import com.torlelin.model.market.checkout.WireTransfer
import com.torlelin.view.custom.CurrencyTextWatcher
import java.util.Currency
import java.util.Locale

class PaymentFeeViewModel(
        private val context: Context,
        private val amount: Float,
        private val paymentMethod: BasePaymentMethod,
        private val sseFees: SseFees,
        private val total: Double?) : ApiViewModel() {

    /**
     * Percent form of the method rate, for the label only: a feeRate of 0.03 gives 3.0, shown as
     * "(3.0%)"; moved as a decimal, so that 0.029 gives 2.9, not 2.9000000000000004.
     */
    private val feePercent = paymentMethod.feeRate.toBigDecimal().movePointRight(2).toDouble()
    /**
     * Compared against "seller" and "buyer": only "seller" deducts the method fee from the payout,
     * and only "buyer" hides the seller fee text.
     */
    private var payer = "seller"
    private var customLabel: String? = null

    private fun sellerFeeRate(): Double {
        return if (payer == "seller") paymentMethod.feeRate else 0.0
    }

    /**
     * Tier one charges transactionFeeRate1 on the amount up to the converted cap and feeTier2
     * charges transactionFeeRate2 on the rest: with a cap of 100, amount 150 and rates 0.05 and
     * 0.03, tier one is 5.0 and tier two 1.5, so totalFee is 6.5.
     */
    private fun feeTier1(): Float {
        val maxAmount = CurrencyTextWatcher.toDollar(sseFees.transactionFeeRate1MaxAmount).toDouble().toFloat()
        val amountUnderTier = Math.min(amount, maxAmount)
        return amountUnderTier * sseFees.transactionFeeRate1.toDouble().toFloat()
    }

    private fun feeTier2(): Float {
        val maxAmount = CurrencyTextWatcher.toDollar(sseFees.transactionFeeRate1MaxAmount).toDouble().toFloat()
        val amountOverTier = Math.max(amount - maxAmount, 0f)
        return amountOverTier * sseFees.transactionFeeRate2.toDouble().toFloat()
    }

    val sellerFeeText: String
        get() = if (payer == "buyer") "" else ViewUtils.formatAmount(feeAmount)

    /**
     * Uses feeRate whatever the payer; payer only affects whether it is shown and whether it is
     * deducted.
     */
    val feeAmount: Float
        get() = (amount * paymentMethod.feeRate).toFloat()

    val feeVisibility: Int
        get() = if (payer != "buyer" && feeAmount != 0f) View.VISIBLE else View.GONE

    val amountText: String
        get() = ViewUtils.formatAmount(amount)

    fun setCustomLabel(label: String?) {
        customLabel = label
    }

    fun setPayer(payer: String) {
        this.payer = payer
        notifyChange()
    }

    /**
     * A custom label replaces the method name entirely, including the percent suffix that PayPal
     * and credit card labels carry.
     */
    fun getPaymentLabel(): String {

        if (customLabel != null) {
            return customLabel!!
        }

        return when (paymentMethod) {
            is Paypal -> context.getString(R.string.paypal) + " (" + feePercent + "%)"
            is WireTransfer -> context.getString(R.string.wire_transfer)
            is AccountBalance -> context.getString(R.string.account_balance)
            is Creditcard -> context.getString(R.string.credit_card) + " (" + feePercent + "%)"
            is Escrowcom -> context.getString(R.string.escrow_com)
            else -> "Unknown"
        }
    }

    val totalFee: Float get() = feeTier1() + feeTier2()

    val totalFeeText: String get() = ViewUtils.formatAmount(totalFee)

    val totalText: String
        get() {
            val currency = Currency.getInstance(Locale.US)
            return CurrencyTextWatcher.formatText(total.toString(), currency, AppUtils.getLocale(context))
        }

    /**
     * A total of -1 counts as absent; toInt truncates, so -1.5 also hides the total.
     */
    val totalVisibility: Int
        get() = if (total != null && total.toInt() != -1) View.VISIBLE else View.GONE

    /**
     * Continuing the tier example with feeRate 0.03 and the seller paying, 150 - 6.5 - 4.5 gives a
     * payout of 139.0; with the buyer paying, the 4.5 is not deducted.
     */
    val payoutText: String get() = ViewUtils.formatAmount((amount - totalFee - amount * sellerFeeRate()).toFloat())

    /**
     * JvmName keeps the Java getter named getPaymentMethod rather than getGetPaymentMethod.
     */
    @get:JvmName("getPaymentMethod") val getPaymentMethod: BasePaymentMethod
        get() = paymentMethod

    @get:JvmName("getFeePercent") val getFeePercent: Double
        get() = feePercent

    val escrowInfo: String
        get() = if (paymentMethod is Escrowcom) context.getString(R.string.escrow_info) else ""

    val escrowInfoVisibility: Int
        get() = if (escrowInfo.isEmpty()) View.GONE else View.VISIBLE

    fun isWithinLimits(): Boolean {
        if (!paymentMethod.isAvailable) return false

        // A missing bound defaults to the amount itself, so it never fails; both bounds are
        // inclusive.
        val minimum = paymentMethod.minimumAmount?.toDouble() ?: amount.toDouble()
        val maximum = paymentMethod.maximumAmount?.toDouble() ?: amount.toDouble()

        return (amount.toDouble() in minimum..maximum)
    }

    fun isPaymentAllowed(): Boolean {
        if (!isWithinLimits()) return false

        // Escrowcom and unrecognised methods are refused even when within limits.
        return when (paymentMethod) {
            is Paypal -> true
            is WireTransfer -> true
            is AccountBalance -> true
            is Creditcard -> true
            is Escrowcom -> false
            else -> {
                false
            }
        }
    }

    fun limitMessage(): CharSequence {
        val maximumAmount = paymentMethod.maximumAmount?.let {
            ViewUtils.formatAmount(it.toFloat())
        }

        return context.getString(R.string.not_available_over_limit, maximumAmount)
    }

    /**
     * An unavailable method also fails isWithinLimits, so it shows the message whenever it has a
     * maximum.
     */
    val limitMessageVisibility: Int get() = if (isWithinLimits() || paymentMethod.maximumAmount == null) View.GONE else View.VISIBLE
}
