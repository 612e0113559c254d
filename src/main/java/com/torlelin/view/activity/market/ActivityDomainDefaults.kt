/*
 * Settings screen that builds a SalesSettingsPresenter from an id in the launching intent and lets
 * it fill the form. Each callback either fills one spinner and selects the given position, or sets
 * the minimum offer text. Three icons open info dialogs. Submit collects the sales method and
 * landing items, the auto-respond position and the offer text and hands them to saveSettings. The
 * screen closes once the save completes.
 */
package com.torlelin.view.activity.market

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.torlelin.R
import com.torlelin.binding.SpinnerFormBinding5
import com.torlelin.model.market.LandingType
import com.torlelin.model.market.SalesMethod
import com.torlelin.presenter.market.SalesSettingsPresenter
import com.torlelin.adapter.LandingTypeAdapter
import com.torlelin.adapter.SalesMethodAdapter
import com.torlelin.adapter.StringSpinnerAdapter
import com.torlelin.view.custom.CurrencyTextWatcher
import java.util.Arrays

class ActivityDomainDefaults : BaseActivityMarket<SpinnerFormBinding5>(), SalesSettingsPresenter.SalesSettingsView {
    private lateinit var viewModel: SalesSettingsPresenter

    override fun layoutToInflate(): Int = R.layout.activity_domain_defaults

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Needs viewModel to have been assigned in doOnCreated, or the lateinit access throws.
        viewModel.unsubscribeAll()
    }

    override fun onAutoRespond(position: Int) {
        // The string array is spread into asList so the adapter gets a list of the resource
        // values.
        val autoRespond = Arrays.asList(*resources.getStringArray(R.array.array_auto_respond))
        bind.countrySpinner.adapter = StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item,
                autoRespond, Gravity.END)
        // The selection must come after the adapter is set, and position must index into the
        // resource array; for example, 1 selects its second entry.
        bind.countrySpinner.setSelection(position)
    }

    override fun onGenericError(message: String?) = showErrorDialog(message)

    override fun onGenericErrorRetryable(message: String?) {
    }

    override fun onLandingPage(position: Int) {
        bind.stateSpinner.adapter = LandingTypeAdapter(this, android.R.layout.simple_spinner_dropdown_item,
                LandingType.getLandingType(this), Gravity.END)
        // Same pattern: the adapter is set first, then the position the presenter supplied.
        bind.stateSpinner.setSelection(position)
    }

    override fun onLoading(loading: Boolean) {
        // Unlike a separate overlay, the content frame itself is shown while loading and hidden
        // otherwise.
        bind.contentFrame.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun onMinOffer(offer: String) {
        bind.searchInput.setText(offer)
    }

    override fun onSalesMethod(position: Int) {
        bind.typeSpinner.adapter = SalesMethodAdapter(this, android.R.layout.simple_spinner_dropdown_item,
                SalesMethod.getSalesMethods(this), Gravity.END)
        bind.typeSpinner.setSelection(position)
    }

    override fun onSaveCompleted() {
        finish()
    }

    override fun doOnCreated(binding: SpinnerFormBinding5?, bundle: Bundle?) {
        val hash = intent.getStringExtra("class_caller_id")
        // Attached before the presenter is created, so any offer text set later through onMinOffer
        // also passes through the currency watcher.
        bind.searchInput.addTextChangedListener(CurrencyTextWatcher(bind.searchInput))
        viewModel = SalesSettingsPresenter(this, hash, this)

        bind.leftIcon.setOnClickListener {
            showOkDialog(getString(R.string.auto_respond), getString(R.string.auto_respond_description))
        }

        bind.closeIcon.setOnClickListener {
            showOkDialog(getString(R.string.sales_method), getString(R.string.sales_method_info))
        }

        bind.rightIcon.setOnClickListener {
            showOkDialog(getString(R.string.landing_page), getString(R.string.landing_page_info))
        }

        bind.submitButton.setOnClickListener {
            val type = bind.typeSpinner.selectedItem
            // Auto-respond is sent as its index, while the other two spinners send their selected
            // item objects; before the adapters are set these give -1 and null.
            val auto = bind.countrySpinner.selectedItemPosition
            val landing = bind.stateSpinner.selectedItem
            // This is the text as shown in the field, including any formatting the currency
            // watcher applied.
            val min = bind.searchInput.text.toString()

            viewModel.saveSettings(type, auto, landing, min)
        }
    }

}
