/*
 * Maps one survey choice's id, position, text and visible flag from JSON.
 */
package com.torlelin.model.survey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The class is open, so it can be subclassed, and text is its only mutable property.
 */
open class Choice(
    @Expose
    @SerializedName("id")
    val id: String? = null,

    @Expose
    @SerializedName("position")
    val position: Int? = null,

    @Expose
    @SerializedName("text")
    var text: String? = null,

    @Expose
    @SerializedName("visible")
    val visible: Boolean? = null
)
