/*
 * Edits sales and reminder preferences through a ReminderSettingsPresenter built from the
 * "class_caller_id" extra. The presenter's callbacks install the adapters for the leads-period,
 * quoted-prices and time-zone spinners, each with its current index, and set the two switches.
 * Four icons each open an OK dialog explaining one setting. Save passes the selected items and
 * switch states to saveSettings, and onSaveCompleted closes the screen.
 */
package com.torlelin.view.activity.market

import android.os.Bundle
import android.util.Pair
import android.view.Gravity
import android.view.View
import com.torlelin.R
import com.torlelin.binding.SettingsFormBinding3
import com.torlelin.model.market.inquiry.ReminderTimeZone
import com.torlelin.presenter.market.ReminderSettingsPresenter
import com.torlelin.adapter.PairSpinnerAdapter
import com.torlelin.adapter.ReminderTimeZoneAdapter

class ActivityMarketSalesPreferences : BaseActivityMarket<SettingsFormBinding3>(), ReminderSettingsPresenter.ReminderSettingsView {
    lateinit var viewModel: ReminderSettingsPresenter

    override fun doOnCreated(binding: SettingsFormBinding3?, savedInstanceState: Bundle?) {
        val callerId = intent.getStringExtra("class_caller_id")
        viewModel = ReminderSettingsPresenter(this, callerId, this)

        // The four icon listeners differ only in the title and message strings they show.
        bind.logoImage.setOnClickListener { v ->
            val title = getString(R.string.assign_title)
            val message = getString(R.string.brokerage_info)
            showOkDialog(title, message)
        }

        bind.bannerImage.setOnClickListener { v ->
            val title = getString(R.string.buyer_email_confirmation)
            val message = getString(R.string.market_options_buyer_info)
            showOkDialog(title, message)
        }

        bind.iconImage.setOnClickListener { v ->
            val title = getString(R.string.quoted_prices_valid)
            val message = getString(R.string.quoted_prices_info)
            showOkDialog(title, message)
        }

        bind.thumbImage.setOnClickListener { v ->
            val title = getString(R.string.syndicate_my_listing)
            val message = getString(R.string.syndicate_info)
            showOkDialog(title, message)
        }

        bind.btSave.setOnClickListener { v ->
            val leadsTime = bind.spinnerAssign.selectedItem
            val pricesTime = bind.spinnerQuotedPrices.selectedItem
            val syndicateOn = bind.switchSyndicate.isChecked
            val buyerEmailOn = bind.switchBuyerEmail.isChecked
            val zone = bind.spinnerTimeZone.selectedItem

            viewModel.saveSettings(leadsTime, pricesTime, syndicateOn, buyerEmailOn, zone)
        }
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_domain_sales_preferences
    }

    override fun loadToolbar() {
        initializeToolbar(bind.appBar.toolbar(), true)
    }

    override fun onBuyerEmail(sendBuyerEmail: Boolean) {
        bind.switchBuyerEmail.isChecked = sendBuyerEmail
    }

    override fun onSyndicate(syndicated: Boolean) {
        bind.switchSyndicate.isChecked = syndicated
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter's subscriptions when the screen is destroyed.
        viewModel.unsubscribeAll()
    }

    override fun onLeadsPeriod(periods: List<Pair<String, Int>>, current: Int) {
        val adapter = PairSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, periods, Gravity.START)
        bind.spinnerAssign.adapter = adapter
        // The selection is set after the adapter because current is an index into periods and must
        // be within its bounds.
        bind.spinnerAssign.setSelection(current)
    }

    override fun onGenericError(errorMessage: String?) {
        showErrorDialog(errorMessage)
    }

    override fun onLoading(show: Boolean) {
        // Loading here toggles an inline progress bar instead of a dialog, so the form stays
        // visible.
        bind.pbLoadingExtra.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onTimeZones(timeZones: List<ReminderTimeZone>, current: Int) {
        val adapter = ReminderTimeZoneAdapter(this, timeZones)
        // Time-zone entries are aligned to the end, the same as the quoted-prices spinner, while
        // the leads-period spinner uses start.
        adapter.setGravity(Gravity.END)
        bind.spinnerTimeZone.adapter = adapter
        bind.spinnerTimeZone.setSelection(current)
    }

    override fun onSaveCompleted() {
        finish()
    }

    override fun onGenericErrorRetryable(errorMessage: String?) {

    }

    override fun onPrices(periods: List<Pair<String, Int>>, current: Int) {
        // Same pattern as onLeadsPeriod: install the adapter first, then select the current index.
        val adapter = PairSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, periods, Gravity.END)
        bind.spinnerQuotedPrices.adapter = adapter
        bind.spinnerQuotedPrices.setSelection(current)
    }
}
