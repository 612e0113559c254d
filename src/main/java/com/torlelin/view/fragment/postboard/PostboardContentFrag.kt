/*
 * Edits a postboard profile form. Plain text fields and social-link fields send debounced changes
 * to the host ActivityPostboard through postboardPageChanges, and the presenter fills the fields
 * back in through the ProfileView callbacks. doOnCreated must run first, because it sets the
 * lateinit activity and viewModel that the other methods use. An avatar change starts with a tap,
 * goes through a permission check and a picker dialog, and ends in onActivityResult: the image is
 * rotated, saved and compressed on an io thread, then shown and reported on the main thread. Every
 * Rx subscription made here goes into compositeSubscription, which is released in onDestroy.
 */
package com.torlelin.view.fragment.postboard

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.load.model.LazyHeaders

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torlelin.R
import com.torlelin.binding.ContactFormBinding
import com.torlelin.binding.PhotoSourceBindingBase
import com.torlelin.home.postboard.PostboardProfilePresenter
import com.torlelin.manager.AppUtils
import com.torlelin.manager.ViewUtils
import com.torlelin.model.postboard.Avatar
import com.torlelin.model.postboard.ImageGallery
import com.torlelin.model.postboard.PostboardAuthorization
import com.torlelin.model.postboard.Theme
import com.torlelin.view.activity.postboard.ActivityPostboard
import com.torlelin.view.custom.FixDns
import com.torlelin.view.custom.FixDnsView
import com.torlelin.view.custom.StaticValueSocialLinksTextWatcher
import com.torlelin.view.fragment.market.BaseFragmentBind

import java.util.concurrent.TimeUnit

import rx.Observable

import rx.schedulers.Schedulers

class PostboardContentFrag: BaseFragmentBind<ContactFormBinding>(), PostboardProfilePresenter.ProfileView {

    /**
     * Built in doOnCreated with an empty string as its second argument. It is used for the photo
     * permission check, for creating the camera image URI and for unsubscribeAll.
     */
    private lateinit var viewModel: PostboardProfilePresenter

    /**
     * Picker dialog created by showPhotoDialog. Each picker option dismisses it after acting.
     */
    private var dialog: AlertDialog? = null
    private var bindPicker: PhotoSourceBindingBase? = null
    /**
     * Output URI handed to the camera. onActivityResult falls back to it when the result Intent
     * carries no data URI.
     */
    private var uriSrc: Uri? = null

    /**
     * Request codes. onRequestPermissionsResult and onActivityResult act only when the returned
     * code matches one of these.
     */
    private val codePermission = 51916
    private val codePicture = 51914
    /**
     * Prefix kept in front of each social field. It is stripped before values reach the activity
     * and prepended again when the presenter fills the field, so only the handle travels. For
     * example, a field reading "twitter.com/abc" sends "abc".
     */
    private val staticFace = "facebook.com/"
    private val staticLinkedin = "linkedin.com/in/"
    private val staticInsta = "instagram.com/"
    private val staticTwitter = "twitter.com/"
    /**
     * Passed as the last argument to ViewUtils.compressImage, after 1 and 80.
     */
    private val limitImageSize = 0.8f
    // Rejects any input chunk that contains whitespace
    private val filter = arrayOf(InputFilter { source, start, end, _, _, _ ->
        (start until end).forEach {
            // Returning "" drops the whole inserted chunk, so pasting "a b" inserts nothing.
            // Returning null keeps the input as typed.
            if (Character.isWhitespace(source[it]))
                return@InputFilter ""
        }; null
    }
    )
    /**
     * Holds the nine field subscriptions and each avatar subscription.
     */
    private val compositeSubscription = rx.subscriptions.CompositeSubscription()
    private lateinit var activity: ActivityPostboard

    /**
     * Set in onProfilePicture and read by showPhotoDialog to decide whether the remove option is
     * shown.
     */
    private var hasCustomAvatar = false

    override fun layoutToInflate(): Int = R.layout.fragment_postboard_content

    override fun setUpToolbar() {}

