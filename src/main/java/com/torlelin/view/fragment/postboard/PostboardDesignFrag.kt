/*
 * Lets the user choose a theme and a background image for a postboard, and shows an HTML preview
 * of the result in a WebView. The presenter created in doOnCreated drives the view through
 * callbacks: onHtml loads the preview, onLoadTheme and onLoadImage store the selection and forward
 * it to ActivityPostboard.postboardPageChanges. Image taps go through the presenter's permission
 * check and then to either onShowPhotoDialog or onRequestReadStoragePermission. The dialog opens
 * the gallery, the camera or an in-app picker, and gallery and camera results come back through
 * onActivityResult. Selections go to picker screens through DataHolder under this fragment's
 * hashCode string.
 */
package com.torlelin.view.fragment.postboard

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.signature.StringSignature
import com.torlelin.R
import com.torlelin.binding.LayoutHeaderBinding
import com.torlelin.binding.PostboardDesignBinding
import com.torlelin.manager.AppUtils
import com.torlelin.manager.IntentFactory
import com.torlelin.manager.ViewUtils
import com.torlelin.manager.database.DataHolder
import com.torlelin.model.postboard.ImageGallery
import com.torlelin.model.postboard.PostboardAuthorization
import com.torlelin.model.postboard.Theme
import com.torlelin.presenter.WebViewPresenter
import com.torlelin.presenter.WebviewBundle
import com.torlelin.postboard.editor.PostboardPresenter2
import com.torlelin.view.activity.postboard.ActivityPostboard
import com.torlelin.view.fragment.market.BaseFragmentBind
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class PostboardDesignFrag : BaseFragmentBind<PostboardDesignBinding>(), PostboardPresenter2.PostboardView {

    /**
     * Holds the image-processing subscriptions started in onActivityResult, so onDestroy can
     * cancel them.
     */
    private val compositeSubscription = CompositeSubscription()
    /**
     * Null until the first onHtml call, which builds the client once and reuses it afterwards.
     */
    private var webClient: WebViewClient? = null
    /**
     * Both lateinit fields are set at the start of doOnCreated, and every click handler and
     * callback needs them.
     */
    private lateinit var viewModel: PostboardPresenter2
    private lateinit var activity: ActivityPostboard
    private val codePermission = 52395
    /**
     * The gallery and the camera share this request code, so onActivityResult tells them apart
     * only by whether the result Intent carries a data URI.
     */
    private val codePicture = 47787
    var image: ImageGallery? = null
        private set
    var theme: Theme? = null
        private set

    private var bindPicker: LayoutHeaderBinding? = null
    private var dialog: AlertDialog? = null
    /**
     * Remembered from the last onHtml call so that a locally picked image can be passed on with
     * the same authorization.
     */
    private var authorization: String? = null
    /**
     * The camera's output target, used when the result Intent has no data URI.
     */
    private var uriSrc: Uri? = null

    /**
     * Builds a three-way chooser. The left option opens the gallery, the centre option opens the
     * camera, and the right option opens the in-app image picker. Each option dismisses the dialog
     * after it launches.
     */
    private fun showPhotoDialog() {
        bindPicker = DataBindingUtil.bind<LayoutHeaderBinding>(layoutInflater.inflate(R.layout.view_image_picker_postboard, null))
        val builder = AlertDialog.Builder(getBaseActivity()!!, R.style.CustomThemeDialog)
        builder.setView(bindPicker?.root)
        builder.setTitle(R.string.image)
        dialog = builder.show()

        bindPicker?.let {
            it.leftLayout?.setOnClickListener {
                val i = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                startActivityForResult(i, codePicture)
                dialog?.dismiss()
            }

            it.centerLayout?.setOnClickListener {
                // Without the camera permission, the dialog closes and permissions are requested.
                // onRequestPermissionsResult reopens the dialog when the first result comes back
                // granted.
                if (getBaseActivity()!!.checkCallingOrSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    dialog?.dismiss()
                    onRequestReadStoragePermission()
                    return@setOnClickListener
                }
                // The camera writes the full image to this URI rather than returning it in the
                // Intent, and onActivityResult later reads it from uriSrc.
                uriSrc = viewModel.createImageUri("picture.jpg")
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriSrc)
                startActivityForResult(cameraIntent, codePicture)
                dialog?.dismiss()
            }

            it.rightLayout?.setOnClickListener {
                // The key is the fragment's hashCode string. The theme picker and onHtml use the
                // same key, so each put replaces the previous value stored under it.
                val id = hashCode().toString()
                DataHolder.put(id, image)
                startActivity(IntentFactory.intentForPostboardPickImage(getBaseActivity()!!, id))
                dialog?.dismiss()
            }
        }
    }

    /**
     * Setup order matters: activity and viewModel are assigned before any listener that uses them
     * can fire.
     */
    override fun doOnCreated(savedInstanceState: Bundle?) {
        activity = getBaseActivity() as ActivityPostboard

        viewModel = PostboardPresenter2(getBaseActivity()!!, "", this)

        // Opens the theme picker, handing the current theme over through DataHolder
        val funcTheme: (View) -> Unit = {
            val id = hashCode().toString()
            DataHolder.put(id, theme)
            startActivity(IntentFactory.intentForPostboardPickTheme(getBaseActivity()!!, id))
        }

        with(bind) {
            btnTheme.setOnClickListener(funcTheme)
            ivImage.setOnClickListener { viewModel.checkPhotoPermission() }
            btnChangeImage.setOnClickListener { viewModel.checkPhotoPermission() }
            ivDeleteBackground.setOnClickListener { activity.resetBackground() }
            swipeLayout.setOnRefreshListener { viewModel.reloadHtml() }
        }

        bind.swipeLayout.setColorSchemeResources(R.color.main, R.color.error, R.color.warning, R.color.info)

        // Remote WebView debugging is turned on only for debuggable builds on API 19 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                (getBaseActivity()!!.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)

        }
        ViewUtils.setupWebView(bind.webViewPreview, true)
        bind.webViewPreview.settings.javaScriptEnabled = true
        bind.webViewPreview.settings.allowFileAccessFromFileURLs = false
        bind.webViewPreview.settings.allowUniversalAccessFromFileURLs = false
        bind.webViewPreview.settings.allowContentAccess = true

        // Tapping the preview also opens the theme picker
        bind.webViewPreview.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                funcTheme(v)
            }
            // Returning true consumes every touch, so the preview never scrolls or follows links
            // by touch. Each finger-up opens the theme picker.
            true
        }

        // clipToOutline exists only from API 21, so older devices show the preview and image
        // without clipping.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bind.webViewPreview.clipToOutline = true
            bind.rlImage.clipToOutline = true
        }
    }

    /**
     * Only successful results for codePicture are handled. Cancelled results and other codes are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                codePicture -> {
                    // Passes false, the same value onLoading passes while the preview is loading.
                    ViewUtils.setViewVisibility(bind.flProgressPreview, false)

                    // The empty string only triggers the chain. Decoding, rotating and saving run
                    // on the io scheduler, and onLoadImage runs back on the main thread.
                    Observable.just("")
                            .subscribeOn(Schedulers.io())
                            .map {
                                val matrix = Matrix()
                                val uri = data?.data ?: uriSrc
                                // If both the result URI and uriSrc are null, the !! throws. The
                                // exception reaches the error handler, which resets the progress
                                // view and shows the error dialog.
                                matrix.setRotate(ViewUtils.getRotationDegrees(ViewUtils.getImageOrientation(uri!!, activity)))
                                val bmp = ViewUtils.rotateBitmap(ViewUtils.decodeBitmapFromUri(uri, getBaseActivity()!!), matrix)
                                // A failed decode leaves file null, and the ImageGallery is still
                                // created with that null file.
                                val file = if (bmp != null) ViewUtils.saveBitmapToFile(bmp, activity, "image_back.jpg") else null
                                ImageGallery(null, null, null, null, null, getString(R.string.image), null, null, null, null, false, file, "")
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ onLoadImage(it, PostboardAuthorization(authorization ?: "", "")) }, {
                                ViewUtils.setViewVisibility(bind.flProgressPreview, true)
                                onGenericError(it.message)
                            }).let { compositeSubscription.add(it) }
                }
            }
        }
    }

    /**
     * After unsubscribe, any subscription added later is cancelled at once, so a late image result
     * cannot touch the destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribeAll()
        compositeSubscription.clear()
        compositeSubscription.unsubscribe()
    }

    override fun onGenericError(errorMsg: String?) {
        getBaseActivity()?.showErrorDialog(errorMsg)
    }

    override fun onGenericErrorRetryable(errorMsg: String?) {
    }

    /**
     * Builds the WebViewClient only on the first call, using the first call's HTML and base URL.
     * Every call then reloads the preview and stores the authorization.
     */
    override fun onHtml(postHtml: String?, baseUrl: String?, authorization: String?) {
        if (webClient == null) {
            val data = WebviewBundle(baseUrl = baseUrl, html = postHtml, authorization = authorization)
            val id = hashCode().toString()
            DataHolder.put(id, data)
            // Of the listener callbacks, only onLoading does anything: it toggles the preview's
            // progress overlay.
            webClient = WebViewPresenter(getBaseActivity()!!, id, object : WebViewPresenter.WebViewListener {
                override fun onHtml(postHtml: String?, baseUrl: String?) {}
                override fun onLoading(isLoading: Boolean) {
                    ViewUtils.setViewVisibility(bind.flProgressPreview, !isLoading)
                }

                override fun onGenericError(errorMsg: String?) {}
                override fun onGenericErrorRetryable(errorMsg: String?) {}
                override fun onUrl(url: String?) {}
            }).createWebViewClient()
            bind.webViewPreview.webViewClient = webClient
        }

        this.authorization = authorization
        // Relative links in the HTML resolve against baseUrl.
        bind.webViewPreview.loadDataWithBaseURL(baseUrl, postHtml, "text/html", "UTF-8", null)
        // Stops the pull-to-refresh spinner that reloadHtml started.
        bind.swipeLayout.isRefreshing = false
    }

    /**
     * Stores the image and reports it to the activity, then loads a 150-pixel preview. A remote
     * URL is loaded when imageFull() is non-null, and the local file otherwise.
     */
    override fun onLoadImage(image: ImageGallery, auth: PostboardAuthorization) {
        this.image = image

        activity.postboardPageChanges(gallery = image)

        // The delete button is hidden when the image is the theme's default background.
        ViewUtils.setViewVisible(bind.ivDeleteBackground, !image.isThemeDefaultBackground)
        ViewUtils.setViewVisible(bind.ivImage, true)

        if (image.imageFull() != null) {
            val glideUrlFull = GlideUrl(image.imageFull(), LazyHeaders.Builder().addHeader("authorization", auth.authorization).build())
            val requestBuilder = Glide.with(requireActivity()).load(glideUrlFull)

            // The thumbnail request is added only when a thumb URL exists. It loads imagePath()
            // and shows that until the full image arrives.
            image.urls?.thumb?.let {
                val glideUrl = GlideUrl(image.imagePath(), LazyHeaders.Builder()
                        .addHeader("authorization", auth.authorization)
                        .build())

                val thumbnailReq = Glide.with(requireActivity())
                        .load(glideUrl)

                requestBuilder.thumbnail(thumbnailReq)
            }

            // A fresh timestamp signature plus no disk cache forces a new fetch every time.
            // override(150, 150) downsamples to 150×150.
            requestBuilder.signature(StringSignature(AppUtils.getCoarseTimestamp().toString()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(150, 150)
                    .into(bind.ivImage)
        } else {
            // Each picked photo is saved under the same file name, so the memory cache is skipped
            // as well. Otherwise a stale bitmap for that path could be shown.
            val requestBuilder = Glide.with(requireActivity()).load(image.file)

            requestBuilder.signature(StringSignature(AppUtils.getCoarseTimestamp().toString()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .override(150, 150)
                    .into(bind.ivImage)
        }
    }

    /**
     * Shows the formatted theme name and passes the theme to the activity.
     */
    override fun onLoadTheme(theme: Theme) {
        this.theme = theme

        bind.tvTheme.text = getString(R.string.theme_value, theme.name?.let { ViewUtils.formatThemeName(it) })
        ViewUtils.setViewVisible(bind.tvTheme, true)
        // The image controls appear only for themes that support a background image.
        ViewUtils.setViewVisible(bind.imageGroup, theme.hasBackgroundImageSupport())

        activity.postboardPageChanges(theme = theme)
    }

    override fun onProfilePicture(imageUrl: String?, auth: PostboardAuthorization?) {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked, which is the read-storage permission in the
        // array requested below.
        if (requestCode == codePermission && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showPhotoDialog()
        }
    }

    override fun onRequestReadStoragePermission() {
        // Asks for storage and camera permissions together under codePermission.
        requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), codePermission)
    }

    override fun onShowPhotoDialog() {
        showPhotoDialog()
    }

    override fun layoutToInflate(): Int = R.layout.fragment_postboard_design

    override fun setUpToolbar() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
