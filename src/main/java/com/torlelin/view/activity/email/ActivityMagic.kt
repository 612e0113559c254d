/*
 * Shows a full-screen animation screen while the suggestions presenter loads domains, then hands
 * off to email creation. The presenter is built with the caller id from the intent and reports
 * back through SuggestionsView. onCreateEmail plays the animation, opens email creation with the
 * given caller id and closes this screen, while onGenericError shows a toast and closes it. The
 * presenter's subscriptions are dropped in onDestroy.
 */
package com.torlelin.view.activity.email

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import com.torlelin.R
import com.torlelin.binding.ActivityMagicBinding
import com.torlelin.cancelemail.EmailSuggestionsPresenter
import com.torlelin.manager.IntentFactory
import com.torlelin.view.activity.market.BaseActivityMarket

class ActivityMagic : BaseActivityMarket<ActivityMagicBinding>(), EmailSuggestionsPresenter.SuggestionsView {
    private lateinit var viewModel: EmailSuggestionsPresenter

    override fun layoutToInflate(): Int {
        return R.layout.activity_magic
    }

    /**
     * This screen has no toolbar, so there is nothing to set up.
     */
    override fun loadToolbar() { }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribeAll()
    }

    override fun onCreateEmail(callerId: String) {
        bind.animationView.playAnimation()
        startActivity(IntentFactory.intentForCreateEmail(this, callerId))
        finish()
    }

    /**
     * Retryable errors are ignored; only onGenericError closes the screen.
     */
    override fun onGenericErrorRetryable(error: String?) { }

    override fun onGenericError(error: String) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun doOnCreated(binding: ActivityMagicBinding, savedInstanceState: Bundle?) {
        val callerId = intent.getStringExtra("class_caller_id")
        viewModel = EmailSuggestionsPresenter(this, callerId, this)

        // Swaps the window transition for the platform fade in and fade out animations.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT

            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        viewModel.loadDomains()
    }
}
