/*
 * Screen for turning the account's notification setting on or off, backed by
 * NotificationsSettingsActivityViewModel. Each onResume requests the stored setting, and until
 * onLoadComplete(true) arrives the progress bar stays up and the content hidden. A switch tap
 * disables the switch and sends the new value; onNotifications enables it again and sets it to the
 * value the view model reports. When the system blocks notifications for the app, the in-app
 * switch row gives way to a row that opens the system settings.
 */
package com.torlelin.view.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import com.torlelin.R
import com.torlelin.binding.SettingsBinding
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.SmartButton

class NotificationsSettingsActivity : BaseActivityMarket<SettingsBinding>(), NotificationsSettingsActivityViewModel.Listener {

    private lateinit var viewModel: NotificationsSettingsActivityViewModel

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_notifications
    }

    override fun doOnCreated(dataBinding: SettingsBinding, savedInstanceState: Bundle?) {
        viewModel = NotificationsSettingsActivityViewModel(this, this)
        bind.switchNotification.setOnClickListener(object : SmartButton.OnSingleClickListener(true) {
            override fun onOneClick(v: View?) {
                // Disabled until onNotifications answers, so a second tap cannot send another
                // request while one is running.
                setActionButtons(false)
                viewModel.setNotifications(bind.switchNotification.isChecked)
            }
        })

        bind.rlOnDeviceNotificationSettings.setOnClickListener {
            loadNotificationSettings()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so a change made in the system settings shows once the user
        // comes back.
        viewModel.requestSettings()
    }

    override fun onLoadComplete(complete: Boolean) {
        bind.progressBar.visibility = if (complete) View.GONE else View.VISIBLE
        // INVISIBLE rather than GONE keeps the content's layout space while loading.
        bind.scrollView.visibility = if (complete) View.VISIBLE else View.INVISIBLE
    }

    override fun onSettingsSaved() {
        Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show()
    }

    override fun onLoading(loading: Boolean) {
        if (loading) {
            showLoadingDialog("")
        } else
            hideLoadingDialog()
    }

    override fun onNotifications(enabled: Boolean) {
        // A failed save also comes through here: the view model passes back the previous value,
        // which reverts the switch.
        setActionButtons(true)
        bind.switchNotification.isChecked = enabled
    }

    fun setActionButtons(enabled: Boolean) {
        bind.switchNotification.isEnabled = enabled
    }

    override fun onGenericError(message: String) {
        showErrorDialog(message)
        bind.progressBar.visibility = View.GONE
    }

    override fun onGenericErrorRetryable(message: String) {

    }

    override fun onAndroidNotificationEnabled(enabled: Boolean) {
        bind.rlNotificationSettings.visibility = if (enabled) View.VISIBLE else View.GONE
        // Exactly one of the two rows is visible: with notifications allowed by the system the
        // in-app switch row shows, otherwise the link to the system settings together with its
        // message.
        bind.rlOnDeviceNotificationSettings.visibility = if (enabled) View.GONE else View.VISIBLE
        bind.tvOnDeviceNotificationMessage.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    // Opens the system notification settings for this app, falling back to a dialog if that fails
    private fun loadNotificationSettings() {
        try {
            val intent = Intent()
            val pkg = packageName
            // Android O and later pass the package through the platform extra, while Lollipop up
            // to O uses the app_package and app_uid extras instead.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg)
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra("app_package", pkg)
                intent.putExtra("app_uid", applicationInfo.uid)
            }
            // Any exception while building or starting the intent, such as no activity handling
            // it, ends in the OK dialog below.
            startActivity(intent)
        } catch (e: Exception) {
            showOkDialog(getString(R.string.notifications), getString(R.string.notifications_setting_info_error))
        }
    }
}
