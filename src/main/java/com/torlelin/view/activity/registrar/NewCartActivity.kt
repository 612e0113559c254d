/*
 * Shows the cart of domain pricing entries in a list and hands loading, pricing, currency changes,
 * removal and checkout to a CartViewModel, which answers through the CartView callbacks below.
 * doOnCreated sets up the list adapter, the currency spinner and the checkout button before it
 * creates the view model and calls loadCart, so the adapter is in place when results arrive.
 * Removing an item goes through a confirmation dialog, then viewModel.removeDomain, then
 * onDomainRemoved, which updates the list and reloads the price. A term change opens another
 * screen and passes the item through DataHolder under a key. When that screen returns OK, the cart
 * prices are reloaded.
 */
package com.torlelin.view.activity.registrar

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannedString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.VISIBLE
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.torlelin.R
import com.torlelin.binding.SmartButtonBinding
import com.torlelin.manager.AnalyticsTracker
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.database.DataHolder
import com.torlelin.model.Domain
import com.torlelin.model.SystemSettings.SupportedCurrencies
import com.torlelin.model.registrar.domain.DomainsPricing
import com.torlelin.model.registrar.domain.PricingResponse
import com.torlelin.adapter.CurrencySpinnerAdapter
import com.torlelin.ui.adapter.cart.CartAdapter
import com.torlelin.view.activity.BaseScopedActivity
import com.torlelin.view.custom.SpanFormatter
import com.torlelin.cart.CartViewModel

class NewCartActivity : BaseScopedActivity<SmartButtonBinding>(), CartAdapter.CartListener, CartViewModel.CartView {

    private lateinit var viewModel: CartViewModel
    /**
     * Request code that links the pricing-terms launch in onChangeTermClick to its result in
     * onActivityResult.
     */
    private val codeTermChange = 43691
    /**
     * Stays null until doOnCreated runs, and every use goes through ?., so calls made earlier do
     * nothing; the view model is given this same instance when it reloads prices or removes
     * domains.
     */
    private var adapter: CartAdapter? = null

    /**
     * On confirm, this empties the visible list, clears the stored cart through the view model and
     * closes the screen; cancel only closes the dialog.
     */
    private fun confirmClearCart() {
        AlertDialog.Builder(this, R.style.CustomThemeDialog)
            .apply {
                setTitle(getString(R.string.dialog_cart_remove_all_title))
                setMessage(getString(R.string.dialog_cart_remove_all_content))
                setPositiveButton(getString(R.string.dialog_remove)) { _, _ ->
                    adapter?.clearItems()
                    viewModel.clearDatabase()
                    finish()
                }
                setNegativeButton(getString(R.string.dialog_cancel), null)
                show()
            }
    }

    /**
     * The domain id is styled and put into the message format. Removal happens only on the
     * positive button, and position is passed on so that onDomainRemoved removes the same row.
     */
    private fun showConfirmDialog(domain: DomainsPricing, position: Int) {
        val domainName: SpannableString = AppUtils.createMediumSpannable(this, domain.domainId)
        val message: SpannedString = SpanFormatter.format(getString(R.string.dialog_cart_remove_item_content), domainName)
        AlertDialog.Builder(this, R.style.CustomThemeDialog)
            .apply {
                setTitle(getString(R.string.remove_item))
                setMessage(message)
                setPositiveButton(getString(R.string.dialog_remove)) { dialog, _ ->
                    dialog.dismiss()
                    viewModel.removeDomain(domain, position)
                }
                setNegativeButton(getString(R.string.dialog_cancel), null)
                show()
            }
    }

    override fun layoutToInflate() = R.layout.new_activity_cart

