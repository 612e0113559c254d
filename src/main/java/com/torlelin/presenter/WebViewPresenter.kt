/*
 * Feeds a WebView from a WebviewBundle stored in dataHolder under callerId, showing its url or,
 * when url is null, its html with baseUrl. createWebViewClient returns a client that reports
 * loading start and end to the listener, and uses the pageFinished and redirected flags so a
 * redirect chain does not end the loading state early. The client also intercepts requests on the
 * base url's host whose path contains an "image" segment, and fetches them itself with OkHttp
 * using the bundle's authorization header. The listener is nullable, so every callback is
 * null-safe.
 */
package com.torlelin.presenter

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torlelin.listener.BaseView
import com.torlelin.manager.ApiConfig
import com.torlelin.viewmodel.ApiViewModel
import okhttp3.Request
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import rx.subscriptions.CompositeSubscription

class WebViewPresenter(context: Context, private val callerId: String, private val listener: WebViewListener?) : ApiViewModel() {


    interface WebViewListener : BaseView {
        fun onUrl(url: String?)
        fun onHtml(html: String?, baseUrl: String?)
        fun onLoading(isLoading: Boolean)
    }

    fun getBundle(): WebviewBundle {
        return bundle
    }

    fun getListener(): WebViewListener? {
        return listener
    }


    /**
     * An unchecked cast: construction throws if no WebviewBundle is stored under callerId.
     */
    private val bundle: WebviewBundle = dataHolder.get(callerId) as WebviewBundle

    private var redirected = false

    fun isPageFinished(): Boolean {
        return pageFinished
    }

    fun setPageFinished(pageFinished: Boolean) {
        this.pageFinished = pageFinished
    }

    /**
     * Starts true, so a url override that comes before any page start is not counted as a
     * redirect.
     */
    private var pageFinished = true

    fun isRedirected(): Boolean {
        return redirected
    }

    fun setRedirected(redirected: Boolean) {
        this.redirected = redirected
    }

    init {
        compositeSubscription = CompositeSubscription()
    }

    private fun getMimeType(url: String): String? {
        var type: String? = null
        // For a url ending in app.js the extension is "js" and text/javascript is returned
        // directly; the other listed font and svg extensions also skip the MimeTypeMap lookup.
        var extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension != null) {
            when(extension) {
                "js" -> return "text/javascript"
                "woff" -> return "application/font-woff"
                "woff2" -> return "application/font-woff2"
                "ttf" -> return "application/x-font-ttf"
                "eot" -> return "application/vnd.ms-fontobject"
                "svg" -> return "image/svg+xml"
            }
        }
        // Other extensions, such as "png", are resolved by the system MimeTypeMap, which returns
        // null for unknown ones.
        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        return type
    }

    private fun fetchResource(url: String): WebResourceResponse? {
        return try {
            // A new client is built for every fetched resource. It follows redirects, retries
            // failed connections, and has 60-second read and write timeouts.
            val builder = OkHttpClient.Builder()
            builder.followRedirects(true)
            builder.followSslRedirects(true)
            builder.retryOnConnectionFailure(true)
            builder.addNetworkInterceptor(ApiConfig.createClient())
            builder.writeTimeout(60L, TimeUnit.SECONDS)
            builder.readTimeout(60L, TimeUnit.SECONDS)
            val client = builder.build()

            val requestBuilder = Request.Builder()
            requestBuilder.url(url)
            //add auth
            requestBuilder.addHeader("Authorization", bundle.authorization ?: "")
            val request = requestBuilder.build()

            // execute runs synchronously on the thread WebView uses for shouldInterceptRequest.
            // Invalid urls and network failures throw and are turned into null by the catch below.
            val execute = client.newCall(request).execute() //if url is not valid throw error
            // Closing releases the connection. The null result makes shouldInterceptRequest return
            // null, so WebView loads the resource itself.
            if (!execute.isSuccessful) {
                execute.close()
                return null
            }

            val mimeType = getMimeType(url)
            // The content-encoding header value becomes the response's encoding, with "utf-8" used
            // when the header is absent.
            val encoding = execute.header("content-encoding", "utf-8")
            // The body stream is handed to WebView open, for WebView to read.
            WebResourceResponse(mimeType, encoding, execute.body()?.byteStream())
        } catch (e: Exception) {
            // Any exception yields null, and WebView falls back to its own loading.
            null
        }
    }

    /**
     * url takes priority, html is used only when url is null, and the listener is not called when
     * both are null.
     */
    fun load() {
        //if url show url
        val url = bundle.url
        if (url != null) {
            listener?.onUrl(url)
        }
        //if html load html
        else {
            val html = bundle.html
            if (html != null) {
                listener?.onHtml(html, bundle.baseUrl)
            }
        }
    }


    fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {

            /**
             * onPageStarted and onPageFinished gets called with redirects, when that happens, redirected will equal false,
             * when it true it means it is loading now a new url.
             */
            override fun onPageFinished(view: WebView?, url: String?) {
                // Example: on a finished page, a link click sets pageFinished false and
                // onPageStarted shows loading. A redirect that arrives while the page is
                // unfinished sets redirected, so the next onPageFinished only clears redirected
                // and keeps loading shown. The final onPageFinished then sets finished and calls
                // onLoading(false).
                if (!isRedirected()) {
                    setPageFinished(true)
                }
                if (isPageFinished() && !isRedirected()) {
                    listener?.onLoading(false)
                } else {
                    setRedirected(false)
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Marks the page unfinished so that a url override arriving before onPageFinished
                // counts as a redirect.
                setPageFinished(false)
                listener?.onLoading(true)
            }

            //intercepts only resources on the base url's host that have an 'image' path segment.
            override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                // A path such as /static/image/x.png has an exact "image" segment on the base host
                // and is fetched here; /images/x.png does not match.
                if (bundle.baseUrl != null && Uri.parse(bundle.baseUrl).host == Uri.parse(url).host &&
                    url?.split("/")?.contains("image") == true) {
                    return fetchResource(url)
                }

                // Requests that do not match get the default response, so WebView loads them.
                return super.shouldInterceptRequest(view, url)
            }

            // a new url loading before the page finished counts as a redirect
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                if (!isPageFinished()) {
                    setRedirected(true)
                }
                setPageFinished(false)
                // The default return lets WebView go on loading the url itself.
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                val url = request?.url.toString()
                // The same host and "image" segment rule as the url-string overload, applied to
                // the WebResourceRequest form.
                if (bundle.baseUrl != null && Uri.parse(bundle.baseUrl).host == request?.url?.host &&
                    url.split("/").contains("image")) {
                    return fetchResource(url)
                }
                return super.shouldInterceptRequest(view, request)
            }
        }
    }
}
