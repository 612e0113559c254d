/*
 * Receives incoming deep links, applies a login gate and hands them to DeepLinkDelegate, which is
 * built from the two registries. If the user is not authenticated, only links to the email
 * product, password reset, search or the listed home banners pass through; any other link
 * redirects to the main screen. When "home_active" is false, the main screen is started first for
 * links that resolve to a different activity. This activity then finishes either way.
 */
package com.torlelin.view.activity

import android.os.Bundle
import android.text.TextUtils
import com.torlelin.R
import com.torlelin.manager.DeepLinkRegistry
import com.torlelin.manager.DeepLinkRegistry2
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.PrefsStore
import com.torlelin.manager.SessionManager
import com.torlelin.view.activity.registrar.MainActivity

/**
 * In this class we verify if the deep link can be delegated through [DeepLinkDelegate] or through an intent
 */
class DeepLinkDispatcherActivity : BaseActivity() {

  // ----------------------------------------------------------------
  // Variables
  // ----------------------------------------------------------------

  private val homeBanners = arrayListOf(
      "torlelin://info/postboard",
      "torlelin://market/setup",
      "torlelin://info/email",
      "torlelin://share/referral"
  )

  // ----------------------------------------------------------------
  // Overrides
  // ----------------------------------------------------------------
  override fun onCreate(savedInstanceState: Bundle?) {
    // Setting the theme before super.onCreate lets it apply to this activity's window.
    setTheme(R.style.AppTheme)
    super.onCreate(savedInstanceState)
  }

  override fun layoutToInflate(): Int = 0

  override fun doOnCreated() {
    val isEmailProduct = intent.dataString?.contains("/product/email/") ?: false
    val isPasswordReset = intent.dataString?.contains("/password_reset") ?: false
    val isSearch = intent.dataString?.contains("/search") ?: false
    val isHomeBanner = homeBanners.contains(intent.dataString)
    if (!SessionManager.getInstance().isAuthenticated && !isEmailProduct && !isHomeBanner && !isSearch && !isPasswordReset) {
      startActivity(IntentFactory.intentForMain(this))
      finish()
      return
    }
    val deepLinkRegistry = DeepLinkRegistry()
    val deepLinkRegistry2 = DeepLinkRegistry2()
    val delegate = DeepLinkDelegate(deepLinkRegistry, deepLinkRegistry2)

    // If parsing throws, the main screen is still started, so a link that cannot be read still
    // leads somewhere.
    if (!PrefsStore.getInstance().getBoolean("home_active", false)) {
      try {
        if (!TextUtils.isEmpty(intent.dataString) && deepLinkRegistry.parseUri(intent.dataString) != null && deepLinkRegistry.parseUri(intent.dataString)!!.activityClass != MainActivity::class.java) {
          startActivity(IntentFactory.intentForMain(this))
        }
      } catch (e: Exception) {
        startActivity(IntentFactory.intentForMain(this))
      }
    }

    // Finishing right after dispatching keeps this activity out of the back stack.
    delegate.dispatchFrom(this)
    finish()
  }

  override fun initToolbar() {}
}
