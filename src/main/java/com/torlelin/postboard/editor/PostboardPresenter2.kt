package com.torlelin.postboard.editor

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.FileProvider
import com.torlelin.listener.BaseView
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.postboard.ImageGallery
import com.torlelin.model.postboard.PostboardAuthorization
import com.torlelin.model.postboard.PostboardPage
import com.torlelin.model.postboard.Theme
import com.torlelin.presenter.WebviewBundle
import java.io.File
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import androidx.core.content.ContextCompat

/**
 * Presenter state is the last page from the bus and the last webview bundle; both are replaced as
 * new events arrive, and listener callbacks are delivered on the main thread.
 */
open class PostboardPresenter2(
    private val context: Context, callerId: String, val listener: PostboardView
) : BasePostboardViewModel() {

    /**
     * Set only by the page stream and read by the theme stream. Until a page event arrives it is
     * null, so the theme handler passes null to avatar and imageGallery.
     */
    private var page: PostboardPage? = null
    private var webviewBundle: WebviewBundle? = null

    /**
     * compositeSubscription must exist before subscribeToEvents runs, because that method adds
     * each of its four subscriptions to it.
     */
    init {
        compositeSubscription = CompositeSubscription()
        subscribeToEvents()
    }

    /**
     * Each check returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so the sum is 0 only
     * when all three are granted. For example, with camera denied the sum is -1, and the view is
     * asked to request permissions instead of showing the dialog.
     */
    fun checkPhotoPermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
            + ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            + ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            listener.onRequestReadStoragePermission()
        } else {
            listener.onShowPhotoDialog()
        }
    }

    /**
     * Builds a content URI for a file named name under cacheDir/images. It does not create the
     * file itself; only the folder is made.
     */
    fun createImageUri(name: String): Uri {
        val packageName = context.applicationContext?.packageName
        val imagePath = File(context.cacheDir, "images")
        // The non-short-circuit or always runs mkdirs. The folder is used when it was just created
        // or already exists as a directory.
        val imagesDir = if (imagePath.mkdirs() or (imagePath.exists() and imagePath.isDirectory)) {
            imagePath
        } else null
        val newFile = File(imagesDir, name)
        // getUriForFile needs a FileProvider registered under the authority
        // "<packageName>.provider" whose paths cover the cache images folder. Otherwise it throws.
        return FileProvider.getUriForFile(context, packageName + ".provider", newFile)
    }

    // Listens on the bus for page (POSTBOARD_PAGE), theme (POSTBOARD_THEME), image (POSTBOARD_IMAGE_GALLERY) and webview (POSTBOARD_PREVIEW) events.
    // A failed key request drops only the event it was made for: the stream stays on the bus for the next one.
    open fun subscribeToEvents() {
        // flatMap merges the authorization requests, so two quick page events may finish out of
        // order. The page field then holds whichever result arrived last.
        val page_sub = RxBus.getDefault().toObservable()
            .filter(PageEventFilter)
            .map(PageExtractor)
            .subscribeOn(Schedulers.io())
            .flatMap { page -> fetchAuthorization().subscribeOn(Schedulers.io()).map(PageAuthorizationPairer(page)).onErrorResumeNext(Observable.empty()) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                page = result.first
                // The theme is taken from the page's own changedTheme, not from a separate theme
                // event.
                val changedTheme = result.first.changedTheme
                listener.onLoadTheme(changedTheme)
                listener.onLoadImage(changedTheme.imageGallery(page), result.second)
            }, PageErrorIgnorer)
        // A theme event resets the stored page's imageTemp before notifying the view. The avatar
        // and gallery are then resolved against that stored page.
        val theme_sub = RxBus.getDefault().toObservable()
            .filter(ThemeEventFilter)
            .map(ThemeExtractor)
            .subscribeOn(Schedulers.io())
            .flatMap { theme -> fetchAuthorization().subscribeOn(Schedulers.io()).map(ThemeAuthorizationPairer(theme)).onErrorResumeNext(Observable.empty()) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                page?.imageTemp = null
                // The avatar URL may be null when avatar returns null for this page.
                listener.onProfilePicture(result.first.avatar(page)?.url, result.second)
                listener.onLoadTheme(result.first)
                listener.onLoadImage(result.first.imageGallery(page), result.second)
            }, ThemeErrorIgnorer)
        val imageGallery_sub = RxBus.getDefault().toObservable()
            .filter(ImageGalleryEventFilter)
            .map(ImageGalleryExtractor)
            .subscribeOn(Schedulers.io())
            .flatMap { gallery -> fetchAuthorization().subscribeOn(Schedulers.io()).map(ImageGalleryAuthorizationPairer(gallery)).onErrorResumeNext(Observable.empty()) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                listener.onLoadImage(result.first, result.second)
            }, ImageGalleryErrorIgnorer)
        // Unlike the other three streams, this one fetches no authorization and uses the
        // authorization string carried in the bundle.
        val webviewBundle_sub = RxBus.getDefault().toObservable()
            .filter(WebviewEventFilter)
            .map(WebviewBundleExtractor)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                updateWebviewBundle(result)
                // The bundle is stored before it is shown, so reloadHtml can replay it later.
                listener.onHtml(result.html, result.baseUrl, result.authorization)
            }, { _ -> listener.onGenericError("") })
        // Adding all four lets a single unsubscribe on compositeSubscription stop every bus
        // listener.
        compositeSubscription.add(theme_sub)
        compositeSubscription.add(page_sub)
        compositeSubscription.add(imageGallery_sub)
        compositeSubscription.add(webviewBundle_sub)
    }

    /**
     * let is applied without ?., so it runs even when no bundle is stored. In that case the view
     * receives onHtml(null, null, null).
     */
    fun reloadHtml() = webviewBundle.let { listener.onHtml(it?.html, it?.baseUrl, it?.authorization) }

    /**
     * Callers can replace the bundle directly, which changes what reloadHtml replays without
     * notifying the view.
     */
    fun updateWebviewBundle(bundle: WebviewBundle?) {
        webviewBundle = bundle
    }

    /**
     * Callbacks the presenter drives. Every bus-driven callback arrives on the main thread through
     * observeOn.
     */
    interface PostboardView : BaseView {
        fun onShowPhotoDialog()
        fun onRequestReadStoragePermission()
        /**
         * Authorization is non-null here because every call site passes the pair's second value,
         * which came from fetchAuthorization.
         */
        fun onLoadImage(imageGallery: ImageGallery, authorization: PostboardAuthorization)
        fun onLoadTheme(theme: Theme)
        fun onProfilePicture(avatarUrl: String?, authorization: PostboardAuthorization?)
        fun onHtml(html: String?, baseUrl: String?, authorization: String?)
    }

    /**
     * Lets only POSTBOARD_THEME events reach the theme extractor.
     */
    private object ThemeEventFilter : Func1<Event, Boolean> {
        override fun call(`object`: Event): Boolean = Event.POSTBOARD_THEME == `object`.type
    }

    /**
     * Captures the theme from the outer flatMap so each authorization is paired with the event
     * that requested it.
     */
    private class ThemeAuthorizationPairer(private val theme: Theme) : Func1<PostboardAuthorization, Pair<Theme, PostboardAuthorization>> {
        override fun call(`object`: PostboardAuthorization) = Pair(theme, `object`)
    }

    private object ThemeExtractor : Func1<Event, Theme> {
        /**
         * The cast throws when an event of type POSTBOARD_THEME carries data that is not a Theme. The other
         * extractors behave the same way for their types.
         */
        override fun call(`object`: Event) = `object`.data as Theme
    }

    /**
     * Errors here come from the theme stream outside the inner onErrorResumeNext, for example a
     * failed cast. They are swallowed, and that subscription ends.
     */
    private object ThemeErrorIgnorer : Action1<Throwable> {
        override fun call(e: Throwable?) {}
    }

    private object PageEventFilter : Func1<Event, Boolean> {
        override fun call(`object`: Event): Boolean = Event.POSTBOARD_PAGE == `object`.type
    }

    /**
     * Same pairing rule as the theme pairer, for pages.
     */
    private class PageAuthorizationPairer(private val page: PostboardPage) : Func1<PostboardAuthorization, Pair<PostboardPage, PostboardAuthorization>> {
        override fun call(`object`: PostboardAuthorization) = Pair(page, `object`)
    }

    private object PageExtractor : Func1<Event, PostboardPage> {
        override fun call(`object`: Event) = `object`.data as PostboardPage
    }

    /**
     * Swallows errors from the page stream; after one, page events are no longer handled.
     */
    private object PageErrorIgnorer : Action1<Throwable> {
        override fun call(e: Throwable?) {}
    }

    private object ImageGalleryEventFilter : Func1<Event, Boolean> {
        override fun call(`object`: Event): Boolean = Event.POSTBOARD_IMAGE_GALLERY == `object`.type
    }

    /**
     * Pairs the gallery from the triggering event with its authorization.
     */
    private class ImageGalleryAuthorizationPairer(private val gallery: ImageGallery) : Func1<PostboardAuthorization, Pair<ImageGallery, PostboardAuthorization>> {
        override fun call(`object`: PostboardAuthorization) = Pair(gallery, `object`)
    }

    private object ImageGalleryExtractor : Func1<Event, ImageGallery> {
        override fun call(`object`: Event) = `object`.data as ImageGallery
    }

    /**
     * Swallows errors from the gallery stream; after one, gallery events are no longer handled.
     */
    private object ImageGalleryErrorIgnorer : Action1<Throwable> {
        override fun call(e: Throwable?) {}
    }

    /**
     * Lets only POSTBOARD_PREVIEW events through to the bundle extractor.
     */
    private object WebviewEventFilter : Func1<Event, Boolean> {
        override fun call(`object`: Event): Boolean = Event.POSTBOARD_PREVIEW == `object`.type
    }

    /**
     * A failed cast reaches the error handler, which reports onGenericError with an empty message
     * and ends this stream.
     */
    private object WebviewBundleExtractor : Func1<Event, WebviewBundle> {
        override fun call(`object`: Event) = `object`.data as WebviewBundle
    }
}
