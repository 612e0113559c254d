/*
 * Shows the about screen. It inflates activity_about, sets up the toolbar from the binding, draws
 * the content behind a transparent or translucent status bar and binds a VersionHelper as the
 * layout's view model.
 */
package com.torlelin.view.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.torlelin.R
import com.torlelin.binding.ListItemBinding2
import com.torlelin.presenter.VersionHelper
import com.torlelin.view.activity.market.BaseActivityMarket

class AboutActivity : BaseActivityMarket<ListItemBinding2>() {
    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbarBinding.toolbar, false)
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_about
    }

    override fun doOnCreated(dataBinding: ListItemBinding2, bundle: Bundle?) {
        // Lollipop and newer get a transparent status bar with the layout extended under it,
        // KitKat gets only the translucent flag, and older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        bind.viewModel = VersionHelper(this)
        bind.iconImage.setOnClickListener {
        }
    }
}
