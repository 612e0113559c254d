/*
 * Builds one 45dp-tall row for a wheel of email suggestions, inflating the row layout into the
 * view itself in every constructor. setText only writes the title, relying on the binding that
 * init creates.
 */
package com.torlelin.view.custom.wheelview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.AbsListView
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import common.framework.android.utils.DisplayUtils

import com.torlelin.R
import com.torlelin.binding.LinearTextBinding

class WheelEmailSuggestionItem : FrameLayout {

    lateinit var bind: LinearTextBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        layoutParams = AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPx(context, 45))
        // Passing this with attach set to true makes the frame itself the parent of the inflated
        // layout.
        bind = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.adapter_email_suggestion_wheel, this, true)
    }

    fun setText(lhs: CharSequence) {
        bind.tvTitle.text = lhs
    }
}
