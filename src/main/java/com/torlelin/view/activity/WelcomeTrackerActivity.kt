/*
 * Shows a fixed tracker-welcome layout whose toolbar is initialized with true, unlike
 * WelcomeActivity's false, and does no further setup when created.
 */
package com.torlelin.view.activity

import android.os.Bundle
import com.torlelin.R
import com.torlelin.binding.ToolbarOnlyBinding
import com.torlelin.view.activity.market.BaseActivityMarket

class WelcomeTrackerActivity : BaseActivityMarket<ToolbarOnlyBinding>() {

    override fun layoutToInflate(): Int {
        return R.layout.activity_tracker_welcome
    }

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun doOnCreated(binding: ToolbarOnlyBinding, savedInstanceState: Bundle?) {
        //no op
    }
}
