/*
 * Describes one file upload. Assigning file fills name, path, size and MIME type from it, while
 * fileUploadId and success are set separately.
 */
package com.torlelin.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlelin.manager.AppUtils
import java.io.File

data class FileUpload(@Expose @SerializedName("file_upload_id") var fileUploadId: Int? = null){
    var file: File? = null
        set(value) {
            field = value
            this.name = field?.name
            this.type = AppUtils.getMimeType(field?.path)
            // A null file gives size 0, and File.length also returns 0 for a file that does not
            // exist.
            this.size = field?.length() ?: 0L
            this.path = value?.path
        }
    @Expose @SerializedName("name") var name: String? = null
    @Expose @SerializedName("path") var path: String? = null
    @Expose @SerializedName("size") var size: Long = 0L
    @Expose @SerializedName("type") var type: String? = null
    /**
     * Defaults to true until something sets it otherwise.
     */
    @Expose @SerializedName("success") var success: Boolean = true
}
