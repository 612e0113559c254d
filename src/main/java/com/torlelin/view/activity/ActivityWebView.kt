/*
 * Hosts a WebView whose content comes from a WebViewPresenter. doOnCreated builds the presenter
 * from the "class_caller_id" extra, configures the view and calls load, and the presenter answers
 * through onHtml or onUrl. Back steps through the page history before closing the screen.
 */
package com.torlelin.view.activity

import android.os.Bundle
import com.torlelin.R
import com.torlelin.binding.ActivityWebViewBinding
import com.torlelin.presenter.WebViewPresenter
import com.torlelin.view.activity.market.BaseActivityMarket

class ActivityWebView : BaseActivityMarket<ActivityWebViewBinding>(), WebViewPresenter.WebViewListener {

    private lateinit var viewModel: WebViewPresenter

    override fun onLoading(loading: Boolean) {
    }

    override fun onGenericError(message: String?) {
    }

    override fun onGenericErrorRetryable(message: String?) {
    }

    override fun layoutToInflate() = R.layout.activity_webview

    override fun loadToolbar() {
        initializeToolbar(bind.toolbarLayout.toolbar(), true)
    }

    override fun onBackPressed() {
        if (bind.webView.canGoBack()) {
            bind.webView.goBack()
        } else {
            bind.webView.stopLoading()
            finish()
        }
    }

    /**
     * baseUrl serves both as the base for relative links and as the history URL.
     */
    override fun onHtml(html: String?, baseUrl: String?) {
        bind.webView.loadDataWithBaseURL(
            baseUrl,
            html,
            "text/html",
            "UTF-8",
            baseUrl)

    }

    override fun onUrl(url: String?) {
        bind.webView.loadUrl(url)
    }

    override fun doOnCreated(dataBinding: ActivityWebViewBinding?, bundle: Bundle?) {

        val callerId = intent.getStringExtra("class_caller_id")
        viewModel = WebViewPresenter(this, callerId, this)

        // The settings and the presenter's client are applied before load runs below, so the first
        // page already uses them. JavaScript is on, while access from file URLs is off.
        bind.webView.run {
            settings.javaScriptEnabled = true
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false
            settings.allowContentAccess = true
            webViewClient = viewModel.createWebViewClient()
            // Consume all touches so the page cannot be interacted with
            setOnTouchListener { _, _ -> true }
        }

        viewModel.load()
    }

}
