/*
 * Fills a profile edit screen from a stored market options response, prepares a new avatar photo,
 * and saves the edited profile to a remote endpoint. populateProfileFields pushes stored values to
 * the view, then clears Glide's disk and memory caches before giving the view the avatar URL. A
 * camera image is rotated, written as a JPEG and kept in avatarUri. saveProfile then builds the
 * public and private profile JSON, embeds that avatar as base64 on an io thread, posts it and
 * signals success. avatarUri and compositeSubscription are shared by these flows;
 * populateProfileFields replaces compositeSubscription, so later subscriptions join the new one.
 */
package com.torlelin.presenter.market

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide

import com.google.gson.JsonObject
import com.torlelin.listener.BaseView
import com.torlelin.manager.AppLogger
import com.torlelin.manager.AppUtils
import com.torlelin.manager.ViewUtils
import com.torlelin.model.Event
import com.torlelin.model.RxBus
import com.torlelin.model.market.BaseDnsEndpointResponseObject
import com.torlelin.model.market.DnsEndpointRequest
import com.torlelin.model.market.Private
import com.torlelin.model.market.Public
import com.torlelin.model.market.checkout.MarketOptionsResponse
import com.torlelin.viewmodel.ApiViewModel

import jp.wasabeef.glide.transformations.CropTransformation

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

import rx.Observable
import rx.Subscriber

import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import rx.android.schedulers.AndroidSchedulers

/**
 * callerId is the key under which dataHolder holds the MarketOptionsResponse, and listener
 * receives every screen update.
 */
class ProfileEditPresenter(val context: Context, private val callerId: String, val listener: ProfileEditPresenter.ProfileEditView) : ApiViewModel() {
    /**
     * Null means no new avatar. It is set by setAvatarUri or by a finished camera import, and is
     * read on an io thread when saving.
     */
    private var avatarUri: Uri? = null

