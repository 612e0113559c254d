package com.torlelin.view.activity

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.torlelin.R
import com.torlelin.model.DomainPricingEvent
import com.torlelin.model.Event
import com.torlelin.model.SystemSettings
import com.torlelin.adapter.CartAdapter
import com.torlelin.adapter.RenewCartAdapter
import com.torlelin.view.custom.SmartButton
import com.torlelin.presenter.CartPresenter
import org.greenrobot.eventbus.EventBus

class RenewCartActivity : CartActivity() {

    private var domainsJson : String? = null

    override fun doOnCreated() {
        // This must be set before super.doOnCreated(), because getViewModel() passes domainsJson
        // to the presenter.
        domainsJson = RenewSummaryActivity.DOMAINS_JSON
        super.doOnCreated()
        // Checkout is replaced: the edited items are posted as event RENEW_DOMAINS_LIST and the screen closes, so
        // no purchase flow is started.
        binding.btCheckout.setOnClickListener(object : SmartButton.OnSingleClickListener() {
            override fun onOneClick(v: View?) {
                EventBus.getDefault()
                        .post(Event(Event.RENEW_DOMAINS_LIST, adapter.items))
                finish()
            }
        })
    }

    override fun getCartItemsAdapter(): CartAdapter = RenewCartAdapter(ArrayList(), this)

    override fun getViewModel(): CartPresenter {
        return CartPresenter(applicationContext, domainsJson, this).apply {
            setAutoRefresh(true)
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        binding.toolbar.toolbar().setTitle(R.string.domains_for_renewal)
    }

    override fun onCheckoutButtonDescription(description: String) {
        // The label is always "save", whatever description the base class computes.
        binding.btCheckout.text = getString(R.string.save)
    }

    /**
     * Event RENEW_DOMAINS_LIST_CART_REMOVE pushes the adapter's items back into the presenter and reloads. Event CART_ITEM_UPDATE on an
     * emptied cart posts RENEW_DOMAINS_EMPTY_LIST and closes. Event REGISTRATION_YEAR_SELECTED applies a pricing change. Event CHECKOUT_FINISHED closes. Other
     * types, and event CART_ITEM_UPDATE with items left, are ignored.
     */
    override fun onEvent(event: Event) {
        if (event.type == Event.RENEW_DOMAINS_LIST_CART_REMOVE){
            viewModel.domains = adapter.items
            viewModel.reload()
            return
        }

        if (Event.CART_ITEM_UPDATE == event.type){
            if (adapter.items.isEmpty()){
                EventBus.getDefault().post(Event(Event.RENEW_DOMAINS_EMPTY_LIST))
                finish()
                return
            }
        }

        if (Event.REGISTRATION_YEAR_SELECTED == event.type){
            // The cast throws if event REGISTRATION_YEAR_SELECTED carries data other than a DomainPricingEvent.
            viewModel.onPricingChanged(event.data as DomainPricingEvent)
            return
        }

        if (Event.CHECKOUT_FINISHED == event.type){
            finish()
            return
        }

    }

    override fun showConfirmDialog() {
        val builder = AlertDialog.Builder(this, R.style.CustomThemeDialog)
        builder.setTitle(getString(R.string.dialog_cart_remove_all_title))
        builder.setMessage(getString(R.string.dialog_renew_cart_remove_all_content))
        // Removing everything posts RENEW_DOMAINS_EMPTY_LIST, the same signal as emptying the cart one item at a time.
        builder.setPositiveButton(getString(R.string.dialog_remove)) { _, _ ->
            adapter.clearItems()
            EventBus.getDefault().post(Event(Event.RENEW_DOMAINS_EMPTY_LIST))
            finish()
        }
        builder.setNegativeButton(getString(R.string.dialog_cancel),null)
        builder.show()
    }

    override fun onCurrencies(currencies: List<SystemSettings.SupportedCurrencies>, displayCode: String) {
        //Do nothing
    }

}
