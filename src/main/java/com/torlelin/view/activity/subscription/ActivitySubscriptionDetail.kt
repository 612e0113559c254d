/*
 * Shows a subscription contract in one screen: a list of its email accounts, its payment history
 * and the payment method, all filled by PaymentSourcePresenter through the PaymentSourceView
 * overrides. On create the activity reads the caller id, builds the presenter, sets up both
 * RecyclerViews and asks for the contract. Each list callback replaces its adapter's contents
 * wholesale. Tapping an account stores it in DataHolder under a string key and opens the email
 * service detail with that key. Tapping an invoice opens its receipt.
 */
package com.torlelin.view.activity.subscription

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.view.ViewCompat
import com.torlelin.R
import com.torlelin.adapters.AccountAdapter
import com.torlelin.adapters.InvoiceAdapter
import com.torlelin.binding.ButtonGridBinding2
import com.torlelin.binding.DualRecyclerBinding
import com.torlelin.listener.OnItemClickListener
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.database.DataHolder
import com.torlelin.model.Payment
import com.torlelin.model.email.Account
import com.torlelin.model.email.Invoice
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.viewmodel.PaymentMethodViewModel
import com.torlelin.email.plan.PaymentSourcePresenter

class ActivitySubscriptionDetail : BaseActivityMarket<DualRecyclerBinding>(), PaymentSourcePresenter.PaymentSourceView, OnItemClickListener<Account>, InvoiceAdapter.OnHistoryClickListener {

    private lateinit var viewModel: PaymentSourcePresenter
    /**
     * Both adapters start with empty lists and are only filled by onEmails and onHistory.
     */
    private val adapterEmails = AccountAdapter(this, ArrayList(), this)
    private val adapterPaymentHistory = InvoiceAdapter(ArrayList(), this)

    override fun doOnCreated(binding: DualRecyclerBinding, savedInstanceState: Bundle?) {
        val callerId: String = intent.getStringExtra("class_caller_id")
        viewModel = PaymentSourcePresenter(this, callerId, this)

        val layoutManager = LinearLayoutManager(this)

        val itemDecorator = DividerItemDecoration(this, layoutManager.orientation)
        // The `!!` throws if the divider drawable cannot be loaded.
        itemDecorator.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider_14dp)!!)

        bind.rvEmails.layoutManager = layoutManager
        bind.rvEmails.addItemDecoration(itemDecorator)
        bind.rvEmails.adapter = adapterEmails

        bind.rvPaymentHistory.layoutManager = LinearLayoutManager(this)
        bind.rvPaymentHistory.adapter = adapterPaymentHistory

        // Nested scrolling is turned off on both lists so they move with the surrounding page
        // instead of scrolling on their own.
        ViewCompat.setNestedScrollingEnabled(bind.rvEmails, false)
        ViewCompat.setNestedScrollingEnabled(bind.rvPaymentHistory, false)

        viewModel.loadContract()
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_subscription_detail
    }

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    /**
     * Drives the inline progress bar. The presenter's onLoading uses a loading dialog instead, so
     * the two indicators are separate.
     */
    fun loading(loading: Boolean) {
        if (loading)
            bind.progressBar.show()
        else
            bind.progressBar.hide()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribeAll()
    }

    override fun onDomain(domain: String?) {
        bind.toolbar.toolbar().title = domain
    }

    override fun onEmails(emails: List<Account>) {
        // Clearing before adding means a repeated callback replaces the list rather than appending
        // duplicates.
        adapterEmails.clearItems()
        adapterEmails.addAllItems(emails)

        bind.progressBar.hide()
        // The main container stays hidden until the accounts arrive.
        bind.llMainContainer.visibility = View.VISIBLE
    }

    override fun onGenericError(message: String?) {
        showErrorDialog(message)
        loading(false)
    }

    override fun onGenericErrorRetryable(message: String?) {
    }

    override fun onHistory(history: List<Invoice>) {
        adapterPaymentHistory.clearItems()
        adapterPaymentHistory.addAllItems(history)
    }

    override fun onHistoryClick(item: Invoice) {
        // A missing invoice id falls back to 0.
        startActivity(IntentFactory.intentForReceipt(this, item.invoiceId ?: 0, true, true))
    }

    override fun onItemClick(item: Account) {
        // The next screen reads the item back from the in-memory store by this key
        val key : String = item.hashCode().toString()
        DataHolder.put(key, item)

        startActivity(IntentFactory.intentForEmailServiceDetail(this, key))
    }

    override fun onLoading(loading: Boolean) {
        if (loading)
            showLoadingDialog()
        else
            hideLoadingDialog()
    }

    @SuppressLint("InflateParams")
    override fun onPaymentSource(payment: Payment?) {
        // Removing the old row first keeps a single payment-method view when this is called more
        // than once.
        bind.llPaymentMethod.removeAllViews()

        val inflater : LayoutInflater = this.layoutInflater
        // Inflating with a null parent ignores the root's layout params (hence the suppressed lint
        // warning); addView then applies the container's defaults.
        val view : View = inflater.inflate(R.layout.adapter_summary_payment_method, null)

        // If the view has no binding, setViewModel is skipped and the row is still added, just
        // unbound.
        val binding : ButtonGridBinding2? = DataBindingUtil.bind(view)

        val model = PaymentMethodViewModel(this, payment, 1, false, "", "")
        binding?.setViewModel(model)

        // Zeroes out any padding the inflated layout declares so the row sits flush in the
        // container.
        view.setPadding(0, 0, 0, 0)
        bind.llPaymentMethod.addView(view)
    }

}