    fun requestPhotoPicker() {
        // All three permissions must be granted. Missing any one of them, even only CAMERA, routes
        // to onRequestReadStoragePermission.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            listener.onRequestReadStoragePermission()
        } else {
            listener.onShowPhotoDialog()
        }
    }

    /**
     * Only builds a content URI under cache/images through the "<package>.provider" authority. The
     * image file itself is not created here.
     */
    fun createCacheImageUri(name: String): Uri {
        val packageName = context.applicationContext?.packageName
        var file: File? = File(context.cacheDir, "images")
        // mkdirs returns false when the folder already exists, so the folder is dropped only if it
        // is also not an existing directory. File(null, name) then gives a path of just name.
        if (!file!!.mkdirs() && !(file.exists() && file.isDirectory)) {
            file = null
        }
        val out = File(file, name)
        return FileProvider.getUriForFile(context, "$packageName.provider", out)
    }

    fun populateProfileFields() {
        compositeSubscription = CompositeSubscription()

        // An absent entry or one of another type makes this cast throw.
        val marketResponse = dataHolder.get(callerId) as MarketOptionsResponse

        //profile attributes
        marketResponse.userAttrs?.let { info ->
            info.data?.let { data ->
                for (item in data) {
                    // Unknown keys are skipped. A repeated key calls its callback again, so the
                    // view ends with the last value.
                    when (item.item) {
                        "profile_title" -> listener.onJobTitle(item.value)
                        "signature" -> listener.onEmailSignature(item.value)
                        "alias" -> listener.onAlias(item.value)
                        "profile_skype" -> listener.onSkype(item.value)
                        "phone_no" -> listener.onPhone(item.value)
                        "private_alternative_contact" -> listener.onAltContact(item.value)
                        "private_alternative_contact_value" -> listener.onAltContactValue(item.value)
                        "private_phone" -> listener.onPrivatePhone(item.value)
                    }
                }
            }
        }

        //private tab
        val user = marketResponse.user
        // Both names are null when the response has no user.
        listener.onPrivateName(user?.firstname, user?.lastname)

        //avatar: clear the image caches, then reload the avatar
        val userId = sessionManager?.marketUser?.id
        // A null id becomes the string "null". The disk cache is cleared on the io thread, and
        // AvatarSubscriber then clears the memory cache on the main thread.
        Observable.just(userId.toString())
                .subscribeOn(Schedulers.io())
                .doOnNext { Glide.get(context).clearDiskCache() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AvatarSubscriber(userId, this))
    }

    fun processCameraImage(cameraUri: Uri?) {
        val cameraObservable: Observable<File> = Observable.just(cameraUri)
                .subscribeOn(Schedulers.io())
                .map { uri ->
                    val stream = ByteArrayOutputStream()
                    val matrix = Matrix()

                    // If cameraUri is null, path stays null and the !! below throws inside map.
                    // The error then reaches onError and loadGenericError.
                    var path = cameraUri?.let {
                        ViewUtils.getOrientation(it, context)
                    }
                    matrix.setRotate(ViewUtils.getRotation(path!!))

                    val image = ViewUtils.transformBitmap(ViewUtils.getBitmap(cameraUri, context), matrix)
                    // Quality 90. A null bitmap leaves the stream empty, so a zero-byte file is
                    // written.
                    image?.compress(Bitmap.CompressFormat.JPEG, 90, stream)

                    // The name comes from the current time in milliseconds, e.g.
                    // 1700000000000.jpg, in the app's external files folder.
                    val file = File(context.getExternalFilesDir(null), "${System.currentTimeMillis()}.jpg")

                    // Write failures are logged and then passed on to onError, so no file is
                    // emitted to onNext.
                    try {
                        file.createNewFile()

                        val fos = FileOutputStream(file)
                        try {
                            fos.write(stream.toByteArray())
                        } finally {
                            fos.close()
                        }
                    } catch (e: Exception) {
                        AppLogger.reportError("Market Setup", e, "image")
                        throw e
                    }

                    return@map file
                }
                .observeOn(AndroidSchedulers.mainThread())
        val cameraSubscription = cameraObservable.subscribe(object : Subscriber<File>() {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable) {
                loadGenericError(context, e, listener)
            }

            override fun onNext(file: File) {
                // Storing the file URI means the next saveProfile embeds this image as the avatar.
                setAvatarUri(Uri.fromFile(file))
                listener.onLoadFromCameraResult(file)
            }
        })
        compositeSubscription.add(cameraSubscription)
    }

    fun setAvatarUri(uri: Uri?) {
        avatarUri = uri
    }

    private fun putAvatarImage(key: String, profile: JsonObject, avatar: JsonObject, picture: Uri) {
        // Runs on the caller's thread, which is the io thread in saveProfile. get() blocks until
        // Glide has loaded and cropped the picture.
        val request = Glide.with(context)
                .load(picture)
                .asBitmap()
        request.transform(CropTransformation(context, 340, 340))
        // A 340x340 bitmap is encoded as base64 JPEG at quality 100 and stored under key inside
        // avatar. avatar is attached to profile only after encoding succeeds.
        val iconBitmap = request.into(340, 340).get() as Bitmap
        val iconString = AppUtils.bitmapToBase64(iconBitmap, Bitmap.CompressFormat.JPEG, 100)
        avatar.addProperty(key, "data:image\\/jpeg;base64,$iconString")
        profile.add("avatar", avatar)
    }

    /**
     * onNext clears Glide's memory cache on the main thread. onCompleted follows, so the view
     * reloads the avatar only after both caches are cleared.
     */
    private class AvatarSubscriber : Subscriber<String> {
        private val presenter: ProfileEditPresenter
        private val userId: Int?

        constructor(userId: Int?, presenter: ProfileEditPresenter) {
            this.presenter = presenter
            this.userId = userId
        }

        /**
         * The emitted id is not used; the value only triggers the memory clear.
         */
        override fun onNext(id: String) {
            Glide.get(presenter.context).clearMemory()
        }

        override fun onCompleted() {
            // A null userId gives getAvatarUrl the text "null".
            presenter.listener.onAvatar(AppUtils.getAvatarUrl("$userId"))
        }

        /**
         * If clearing the disk cache fails, only this log runs and the view gets no avatar URL.
         */
        override fun onError(e: Throwable) {
            AppLogger.reportError("ActivityMarketProfilePublicViewModel", e, "id $userId")
        }
    }

    fun saveProfile(name: String, alias: String?, emailSignature: String?, skype: String?,
                    phone: String?, altContact: String?, altContactValue: String?, firstname: String?,
                    lastname: String?, privatePhone: String?) {
        // Both onCompleted and onError switch loading off again.
        listener.onLoading(true)

        val aPrivate = Private(altContact, altContactValue, firstname, lastname, privatePhone)
        val aPublic = Public(name, alias, emailSignature, skype, phone)

        // The JSON is built on the calling thread, and avatar work and the request run on io
        // threads.
        val profileSaveSubscription = Observable.just(JsonObject().apply {
            add("public_seller_profile", gsonApi.toJsonTree(aPublic))
            add("private_seller_profile", gsonApi.toJsonTree(aPrivate))
        })
                .subscribeOn(Schedulers.io())
                .map { profile ->
                    attachAvatar(profile)
                }
                .flatMap { profile: JsonObject ->
                    val snippet = "settings_update"
                    // The token may be null and is passed on as is. The snippet name is sent both
                    // as an argument and inside the request body.
                    return@flatMap service.dnsEndpoint(sessionManager.user?.token, snippet, DnsEndpointRequest(profile, snippet))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                }
                .map<Boolean> { response: BaseDnsEndpointResponseObject ->
                    return@map gsonApi.fromJson(response.data, Boolean::class.java)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Boolean>() {
                    override fun onCompleted() {
                        listener.onLoading(false)
                    }

                    override fun onError(e: Throwable) {
                        listener.onLoading(false)

                        loadGenericError(context, e, listener)
                    }

                    // Only true fires Event(Event.UPDATE_MARKET_OPTIONS) and onSaveCompleted. A null or false result ends
                    // quietly, and onCompleted still clears loading.
                    override fun onNext(t: Boolean?) {
                        t?.let {
                            if (t) {
                                RxBus.getDefault().send(Event(Event.UPDATE_MARKET_OPTIONS))
                                listener.onSaveCompleted()
                            }
                        }
                    }
                })
        compositeSubscription.add(profileSaveSubscription)
    }

    /**
     * Any avatar failure is logged and swallowed, so the profile is still sent, just without an
     * "avatar" entry. With avatarUri null the profile passes through unchanged.
     */
    private fun attachAvatar(profile: JsonObject): JsonObject {
        try {
            val avatar = JsonObject()
            avatarUri?.let { uri ->
                putAvatarImage("public_avatar", profile, avatar, uri)
            }
        } catch (e: Exception) {
            AppLogger.reportError(ProfileEditPresenter::class.java.simpleName, e, "avatar error")
        }

        return profile
    }

    /**
     * Save, camera and avatar results are delivered on the main thread. Field callbacks from
     * populateProfileFields run on whatever thread calls it.
     */
    interface ProfileEditView : BaseView {
        fun onEmailSignature(value: String?)
        fun onAlias(value: String?)
        fun onJobTitle(value: String?)
        fun onSkype(value: String?)
        fun onPhone(value: String?)
        fun onPrivateName(firstname: String?, lastname: String?)
        fun onAltContact(value: String?)
        fun onAltContactValue(value: String?)
        fun onPrivatePhone(value: String?)
        fun onLoading(loading: Boolean)
        fun onSaveCompleted()
        fun onAvatar(value: String?)
        fun onShowPhotoDialog()
        fun onRequestReadStoragePermission()
        fun onLoadFromCameraResult(t: File)
    }
}
