/*
 * Onboarding pager shown before using the market, with three banners paged in order. Its action
 * button sends unauthenticated users to the welcome flow for a result, and authenticated users go
 * straight to market setup. When the welcome flow returns OK, the refreshed user decides the next
 * step: a missing user, or one who cannot use the market, is sent to setup. Otherwise the screen
 * simply closes.
 */
package com.torlelin.view.activity.market

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.torlelin.R
import com.torlelin.binding.OnBoardingBinding3
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.SessionManager
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.registrar.Banner
import com.torlelin.adapter.market.OnboardingPagerAdapter

class ActivityMarketOnboarding : BaseActivityMarket<OnBoardingBinding3>() {

    // Request code for the sign-in flow
    val code = 48298

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any non-OK result, such as backing out of sign-in, leaves the onboarding open.
        if (code == requestCode && Activity.RESULT_OK == resultCode) {
            val user = SessionManager.getInstance().refreshUser()
            // A null user after refresh is treated the same as a user without market access.
            if (user == null || !user.canUseMarket()) {
                initMarketSetup()
                return
            }

            finish()
        }
    }

    /**
     * Finishing after the start removes the onboarding from the back stack, so pressing back from
     * setup does not return here.
     */
    private fun initMarketSetup() {
        val intent = IntentFactory.intentForMarketSetup(this)
        startActivity(intent)
        finish()
    }

    override fun doOnCreated(s: OnBoardingBinding3, bundle: Bundle?) {
        val banner1 = Banner(content = getString(R.string.welcome_step1),
                title = getString(R.string.welcome_to_the_torlelin_market))

        val banner2 = Banner(content = getString(R.string.we_close_the_information_gap_up_to_date_appraisals_domain_data_and_historical_information_all_provided_in_app),
                title = getString(R.string.the_best_domain_negotiation_on_the_planet))

        val banner3 = Banner(content = getString(R.string.welcome_step3),
                title = getString(R.string.and_relax_it_s_free))

        bind.rlActivate.setPagerAdapter(OnboardingPagerAdapter(this, mutableListOf(banner1, banner2, banner3)))

        val sessionManager = SessionManager.getInstance()
        bind.rlActivate.bind.actionButton.setOnClickListener {
            if (!sessionManager.isAuthenticated()) {
                // The event is sent before the welcome screen opens, while the user is still
                // unauthenticated.
                RxBus.getDefault().send(Event(Event.MARKET_SETUP_SUCCESS))
                val intent = IntentFactory.intentForWelcome(this)
                startActivityForResult(intent, code)
                return@setOnClickListener
            }

            initMarketSetup()
        }
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_market_onboarding
    }
}
