/*
 * Shows a web page for adding a PayPal payment method. PayPalPresenter is bound to the layout,
 * supplies the web view client and fetches the page URL, then answers through the PayPalView
 * callbacks. Before the URL is requested, the API's cookies are copied into the web view so the
 * page shares that session. A successful result clears the API response cache and posts a
 * new-payment-method event, and the screen closes in either case.
 */
package com.torlelin.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import com.torlelin.R
import com.torlelin.binding.WebViewBinding
import com.torlelin.model.Event
import com.torlelin.network.TorlelinApi
import com.torlelin.viewmodel.PayPalPresenter
import org.greenrobot.eventbus.EventBus

class PayPalActivity : BaseScopedActivity<WebViewBinding>(), PayPalPresenter.PayPalView {

    private lateinit var viewModel: PayPalPresenter

    override fun doOnCreated(dataBinding: WebViewBinding, savedInstanceState: Bundle?) {
        viewModel = PayPalPresenter(this)
        bind.viewModel = viewModel
        val settings = bind.webView.settings
        settings.javaScriptEnabled = true
        settings.setAppCacheEnabled(true)
        settings.builtInZoomControls = true
        bind.webView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        val mgr = android.webkit.CookieManager.getInstance()
        mgr.setAcceptCookie(true)

        bind.webView.setWebViewClient(viewModel.createWebViewClient())
        val cookieManager = android.webkit.CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)

        // Share the API session cookies with the web view
        val cookieStore = TorlelinApi.cookieCache
        if (cookieStore != null) {
            // Only each cookie's name and value are copied, under its domain; path, expiry and
            // other attributes are not carried over.
            for (cookie in cookieStore) {
                val setCookie = cookie.name() + "=" + cookie.value()
                cookieManager.setCookie(cookie.domain(), setCookie)
            }
        }

        // Requested last, so the cookies are already in place before onPayPalLoaded loads any
        // page.
        viewModel.requestPayPalUrl()
    }

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_pay_pal
    }

    override fun onPayPalLoaded(loaded: Boolean, url: String) {
        bind.progressBar.hide()
        // When loading failed, the progress bar still goes away but nothing is loaded into the web
        // view.
        if (loaded) {
            bind.webView.loadUrl(url)
        }
    }

    override fun onPayPalResponse(succcess: Boolean) {
        if (succcess) {
            // Cleared so later API reads fetch fresh data that includes the new method, and the
            // posted event lets EventBus subscribers refresh as well.
            TorlelinApi.clearResponseCache()
            EventBus.getDefault().post(Event(Event.NEW_PAYMENT_METHOD_ADDED))
        }
        finish()
    }

    override fun onPayPalPageLoading(loading: Boolean) {
        if (loading)
            showLoadingDialog()
        else
            hideLoadingDialog()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
