/*
 * Adds a clear button inside a TextInputLayout's input frame. When a FrameLayout child is added it
 * is kept, and when an EditText child arrives the button is inflated into that frame. The button
 * shows only while the field has text; a click sets the text either to clearToken or to empty,
 * depending on a boolean styled attribute that defaults to true. On the first layout, the field's
 * right padding is widened by the button's width.
 */
package com.torlelin.view.custom

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.google.android.material.textfield.TextInputLayout
import com.torlelin.R
import com.torlelin.StyleableIds
import com.torlelin.binding.ConstraintButtonBinding

class ClerableTextInput : TextInputLayout {
    /**
     * Becomes true after the first layout, so the padding is set only once.
     */
    private var mPaddingSet: Boolean = false
    /**
     * Default for when no attributes are given; otherwise the value at index 0 of the styled array
     * replaces it.
     */
    private var clearWithToken = true
    lateinit var endViewBind: ConstraintButtonBinding
    private lateinit var frameLayout: FrameLayout

    constructor(context: Context) : super(context) {
        init(null)
    }

    /**
     * Order matters: a FrameLayout must be added before the EditText, because initClearTextIcon
     * puts the button into frameLayout.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        if (child is FrameLayout) {
            frameLayout = child
            frameLayout.setForegroundGravity(Gravity.CENTER)
        }
        if (child is EditText) {
            if (editText != null) {
                initClearTextIcon()
            }
        }
    }

    /**
     * Style attribute and style resource are both 0, so values come only from the XML attributes
     * and the theme.
     */
    private fun getAttributes(attrs: AttributeSet): TypedArray {
        return context.obtainStyledAttributes(attrs, StyleableIds.attrIdsGroupB, 0, 0)
    }

    private fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            val a = getAttributes(attrs)
            // Recycling in finally returns the TypedArray even if reading the value throws.
            try {
                clearWithToken = a.getBoolean(0, true)
            } finally {
                a.recycle()
            }
        }
    }

    private fun initClearTextIcon() {
        // Inflated without attaching, then added to the frame at the end, once the click and text
        // listeners are set up.
        endViewBind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.clear_layout, frameLayout, false)
        endViewBind.actionButton.setOnClickListener {
            if (clearWithToken) {
                editText?.setText(clearToken)
            } else {
                editText?.setText("")
            }
        }

        editText?.addTextChangedListener(object : TextWatcher {
            // For example, "ab" shows the button and "" hides it as INVISIBLE, which keeps its
            // space; clearing to clearToken leaves the text non-empty, so the button stays
            // visible.
            override fun afterTextChanged(editable: Editable) {
                endViewBind.actionButton.visibility = if (editable.length > 0) View.VISIBLE else View.INVISIBLE
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        frameLayout.addView(endViewBind.root)
    }

    override fun onLayout(aBoolean: Boolean, i: Int, i1: Int, i2: Int, i3: Int) {
        super.onLayout(aBoolean, i, i1, i2, i3)
        if (!mPaddingSet) {
            // Sets right padding to the button container's width, for example 48 px, so typed text
            // does not run under the button; the other three paddings are kept.
            editText?.setPadding(editText!!.paddingLeft, editText!!.paddingTop, endViewBind.constraint.width, editText!!.paddingBottom)
            mPaddingSet = true
        }
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }
}

/**
 * Text written into the field on clear when clearWithToken is true.
 */
const val clearToken = "\uD83C\uDF3D"
