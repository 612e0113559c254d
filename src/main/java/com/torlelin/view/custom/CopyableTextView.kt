/*
 * Shows a description text with an optional hint above it in a vertical layout inflated from the
 * copyable_textview binding, and copies a value to the clipboard when tapped if copying is
 * enabled. The CopyableTextInfo constructor fills the fields first, and the XML constructors fill
 * them from styled attributes inside init. Every constructor ends in init, which falls back from
 * copyableValue to description and then configures the bound views. The hint and description reach
 * the views only inside init, while the click listener reads copyableValue at click time.
 */
package com.torlelin.view.custom

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.torlelin.R
import com.torlelin.binding.CopyTextBindingBase
import com.torlelin.manager.ViewUtils
import com.torlelin.view.service.CopyableTextInfo

class CopyableTextView : LinearLayout {

    lateinit var bind: CopyTextBindingBase
    private var clipboard: ClipboardManager? = null
    var copyable = true
    var hint: CharSequence? = null
    var description: CharSequence? = null
    var copyableValue: CharSequence? = null

    constructor(context: Context, info: CopyableTextInfo) : super(context) {
        copyable = info.copyable
        hint = info.hint
        description = info.description
        // A null copyableValue falls back to description here; init repeats the fallback for empty
        // values too.
        copyableValue = info.copyableValue ?: info.description
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    /**
     * Resolves attrs against R.styleable.CopyableTextView with no default style attribute or
     * resource.
     */
    private fun getAttributes(attrs: AttributeSet): TypedArray {
        return context.obtainStyledAttributes(attrs, R.styleable.CopyableTextView, 0, 0)
    }

    private fun init(attrs: AttributeSet?) {
        val margin6 = ViewUtils.dpToPx(6f, context)

        orientation = LinearLayout.VERTICAL

        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated layout becomes this view's child; bind must be set
        // before the steps below use it.
        bind = DataBindingUtil.inflate(inflater, R.layout.copyable_textview, this, true)

        clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // Only the XML constructors pass attrs; their values overwrite the fields, and copyable
        // defaults to true when the attribute is absent.
        attrs?.let {
            val attributes = getAttributes(it)
            try {
                copyable = attributes.getBoolean(R.styleable.CopyableTextView_copyable, true)
                hint = attributes.getString(R.styleable.CopyableTextView_hint)
                description = attributes.getString(R.styleable.CopyableTextView_description)
                copyableValue = attributes.getString(R.styleable.CopyableTextView_copyableValue)
            } finally {
                // Recycling in finally returns the TypedArray even if reading an attribute throws.
                attributes.recycle()
            }
        }

        // Example: description "ABC" with no copyableValue means a tap copies "ABC".
        if (copyableValue.isNullOrEmpty()) {
            copyableValue = description
        }

        // Non-copyable views lose the background, hide the copy indicator and get no click
        // listener; the vertical padding keeps some spacing.
        if (!copyable) {
            bind.container.background = null
            bind.container.setPadding(0, margin6, 0, margin6)
            bind.tvCopy.visibility = View.GONE
        } else {
            bind.container.setOnClickListener {
                // The clip has an empty label, and copyableValue is read when the click happens.
                val clip = ClipData.newPlainText("", copyableValue)
                clipboard?.let { it.setPrimaryClip(clip) }
                Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_SHORT).show()
            }
        }

        // With an empty hint, tvHint keeps the visibility set in the layout.
        if (!hint.isNullOrEmpty()) {
            bind.tvHint.text = hint
            bind.tvHint.visibility = View.VISIBLE
        }

        bind.tvText.text = description
    }


}
