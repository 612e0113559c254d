/*
 * Lets the user edit a public market profile. It builds a ProfileEditPresenter from the
 * "class_caller_id" extra and calls populateProfileFields, while the presenter's on* callbacks
 * each write one widget. Submitting validates the form, then passes the chosen contact-type key
 * and nine field texts to saveProfile, and onSaveCompleted closes the screen. The avatar icons
 * call requestPhotoPicker, and the onShowPhotoDialog callback opens a dialog offering gallery or
 * camera. onActivityResult sends a camera result to processCameraImage and loads a gallery pick
 * straight into the avatar view; a missing camera permission triggers a request whose grant
 * reopens the dialog.
 */
package com.torlelin.view.activity.market

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Pair
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torlelin.R
import com.torlelin.binding.LongFormBinding
import com.torlelin.binding.PhotoSourceBindingBase
import com.torlelin.manager.AppUtils
import com.torlelin.manager.ViewUtils
import com.torlelin.presenter.market.ProfileEditPresenter
import com.torlelin.adapter.PairSpinnerAdapter
import com.torlelin.view.custom.fabprogress.utils.AnimationUtils
import jp.wasabeef.glide.transformations.CropCircleTransformation
import java.io.File
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscriber
import rx.schedulers.Schedulers

class ActivityMarketProfilePublic : BaseActivityMarket<LongFormBinding>(), ProfileEditPresenter.ProfileEditView {
    /**
     * Request code used by onRequestReadStoragePermission; onRequestPermissionsResult ignores any
     * result carrying a different code.
     */
    private val code = 52395

    private var dialog: AlertDialog? = null
    private lateinit var viewModel: ProfileEditPresenter
    private var bindPicker: PhotoSourceBindingBase? = null
    /**
     * Set only when the camera option is chosen and cleared each time the picker dialog opens;
     * onActivityResult checks it, not the request code, to tell a camera result from a gallery
     * one.
     */
    private var uriProfile: Uri? = null

    override fun doOnCreated(binding: LongFormBinding?, savedInstanceState: Bundle?) {
        val callerId = intent.getStringExtra("class_caller_id")
        viewModel = ProfileEditPresenter(this, callerId, this)

        // Each entry pairs a display label with the key sent to saveProfile. The list order fixes
        // the spinner indices that onAltContact maps keys back to, so reordering here means
        // updating that when as well.
        val sms = Pair.create(getString(R.string.sms_imessage), "imessage")
        val altEmail = Pair.create(getString(R.string.alternate_email), "alt_email")
        val skype = Pair.create(getString(R.string.skype), "skype")
        val qq = Pair.create(getString(R.string.qq), "qq")
        val wechat = Pair.create(getString(R.string.wechat), "wechat")
        val whatsapp = Pair.create(getString(R.string.whatsapp), "Whatsapp")
        val viber = Pair.create(getString(R.string.viber), "viber")

        val array = listOf(sms, altEmail, skype, qq, wechat, whatsapp, viber)
        val adapter = PairSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, array, Gravity.START)
        bind.spinner.adapter = adapter

