package com.torlelin.view.fragment.market

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.torlelin.R
import com.torlelin.adapter.market.OnboardingPagerAdapter
import com.torlelin.adapter.market.SellingBuyingPagerAdapter
import com.torlelin.binding.TabPagerBinding3
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.SessionManager
import com.torlelin.model.registrar.Banner
import com.torlelin.presenter.market.AccountVerificationPresenter

/**
 * The Market tab of MainActivity. A user who can use the market gets the Selling and Buying tabs;
 * anyone else gets the market onboarding, whose button signs in, asks to verify the account's
 * email, or starts the market setup. The verification state is polled while the tab is shown.
 */
class MarketFragment : BaseFragmentBind<TabPagerBinding3>(), AccountVerificationPresenter.AccountVerificationView {

    companion object {
        /** Request code of the sign-in started from the onboarding button. */
        private const val code = 51899
    }

    private lateinit var viewModel: AccountVerificationPresenter

    override fun layoutToInflate(): Int = R.layout.fragment_market

    override fun doOnCreated(savedInstanceState: Bundle?) {
        viewModel = AccountVerificationPresenter(baseActivity, this)

        val banner1 = Banner(content = getString(R.string.welcome_step1),
                title = getString(R.string.welcome_to_the_torlelin_market))
        val banner2 = Banner(content = getString(R.string.we_close_the_information_gap_up_to_date_appraisals_domain_data_and_historical_information_all_provided_in_app),
                title = getString(R.string.the_best_domain_negotiation_on_the_planet))
        val banner3 = Banner(content = getString(R.string.welcome_step3),
                title = getString(R.string.and_relax_it_s_free))
        bind.marketView.setPagerAdapter(OnboardingPagerAdapter(baseActivity, mutableListOf(banner1, banner2, banner3)))
        bind.marketView.bind.actionButton.setOnClickListener { onSetupClick() }

        bind.swipeRefresh.setOnRefreshListener {
            showMarketState()
            viewModel.checkAccountVerification()
            bind.swipeRefresh.isRefreshing = false
        }
    }

    override fun setUpToolbar() {
        bind.toolbar.setTitle(getString(R.string.market))
        bind.toolbar.toolbar().menu.add(R.string.settings).setOnMenuItemClickListener {
            startActivity(IntentFactory.intentForMarketOptions(baseActivity))
            true
        }
    }

    override fun onResume() {
        super.onResume()
        showMarketState()
        viewModel.checkAccountVerification()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribeAll()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == code && resultCode == Activity.RESULT_OK) {
            SessionManager.getInstance().refreshUser()
            showMarketState()
        }
    }

    /**
     * Signed-out users sign in first; an account whose email is not verified goes to the
     * verification screen; a verified one to the market setup.
     */
    private fun onSetupClick() {
        val sessionManager = SessionManager.getInstance()
        when {
            !sessionManager.isLoggedIn() ->
                startActivityForResult(IntentFactory.intentForWelcome(baseActivity), code)
            sessionManager.getUser()?.isVerified() != true ->
                startActivity(IntentFactory.intentForUnverifiedEmail(baseActivity, 0))
            else -> startActivity(IntentFactory.intentForMarketSetup(baseActivity))
        }
    }

    private fun showMarketState() {
        val sessionManager = SessionManager.getInstance()
        val canUseMarket = sessionManager.isLoggedIn() && sessionManager.getUser()?.canUseMarket() == true
        bind.marketView.visibility = if (canUseMarket) View.GONE else View.VISIBLE
        bind.tabLayout.visibility = if (canUseMarket) View.VISIBLE else View.GONE
        bind.viewPager.visibility = if (canUseMarket) View.VISIBLE else View.GONE
        // The Selling and Buying pages load the user's folders as they are made, so they exist
        // only once the market can be used.
        if (canUseMarket && bind.viewPager.adapter == null) {
            bind.viewPager.adapter = SellingBuyingPagerAdapter(childFragmentManager, baseActivity)
            bind.tabLayout.setupWithViewPager(bind.viewPager)
        }
    }

    override fun onLoading(isLoading: Boolean) {
        bind.swipeRefresh.isRefreshing = isLoading
    }

    override fun onEmailSent(email: String) {
        Toast.makeText(baseActivity, email, Toast.LENGTH_SHORT).show()
    }

    override fun onAccountVerified(isVerified: Boolean) {
        showMarketState()
    }

    override fun onGenericError(message: String) {
        baseActivity.showErrorDialog(message)
    }

    override fun onGenericErrorRetryable(message: String) {
    }
}
