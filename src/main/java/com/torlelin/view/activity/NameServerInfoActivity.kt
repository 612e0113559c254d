/*
 * Static information screen that only inflates its layout and sets up its toolbar; doOnCreated
 * does no further setup.
 */
package com.torlelin.view.activity

import android.os.Bundle
import com.torlelin.R
import com.torlelin.binding.ToolbarImageBinding
import com.torlelin.view.activity.market.BaseActivityMarket

class NameServerInfoActivity : BaseActivityMarket<ToolbarImageBinding>() {
    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_name_servers_info
    }

    override fun doOnCreated(dataBinding: ToolbarImageBinding?, savedInstanceState: Bundle?) {
    }
}
