/*
 * Builds a card button from XML attributes. Title, description and icon are read from the
 * ActionButton styleable and shown in the inflated action_button layout. The card is then tinted
 * and, on API 28 and later, given a shadow colour.
 */
package com.torlelin.view.custom.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import com.torlelin.R
import com.torlelin.StyleableIds
import com.torlelin.binding.ConstraintHeaderBinding

class ActionButton : CardView {

    lateinit var bind: ConstraintHeaderBinding

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) :
            super(context, attrs, defStyle) {
        init(attrs)
    }

    private fun getAttributes(attrs: AttributeSet?): TypedArray? {
        return context.obtainStyledAttributes(attrs, StyleableIds.actionButton, 0, 0)
    }

    fun init(attrs: AttributeSet?) {
        val arr = getAttributes(attrs)
        // Missing attributes give a null string or drawable, leaving that text empty and the icon
        // blank.
        val title = arr?.getString(R.styleable.ActionButton_title)
        val description = arr?.getString(R.styleable.ActionButton_description)
        val icon = arr?.getDrawable(R.styleable.ActionButton_icon)

        val inflater = LayoutInflater.from(context)
        // The layout is inflated into this card (attachToRoot true) before the values read above
        // are bound to it.
        bind = DataBindingUtil.inflate(inflater, R.layout.action_button, this, true)

        bind.tvTitle.text = title
        bind.tvDescription.text = description
        bind.icon.setImageDrawable(icon)

        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.card_background)))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            outlineSpotShadowColor = ContextCompat.getColor(context, R.color.card_shadow_1)
        }
        // Recycled only after every value has been read; arr must not be used past this point.
        arr?.recycle()
    }
}