    override fun doOnCreated(bundle: Bundle?) {
        // The cast requires that the host activity is an ActivityPostboard.
        activity = baseActivity as ActivityPostboard
        viewModel = PostboardProfilePresenter(baseActivity!!, "", this)

        bind.ivAvatar.setOnClickListener { viewModel.checkPhotoPermission() }

        // The styled message is built once and reused on every info tap.
        val messagePicture = AppUtils.applyMediumFontSpans(activity, getString(R.string.supported_url_types_message))
        bind.btnUrlInfo.setOnClickListener {
            activity.showOkDialog(getString(R.string.supported_url_types), messagePicture)
        }

        // Each plain field sends its text as one named argument of postboardPageChanges, so an
        // emission updates only that page value. The initial text is skipped and fast typing is
        // debounced; see textChangeObservable.
        val nameSubscription = bind.etName.textChangeObservable()
                .subscribe { activity.postboardPageChanges(name = it.toString()) }

        val subtitleSubscription = bind.etSubtitle.textChangeObservable()
                .subscribe { activity.postboardPageChanges(subTitle = it.toString()) }

        val descriptionSubscription = bind.etDescription.textChangeObservable()
                .subscribe { activity.postboardPageChanges(descr = it.toString()) }

        val buttonLabelSubscription = bind.etButtonLabel.textChangeObservable()
                .subscribe { activity.postboardPageChanges(buttonText = it.toString()) }

        val buttonUrlSubscription = bind.etButtonUrl.textChangeObservable()
                .subscribe { activity.postboardPageChanges(buttonLink = it.toString()) }

        // Each social field gets a focus listener and a text watcher, both given the same prefix.
        // The Rx stream added below also installs the whitespace filter on the field.
        bind.etFacebook.onFocusChangeListener = CustomFocusChangeListener(staticFace)
        bind.etFacebook.addTextChangedListener(StaticValueSocialLinksTextWatcher(bind.etFacebook, staticFace))

        bind.etLinkedin.onFocusChangeListener = CustomFocusChangeListener(staticLinkedin)
        bind.etLinkedin.addTextChangedListener(StaticValueSocialLinksTextWatcher(bind.etLinkedin, staticLinkedin))

        bind.etInstagram.onFocusChangeListener = CustomFocusChangeListener(staticInsta)
        bind.etInstagram.addTextChangedListener(StaticValueSocialLinksTextWatcher(bind.etInstagram, staticInsta))

        bind.etTwitter.onFocusChangeListener = CustomFocusChangeListener(staticTwitter)
        bind.etTwitter.addTextChangedListener(StaticValueSocialLinksTextWatcher(bind.etTwitter, staticTwitter))

        // Social streams send only the text after the prefix. Blank results are dropped, so a
        // field cut back to just its prefix sends no update.
        val facebookSubscription = bind.etFacebook.textChangeObservableStatic(staticFace)
                .subscribe { activity.postboardPageChanges(facebook = it) }

        val linkedinSubscription = bind.etLinkedin.textChangeObservableStatic(staticLinkedin)
                .subscribe { activity.postboardPageChanges(linkedin = it) }

        val instagramSubscription = bind.etInstagram.textChangeObservableStatic(staticInsta)
                .subscribe { activity.postboardPageChanges(instagram = it) }

        val twitterSubscription = bind.etTwitter.textChangeObservableStatic(staticTwitter)
                .subscribe { activity.postboardPageChanges(twitter = it) }

        // Registered so that onDestroy can stop them all at once.
        compositeSubscription.run {
            add(nameSubscription)
            add(subtitleSubscription)
            add(descriptionSubscription)
            add(buttonLabelSubscription)
            add(buttonUrlSubscription)
            add(facebookSubscription)
            add(linkedinSubscription)
            add(instagramSubscription)
            add(twitterSubscription)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter's subscriptions first, then this fragment's. With RxJava's
        // CompositeSubscription, clear unsubscribes the current members, and unsubscribe makes any
        // later add unsubscribe immediately.
        viewModel.unsubscribeAll()
        compositeSubscription.clear()
        compositeSubscription.unsubscribe()
    }

    override fun onRequestReadStoragePermission() {
        // Storage and camera are requested together under codePermission; the answer arrives in
        // onRequestPermissionsResult.
        requestPermissions(arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA), codePermission)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first grant (READ_EXTERNAL_STORAGE) is checked. The picker can therefore open
        // with the camera still denied, and the camera option re-checks CAMERA itself.
        if (requestCode == codePermission && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showPhotoDialog()
        }
    }

