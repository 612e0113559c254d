/*
 * Shows one text-and-flag pair in a view. The flag decides whether the view is visible and whether
 * the text is colored. onToggle flips the flag and notifies two binding ids so those getters are
 * read again.
 */
package com.torlelin.model.detail

import android.content.Context
import android.text.SpannableString
import android.view.View

import com.torlelin.R
import com.torlelin.manager.AppUtils
import com.torlelin.model.MutablePair
import com.torlelin.viewmodel.ApiViewModel

class DomainFlagItem(private val context: Context?, private val textAndFlag: MutablePair<CharSequence, Boolean>?) : ApiViewModel() {

    val visibility: Int get() = if (flag == true) View.VISIBLE else View.GONE
    /**
     * Throws when the pair or its flag is null. Visibility and displayText both go through this
     * getter, so they fail the same way.
     */
    val flag: Boolean? get() = textAndFlag?.second ?: throw NullPointerException()
    val displayText: CharSequence get() = if (flag == true) AppUtils.colorText(context, textAndFlag?.first, R.color.main) else SpannableString.valueOf(textAndFlag?.first)

    fun onToggle(view: View) {
        textAndFlag?.second = !(textAndFlag.second ?: throw NullPointerException())
        notifyPropertyChanged(20)
        notifyPropertyChanged(66)
    }

}
