/*
 * Lets the user pick the app's night mode from a radio group. The options shown depend on the API
 * level, and the checked button mirrors AppCompatDelegate's current default mode. Each selection
 * sets a new default mode, records a "dark_mode" analytics property and stores the resulting mode
 * number as a string under "app_theme" in PrefsStore.
 */
package com.torlelin.view.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.torlelin.R
import com.torlelin.binding.ActivityThemesBinding
import com.torlelin.manager.AnalyticsTracker
import com.torlelin.manager.PrefsStore
import com.torlelin.view.activity.market.BaseActivityMarket

class ActivityThemes : BaseActivityMarket<ActivityThemesBinding>() {
    override fun loadToolbar() {
        initializeToolbar(bind.toolbarLayout.toolbar(), true)
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_themes
    }

    override fun doOnCreated(dataBinding: ActivityThemesBinding?, bundle: Bundle?) {
        // On exactly API 28 the battery-saver option stays and follow-system is hidden, and above
        // 28 it is the reverse. Below 28 both are hidden, which leaves only light and dark.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            bind.rbSystem.visibility = View.GONE
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            bind.rbBatterySaver.visibility = View.GONE
        } else {
            bind.rbBatterySaver.visibility = View.GONE
            bind.rbSystem.visibility = View.GONE
        }
        // Any mode not listed here, such as MODE_NIGHT_UNSPECIFIED, falls back to checking the
        // light button.
        when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> bind.rbSystem.isChecked = true
            AppCompatDelegate.MODE_NIGHT_NO -> bind.rbLight.isChecked = true
            AppCompatDelegate.MODE_NIGHT_YES -> bind.rbDark.isChecked = true
            AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY -> bind.rbBatterySaver.isChecked = true
            else -> bind.rbLight.isChecked = true
        }
        bind.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                bind.rbDark.id -> {
                    // Dark, battery saver and follow system all record "true"; only light records
                    // "false".
                    AnalyticsTracker.getInstance().setProperty("dark_mode", true.toString())
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }
                bind.rbLight.id -> {
                    AnalyticsTracker.getInstance().setProperty("dark_mode", false.toString())
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
                bind.rbBatterySaver.id -> {
                    AnalyticsTracker.getInstance().setProperty("dark_mode", true.toString())
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
                }
                bind.rbSystem.id -> {
                    AnalyticsTracker.getInstance().setProperty("dark_mode", true.toString())
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                }
            }
            // This runs for every checked id, after the branch above, so it stores whatever mode
            // is now the default. For example, choosing dark stores "2", since MODE_NIGHT_YES is
            // 2.
            PrefsStore.getInstance().putString("app_theme", AppCompatDelegate.getDefaultNightMode().toString())

        }
    }
}