    override fun onShowPhotoDialog() =
            showPhotoDialog()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == codePicture) {
            // A gallery pick returns its content URI in data. A camera capture written to
            // EXTRA_OUTPUT falls back to uriSrc, which showPhotoDialog set.
            val pathSource = data?.data ?: uriSrc
            val avatarSubscription = Observable.just(pathSource)
                    .subscribeOn(Schedulers.io()).map { uri ->
                        val m = Matrix().apply { setRotate(ViewUtils.orientationToDegrees(
                                ViewUtils.getOrientation(uri!!, activity))) }
                        val bitmap = ViewUtils.decodeBitmap(uri!!,
                                baseActivity!!).let { ViewUtils.applyMatrix(it, m) }

                        // The bitmap is saved as profile_pic.jpg and then passed to compressImage.
                        // If no bitmap comes back, file stays null and the Avatar carries a null
                        // file.
                        val file = bitmap?.let { ViewUtils.saveBitmap(it, activity, "profile_pic.jpg") }
                        if (file != null) {
                            ViewUtils.compressImage(file, 1, 80, limitImageSize)
                        }

                        Avatar(file = file)
                    }
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({
                        // Every pick reuses the same file name, so disk caching is off, the memory
                        // cache is skipped and a coarse-timestamp signature is set. Without this,
                        // a cached copy of the previous picture could be shown.
                        val requestManager = com.bumptech.glide.Glide.with(requireActivity())
                        val builder = requestManager.load(it.file)
                                .bitmapTransform(jp.wasabeef.glide.transformations.CropCircleTransformation(baseActivity))
                                .signature(com.bumptech.glide.signature.StringSignature(AppUtils.getCoarseTimestamp().toString()))
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)

                        builder.into(bind.ivAvatar)

                        // The activity receives the Avatar that holds the processed file.
                        activity.postboardPageChanges(avatar = it)
                    }, {
                        // Any exception thrown while decoding, rotating or saving arrives here and
                        // is shown as an error dialog.
                        onGenericError(it.message)
                    })

            // Added so that onDestroy stops a load still in progress.
            compositeSubscription.add(avatarSubscription)
        }
    }

    override fun onName(name: String?) {
        bind.etName.setText(name)
    }

    override fun onSubtitle(subtitle: String?) {
        bind.etSubtitle.setText(subtitle)
    }

    override fun onDescription(description: String?) {
        bind.etDescription.setText(description)
    }

    override fun onButtonText(buttonText: String?) {
        bind.etButtonLabel.setText(buttonText)
    }

    override fun onButtonLink(buttonLink: String?) {
        bind.etButtonUrl.setText(buttonLink)
    }

    override fun onFacebook(facebook: String?) {
        // The presenter supplies only the handle, and the prefix is put back in front of it for
        // display.
        bind.etFacebook.setText(staticFace + facebook)
    }

    override fun onInstagram(instagram: String?) {
        bind.etInstagram.setText(staticInsta + instagram)
    }

    override fun onTwitter(twitter: String?) {
        bind.etTwitter.setText(staticTwitter + twitter)
    }

    override fun onEmail(email: String?) { /* intentionally empty */ }

    override fun onLinkedin(linkedin: String?) {
        bind.etLinkedin.setText(staticLinkedin + linkedin)
    }

    override fun onGenericError(message: String?) {
        baseActivity?.showErrorDialog(message)
    }

    override fun onDnsIssues(dns: FixDns) {
        // The fix view is hidden when dns is null and shown otherwise.
        ViewUtils.setGone(bind.fixDnsView, dns == null)

        if (dns != null) {

            // While a fix runs, the activity's loading dialog is shown. A successful fix hides
            // this view and a failed one keeps it visible; in both cases the message is toasted.
            bind.fixDnsView.setListener("postboard", dns, object: FixDnsView.Listener {
                override fun onLoading(show: Boolean) {
                    if (show) activity.showLoadingDialog() else activity.hideLoadingDialog()
                }

                override fun onFixedResult(fixed: Boolean, message: CharSequence) {

                    bind.fixDnsView.visibility = if (fixed) View.GONE else View.VISIBLE
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                }
            })
        }
    }

    override fun onProfilePicture(image: String?, authorization: PostboardAuthorization?) {
        // True only for a non-null, non-empty image URL.
        hasCustomAvatar = !image.isNullOrEmpty()

        val auth = authorization!!.authorization

        // A null image is replaced by a fixed string so that GlideUrl still receives a value.
        val url = image ?: "no_image"
        val requestManager = com.bumptech.glide.Glide.with(requireActivity())
        // The image is requested with the presenter's authorization value sent as an
        // "authorization" header, built through LazyHeaders.
        val builder = requestManager.load(com.bumptech.glide.load.model.GlideUrl(url,
                LazyHeaders.Builder().run {
                    addHeader("authorization", auth)
                    build()
                }))
                .bitmapTransform(jp.wasabeef.glide.transformations.CropCircleTransformation(baseActivity))
                .signature(com.bumptech.glide.signature.StringSignature(AppUtils.getCoarseTimestamp().toString()))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(androidx.appcompat.content.res.AppCompatResources.getDrawable(baseActivity!!, R.drawable.ic_profile_avatar_24dp))
                .skipMemoryCache(true)
                .crossFade(150)

        builder.into(bind.ivAvatar)
    }

    override fun onHtml(html: String?, baseUrl: String?, authorization: String?) { /* intentionally empty */ }

    override fun onGenericErrorRetryable(error: String?) { /* intentionally empty */ }
    override fun onLoadImage(image: ImageGallery, auth: PostboardAuthorization) { /* intentionally empty */ }
    override fun onLoadTheme(theme: Theme) { /* intentionally empty */ }

    /**
     * skip(1) drops the value RxTextView emits on subscribe. debounce passes the latest text only
     * after 300 ms without changes. observeOn returns to the main thread, because RxJava's
     * debounce emits on its computation scheduler.
     */
    private fun EditText.textChangeObservable() =
            com.jakewharton.rxbinding.widget.RxTextView.textChanges(this)
                .skip(1)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())

    // Emits the text without the static link prefix, skipping blank values
    private fun EditText.textChangeObservableStatic(staticText: String): Observable<String> {
        // Assigning filters replaces any filters the field already had with the whitespace filter.
        // replace removes every occurrence of the prefix, not only a leading one:
        // "instagram.com/abc" becomes "abc".
        filters = filter
        return com.jakewharton.rxbinding.widget.RxTextView.textChanges(this)
                .skip(1)
                .map { it.toString().replace(staticText, "") }
                .filter { it.isNotBlank() }
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
    }

    private fun showPhotoDialog() {
        // A new binding and dialog are built on each call, and the fields keep only the latest
        // pair.
        bindPicker = DataBindingUtil.bind(layoutInflater.inflate(R.layout.view_profile_picture_picker, null))

        dialog = AlertDialog.Builder(baseActivity!!, R.style.CustomThemeDialog)
                .setView(bindPicker?.root)
                .setTitle(R.string.image).show()

        bindPicker?.rlGallery?.setOnClickListener {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(intent, codePicture)
            dialog?.dismiss()
        }

        bindPicker?.rlCamera?.setOnClickListener {
            // Without camera permission the dialog closes and all three permissions are requested
            // again. On grant the picker reopens, so the camera can be tried a second time.
            if (baseActivity!!.checkCallingOrSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                dialog?.dismiss()
                onRequestReadStoragePermission()
                return@setOnClickListener
            }
            // Stored in uriSrc because the capture result may return without a data URI.
            val uri = viewModel.createImageUri("profile_picture.jpg")
            uriSrc = uri
            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            startActivityForResult(captureIntent, codePicture)
            dialog?.dismiss()
        }

        // The remove option is visible only when a custom avatar is set. Resetting is left to the
        // activity.
        bindPicker?.rlRemove?.apply {
            ViewUtils.setGone(this, !hasCustomAvatar)

            setOnClickListener {
                activity.resetAvatar()
                dialog?.dismiss()
            }
        }

    }

}
