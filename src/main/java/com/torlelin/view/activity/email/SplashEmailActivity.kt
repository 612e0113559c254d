/*
 * Runs an onboarding splash that pages through welcome fragments while scrolling a wide background
 * in step, then sends the user to login, sign-up or email creation. A HOME_BANNERS event on RxBus
 * sets hasDomains. The start button and a successful login result read hasDomains to pick between
 * the domain-based email screen and the first/last name screen. All RxBus subscriptions sit in one
 * CompositeSubscription that onDestroy ends. With the show_welcome extra, the pager controls are
 * hidden and the pager is made invisible and untouchable, leaving only the login options.
 */
package com.torlelin.view.activity.email

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.viewpager.widget.ViewPager
import com.torlelin.R
import com.torlelin.binding.TabPagerBinding2
import com.torlelin.email.picker.PlanPagerFragmentAdapter
import com.torlelin.manager.AnalyticsTracker
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.PrefsStore
import com.torlelin.manager.SessionManager
import com.torlelin.model.Event
import com.torlelin.model.RegisteredDomain
import com.torlelin.model.RxBus
import com.torlelin.model.email.Service
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.fragment.email.BaseEmailWelcomeFragment

class SplashEmailActivity : BaseActivityMarket<TabPagerBinding2>() {

    private val compositeSubscription = rx.subscriptions.CompositeSubscription()
    /**
     * Stays false until a HOME_BANNERS event with a non-null pair arrives, so without one every
     * route goes to the first/last name screen.
     */
    var hasDomains: Boolean = false

    override fun loadToolbar() {
        initializeToolbar(bind.appBar.toolbar(), false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 43723 is the request code used for the login screen in doOnCreated, so only that result
        // is handled here.
        if (Activity.RESULT_OK == resultCode && requestCode == 43723) {
            // A RESULT_OK with no authenticated session leaves this screen open.
            if (SessionManager.getInstance().isAuthenticated) {
                if (hasDomains)
                    startActivity(IntentFactory.intentForCreateEmailWithDomains(this))
                else
                    startActivity(IntentFactory.intentForFirstLastNames(this, null))
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeSubscription.clear()
        compositeSubscription.unsubscribe()
        // This is written whenever the activity is destroyed, however it was closed.
        PrefsStore.getInstance().putBoolean("show_splash", false)
    }

    override fun doOnCreated(binding: TabPagerBinding2, savedInstanceState: Bundle?) {
        var showAnimation = intent.getBooleanExtra("show_welcome", false)
        /*
        * En lollipop o superior se usa un status bar transparente con el layout a pantalla
        * completa. En versiones menores se acepta el translucent status
        * */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE.or(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        val adapter = PlanPagerFragmentAdapter(supportFragmentManager)

        bind.viewpager.adapter = adapter
        // Keeps up to four pages on each side of the current one attached.
        bind.viewpager.offscreenPageLimit = 4
        bind.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Maps pager scroll onto the background's extra width. For example, with a 2160 px
                // background, a 1080 px pager and 3 pages, the factor is 1080 / 2160 = 0.5. On the
                // last page, 2 * 1080 * 0.5 = 1080, so the background's right edge lines up with
                // the pager.
                val x = ((position * bind.viewpager.width + positionOffsetPixels) * computeFactor()).toInt()
                bind.scrollingBackground.scrollTo(x, 0)
            }

            private fun computeFactor(): Float {
                return (bind.background.width - bind.viewpager.width).toFloat() / (bind.viewpager.width.times(bind.viewpager.adapter!!.count - 1))
            }

            override fun onPageSelected(position: Int) {
                // Gets the page's fragment from the adapter. Only BaseEmailWelcomeFragment pages
                // play an animation.
                val fragment = adapter.instantiateItem(bind.viewpager, position)
                if (fragment is BaseEmailWelcomeFragment<*>) {
                    fragment.playAnimation()
                }
                // The next arrow is hidden on the page with index 2 and shown on every other page.
                bind.ivNext.visibility = if (bind.viewpager.currentItem == 2) View.INVISIBLE else View.VISIBLE
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        bind.ivNext.setOnClickListener {
            val current = bind.viewpager.currentItem + 1
            if (current <= adapter.count) {
                bind.viewpager.setCurrentItem(current, true)
            }
        }

        bind.tvSkip.setOnClickListener {
            finish()
        }

        val m = RxBus.getDefault().toObservable()
                .filter { event -> event.type == Event.HOME_BANNERS }
                .map { event -> event.data as? Pair<List<RegisteredDomain>, List<Service>> }
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    if (t != null) {
                        // Only the domain list is read. The services list is unused here.
                        hasDomains = t.first.isNotEmpty()
                    }
                }, { })
        compositeSubscription.add(m)

        bind.btSignUp.setOnClickListener {
            // A new subscription is added on every tap. Keeping it in compositeSubscription ends
            // it in onDestroy. This screen closes once an event of type USER_LOGIN arrives.
            val m = RxBus.getDefault().toObservable()
                    .filter { event -> event.type == Event.USER_LOGIN }
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({
                        finish()
                    }, {})
            compositeSubscription.add(m)
            AnalyticsTracker.getInstance().trackScreen("Started")
            AnalyticsTracker.getInstance().trackScreen("NewUserFromOnboarding")
            startActivity(IntentFactory.intentForFirstLastNames(this, null))
        }

        bind.btStart.setOnClickListener {
            // Both a session and at least one domain are needed for the domain-based screen.
            if (SessionManager.getInstance().isAuthenticated && hasDomains) {
                startActivity(IntentFactory.intentForCreateEmailWithDomains(this))
            } else {
                startActivity(IntentFactory.intentForFirstLastNames(this, null))
            }
            // The splash closes after either route starts.
            finish()
        }

        bind.tvLoginWithAccount.setOnClickListener {
            // The result comes back to onActivityResult.
            startActivityForResult(IntentFactory.intentForLogin(this), 43723)
        }

        bind.tabOnBoarding.setupWithViewPager(bind.viewpager, true)

        if (showAnimation) {
            // The event is sent before the views are changed, so listeners learn the splash has
            // started in welcome mode.
            RxBus.getDefault().send(Event(Event.EMAIL_SPLASH_START))
            bind.tabOnBoarding.visibility = View.GONE
            bind.tvSkip.visibility = View.GONE
            bind.ivNext.visibility = View.GONE
            bind.btStart.visibility = View.GONE
            bind.appBar.visibility = View.VISIBLE
            // Returning true consumes every touch, so the user cannot swipe between pages.
            bind.viewpager.setOnTouchListener { v, event -> true }
            // The pager keeps its layout space but is fully transparent.
            bind.viewpager.alpha = 0f
            bind.llLogin.visibility = View.VISIBLE
            bind.tvLoginWithAccount.visibility = View.VISIBLE
        }
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_splash_email
    }

}
