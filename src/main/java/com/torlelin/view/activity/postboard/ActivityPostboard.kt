/*
 * Hosts the postboard editor. It builds a PostboardViewModel from the intent's caller id, connects
 * a pager of editor pages, a bottom menu bar and the turn-on and save buttons, and then asks the
 * view model to load. The view model answers through PostboardListener callbacks, which toggle the
 * loading overlays, banner, error view and menu items. Edits go through postboardPageChanges and
 * the reset and social-link helpers: each changes the view model's current page and compares it
 * with the saved page to decide whether Publish is enabled. Two seconds after each load, the
 * enabledChangeListener flag switches on, and only then do those changes also push a draft update.
 */
package com.torlelin.view.activity.postboard

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.torlelin.R
import com.torlelin.binding.ActivityPostboardBinding
import com.torlelin.manager.AnalyticsTracker
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.ViewUtils
import com.torlelin.manager.database.DataHolder
import com.torlelin.model.CreateEmail
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.postboard.Avatar
import com.torlelin.model.postboard.ImageGallery
import com.torlelin.model.postboard.Link
import com.torlelin.model.postboard.Theme
import com.torlelin.postboard.editor.PostboardViewModel
import com.torlelin.presenter.WebviewBundle
import com.torlelin.ui.adapter.postboard.PostboardInfoPagerAdapter
import com.torlelin.ui.adapter.postboard.PostboardPagerAdapter
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.FixDns
import com.torlelin.view.custom.SmartButton
import com.torlelin.view.custom.ViewError
import rx.Observable
import rx.Subscription
import java.util.concurrent.TimeUnit

class ActivityPostboard : BaseActivityMarket<ActivityPostboardBinding>(), PostboardViewModel.PostboardListener {

    private lateinit var pagerAdapter: PostboardPagerAdapter
    private lateinit var viewModel: PostboardViewModel
    private var menuItemPublish: MenuItem? = null
    private var menuItemPreview: MenuItem? = null
    /**
     * False from the start of each onLoaded until its delayed task fires. While it is false,
     * onPostboardChange only updates Publish and never calls updateDraft.
     */
    private var enabledChangeListener: Boolean = false
    /**
     * Holds the pending delayed task from onLoaded so that a later load, or onDestroy, can cancel
     * it before it fires.
     */
    private var loadedSubscription: Subscription? = null
    /**
     * Request codes tell the screens' results apart. onActivityResult acts only on
     * requestDnsIssues and has no branch for requestBuilding results.
     */
    private val requestDnsIssues = 43_962
    private val requestBuilding = 48_044

    /**
     * Called after errors and after the DNS issue screen returns, so the user can try turning the
     * postboard on again.
     */
    private fun enabledTurnOnButton() {
        bind.btTurnOn.isEnabled = true
    }

