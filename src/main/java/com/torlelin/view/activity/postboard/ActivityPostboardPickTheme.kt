/*
 * Loads the postboard themes through the view model and shows them in a vertical list. Tapping a
 * theme opens the customization screen, and an OK result from it closes this picker too. The view
 * model answers through onThemes, which hides the loading view and reveals the list, or through
 * onGenericErrorRetryable, which shows an error whose retry button calls load again. The tapped
 * theme goes to the next screen through DataHolder under a string key.
 */
package com.torlelin.view.activity.postboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.torlelin.R
import com.torlelin.binding.ErrorListBinding
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.database.DataHolder
import com.torlelin.model.postboard.Theme
import com.torlelin.ui.adapter.postboard.ThemeAdapter
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.view.custom.MarginDecoration
import com.torlelin.view.custom.ViewError
import com.torlelin.postboard.editor.PostboardThemeViewModel

class ActivityPostboardPickTheme : BaseActivityMarket<ErrorListBinding>(),
        PostboardThemeViewModel.ThemeListListener, ThemeAdapter.ThemeListener {

    private val adapter = ThemeAdapter(this, arrayListOf(), this)
    private lateinit var viewModel: PostboardThemeViewModel
    /**
     * Request code for the customization screen, matched in onActivityResult.
     */
    private val code = 47803

    override fun layoutToInflate(): Int {
        return R.layout.activity_postboard_pick_theme
    }

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled result, leaves the picker open.
        if (resultCode == Activity.RESULT_OK && requestCode == code) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribeAll()
    }

    override fun onGenericError(message: String) {

    }

    override fun onGenericErrorRetryable(message: String) {
        bind.loadingView.hide()
        bind.errorView.setError(3, R.drawable.ic_warning_black,
                message, getString(R.string.retry), true, object : ViewError.Listener {
            override fun onErrorButtonClick() {
                // Hides the error view before reloading. The loading view hidden by the error is
                // not shown again here.
                AppUtils.setVisible(bind.errorView, false)
                viewModel.load()
            }
        })
        AppUtils.setVisible(bind.errorView, true)
    }

    override fun onItemClick(item: Theme, position: Int) {
        // The key comes from this activity's hashCode, not the theme's. Every tap from the same
        // picker therefore uses the same key, and the latest theme replaces the one stored before
        // it.
        val key = super.hashCode().toString()
        DataHolder.put(key, item)

        val intent = IntentFactory.intentForThemeCustomization(this, key)
        startActivityForResult(intent, code)
    }

    override fun onThemes(themes: List<Theme>) {
        bind.loadingView.hide()
        // Adds the themes, then shows the list that starts out hidden.
        adapter.addAllItems(themes)
        bind.themesList.visibility = View.VISIBLE
    }

    override fun doOnCreated(binding: ErrorListBinding?, savedInstanceState: Bundle?) {
        // The extra must be present, because a null cannot be assigned to the non-null String.
        val callerId: String = intent.getStringExtra("class_caller_id")
        viewModel = PostboardThemeViewModel(this@ActivityPostboardPickTheme, callerId, this)

        with(bind.themesList) {
            adapter = this@ActivityPostboardPickTheme.adapter
            val spacing = AppUtils.dpToPx(16f, this@ActivityPostboardPickTheme)
            // 16 dp is passed as the first and third arguments, and half of it (8 dp) as the
            // second and fourth.
            addItemDecoration(MarginDecoration(spacing, spacing / 2, spacing, spacing / 2))
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@ActivityPostboardPickTheme)
        }

        // Loading starts only after the adapter and layout manager are attached, so onThemes has a
        // ready list to fill.
        viewModel.load()
    }
}
