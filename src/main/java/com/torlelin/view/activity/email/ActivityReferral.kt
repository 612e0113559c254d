/*
 * Shows the user's referral title, text, code and balance, and lets the user share through a grid
 * of app views or a share intent. ReferralViewModel drives the screen: load results arrive through
 * onReferralLoad, onReferralBalance and onShareableApps, and taps on app views come back as
 * onAppClicked with a package name. subscribe runs before load, and unsubscribeAll runs in
 * onDestroy.
 */
package com.torlelin.view.activity.email

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.torlelin.R
import com.torlelin.binding.ActivityReferralBinding
import com.torlelin.manager.ShareManager
import com.torlelin.manager.ViewUtils
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.ViewError
import com.torlelin.viewmodel.email.ReferralViewModel

class ActivityReferral : BaseActivityMarket<ActivityReferralBinding>(), ReferralViewModel.View {

    private lateinit var viewModel: ReferralViewModel

    override fun layoutToInflate(): Int {
        return R.layout.activity_referral
    }

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun doOnCreated(binding: ActivityReferralBinding, savedInstanceState: Bundle?) {
        viewModel = ReferralViewModel(this, this)
        // This button shares the view model's share text through ShareManager, separately from the
        // per-app path in onAppClicked.
        bind.llMessage.setOnClickListener { startActivity(ShareManager.createShareIntent(this@ActivityReferral, viewModel.getShareText())) }
        viewModel.subscribe()
        viewModel.load()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribeAll()
    }

    override fun onAppClicked(packageName: String, code: CharSequence) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, code)
        sendIntent.type = "text/plain"

        // "more" is a marker value rather than a package name: it opens the system chooser instead
        // of targeting one app.
        if (packageName == "more"){
            this.startActivity(Intent.createChooser(sendIntent, getString(R.string.refer_friends)))
            return
        }

        sendIntent.setPackage(packageName)

        // If the targeted package cannot handle this ACTION_SEND text intent, the
        // ActivityNotFoundException is shown in an error dialog instead of ending the activity.
        try {
            this.startActivity(sendIntent)
        } catch (e: ActivityNotFoundException) {
            showErrorDialog(e.message)
        }

    }

    override fun onGenericError(errorMessage: String) {
        showErrorDialog(errorMessage)
    }

    override fun onGenericErrorRetryable(errorMessage: String) {
        bind.viewError.setError(3, R.drawable.ic_warning_black, errorMessage, getString(R.string.retry), true,
            object : ViewError.Listener {
                // Retry hides the error view and reloads.
                override fun onErrorButtonClick() {
                    ViewUtils.setVisible(bind.viewError, false)
                    viewModel.load()
                }
            })
    }

    override fun onLoading(show: Boolean) {
        if (show) {
            showLoadingDialog()
        } else {
            hideLoadingDialog()
        }
    }

    override fun onReferralBalance(balance: CharSequence, show: Boolean) {
        bind.tvBalance.text = balance
        // The balance text is set in every case, but its container is shown only when show is
        // true.
        bind.llBottomContainer.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onReferralLoad(referralTitle: CharSequence, referralSubtitle: CharSequence, referral: CharSequence) {
        bind.tvRefTitle.text = referralTitle
        bind.tvRefText.text = referralSubtitle
        bind.tvRefCode.text = referral
        // The text block, share button and app grid are made visible only once referral data
        // arrives.
        bind.llText.visibility = View.VISIBLE
        bind.llMessage.visibility = View.VISIBLE
        bind.grid.visibility = View.VISIBLE
    }

    override fun onShareableApps(listOfViews: List<View>) {
        // Clearing the grid first means a reload replaces the app views instead of adding
        // duplicates.
        bind.grid.removeAllViews()
        listOfViews.forEach { bind.grid.addView(it) }
    }
}
