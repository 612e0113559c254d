/*
 * Drives a settings-style menu screen. Each row either opens its screen at once or, for
 * account-bound rows, first stores the target intent and sends the user through welcome or login.
 * An EmailOverviewViewModel created in doOnCreated calls back through the OverviewListener methods
 * to fill the user header, show or hide rows and set a badge on the host MainActivity's tab.
 * loadActivity and onActivityResult share the stored intent, and lifecycle and visibility
 * callbacks tell the view model when a refresh is pending.
 */
package com.torlelin.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.StringSignature
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torlelin.R
import com.torlelin.binding.GridDetailBinding
import com.torlelin.cart.presenter.EmailOverviewViewModel
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.SessionManager
import com.torlelin.manager.TorlelinApplication
import com.torlelin.model.BadgeTab
import com.torlelin.view.activity.registrar.MainActivity
import com.torlelin.view.fragment.market.BaseFragmentBind
import jp.wasabeef.glide.transformations.CropCircleTransformation

class MoreFrag : BaseFragmentBind<GridDetailBinding>(), EmailOverviewViewModel.OverviewListener {

    companion object {
        /**
         * Request code on welcome and login launches, so onActivityResult can tell their results
         * apart from other results.
         */
        private val code = 51898
    }

    /**
     * Target of the last account-bound row tapped. Each such tap overwrites it, and it is kept so
     * it can be started once sign-in returns RESULT_OK.
     */
    private var intent: Intent? = null
    private var viewModel: EmailOverviewViewModel? = null

    /**
     * Null when the host is not a MainActivity, and then every badge and navigation update is
     * skipped.
     */
    private var mainActivity: MainActivity? = null

    override fun doOnCreated(bundle: Bundle?) {

        mainActivity = baseActivity as? MainActivity
        viewModel = EmailOverviewViewModel(baseActivity, this)

        // Rows five, ten and nine need an authenticated user, so they go through loadActivity. The
        // other rows start their screen directly.
        bind.rowFive.setOnClickListener {
            intent = IntentFactory.intentForAccountSettings(baseActivity)
            loadActivity()
        }

        bind.rowTen.setOnClickListener {
            intent = IntentFactory.intentForTransfer(baseActivity)
            loadActivity()
        }

        bind.rowNine.setOnClickListener {
            intent = IntentFactory.intentForTracker(baseActivity)
            loadActivity()
        }

        bind.rowSeven.setOnClickListener {
            startActivity(IntentFactory.intentForSupport(baseActivity))
        }

        bind.rowEight.setOnClickListener {
            startActivity(IntentFactory.intentForThemes(baseActivity))
        }

        bind.rowOne.setOnClickListener {
            startActivity(IntentFactory.intentForAbout(baseActivity))
        }

        bind.rowSix.setOnClickListener {
            startActivity(IntentFactory.intentForSubscriptions(baseActivity))
        }

        bind.rowFour.setOnClickListener {
            val consent = TorlelinApplication.tealium.consentManager

            // Users with the "unknown" consent status see the consent prompt. Any other status
            // opens the consent level screen.
            if (consent.userConsentStatus == "unknown") {
                startActivity(IntentFactory.intentForPrivacyConsent(baseActivity))
            } else {
                startActivity(IntentFactory.intentForPrivacyConsentLevel(baseActivity))
            }
        }

        bind.rowThree.setOnClickListener {

            // The same row signs out after confirmation when logged in and opens welcome
            // otherwise; onUser sets its label to match.
            if (SessionManager.getInstance().isLoggedIn) {
                showLogoutConfirmDialog()
            } else {
                startActivity(IntentFactory.intentForWelcome(baseActivity))
            }
        }

        // The current user comes back through onUser.
        viewModel?.publishUser()
    }

    // Opens the pending intent only once the user is logged in and authenticated.
    private fun loadActivity() {

        // Logged-out users go to welcome, and logged-in but unauthenticated users go to login,
        // both with the request code. For example, a logged-in but unauthenticated tap on row ten
        // opens login, and a RESULT_OK reply then starts the transfer intent.
        if (!SessionManager.getInstance().isLoggedIn) {
            startActivityForResult(IntentFactory.intentForWelcome(baseActivity), code)
        } else if (!SessionManager.getInstance().isAuthenticated) {
            startActivityForResult(IntentFactory.intentForLogin(baseActivity), code)
        } else {
            startActivity(intent)
        }
    }

    override fun onGenericError(message: String?) {
    }