    /**
     * Nothing changes unless the user taps Yes. No only dismisses the dialog.
     */
    private fun showConfirmDialog() {
        val alertDialog = androidx.appcompat.app.AlertDialog.Builder(this, R.style.CustomThemeDialog)
        alertDialog.setTitle(getString(R.string.turn_off))
        alertDialog.setMessage(getString(R.string.dialog_title_turn_off_postboard))
        alertDialog.setPositiveButton(getString(R.string.yes), object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, i: Int) {
                AnalyticsTracker.getInstance().logEvent("postboard", "TurnOff", "", "")

                // The page is marked disabled before the view model acts, so the Publish state is
                // recomputed against the saved page first. Then the view model disables and saves.
                postboardPageChanges(enabled = false)
                viewModel.disablePostboard()
                viewModel.save()
            }
        })
        alertDialog.setNegativeButton(getString(R.string.no), null)
        alertDialog.show()
    }

    override fun loadToolbar() {
        initializeToolbar(bind.appBar.toolbar(), true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK result reloads. Any other result, including backing out, keeps the DNS
        // issue flagged. Either way turn-on is enabled again: after a fix the user turns it on.
        if (requestCode == requestDnsIssues) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.refresh()
            } else {
                viewModel.setDnsIssue(true)
            }
            enabledTurnOnButton()
        }
    }

    /**
     * The building screen opens only for true. A false value does nothing.
     */
    override fun onBuilding(building: Boolean) {
        if (building) {
            startActivityForResult(IntentFactory.intentForBuildingPostboard(this), requestBuilding)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadedSubscription?.unsubscribe()
        viewModel.unsubscribeAll()
    }

    /**
     * The CreateEmail does not travel in the intent. It is stored in DataHolder under this
     * instance's hashCode as a string, and only that key goes into the extras for the DNS issue
     * screen.
     */
    override fun onDnsConflict(fixDns: FixDns) {
        val createEmail = CreateEmail(fixDns)
        val key = super.hashCode().toString()
        DataHolder.put(key, createEmail)
        startActivityForResult(IntentFactory.intentForPostboardDnsIssues(this, key), requestDnsIssues)
    }

    /**
     * The info button shows only while DNS is pending. Tapping it opens the building screen.
     */
    override fun onDnsPending(pending: Boolean) {
        bind.ibInfo.visibility = if (pending) View.VISIBLE else View.GONE
    }

    /**
     * Preview is re-enabled here because tapping it disables the item until the preview opens or
     * an error arrives.
     */
    override fun onGenericError(msg: String?) {
        showErrorDialog(msg)
        enabledTurnOnButton()
        menuItemPreview?.isEnabled = true
    }

    /**
     * While the banner is showing, the error goes to a dialog instead of the full error view. This
     * path does not re-enable Preview.
     */
    override fun onGenericErrorRetryable(msg: String?) {
        if (bind.rlBanner.visibility == View.VISIBLE) {
            showErrorDialog(msg)
            enabledTurnOnButton()
            return
        }

        // The retry button hides the error view and reloads, so one retry tap produces one
        // loadPostboard call.
        bind.viewError.setError(3, R.drawable.ic_warning_black, msg, getString(R.string.retry), true,
            object : ViewError.Listener {
                override fun onErrorButtonClick() {
                    AppUtils.setVisible(bind.viewError, false)
                    viewModel.loadPostboard()
                }
            })
        AppUtils.setVisible(bind.viewError, true)
    }

    /**
     * Each load turns the change listener off and cancels any earlier delayed task. It then starts
     * a new two-second one, so only the latest load's timer survives. For a load at t=0, edits
     * before t=2s only toggle Publish. At t=2s the listener turns on and onPostboardChange(false)
     * disables Publish and calls updateDraft.
     */
    override fun onLoaded(loaded: Boolean) {
        enabledChangeListener = false
        bind.groupPostboard.visibility = if (loaded) View.VISIBLE else View.GONE
        loadedSubscription?.unsubscribe()
        // delay runs on RxJava's computation scheduler by default, so the callback below does not
        // run on the main thread.
        loadedSubscription = Observable.just("")
            .delay(2, TimeUnit.SECONDS)
            .subscribe(object : rx.functions.Action1<String> {
                override fun call(o: String) {
                    enabledChangeListener = true
                    onPostboardChange(false)
                }
            }, object : rx.functions.Action1<Throwable> {
                // An error ends the task without turning the change listener on.
                override fun call(throwable: Throwable) {
                }
            })
    }

    override fun onLoading(loading: Boolean) {
        if (loading) {
            showLoadingDialog()
        } else {
            hideLoadingDialog()
        }
    }

    /**
     * Animates the saving overlay. Bounds change, fade out and fade in run together, each for 200
     * ms, with one shared interpolator.
     */
    override fun onLoadingSave(loading: Boolean) {
        val viewGroup = bind.root as ViewGroup
        val set = TransitionSet()
        set.setOrdering(TransitionSet.ORDERING_TOGETHER)
        set.setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator())
        val changeBounds = androidx.transition.ChangeBounds()
        changeBounds.setDuration(200)
        set.addTransition(changeBounds)
        val fadeOut = androidx.transition.Fade(androidx.transition.Fade.OUT)
        fadeOut.setDuration(200)
        set.addTransition(fadeOut)
        val fadeIn = androidx.transition.Fade(androidx.transition.Fade.IN)
        fadeIn.setDuration(200)
        set.addTransition(fadeIn)
        // beginDelayedTransition must come before the visibility change. It records the current
        // layout and animates to the state of the next frame.
        TransitionManager.beginDelayedTransition(viewGroup, set)
        bind.rlLoading.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * The Publish update is posted through the button's view queue, so it runs on the UI thread
     * even when the delayed task in onLoaded calls this from a background thread.
     */
    fun onPostboardChange(hasPostboardChange: Boolean) {
        bind.btTurnOn.post(object : Runnable {
            override fun run() {
                menuItemPublish?.isEnabled = hasPostboardChange
            }
        })
        if (enabledChangeListener) {
            viewModel.updateDraft()
        }
    }

    override fun onPostboardEnabled(enabled: Boolean) {
        bind.rlTurnOn.visibility = if (enabled) View.GONE else View.VISIBLE
        // The bottom controls are enabled only while the postboard is on, the reverse of the
        // turn-on panel.
        ViewUtils.setEnabledAll(bind.clBottom, enabled)
    }

    /**
     * Preview is re-enabled as soon as the web view is started.
     */
    override fun onPreview(callerId: String) {
        startActivity(IntentFactory.intentForWebView(this, callerId))
        menuItemPreview?.isEnabled = true
    }

    override fun onPreviewBundle(bundle: WebviewBundle) {
    }

    /**
     * Fades the banner in or out over 200 ms. onGenericErrorRetryable checks this banner's
     * visibility to choose between a dialog and the error view.
     */
    override fun onShowBanner(show: Boolean) {
        val viewGroup = bind.root as ViewGroup
        val set = TransitionSet()
        set.setOrdering(TransitionSet.ORDERING_TOGETHER)
        set.setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator())
        val fadeIn = androidx.transition.Fade(androidx.transition.Fade.IN)
        fadeIn.setDuration(200)
        set.addTransition(fadeIn)
        val fadeOut = androidx.transition.Fade(androidx.transition.Fade.OUT)
        fadeOut.setDuration(200)
        set.addTransition(fadeOut)
        TransitionManager.beginDelayedTransition(viewGroup, set)
        bind.rlBanner.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The snackbar stays for 5000 ms. Open turns the domain name into a URL with URLUtil.guessUrl,
     * which adds a scheme to a bare domain, and opens it in a Custom Tab with a grey toolbar.
     */
    override fun onVisitPostboard(domainName: String?) {
        val viewGroup = bind.root as ViewGroup
        showSnackToast(viewGroup, 5_000,
            getString(R.string.postboard_published_message, domainName),
            getString(R.string.open),
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    val intentBuilder = androidx.browser.customtabs.CustomTabsIntent.Builder()
                    intentBuilder.setToolbarColor(androidx.core.content.ContextCompat.getColor(this@ActivityPostboard, R.color.info_grey))
                    val customTabsIntent = intentBuilder.build()
                    customTabsIntent.launchUrl(this@ActivityPostboard, Uri.parse(URLUtil.guessUrl(domainName)))
                }
            })
            .show()
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_postboard
    }

    /**
     * A null argument means "leave unchanged", so callers name only the edited field, as in
     * postboardPageChanges(enabled = true). Text fields pass through textValue, and social fields
     * through updateSocialLink. When currentPage() is null, every assignment is skipped.
     */
    fun postboardPageChanges(name: String? = null,
                             subTitle: String? = null,
                             descr: String? = null,
                             theme: Theme? = null,
                             gallery: ImageGallery? = null,
                             avatar: Avatar? = null,
                             buttonText: String? = null,
                             buttonLink: String? = null,
                             facebook: String? = null,
                             instagram: String? = null,
                             twitter: String? = null,
                             linkedin: String? = null,
                             enabled: Boolean? = null) {
        if (name != null) {
            viewModel.currentPage()?.name = textValue(name)
        }
        if (buttonText != null) {
            viewModel.currentPage()?.buttonText = textValue(buttonText)
        }
        if (buttonLink != null) {
            viewModel.currentPage()?.buttonLink = textValue(buttonLink)
        }
        if (facebook != null) {
            updateSocialLink(facebook, "facebook")
        }
        if (instagram != null) {
            updateSocialLink(instagram, "instagram")
        }
        if (twitter != null) {
            updateSocialLink(twitter, "twitter")
        }
        if (linkedin != null) {
            updateSocialLink(linkedin, "linkedin")
        }

        if (subTitle != null) {
            viewModel.currentPage()?.subTitle = textValue(subTitle)
        }
        if (descr != null) {
            viewModel.currentPage()?.descr = textValue(descr)
        }
        if (theme != null) {
            viewModel.currentPage()?.changeTheme(theme)
        }
        if (gallery != null) {
            viewModel.currentPage()?.setImageBack(gallery)
        }
        if (name != null) {
            viewModel.currentPage()?.name = textValue(name)
        }
        if (avatar != null) {
            viewModel.currentPage()?.setAvatar(avatar)
        }
        if (enabled != null) {
            viewModel.currentPage()?.enabled = enabled
        }

        // != calls equals, so Publish is enabled only while the current page differs from the
        // saved one.
        onPostboardChange(viewModel.currentPage() != viewModel.savedPage())
    }

    /**
     * Clears the avatar image on the current page and recomputes Publish from the page-vs-saved
     * comparison.
     */
    fun resetAvatar() {
        viewModel.currentPage()?.resetAvatarImage()
        onPostboardChange(viewModel.currentPage() != viewModel.savedPage())
        // After a reset, subscribers to event POSTBOARD_PAGE receive the current page so their views can
        // refresh.
        RxBus.getDefault().send(Event(Event.POSTBOARD_PAGE, viewModel.currentPage()))
    }

    /**
     * Same steps as resetAvatar, applied to the background image, with the same POSTBOARD_PAGE
     * broadcast.
     */
    fun resetBackground() {
        viewModel.currentPage()?.resetBackgroundImage()
        onPostboardChange(viewModel.currentPage() != viewModel.savedPage())
        RxBus.getDefault().send(Event(Event.POSTBOARD_PAGE, viewModel.currentPage()))
    }

    /**
     * Finds the first link whose externalName matches linkType. The marker string removes it, or
     * removes nothing if there is none. Any other text updates the link's handle, or adds a new
     * link. For example, ("abc", "twitter") with no twitter link adds Link(handle = "abc",
     * externalName = "twitter"). An empty text keeps the link with an empty handle.
     */
    fun updateSocialLink(text: String, linkType: String) {
        val link = viewModel.currentPage()?.links?.firstOrNull { it.externalName == linkType }
        // The corn emoji marks a cleared value: the link is removed
        if ("\uD83C\uDF3D" == text) {
            viewModel.currentPage()?.links?.remove(link)
            return
        }

        if (link != null) {
            link.handle = textValue(text)
        } else {
            viewModel.currentPage()?.links?.add(Link(handle = textValue(text), externalName = linkType))
        }
    }

    /**
     * Null, empty or the marker string becomes "", and any other value is returned unchanged. A
     * cleared field is therefore stored as an empty string, never as null.
     */
    fun textValue(value: String?): String {
        return if (value.isNullOrEmpty() || "\uD83C\uDF3D" == value) "" else value
    }

    /**
     * The view model is created first because the adapter, listeners and callbacks all use it.
     * loadPostboard comes last, after every view and menu item is set up for the callbacks it
     * triggers.
     */
    override fun doOnCreated(w: ActivityPostboardBinding, savedInstanceState: Bundle?) {
        val callerId = intent.getStringExtra("class_caller_id")
        viewModel = PostboardViewModel(this, callerId, this)
        pagerAdapter = PostboardPagerAdapter(supportFragmentManager, this)
        bind.viewpager.adapter = pagerAdapter
        // Selecting page index 1 hides the soft keyboard.
        bind.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (position == 1) {
                    AppUtils.hideKeyboard(bind.root, this@ActivityPostboard)
                }
            }
        })

        bind.bottomBar.inflateMenu(R.menu.menu_postboard)
        // Tints the power icon white. If the drawable cannot be loaded, a null navigation icon is
        // set.
        var drawable = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_power_settings_new_black_24dp)
        if (drawable != null) {
            drawable.setColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP)
        }
        bind.bottomBar.setNavigationIcon(drawable)
        // The menu items are cached so that the callbacks can enable and disable Publish and
        // Preview later.
        menuItemPublish = bind.bottomBar.menu.findItem(R.id.publish)
        menuItemPreview = bind.bottomBar.menu.findItem(R.id.view)
        bind.bottomBar.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.share -> {
                        val sendIntent = Intent(Intent.ACTION_SEND)
                        sendIntent.putExtra(Intent.EXTRA_TEXT, viewModel.postboardUrl())
                        sendIntent.setType("text/plain")
                        startActivity(Intent.createChooser(sendIntent, getString(R.string.postboard)))
                    }
                    R.id.view -> {
                        // Preview stays disabled until onPreview or onGenericError enables it
                        // again, which blocks repeated taps while a preview is pending.
                        menuItemPreview?.isEnabled = false
                        viewModel.preview(true)
                    }
                    R.id.publish -> {
                        AnalyticsTracker.getInstance().logEvent("postboard", "Publish", "", "")
                        viewModel.publish(true)
                    }
                }
                return true
            }
        })
        bind.bottomBar.setNavigationOnClickListener(object : View.OnClickListener {
             override fun onClick(v: View) {
                 showConfirmDialog()
             }
        })

        bind.viewpagerBanner.adapter = PostboardInfoPagerAdapter(this)
        bind.bannerTabs.setupWithViewPager(bind.viewpagerBanner)
        bind.tabs.setupWithViewPager(bind.viewpager)

        // Marks the current page enabled before asking the view model to turn the postboard on.
        bind.btTurnOn.setOnClickListener(object : SmartButton.OnSingleClickListener(true) {
            override fun onOneClick(v: View) {
                postboardPageChanges(enabled = true)
                viewModel.turnOn()
            }
        })
        bind.ibInfo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                startActivityForResult(IntentFactory.intentForBuildingPostboard(this@ActivityPostboard), requestBuilding)
            }
        })
        // Save also marks the page enabled first, so a save from this button always stores an
        // enabled page.
        bind.btSave.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                postboardPageChanges(enabled = true)
                viewModel.save()
            }
        })
        viewModel.loadPostboard()
    }
}
