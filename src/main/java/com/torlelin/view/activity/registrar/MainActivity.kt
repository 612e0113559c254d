/*
 * Runs the app's home screen, where a ViewPager of pages is driven by a BottomNavigationView whose
 * items can carry badge views. Every navigation change goes through verifySession. It switches the
 * pager page directly, or, for the manage and market tabs without a login or authentication,
 * starts a welcome or login screen for result. onActivityResult then retries the switch or rolls
 * back to previousTab. The activity is also the LoginPresenter's view and receives its callbacks
 * for loading state, Smart Lock credentials, account status, privacy consent and errors. onCreate
 * sets the night mode before calling super.onCreate, and onResume reloads data and rebuilds the
 * badges.
 */
package com.torlelin.view.activity.registrar

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.torlelin.R
import com.torlelin.adapter.CallPagerAdapter
import com.torlelin.binding.LabelBinding4
import com.torlelin.binding.PagerNavBinding
import com.torlelin.cart.LoginPresenter
import com.torlelin.manager.AnalyticsTracker
import com.torlelin.manager.AppLogger
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.PreferencesManager
import com.torlelin.manager.RemoteConfigLoader
import com.torlelin.manager.SessionManager
import com.torlelin.manager.ViewUtils
import com.torlelin.model.BadgeTab
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.CartMenuView
import com.torlelin.view.fragment.email.EmailFrag

class MainActivity : BaseActivityMarket<PagerNavBinding>(), LoginPresenter.LoginView {

    private lateinit var viewModel: LoginPresenter
    /**
     * Request code for the welcome and login screens started by verifySession; the last branch of
     * onActivityResult handles it.
     */
    private val code = 47802
    private val codeSmartLockTwoStep = 51899
    /**
     * Request code for the Smart Lock resolution screen; a RESULT_OK result with it hands the
     * returned Credential to the presenter.
     */
    private val codeSmartLockException = 48074
    /**
     * Set to true by onMarketSetupFinished; onResume treats any non-null value as a pending switch
     * to the market tab and resets it to null once the switch runs.
     */
    private var marketSetupFinished: Boolean? = null
    /**
     * Item id that was selected before the latest navigation change; it is restored when the
     * welcome or login screen returns without RESULT_OK.
     */
    private var previousTab: Int = 0
    /**
     * Last snackbar made by showErrorDialog, kept so a new one is not shown while it is still
     * visible.
     */
    private var snackbar: Snackbar? = null