    override fun onGenericErrorRetryable(message: String?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result with this fragment's request code replays the stored intent, so
        // a cancelled sign-in leaves the user here.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == code) {
                intent?.let { startActivity(it) }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.unsubscribeAll()
    }

    override fun onResume() {
        super.onResume()
        viewModel?.loadSubscriptions()
        viewModel?.loadTransferCount()
        // If the fragment resumes while it is not the visible page, a refresh is marked pending;
        // setUserVisibleHint clears the flag when the page is shown.
        viewModel?.setRefreshPending(!userVisibleHint)
    }

    override fun onStop() {
        super.onStop()
        // Marks a refresh pending so data reloads when the fragment comes back.
        viewModel?.setRefreshPending(true)
    }

    override fun layoutToInflate() = R.layout.frag_more

    override fun onSubscriptions(subscribed: Boolean) {
        bind.rowSix.visibility = if (subscribed) View.VISIBLE else View.GONE
    }

    override fun onTransferCount(count: Int) {

        // A positive count goes into label four and onto the more tab as a badge. For zero, the
        // badge is removed only if the refreshed user exists and is verified, so an unverified
        // user keeps it.
        if (count > 0) {
            mainActivity?.let { it.addBadgeToTab(BadgeTab(R.id.nav_more).apply { this.count = count }) }
            bind.labelFour.text = count.toString()
            bind.labelFour.visibility = View.VISIBLE
        } else {
            val user = SessionManager.getInstance().refreshUser()
            user?.let { if (it.isVerified) mainActivity?.removeBadgeById(R.id.nav_more) }
            bind.labelFour.visibility = View.GONE
        }
    }

    override fun onUser(name: String?, email: CharSequence?, marketUserId: String?, loggedIn: Boolean, verified: Boolean?) {

        // True only when a logged-in user's flag is explicitly false. A null flag does not count
        // as unverified.
        val unverified = loggedIn && verified == false

        val request = Glide.with(requireActivity()).load(marketUserId)
        request.placeholder(ContextCompat.getDrawable(baseActivity!!, R.drawable.ic_uni_icon))
        // The signature follows AppUtils.getCoarseTimestamp, so Glide treats the avatar as a new
        // cache entry whenever that value changes.
        request.signature(StringSignature(AppUtils.getCoarseTimestamp().toString()))
        request.bitmapTransform(CropCircleTransformation(baseActivity))
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE)
        request.into(bind.iconOne)

        bind.labelThree.text = name
        bind.labelOne.text = email
        AppUtils.setVisible(bind.labelFive, !loggedIn)
        AppUtils.setVisible(bind.headerLayout, loggedIn)
        bind.iconTwo.rotation = if (loggedIn) 180f else 0f
        bind.labelTwo.setText(getString(if (loggedIn) R.string.sign_out else R.string.login))

        if (unverified) {
            bind.rowTwo.setOnClickListener { startActivity(IntentFactory.intentForUnverifiedEmail(baseActivity, 0)) }
            bind.iconThree.visibility = View.VISIBLE
        } else {
            bind.rowTwo.setOnClickListener(null)
            bind.iconThree.visibility = View.GONE
        }

        // Row two is clickable only for unverified users, matching the listener set just above.
        bind.rowTwo.isClickable = unverified

        // For a logged-out user, onTransferCount(0) hides the transfer label, and the badges are
        // removed from both the more and market tabs.
        if (!loggedIn) {
            onTransferCount(0)
            mainActivity?.removeBadgeById(R.id.nav_more, R.id.nav_market)
        }
    }

    private fun showLogoutConfirmDialog() {

        baseActivity?.let {
            val builder = AlertDialog.Builder(it, R.style.CustomThemeDialog)
            builder.setTitle(getString(R.string.sign_out))
            builder.setMessage(getString(R.string.are_you_sure_you_want_to_sign_out))
            builder.setPositiveButton(getString(R.string.sign_out)) { _, _ ->
                viewModel?.logout()
                // After sign-out, switches the bottom navigation to search and calls onResume to
                // reload subscriptions and the transfer count for the signed-out state.
                mainActivity?.bind?.navigationView?.selectedItemId = R.id.nav_search
                onResume()
            }
            builder.setNegativeButton(getString(R.string.dialog_cancel), null)
            builder.show()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Becoming visible clears the pending flag and reloads the transfer count. Being hidden
        // marks a refresh pending.
        if (isVisibleToUser) {
            viewModel?.setRefreshPending(false)
            viewModel?.loadTransferCount()
        } else {
            viewModel?.setRefreshPending(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setUpToolbar() {
    }
}