    override fun loadToolbar() {
        initializeToolbar(bind.toolbarLayout.toolbar(), true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code, or that were not OK, are ignored; data can be null
        // here and is passed to the view model as is.
        if (requestCode == codeTermChange && resultCode == RESULT_OK) {
            viewModel.reloadCartPrices(data, adapter)
        }
    }

    override fun onCartCountChange(count: Int) {
        // Required implementation.
    }

    override fun onCartResponse(response: PricingResponse?) = super.onCartResponse(response)

    /**
     * The total price row is made visible only once the first total arrives.
     */
    override fun onCartTotalPriceChange(totalPrice: String) {
        bind.tvCartTotalPrice.text = totalPrice
        bind.rlCheckoutCartPrice.visibility = VISIBLE
    }

    override fun onChangeTermClick(item: DomainsPricing) {
        // The key is this instance's hash code, so every term change from this screen uses the
        // same key. The terms screen receives only the key, not the item.
        val identifier = hashCode().toString()
        DataHolder.put(identifier, item)
        val intent = IntentFactory.intentForPricingTerms(this, identifier)
        startActivityForResult(intent, codeTermChange)
    }

    override fun onCheckoutButtonDescription(description: String) {
        bind.btCheckout.text = description
    }

    override fun onCheckoutButtonEnable(enabled: Boolean) {
        bind.btCheckout.isEnabled = enabled
    }

    override fun onCheckoutFinished() = finish()

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.activity_cart_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Sets the spinner's selection and its tag to the index whose name matches displayCode,
     * without animation. For example, a match in the third entry sets both to 2. If nothing
     * matches, the spinner's tag and enabled state are left as they were.
     */
    override fun onCurrencies(currencies: List<SupportedCurrencies>, displayCode: String) {
        val adapter = CurrencySpinnerAdapter(this, R.layout.adapter_spinner_currency, currencies)
        bind.spinCurrency.apply {
            this.adapter = adapter
            for ((index, currency: SupportedCurrencies) in currencies.withIndex()) {
                if (displayCode == currency.name) {
                    setSelection(index, false)
                    tag = index
                    isEnabled = true
                    break
                }
            }
            visibility = VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribeAll()
    }

    override fun onDomainInformation(callerId: String) {
        startActivity(IntentFactory.intentForCheckoutInformation(this, callerId))
        // Turns the checkout button back on after the information screen is launched, so checkout
        // can be started again.
        bind.btCheckout.isEnabled = true // Reenable button
    }

    /**
     * The row is removed first, so the price reload works from the adapter's remaining items.
     */
    override fun onDomainRemoved(domain: DomainsPricing, position: Int) {
        adapter?.removeItem(position)
        viewModel.reloadPrice(adapter = adapter)
    }

    /**
     * Replaces the list contents rather than adding to them, then shows the list and the checkout
     * area.
     */
    override fun onDomainsResult(domainsPricing: List<DomainsPricing>?) {
        adapter?.let {
            it.clearItems()
            it.addAllItems(domainsPricing)
        }
        bind.rvDomains.visibility = VISIBLE
        bind.rlCheckContainer.visibility = VISIBLE
    }

    override fun onEmptyCart() {
        Toast
            .makeText(this, R.string.cart_is_empty, Toast.LENGTH_SHORT)
            .show()
        finish()
    }

    override fun onGenericError(message: String?) {
        showErrorDialog(message)
        // Turns the button back on so a failed checkout can be tried again.
        bind.btCheckout.isEnabled = true
    }

    override fun onGenericErrorRetryable(message: String?) {
        // Required implementation.
    }

    override fun onLoading(isLoading: Boolean) {
        // Required implementation.
    }

    override fun onLoadingCurrency(loading: Boolean) {
        bind.pbLoadingCurrency.visibility = if (loading) VISIBLE else View.INVISIBLE
    }

    override fun onLoadingPrices(isLoadingPrices: Boolean) {
        // Required implementation.
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_clear_cart) {
            confirmClearCart(); return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRemoveItem(item: DomainsPricing, position: Int) = showConfirmDialog(item, position)

    /**
     * Builds a list of the ids with a leading newline, such as "\na.x\nb.y" for two ids, and
     * appends it to the message. The matching cart items are removed only when the dialog is
     * dismissed. Only items whose domainId equals one of the unsupported ids are removed.
     */
    override fun onUnsupportedTlds(domains: List<Domain>) {
        val tlds = domains.joinToString(separator = "\n", prefix = "\n") { it.id }
        val amount = resources.getQuantityString(R.plurals.numberOfDomains, domains.size, domains.size)
        AnalyticsTracker.getInstance().logEvent("warning", "unsupported_tld",
            "Tried to checkout with unsupported TLD: $tlds", "")
        showOkDialog(
            getString(R.string.unsupported_tlds),
            getString(R.string.app_not_support_tld_add_to_your_cart, amount) + tlds
        ).setOnDismissListener {
            val removables = adapter?.getItems()?.filter { it.domainId in domains.map { it.id } }
            viewModel.removeDomainsFromCart(removables, adapter)
        }
    }

    override fun doOnCreated(dataBinding: SmartButtonBinding, bundle: Bundle?) {
        val callerId = intent.getStringExtra("class_caller_id")
        adapter = CartAdapter(ArrayList(), this, this)
        bind.rvDomains.apply {
            layoutManager = LinearLayoutManager(this@NewCartActivity)
            adapter = this@NewCartActivity.adapter
        }
        bind.spinCurrency.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onNothingSelected(adapterView: AdapterView<*>?) { }

            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The tag holds the index of the currency already shown, so picking that same
                // entry again, or the programmatic selection, does nothing. Any other choice turns
                // off the spinner until the new currencies arrive.
                if ((bind.spinCurrency.tag as Int) != position) {
                    bind.spinCurrency.isEnabled = false
                    val currency = adapterView?.getItemAtPosition(position) as SupportedCurrencies
                    viewModel.updateCurrency(currency.name)
                }
            }
        }
        bind.btCheckout.setOnClickListener {
            // Sends the adapter's current items, so removals made on screen are included.
            viewModel.publishRequiredInformation(adapter?.getItems())
        }
        // Created after the listeners are set, and loadCart starts the flow of callbacks.
        viewModel = CartViewModel(this, callerId, this)
        viewModel.loadCart()
        setBottomLayoutElevation(bind.rvDomains, bind.rlCheckContainer)
    }

    override fun requiresAuthentication() = true
}
