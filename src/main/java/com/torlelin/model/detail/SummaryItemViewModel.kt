/*
 * Formats one nullable SummaryItem for a bound row, and treats a price of exactly 0f as a special
 * line that gets the triangle icon and white price text.
 */
package com.torlelin.model.detail

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.torlelin.R
import com.torlelin.manager.ViewUtils
import com.torlelin.model.SummaryItem
import com.torlelin.viewmodel.ApiViewModel

class SummaryItemViewModel(private val context: Context,
                           private val item: SummaryItem?) : ApiViewModel() {

    fun getIcon(): Drawable? {
        // A null item makes the comparison false, and only an exact 0f matches, so 0.001f gets no
        // icon.
        return if (item?.price == 0f) {
            ContextCompat.getDrawable(context, R.drawable.shape_email_suggestion_triangle)
        } else {
            null
        }
    }

    fun getName(): CharSequence? = item?.name

    fun getPriceText(): CharSequence =
            when {
                // The item is smart-cast here because the comparison can only be true when it is
                // non-null; other cases fall back to an empty string when item or formattedPrice
                // is null.
                item?.price == 0f -> ViewUtils.colorText(item.formattedPrice.toString(), context, R.color.white)
                else -> item?.formattedPrice ?: ""
            }

    fun getDescription(): CharSequence? = item?.description
}