    /**
     * selectedItemId still holds the outgoing item while this runs, so it is saved as previousTab.
     * Returning true selects the new item even when verifySession opens a login screen instead,
     * which is why onActivityResult may need to roll back.
     */
    private val bottomNavListener: BottomNavigationView.OnNavigationItemSelectedListener = object : BottomNavigationView.OnNavigationItemSelectedListener {
        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            previousTab = bind.navigation.selectedItemId
            hideLoadingDialog()
            verifySession(item.itemId)
            return true
        }
    }

    override fun onGenericError(message: String?) {
        showErrorDialog(message)
    }

    /**
     * Reads badges back from the views: a tab counts as badged when it has more than two children,
     * and only the child at index 2 is read, with its tag cast to BadgeTab. Example: nav_more with
     * two own children plus one badge has childCount 3, so its badge tag is returned.
     */
    private fun currentBadges(): List<BadgeTab> {
        return listOf(
            R.id.nav_search, R.id.nav_manage, R.id.nav_market, R.id.nav_more
        ).filter { tab ->
            getTabs(tab).first().childCount > 2
        }.map { tab ->
            getTabs(tab).first().getChildAt(2).tag as BadgeTab
        }
    }

    /**
     * Each id must belong to an item of bind.navigation, otherwise the cast to
     * BottomNavigationItemView fails.
     */
    private fun getTabs(vararg args: Int): List<BottomNavigationItemView> {
        return args.map { type: Int ->
            bind.navigation.findViewById<View>(type) as BottomNavigationItemView
        }
    }

    override fun onStart() {
        super.onStart()
        RemoteConfigLoader.fetchRemoteConfig()
        // home_active stays true from onStart until onDestroy sets it back to false.
        PreferencesManager.getInstance().putBoolean("home_active", true)
    }

    override fun loadToolbar() {
        //Left intentionally blank
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_main
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The night mode and theme are set before super.onCreate, so views created after that use
        // them.
        loadTheme()

        setTheme(R.style.AppTheme_NoActionBar)

        super.onCreate(savedInstanceState)

        FirebaseMessaging.getInstance().subscribeToTopic("all")

    }

    override fun doOnCreated(binding: PagerNavBinding, savedInstanceState: Bundle?) {
        val adapter = CallPagerAdapter(supportFragmentManager)
        // Start offset for the page entrance animation, 2% of the screen height; on a 2000 px tall
        // screen that is 40 px.
        val startY = Resources.getSystem().getDisplayMetrics().heightPixels * 0.02f

        bind.pager.adapter = adapter
        // A limit of 5 keeps every nearby page alive, so switching tabs does not destroy page
        // views.
        bind.pager.offscreenPageLimit = 5

        val pagerListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                //do nothing
            }

            override fun onPageSelected(position: Int) {
                // Gets the fragment for the new page. Its view is reset to invisible and shifted
                // down by startY, then fades in and slides up over 300 ms. Clearing the listener
                // first stops a listener left from an earlier animation on the same view from
                // firing.
                val item = adapter.instantiateItem(bind.pager, position)

                val fragmentView = item as? Fragment
                val fragmentAnimator = fragmentView?.view
                fragmentAnimator?.animate()?.setListener(null)
                fragmentAnimator?.alpha = 0.0f
                fragmentAnimator?.translationY = startY
                fragmentAnimator?.animate()?.setInterpolator(DecelerateInterpolator(3.0f))?.setDuration(300)?.translationY(0.0f)?.alpha(1.0f)

                // EmailFrag also runs its own onboarding animation each time its page is selected.
                if (item is EmailFrag) {
                    item.playOnBoardingAnimation()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                //do nothing
            }
        }

        bind.pager.addOnPageChangeListener(pagerListener)

        val navigationView: BottomNavigationView = bind.navigation
        navigationView.setOnNavigationItemSelectedListener(bottomNavListener)
        val menuView = navigationView.getChildAt(0) as BottomNavigationMenuView

        // The launch intent's action picks the first tab. Setting selectedItemId goes through
        // bottomNavListener, so manage and market still get the session check. Unknown actions
        // keep the default tab, and "tracker" also opens the tracker screen on top.
        if (intent.action != null) {

            when (intent.action) {
                "manage" -> {
                    navigationView.selectedItemId = R.id.nav_manage
                }
                "market" -> {
                    navigationView.selectedItemId = R.id.nav_market
                }
                "register" -> {
                    navigationView.selectedItemId = R.id.nav_search
                }
                "tracker" -> {
                    navigationView.selectedItemId = R.id.nav_more
                    startActivity(IntentFactory.intentForTracker(this))
                }
            }
        }
        // The presenter gets this activity as its view; its results come back through the
        // LoginView callbacks below.
        viewModel = LoginPresenter(this, this)
        viewModel.loadSystemSettings()
        viewModel.requestCredentials()
    }

    private fun loadTheme() {

        // Default used when no valid stored theme exists: auto-battery on API 28, follow-system
        // above it, and light mode below it.
        var DEFAULT_MODE = if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
        } else if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        } else {
            AppCompatDelegate.MODE_NIGHT_NO
        }
        var modeTheme = DEFAULT_MODE

        // A missing or non-numeric stored value makes the parse throw, and the exception is
        // swallowed, so the default stays.
        try {
            modeTheme = PreferencesManager.getInstance().getValue("app_theme").toInt()
        } catch (ex: Exception) {
            //do nothing
        }

        // Each mode also sets the dark_mode analytics property; auto-battery and follow-system are
        // reported as "true", and any unknown value falls back to light mode.
        when (modeTheme) {

            AppCompatDelegate.MODE_NIGHT_YES -> {
                AnalyticsTracker.getInstance().setUserProperty("dark_mode", "true")
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            AppCompatDelegate.MODE_NIGHT_NO -> {
                AnalyticsTracker.getInstance().setUserProperty("dark_mode", "false")
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY -> {
                AnalyticsTracker.getInstance().setUserProperty("dark_mode", "true")
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
            }
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
                AnalyticsTracker.getInstance().setUserProperty("dark_mode", "true")
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
            else -> {
                AnalyticsTracker.getInstance().setUserProperty("dark_mode", "false")
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribeAll()
        PreferencesManager.getInstance().putBoolean("home_active", false)
    }

    override fun onResume() {
        super.onResume()
        // On each resume the presenter reloads, the badges are rebuilt and, when logged in, the
        // refreshed user is passed to analytics.
        viewModel.load()
        refreshBadges()
        if (SessionManager.getInstance().isLoggedIn()) {
            AnalyticsTracker.getInstance().setUser(SessionManager.getInstance().refreshUser())
        }
        if (marketSetupFinished != null) {
            // Switches to the market tab one second later, through the listener. The flag is
            // cleared only inside the posted action.
            bind.navigation.postDelayed({
                bind.navigation.selectedItemId = R.id.nav_market
                marketSetupFinished = null
            }, 1000)
        }
    }

    /**
     * A null exception does nothing. If the resolution screen cannot be started, the error is
     * logged and the loading dialog is hidden.
     */
    override fun onSmartLockResolvableError(resolvableApiException: ResolvableApiException?) {
        try {
            if (resolvableApiException != null) {
                resolvableApiException.startResolutionForResult(this, codeSmartLockException)
            }
        } catch (e: Exception) {
            AppLogger.reportError("MailActivity", e, "Smart Lock error")
            onLoading(false)
        }
    }

    /**
     * Opens the two-step login screen for result with the Smart Lock email, password and remember
     * flag.
     */
    override fun onSmartLockTwoStep(email: String, password: String, remember: Boolean) {
        val intent = IntentFactory.intentForLoginTwoSteps(this, null, email, password, remember)
        startActivityForResult(intent, codeSmartLockTwoStep)
    }

    override fun onLoading(loading: Boolean) {
        if (loading) {
            showLoadingDialog()
        } else {
            hideLoadingDialog()
        }
    }

    /**
     * On success, the nav_more badge is removed unless it carries a count above zero, so only a
     * countless warning badge is cleared. On failure, a warning-colored badge without a count is
     * added.
     */
    override fun onUserAccount(success: Boolean) {
        //check if the verification icon is already shown
        val badgeTab = BadgeTab(R.id.nav_more).apply {
            color = R.color.warning
        }

        if (success) {
            val dialog = currentBadges().find { it.tabId == R.id.nav_more && it.count > 0 }
            if (dialog == null) {
                removeBadgeById(R.id.nav_more)
            }
            return
        }
        addBadgeToTab(badgeTab)
    }

    override fun onGenericErrorRetryable(tag: String?) {}

    override fun onForceKill(ex: String?) {
        showForceUpdateDialog(getString(R.string.error), ex)
    }

    fun reloadBanner() {
        viewModel.loadRegisteredDomains()
    }

    /**
     * Only the status "unknown" opens the privacy consent screen; any other value is ignored.
     */
    override fun onPrivacyConsentStatus(privacyStatus: String) {
        if (privacyStatus == "unknown") {
            startActivity(IntentFactory.intentForPrivacyConsent(this))
        }
    }

    override fun onMarketSetupFinished() {
        marketSetupFinished = true
    }

    /**
     * While a snackbar is still showing, new errors are dropped. A null message falls back to the
     * generic loading-error text.
     */
    override fun showErrorDialog(message: String?) {
        if (snackbar != null && snackbar!!.isShown) {
            return
        }
        snackbar = Snackbar.make(
            bind.root,
            message ?: getString(R.string.we_had_trouble_loading_the_data_please_try_again),
            Snackbar.LENGTH_LONG
        )
        AppUtils.hideKeyboard(bind.root, this)
        snackbar?.show()
    }


    /**
     * Each BadgeTab is inflated into its own badge view. Its text is set only when count > 0, and
     * its tint only when a color is given. The BadgeTab goes into the view's tag so currentBadges
     * can read it back. The view is appended as the tab's last child, then runs a scale animation.
     */
    fun addBadgeToTab(vararg tabs: BadgeTab) {
        for (tab in tabs) {
            val item = DataBindingUtil.inflate<LabelBinding4>(LayoutInflater.from(this), R.layout.badge_view, null, false)
            if (tab.count > 0) {
                item.tvBadge.text = tab.count.toString()
            }
            if(tab.color != null){
                ViewUtils.setBackgroundTint(item.tvBadge, tab.color!!)
            }

            val viewTab = getTabs(tab.tabId).first()
            val badgedItem = item.root
            badgedItem.tag = tab
            viewTab.addView(badgedItem)
            item.tvBadge.startAnimation(AppUtils.createScaleAnimation(1.3f))
        }
    }

    /**
     * Badge views are found as FrameLayout children, so this relies on the badge layout's root
     * being a FrameLayout. The children are collected into a list before any removal, so removing
     * them does not shift the indexes being read.
     */
    fun removeBadgeById(vararg ids: Int) {
        for (id in ids) {
            val viewTabItem = getTabs(id).first()
            (0 until viewTabItem.childCount).map { viewTabItem.getChildAt(it) }.filter { it is FrameLayout }.forEach {
                viewTabItem.removeView(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == codeSmartLockException && resultCode == Activity.RESULT_OK) {
            // credential is null when the extra is missing or is not a Credential, and it is
            // passed on in either case.
            val credential = data?.getParcelableExtra<Parcelable>(Credential.EXTRA_KEY) as? Credential
            viewModel.onCredentialRetrieved(credential)
        }
        else if (requestCode == CartMenuView.code && resultCode == Activity.RESULT_OK) {
            startActivity(IntentFactory.intentForNewCart(this))
            return
        }
        else if (requestCode == code) {
            // On RESULT_OK the currently selected item is checked again, which now switches the
            // page. Otherwise the previous item is reselected, and that also goes through the
            // listener.
            if (resultCode == Activity.RESULT_OK) {
                verifySession(bind.navigation.selectedItemId)
            } else {
                bind.navigation.selectedItemId = previousTab //do a rollback
            }
        }
    }

    /**
     * The badges are read before they are all removed, then added back, so each one gets a fresh
     * view and animation. The market tab is only ever made visible here, never hidden.
     */
    private fun refreshBadges() {
        val badges = currentBadges()
        removeBadgeById(R.id.nav_search, R.id.nav_manage, R.id.nav_market, R.id.nav_more)
        val sessionManager = SessionManager.getInstance()

        sessionManager.refreshUser()?.apply {
            if (canUseMarket()) {
                bind.navigation.menu.findItem(R.id.nav_market).isVisible = true
            }
        }
        addBadgeToTab(*badges.toTypedArray())
    }

    private fun verifySession(itemId: Int) {
        // Only the manage and market tabs need a session; every other tab switches pages directly.
        val viewSearch = when (itemId) {
            R.id.nav_manage, R.id.nav_market -> true
            else -> false
        }

        // page index -> navigation item id
        val pages = hashMapOf<Int, Int>().apply {
            // Reverse lookup from item id to page index, for example nav_market gives 2; first()
            // throws if itemId is not one of the four ids.
            put(0, R.id.nav_search)
            put(1, R.id.nav_manage)
            put(2, R.id.nav_market)
            put(3, R.id.nav_more)
        }.filter {
            it.value == itemId
        }.keys.first()

        // With no login the welcome screen opens; with a login but no authentication the login
        // screen opens. Both use the request code `code`.
        if (!SessionManager.getInstance().isLoggedIn() && viewSearch) {
            val intent = IntentFactory.intentForWelcome(this)
            startActivityForResult(intent, code)
        }
        else if (!SessionManager.getInstance().isAuthenticated() && viewSearch) {
            val intent = IntentFactory.intentForLogin(this)
            startActivityForResult(intent, code)
        }
        else {
            bind.pager.currentItem = pages
        }
    }
}