        // Scales the avatar in once the short delay has completed
        val observable = Observable.empty<Any>().delay(300L, TimeUnit.MILLISECONDS)
        // empty() emits no items, so onNext never runs and delay only holds back completion by 300
        // ms; observeOn moves onCompleted to the main thread, where the view may be touched.
        observable.subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Any>() {
                    override fun onCompleted() {
                        AnimationUtils.startScaleAnimation(bind.leftIcon, true)
                    }

                    override fun onError(e: Throwable) {}

                    override fun onNext(o: Any) {}
                })

        bind.leftIcon.setOnClickListener { view -> viewModel.requestPhotoPicker() }

        bind.rightIcon.setOnClickListener { view -> viewModel.requestPhotoPicker() }

        bind.submitButton.setOnClickListener { v ->
            if (validate()) {
                // The cast matches the Pair<String,String> entries the adapter was built from;
                // second is the key, e.g. the entry at index 4 yields "wechat".
                val selectedItem = bind.spinner.selectedItem as Pair<String,String>
                val altContactType = selectedItem.second

                val alias = bind.etName.text.toString()
                val country = bind.etPhone.text.toString()
                val skypeString = bind.etSkype.text.toString()
                val jobTitle = bind.etJobTitle.text.toString()
                val emailSignature = bind.etEmailSignature.text.toString()
                val phone = bind.etFirstName.text.toString()
                val privateName = bind.etLastName.text.toString()
                val privatePhone = bind.etPhonePrivate.text.toString()
                val altContact = bind.etContact.text.toString()

                // saveProfile takes these by position, so the order of the arguments, not the
                // local names, decides which field's text lands in which parameter.
                viewModel.saveProfile(alias, country, skypeString, jobTitle, emailSignature, phone, privateName, privatePhone, altContactType, altContact)
            }
        }

        // Nothing is returned here; the form widgets are written only by the on* callbacks below.
        viewModel.populateProfileFields()

        setBottomLayoutElevation(bind.scrollView, bind.llBottomContainer)
    }

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_market_profile_public
    }

    private fun showPhotoDialog() {
        // Clearing the URI here means a gallery pick that follows an earlier camera attempt is not
        // mistaken for a camera result.
        uriProfile = null
        bindPicker = DataBindingUtil.bind(layoutInflater.inflate(R.layout.view_profile_picture_picker, null))
        val builder = AlertDialog.Builder(this, R.style.CustomThemeDialog)
        builder.setView(bindPicker?.root)
        builder.setTitle(R.string.profile_picture)
        dialog = builder.show()

        bindPicker?.layoutGallery?.setOnClickListener { v ->
            val pickImage = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            // Request codes 1 and 0 are not inspected in onActivityResult, which branches on
            // uriProfile instead.
            startActivityForResult(pickImage, 1)
            dialog?.dismiss()
        }

        bindPicker?.layoutCamera?.setOnClickListener { view ->
            if (checkCallingOrSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                dialog?.dismiss()
                onRequestReadStoragePermission()
                return@setOnClickListener
            }
            // The camera app writes the photo to this URI, which is why the camera branch of
            // onActivityResult reads uriProfile instead of the returned intent.
            uriProfile = viewModel.createCacheImageUri("market_profile.jpg")
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriProfile)
            startActivityForResult(intent, 0)
            dialog?.dismiss()
        }
    }

    /**
     * Every check is called even after an earlier one fails, so the result is true only when the
     * email and phone layouts are non-empty and, for the alt_email type, the email check also
     * passes.
     */
    private fun validate(): Boolean {
        var valid = AppUtils.validateNotEmpty(bind.emailLayout, this)
        if (!AppUtils.validateNotEmpty(bind.phoneLayout, this)) {
            valid = false
        }
        val selectedItem = bind.spinner.selectedItem as Pair<String,String>

        val type = selectedItem.second
        if (type == "alt_email") {
            // The email check can turn valid to false but never back to true.
            valid = if (AppUtils.validateEmailField(bind.nameLayout, this)) valid else false
        }
        return valid
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribeAll()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed picks fall through and leave the current avatar as it is.
        if (RESULT_OK == resultCode) {
            // A set uriProfile means the picture was taken with the camera
            if (uriProfile != null) {
                viewModel.processCameraImage(uriProfile!!)
            } else {
                // The gallery branch; data may be null, in which case null goes to both the
                // presenter and Glide.
                viewModel.setAvatarUri(data?.data)
                val builder = Glide.with(this)
                        .load(data?.data)
                builder.bitmapTransform(CropCircleTransformation(this))
                // RESULT caches the circle-cropped output rather than the source image.
                builder.diskCacheStrategy(DiskCacheStrategy.RESULT)
                builder.into(bind.leftIcon)
            }
        }
    }

    override fun onAlias(alias: String?) {
        bind.etName.setText(alias)
    }

    /**
     * Decodes the captured file, applies the rotation derived from its orientation, saves the
     * result and shows it circle-cropped in the avatar view.
     */
    override fun onLoadFromCameraResult(file: File) {
        val matrix = Matrix()
        val uri = Uri.fromFile(file)
        val rotation = if (uri != null) ViewUtils.getImageOrientation(uri, this) else null
        matrix.setRotate(ViewUtils.orientationToDegrees(rotation!!))
        val scaledBitmap = ViewUtils.transformBitmap(ViewUtils.decodeBitmap(uri, this), matrix)

        // If the transformed bitmap is null, scaledFile stays null and is passed to Glide as is.
        var scaledFile: File? = null
        if (scaledBitmap != null) {
            // The rotated copy is saved under the original file's name.
            scaledFile = ViewUtils.saveBitmapToFile(scaledBitmap, this, file.name)
        }

        val builder = Glide.with(this)
                .load(scaledFile)
        builder.bitmapTransform(CropCircleTransformation(this))
        builder.diskCacheStrategy(DiskCacheStrategy.RESULT)
        builder.into(bind.leftIcon)
    }

    override fun onAltContactValue(value: String?) {
        bind.etContact.setText(value)
    }

    override fun onAltContact(value: String?) {
        // Converts a stored key back into its index in the list built in doOnCreated, e.g. "skype"
        // gives 2. Matching is exact, so "Whatsapp" must keep its capital W, and null or an
        // unknown key selects index 0.
        val position = when (value) {
            "wechat" -> 4
            "Whatsapp" -> 5
            "viber" -> 6
            "qq" -> 3
            "imessage" -> 0
            "alt_email" -> 1
            "skype" -> 2
            else -> 0
        }
        bind.spinner.setSelection(position)
    }

    override fun onPrivatePhone(phone: String?) {
        bind.etPhonePrivate.setText(phone)
    }

    override fun onSkype(skype: String?) {
        bind.etSkype.setText(skype)
    }

    override fun onPrivateName(firstName: String?, lastName: String?) {
        bind.etFirstName.setText(firstName)
        bind.etLastName.setText(lastName)
    }

    override fun onEmailSignature(emailSignature: String?) {
        bind.etEmailSignature.setText(emailSignature)
    }

    override fun onPhone(phone: String?) {
        bind.etPhone.setText(phone)
    }

    override fun onJobTitle(jobTitle: String?) {
        bind.etJobTitle.setText(jobTitle)
    }

    override fun onAvatar(avatarUrl: String?) {
        // Unlike the other loads, no disk cache strategy is set here, and the placeholder shows
        // while the URL loads or when it is null.
        val builder = Glide.with(this)
                .load(avatarUrl)
        builder.bitmapTransform(CropCircleTransformation(this))
        builder.placeholder(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_profile_avatar_24dp))
        builder.into(bind.leftIcon)
    }

    override fun onGenericError(errorMessage: String?) {
        showErrorDialog(errorMessage)
    }

    override fun onLoading(show: Boolean) {
        if (show) {
            showLoadingDialog()
        } else {
            hideLoadingDialog()
        }
    }

    override fun onShowPhotoDialog() {
        showPhotoDialog()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == code) {
            // Only the first entry is checked, which corresponds to READ_EXTERNAL_STORAGE, the
            // first permission requested.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showPhotoDialog()
            }
        }
    }

    override fun onSaveCompleted() {
        finish()
    }

    override fun onGenericErrorRetryable(errorMessage: String?) {

    }

    override fun onRequestReadStoragePermission() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), code)
    }
}
