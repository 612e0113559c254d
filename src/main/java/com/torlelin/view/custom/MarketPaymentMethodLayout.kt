/*
 * Shows a payment option whose switch reveals the fee details and whose info button opens an
 * explanatory dialog, with both reading from a PaymentFeeViewModel held in the binding. Every
 * constructor inflates the layout through init. Only the view-model constructor binds a model
 * straight away; the others leave it null until setViewModel is called.
 */
package com.torlelin.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.torlelin.R
import com.torlelin.binding.MarketPaymentMethodBinding
import com.torlelin.viewmodel.PaymentFeeViewModel

class MarketPaymentMethodLayout : RelativeLayout {
    lateinit var bind: MarketPaymentMethodBinding

    var listener: Listener? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    constructor(context: Context, vm: PaymentFeeViewModel) : super(context) {
        init(null, vm)
    }

    fun init(attrs: AttributeSet?, vm: PaymentFeeViewModel? = null) {
        bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_market_payment_method, this, true)
        bind.settingsModel = vm
        bind.infoButton.setOnClickListener { showOkDialog() }

        // Every toggle, on or off, shows or hides the fee block and then notifies the listener, if
        // one is set.
        bind.toggleSwitch.setOnCheckedChangeListener { _, p1 ->
            bind.llFees.visibility = if (p1) View.VISIBLE else View.GONE
            listener?.onSwitchPayment()
        }
    }

    fun setViewModel(vm: PaymentFeeViewModel) {
        bind.settingsModel = vm
    }


    /**
     * With no model bound, the title and message are null. The OK button has no handler, so it
     * only dismisses the dialog. The shown dialog is returned to the caller.
     */
    fun showOkDialog(): AlertDialog {
        val builder = AlertDialog.Builder(context, R.style.CustomThemeDialog)
        builder.setTitle(bind.settingsModel?.getPaymentLabel())
        builder.setMessage(bind.settingsModel?.escrowInfo)
        builder.setPositiveButton(context.getText(R.string.ok_got_it), null)
        return builder.show()
    }

    /**
     * The callback carries no state, so a receiver must read toggleSwitch to learn whether the
     * switch is on.
     */
    interface Listener {
        fun onSwitchPayment()
    }

}
