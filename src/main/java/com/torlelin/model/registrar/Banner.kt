/*
 * Holds a banner record read from JSON and maps its type string to drawables from app resources.
 * getIcon and getImage each pick a resource by type and return null for a null or unrecognized
 * type.
 */
package com.torlelin.model.registrar

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torlelin.R

data class Banner(
  @SerializedName("action") @Expose
  var action: String? = null,
  @SerializedName("category") @Expose
  val category: String? = null,
  @SerializedName("content") @Expose
  val content: String? = null,
  @SerializedName("locale") @Expose
  val locale: String? = null,
  @SerializedName("title") @Expose
  val title: String? = null,
  @SerializedName("button_text") @Expose
  val buttonText: String? = null,
  @SerializedName("type") @Expose
  val type: String? = null
) {

  /**
   * Only market, share and postboard get an icon, so an email banner has an image from getImage
   * but a null icon here.
   */
  fun getIcon(context: Context): Drawable? {
    return when (type) {
      "market" -> ContextCompat.getDrawable(context, R.drawable.ic_store_black_24dp)
      "share" -> ContextCompat.getDrawable(context, R.drawable.ic_group_add_black_24dp)
      "postboard" -> ContextCompat.getDrawable(context, R.drawable.ic_web_black_24dp)
      else -> null
    }
  }

  fun getImage(context: Context): Drawable? {
    // Covers the three icon types plus email, each with its own banner image.
    when (type) {
      "market" -> return ContextCompat.getDrawable(context, R.drawable.market_banner_image)
      "email" -> return ContextCompat.getDrawable(context, R.drawable.ic_email)
      "share" -> return ContextCompat.getDrawable(context, R.drawable.ic_share_referral)
      "postboard" -> return ContextCompat.getDrawable(context, R.drawable.ic_postboard_banner_image)
    }
    // Reached for a null type or any type outside the four cases, so callers must handle a missing
    // image.
    return null
  }
}
