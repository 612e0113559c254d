/*
 * Presents a consent panel with two ways out: accept and leave, or open a more detailed level
 * screen. The first button and the back press both save through ConsentPresenter before closing.
 * The second button starts the level screen for a result, and a RESULT_OK from it is passed on to
 * this screen's own caller. The presenter callbacks are left empty here.
 */
package com.torlelin.view.activity.registrar

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.torlelin.R
import com.torlelin.binding.ConstraintPanelBinding
import com.torlelin.manager.IntentFactory
import com.torlelin.presenter.ConsentPresenter
import com.torlelin.view.activity.market.BaseActivityMarket

class ActivityPrivacyConsent : BaseActivityMarket<ConstraintPanelBinding>(), ConsentPresenter.ConsentView {

    private lateinit var viewModel : ConsentPresenter
    /**
     * Request code that ties the level screen's result back to onActivityResult.
     */
    val code = 52411

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(),false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as a cancel, leaves this screen open.
        if(requestCode == code && resultCode == RESULT_OK){
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onBackPressed() {
        viewModel.saveConsent()
        super.onBackPressed()
    }

    override fun doOnCreated(binding: ConstraintPanelBinding, savedInstanceState: Bundle?) {
        when {
            // On API 21 and up the status bar is made transparent and the content is laid out
            // beneath it. On API 19 and 20 the translucent-status flag gives a similar look. Older
            // versions keep the default.
            Build.VERSION.SDK_INT >= 21 ->{
                window.statusBarColor = Color.TRANSPARENT
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or  View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            Build.VERSION.SDK_INT >= 19 -> {
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
        viewModel = ConsentPresenter(this,this)
        bind.firstButton.setOnClickListener {
            viewModel.saveConsent()
            finish()
        }
        bind.secondButton.setOnClickListener {
            startActivityForResult(IntentFactory.intentForPrivacyConsentLevel(this),code)
        }
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_privacy_consent
    }

    override fun onGenericError(message: String?) {
    }

    override fun onGenericErrorRetryable(message: String?) {
    }

    override fun onLoading(state: Boolean) {
    }

    override fun onAvailableCategories(categories: List<String>) {
    }
}
