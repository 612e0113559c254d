/*
 * Market settings menu. The presenter is created and asked for settings on creation. The scroll
 * view is shown only once onSettingsLoaded fires, and onLoading toggles the progress bar. A panel
 * tap goes to the presenter, which calls back with an id, and the activity opens the matching
 * screen. Retryable errors show an overlay whose retry button repeats the request.
 */
package com.torlelin.view.activity.market

import android.os.Bundle
import android.view.View
import com.torlelin.R
import com.torlelin.binding.ScrollProgressBinding
import com.torlelin.manager.IntentFactory
import com.torlelin.presenter.market.MarketSettingsPresenter

class ActivityMarketOptions : BaseActivityMarket<ScrollProgressBinding>(), MarketSettingsPresenter.MarketSettingsView {

    lateinit var viewModel: MarketSettingsPresenter
    override fun layoutToInflate(): Int {
        return R.layout.activity_market_options
    }

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun doOnCreated(u: ScrollProgressBinding, bundle: Bundle?) {
        // Built before the listeners are set and before requestSettings, so callbacks never meet
        // an unassigned field.
        viewModel = MarketSettingsPresenter(this, this)
        viewModel.requestSettings()

        bind.secondPanel.setOnClickListener {
            viewModel.openMarketProfile()
        }
        bind.firstPanel.setOnClickListener {
            viewModel.openDomainDefaults()
        }
        bind.thirdPanel.setOnClickListener {
            viewModel.openSalesPreference()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribeAll()
    }

    override fun onDomainDefaultsClick(id: String) {
        val intent = IntentFactory.intentForDomainDefaults(this, id)
        startActivity(intent)
    }

    override fun onGenericError(s: String?) {
        showErrorDialog(s)
    }

    override fun onGenericErrorRetryable(s: String?) {
        // Every overlay access is null-safe, so if the binding has no overlay the error is dropped
        // without a message.
        with(bind) {
            loadingOverlay?.messageText?.text = s
            loadingOverlay?.root?.visibility = View.VISIBLE
            loadingOverlay?.retryButton?.setOnClickListener {
                // Repeats the request and hides the overlay at once; progress is then shown
                // through onLoading.
                viewModel.requestSettings()
                loadingOverlay?.root?.visibility = View.GONE
            }
        }
    }

    override fun onLoading(loading: Boolean) {
        bind.pbLoading.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun onMarketProfileClick(id: String) {
        val intent = IntentFactory.intentForMarketProfilePublic(this, id)
        startActivity(intent)
    }

    override fun onSalesPreferenceClick(id: String) {
        val intent = IntentFactory.intentForMarketSalesPreferences(this, id)
        startActivity(intent)
    }

    override fun onSettingsLoaded() {
        // This class never hides the view again afterwards.
        bind.scrollView.visibility = View.VISIBLE
    }
}
