/*
 * Filter screen for market domain listings. The activity passes user actions to a presenter, and
 * the presenter fills the controls back through the view callbacks. On creation it attaches
 * currency watchers, builds the presenter with the caller id from the intent, wires the row
 * clicks, and then calls bindFilter so the current values appear. The order-by choice returns
 * through onActivityResult. Landing-page and sales-method choices use multi-choice dialogs whose
 * boolean arrays are edited in place. Save hands the switch and amount texts to applyFilter and
 * closes the screen.
 */
package com.torlelin.view.activity.market

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import com.torlelin.R
import com.torlelin.binding.AbstractSettingsBinding
import com.torlelin.manager.IntentFactory
import com.torlelin.presenter.market.MarketDomainsFilterPresenter
import com.torlelin.view.custom.CurrencyTextWatcher

class ActivityMarketDomainsFilter : BaseActivityMarket<AbstractSettingsBinding>(), MarketDomainsFilterPresenter.MarketDomainsFilterView {

    // Request code for the order-by picker
    private val code = 44236

    /**
     * A lateinit field assigned in doOnCreated, so any callback that reaches it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: MarketDomainsFilterPresenter

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful picker result that carries data is applied; cancelling keeps the
        // current order. A missing id extra falls back to R.id.rlMarketDomainCreatedRF, and the
        // value string may be null.
        if (requestCode == code && Activity.RESULT_OK == resultCode && data != null) {
            val selectedItemId = data.getIntExtra("order_by_selected_id", R.id.rlMarketDomainCreatedRF)
            val selectedItemValue = data.getStringExtra("order_by_selected_value")
            viewModel.setOrderBy(selectedItemId, selectedItemValue)
        }
    }

    override fun onBrokered(brokered: Boolean) {
        bind.switchBrokered.isChecked = brokered
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_filter_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribeAll()
    }

    override fun onExtensions(text: String) {
        with(bind) {
            // Blank text such as "" or "  " shows the "all" string instead, so having no
            // extensions selected reads as all.
            tvExtensions.text = if (text.isBlank())
                getString(R.string.all) else text
        }
    }

    override fun onGenericError(s: String?) {
        showErrorDialog(s)
    }

    /**
     * Retryable errors are deliberately ignored on this screen.
     */
    override fun onGenericErrorRetryable(s: String?) {}

    override fun onLandingPageClick(items: Array<String>, checkedItems: BooleanArray) {
        showLandingPageDialog(items, checkedItems)
    }

    override fun onLandingPageSubtitle(s: String?) {
        bind.tvLandingPage.text = s
    }

    override fun onLessThan(text: String) {
        bind.etLessThan.setText(text)
    }

    override fun onMoreThan(text: String) {
        bind.etMoreThan.setText(text)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The reset item is consumed here by returning true; every other item goes to the base
        // class.
        if (item.itemId == R.id.item_reset) {
            viewModel.reset()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onOrderByChange(s: String?) {
        bind.tvOrder.text = s
    }

    override fun onSalesMethodClick(items: Array<String>, checkedItems: BooleanArray) {
        showSalesMethodDialog(items, checkedItems)
    }

    override fun onSalesMethodsSubtitle(s: String?) {
        bind.tvSalesMethod.text = s
    }

    override fun doOnCreated(u: AbstractSettingsBinding, bundle: Bundle?) {
        bind.apply {
            val moreThanWatcher = CurrencyTextWatcher(etMoreThan)
            etMoreThan.addTextChangedListener(moreThanWatcher)

            val lessThanWatcher = CurrencyTextWatcher(etLessThan)
            etLessThan.addTextChangedListener(lessThanWatcher)
        }

        // The caller id is null when the extra is absent and is passed to the presenter unchanged.
        val callerId = intent.getStringExtra("class_caller_id")
        viewModel = MarketDomainsFilterPresenter(this, callerId, this)
        setBottomLayoutElevation(bind.scrollview, bind.llApplyFilter)

        // Tapping the bar flips the switch, so the whole bar works as the switch's touch target.
        bind.bottomBar.setOnClickListener {
            bind.switchBrokered.apply { isChecked = !bind.switchBrokered.isChecked }
        }
        bind.rowFive.setOnClickListener {
            viewModel.showSalesMethodDialog()
        }
        bind.rowThree.setOnClickListener {
            viewModel.showLandingPageDialog()
        }
        bind.rowTwo.setOnClickListener {
            // Passes the shown subtitle, which may be the "all" label. This screen is started
            // without a result, so its choice does not come back through onActivityResult.
            val activity = IntentFactory.intentForExtensions(this, bind.tvExtensions.text.toString())
            this.startActivity(activity)
        }
        bind.rowFour.setOnClickListener {
            // Sends the current order id so the picker can mark it; the answer arrives in
            // onActivityResult under code.
            val intent = IntentFactory.intentForOrderByMarketDomain(this, viewModel.getOrderById())
            startActivityForResult(intent, code)
        }
        bind.saveButton.setOnClickListener {
            // Values are read at tap time, and the activity finishes right after applyFilter
            // returns.
            viewModel.applyFilter(bind.switchBrokered.isChecked,
                    bind.etMoreThan.text.toString(),
                    bind.etLessThan.text.toString())
            finish()
        }

        // Runs last, after the presenter exists and the listeners are set, so callbacks can safely
        // fill the controls.
        viewModel.bindFilter()
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_market_domains_filter
    }

    private fun showLandingPageDialog(items: Array<String>, checkedItems: BooleanArray): AlertDialog {
        val builder = AlertDialog.Builder(this, R.style.CustomThemeDialog)
        builder.apply {
            setTitle(R.string.landing_page)
            // Each toggle writes into the array that was passed in, so OK hands the edited
            // selection to the presenter. Dismissing without OK leaves the array changed but the
            // subtitle untouched.
            setMultiChoiceItems(items, checkedItems) { _, which, isChecked ->
                checkedItems[which] = isChecked
            }
            setPositiveButton(R.string.dialog_ok) { _, _ ->
                viewModel.updateLandingPageSubtitle(checkedItems)
            }
        }

        return builder.show()
    }

    /**
     * Same in-place array handling as the landing-page dialog, ending in
     * updateSalesMethodsSubtitle.
     */
    private fun showSalesMethodDialog(items: Array<String>, checkedItems: BooleanArray): AlertDialog {
        val builder = AlertDialog.Builder(this, R.style.CustomThemeDialog)
        builder.apply {
            setTitle(R.string.sales_method)
            setMultiChoiceItems(items, checkedItems) { _, which, isChecked ->
                checkedItems[which] = isChecked
            }
            setPositiveButton(R.string.dialog_ok) { _, _ ->
                viewModel.updateSalesMethodsSubtitle(checkedItems)
            }
        }

        return builder.show()
    }
}
