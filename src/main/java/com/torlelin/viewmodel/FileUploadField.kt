/*
 * Backs one file-upload question in a data-bound form. On construction it reads a stored
 * FileUpload for the question's key from a JSON object. After that, setFile, setVerificationStatus
 * and onRemoveClick each change the upload or the status and then call notifyFileChanged, which
 * tells the optional FileChangeListener and refreshes the bound properties. The visibility getters
 * derive from the upload's path and name and from the verification status. A second set of getters
 * exposes the same values under the names the row layout reads.
 */
package com.torlelin.viewmodel

import android.content.Context
import android.text.TextUtils
import android.text.format.Formatter
import android.view.View
import com.google.gson.JsonObject
import com.torlelin.model.Event
import com.torlelin.model.FileUpload
import com.torlelin.model.Question
import com.torlelin.model.RxBus
import com.torlelin.model.VerificationStatus
import com.torlelin.model.registrar.RegistrationForm
import java.io.File

/**
 * View model for a file upload item to be used in a form
 */
class FileUploadField(private val context: Context, q: Question, e: RegistrationForm.Element, json: JsonObject?)  : ConditionalFormItem(q, e){

    /**
     * Starts as an empty FileUpload. Only loadFileUpload and onRemoveClick replace it; outside
     * callers cannot assign it.
     */
    var fileUpload: FileUpload? = FileUpload()
        private set

    private var listener: FileChangeListener? = null
    private var verificationStatus: VerificationStatus? = null

    init {
        // Runs after the fields above are initialised, so a loaded upload replaces the empty
        // default. With no JSON or no matching key, the default stays.
        loadFileUpload(json)
    }

    fun getUploadVisibility(): Int {

        // Hidden only when there is no path and the status is not UNAUDITED. A null status counts
        // as not UNAUDITED, so an empty upload with no status is hidden.
        return if(TextUtils.isEmpty(fileUpload?.path) && verificationStatus?.status != VerificationStatus.UNAUDITED) View.GONE else View.VISIBLE
    }

    fun getEmptyNameVisibility(): Int {

        return if (TextUtils.isEmpty(fileUpload?.name)) View.VISIBLE else View.GONE
    }

    fun getNameVisibility(): Int {

        return if (!TextUtils.isEmpty(fileUpload?.name)) View.VISIBLE else View.GONE
    }

    fun getName(): String? {
        return fileUpload?.name
    }

    fun getPath(): String? {
        return fileUpload?.path
    }

    fun getFormattedSize(): String {
        // A missing upload or size is formatted as zero bytes.
        return Formatter.formatFileSize(context, fileUpload?.size ?: 0)
    }

    fun getKey(): String? {
        return getQuestion()?.key
    }

    fun getPlaceholder(): String? {
        return getQuestion()?.placeholder
    }

    // The names the row layout's binding reads.
    fun getTitle(): String? = getPlaceholder()

    fun getImageUrl(): String? = getPath()

    fun getIconImage(): String? = getName()

    fun getProgressCount(): String = getFormattedSize()

    fun getProgressVisibility(): Int = getUploadVisibility()

    fun getErrorImage(): Int = getEmptyNameVisibility()

    fun getReplaceProgressVisibility(): Int = getNameVisibility()

    fun setFile(file: File?) {
        // Only the file is replaced; the upload's name, path and id keep their previous values.
        fileUpload?.file = file
        notifyFileChanged()
    }

    fun setListener(listener: FileChangeListener) {
        this.listener = listener
    }

    // Reads the first stored upload for this question's key, if any
    private fun loadFileUpload(json: JsonObject?) {
        if (json != null) {
            if (json.has(getQuestion()?.key)) {
                // If the value under the key is not a JSON array, asJsonArray throws.
                val arr = json.get(getQuestion()?.key)
                            ?.asJsonArray

                // Only the first element of the array is used. An empty array parses an empty
                // JsonObject instead, which gives a FileUpload with default fields.
                fileUpload = gsonApi.fromJson(if ((arr?.size() ?: 0) > 0) arr?.get(0) else JsonObject(), FileUpload::class.java)
            }
        }
    }

    fun getFileUploadId(): Int? = fileUpload?.fileUploadId

    fun setFileUploadId(id: Int?) {
        // Unlike the other setters, this one does not notify the bindings.
        fileUpload?.fileUploadId = id
    }

    fun setVerificationStatus(verificationStatus: VerificationStatus?) {
        this.verificationStatus = verificationStatus
        notifyFileChanged()
    }

    // Refreshes the data-bound properties that depend on the file
    private fun notifyFileChanged() {
        listener?.onFileChanged(fileUpload?.file)
        // The property ids are passed as raw numbers. Each must match the id generated for the
        // bindable getter it refreshes, or that view will not update.
        notifyPropertyChanged(84)
        notifyPropertyChanged(69)
        notifyPropertyChanged(67)
        notifyPropertyChanged(37)
        notifyPropertyChanged(36)
        notifyPropertyChanged(38)
    }

    fun onRemoveClick(view: View) {
        // Replaces the whole upload with a fresh FileUpload, rather than only clearing its file as
        // setFile(null) would.
        fileUpload = FileUpload()
        notifyFileChanged()
        // Removal also posts Event(Event.CANCEL_UPLOAD) on RxBus; setFile does not.
        RxBus.getDefault().send(Event(Event.CANCEL_UPLOAD))
    }

    /**
     * Receives the current file, possibly null, on every notifyFileChanged call.
     */
    interface FileChangeListener {
        fun onFileChanged(file: File?)
    }
}
