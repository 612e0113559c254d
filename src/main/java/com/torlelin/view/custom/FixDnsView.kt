/*
 * A custom view that runs a two-step DNS repair for one domain through a presenter and reports the
 * outcome to a Listener. setListener must be called before the fix button is tapped, because it
 * sets the product type, the CreateEmail flags and the presenter the click handler relies on. A
 * tap disables the button, then updates nameservers or fixes DNS records depending on the flags.
 * The presenter's callbacks report back here, broadcast a domain update on success and re-enable
 * the button.
 */
package com.torlelin.view.custom

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.torlelin.R
import com.torlelin.binding.ButtonLinearTextBinding
import com.torlelin.cancelemail.DnsRecordsPresenter
import com.torlelin.manager.database.DataHolder
import com.torlelin.model.CreateEmail
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import java.util.NoSuchElementException
import rx.subscriptions.CompositeSubscription

class FixDnsView: RelativeLayout, DnsRecordsPresenter.DnsView{

    private var listener: Listener? = null

    lateinit var composite: CompositeSubscription

    private var viewModel: DnsRecordsPresenter? = null

    private var message: String? = null

    private var productType: String? = null

    private var createEmail: CreateEmail? = null

    lateinit var bind: ButtonLinearTextBinding

    constructor(context: Context): super(context){init(null)}

    constructor(context: Context, attrs: AttributeSet): super(context, attrs){init(attrs)}

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr){init(attrs)}

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int):
            super(context, attrs, defStyleAttr, defStyleRes){init(attrs)}

    private fun getAttributes(attrs: AttributeSet): TypedArray = context.obtainStyledAttributes(attrs, R.styleable.FixDnsView, 0, 0)

    fun init(attrs: AttributeSet?) {

        attrs?.let {
            val attributes = getAttributes(it)

            // With no attrs, or no message there, the layout's own text stays.
            message = attributes.getString(R.styleable.FixDnsView_message)
            attributes.recycle()
        }

        // Created before any use and cleared in onDetachedFromWindow, together with the
        // presenter's own subscriptions.
        composite = CompositeSubscription()

        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        bind = DataBindingUtil.inflate(layoutInflater, R.layout.fix_dns, this, true)

        message?.let {
            bind.tvMessage.text = it
        }

        // A blank or unset product type throws here, so the click only works after setListener.
        bind.btFix.setOnClickListener { _: View? ->
            if(productType.isNullOrBlank()) throw NoSuchElementException("You need to pass product type")
            // Stays disabled through the whole repair; only the success and error callbacks enable
            // it again.
            bind.btFix.isEnabled = false
            createEmail?.let {
                // A nameserver change comes first, and onNameServerFixed then runs the record fix
                // if the flags still call for it, so a domain needing both goes through both in
                // one tap.
                if(it.nsChangeRequired) viewModel?.updateNameservers()
                else if(it.hasDnsConflict || it.isMissingDnsRecords) viewModel?.fixDnsIssues(productType!!)
            }
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        composite.clear()
        viewModel?.unsubscribeAll()
    }

    override fun onEntriesClick(callerId: String) {

    }

    override fun onGenericError(messageResourceIdString: String?) {
        // Hands the failure and its message to the listener, then re-enables the button so the
        // user can retry.
        listener?.onFixedResult(false, messageResourceIdString!!)
        bind.btFix.isEnabled = true
    }

    override fun onGenericErrorRetryable(message: String?) { }

    override fun onDnsEntriesFixed() {
        listener?.onFixedResult(true, context.getString(R.string.fixed_dns_issues))
        // Tells other subscribers on the bus that the registered domain changed after a successful
        // repair.
        RxBus.getDefault().send(Event(Event.REGISTERED_DOMAIN_UPDATE))
        bind.btFix.isEnabled = true
    }

    override fun onNameServerFixed() {
        // Second step of the chained repair: if conflicts or missing records remain, the record
        // fix runs and its own callback reports the result; otherwise this reports success now.
        if(createEmail?.hasDnsConflict == true || createEmail?.isMissingDnsRecords == true) viewModel?.fixDnsIssues(productType!!)
        else {
            listener?.onFixedResult(true, context.getString(R.string.fixed_dns_issues))
            RxBus.getDefault().send(Event(Event.REGISTERED_DOMAIN_UPDATE))
            bind.btFix.isEnabled = true
        }
    }

    override fun onLoadComplete(title: CharSequence) {

    }

    override fun onLoading(loading: Boolean) {
        listener?.onLoading(loading)
    }

    fun setListener(product: String, fixDns: FixDns, target: Listener){
        this@FixDnsView.listener = target
        this@FixDnsView.productType = product
        this@FixDnsView.createEmail = CreateEmail(fixDns)
        // The same id keys the DataHolder entry and is given to the presenter, linking this view's
        // CreateEmail to it.
        val callerId = super.hashCode().toString()
        DataHolder.put(callerId, this@FixDnsView.createEmail)
        this@FixDnsView.viewModel = DnsRecordsPresenter(context, callerId,this@FixDnsView)
    }

    interface Listener{
        fun onFixedResult(success: Boolean, message: CharSequence)

        fun onLoading(loading: Boolean)
    }

}
