package com.torlelin.view.custom

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.torlelin.R
import com.torlelin.binding.ToolbarBinding3

class UniToolbarView : RelativeLayout {

    lateinit var toolbarBinding: ToolbarBinding3
    private var title: CharSequence? = null
    private var showLine = true
    private var theme = R.style.BaseToolbar
    /**
     * Property initializers run after the super constructor, so context is already available here.
     */
    private var iconsColor = ContextCompat.getColor(context, R.color.content)
    private var backIconColor = ContextCompat.getColor(context, R.color.content)
    /**
     * Unlike the two colors above, this holds a color resource id; it is resolved in init.
     */
    private var backColor = R.color.content
    private var popUpTheme = -1

    /**
     * Runs on every layout change so menu items and the navigation icon present at that time get
     * tinted too, not only those present at init.
     */
    private val listener = object : OnLayoutChangeListener {
        override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int,
                                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            if (theme == R.style.ToolbarLightIcons) {
                val backArrow = ContextCompat.getDrawable(context, R.drawable.abc_ic_ab_back_material)
                backArrow?.setColorFilter(iconsColor, PorterDuff.Mode.SRC_ATOP)
                toolbar().navigationIcon = backArrow
            }

            // Runs after the light-icons branch, so a custom back color replaces that arrow. The
            // default color leaves the icon alone.
            if (backIconColor != ContextCompat.getColor(context, R.color.content)) {
                val backArrow = ContextCompat.getDrawable(context, R.drawable.abc_ic_ab_back_material)
                backArrow?.setColorFilter(backIconColor, PorterDuff.Mode.SRC_ATOP)
                toolbar().navigationIcon = backArrow
            }

            MenuTint.colorIcons(this@UniToolbarView, toolbar().menu, iconsColor)
        }
    }

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    /**
     * Splits on single spaces and upper-cases each word's first character, leaving the rest as is,
     * e.g. "my domains" -> "My Domains".
     */
    private fun capitalizeTitle(text: CharSequence): CharSequence {
        return text.split(" ").joinToString(" ") {
            it.capitalize()
        }
    }

    private fun getAttributes(attrs: AttributeSet) = context.obtainStyledAttributes(attrs, R.styleable.UniToolbarView, 0, 0)

    fun init(attrs: AttributeSet?) {
        attrs?.let {
            val a = getAttributes(attrs)

            try {
                iconsColor = a.getColor(R.styleable.UniToolbarView_iconsColor, ContextCompat.getColor(context, R.color.content))
                backIconColor = a.getColor(R.styleable.UniToolbarView_backIconColor, ContextCompat.getColor(context, R.color.content))
                backColor = a.getResourceId(R.styleable.UniToolbarView_backColor, R.color.background)
                title = a.getString(R.styleable.UniToolbarView_title)
                showLine = a.getBoolean(R.styleable.UniToolbarView_showLine, true)
                theme = a.getResourceId(R.styleable.UniToolbarView_baseTheme, R.style.BaseToolbar)
                popUpTheme = a.getResourceId(R.styleable.UniToolbarView_popUpTheme, -1)
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                a.recycle()
            }
        }

        toolbarBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.uni_toolbar, this, true) as ToolbarBinding3

        toolbarBinding.line.visibility = if (showLine) View.VISIBLE else View.GONE
        title?.let { setTitle(it) }

        toolbar().context.setTheme(theme)
        toolbar().setBackgroundColor(ContextCompat.getColor(context, backColor))

        if (theme == R.style.ToolbarLightIcons) {
            toolbar().setTitleTextColor(ContextCompat.getColor(context, R.color.white))
        }

        // -1 means no popup theme was declared, which keeps the toolbar's default.
        if (popUpTheme != -1) toolbar().setPopupTheme(popUpTheme)

        toolbar().addOnLayoutChangeListener(listener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Re-added on attach so tinting resumes after the view is detached and attached again.
        toolbar().removeOnLayoutChangeListener(listener)
        toolbar().addOnLayoutChangeListener(listener)
    }

    override fun onDetachedFromWindow() {
        // Removed on detach so the toolbar stops calling back into this view.
        toolbar().removeOnLayoutChangeListener(listener)

        super.onDetachedFromWindow()
    }

    fun toolbar(): Toolbar = toolbarBinding.toolbar

    fun setTitle(title: CharSequence) {
        toolbar().title = capitalizeTitle(title)
    }
}
