/*
 * A text input layout that adds an end view to its input frame: an icon that clears the field and
 * a label that copies the field's text to the clipboard. Setup is driven from addView rather than
 * the constructors: the frame is captured when a FrameLayout child arrives, and init runs once an
 * EditText child has been registered. After that, focus and text changes keep the end view shown
 * only while the field is focused and non-empty.
 */
package com.torlelin.view.custom

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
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
import com.torlelin.binding.IconLabelBinding

class GeneratedPasswordTextLayout : TextInputLayout, TextWatcher {
    private lateinit var frameLayout: FrameLayout

    private val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    private lateinit var endViewBind: IconLabelBinding

    /**
     * Replaces any focus listener the EditText had; on gaining focus it shows the end view only if
     * text is present, and on losing focus it always hides it.
     */
    private val focusChangeListener = OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            val text = editText!!.text
            setClearIconVisible(text.length > 0)
        } else {
            setClearIconVisible(false)
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)


    private fun init(){
        initClearTextIcon()
        editText?.onFocusChangeListener = focusChangeListener
        editText?.addTextChangedListener(this)
    }


    private fun initClearTextIcon() {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        // Inflated without a parent and added by hand to the captured frame, so frameLayout must
        // already be set when this runs.
        endViewBind = DataBindingUtil.inflate(layoutInflater, R.layout.edit_text_end_layout, null, false)

        endViewBind.iconView.setOnClickListener {
            editText?.setText("")
        }

        endViewBind.labelText.setOnClickListener {
            // Copies the current text, so the copied value matches what the field shows at tap
            // time.
            val clip = ClipData.newPlainText("", editText?.text)
            clipboard.primaryClip = clip

        }

        frameLayout.addView(endViewBind.root)
        setClearIconVisible(false)
    }

    fun setClearIconVisible(visible: Boolean) {
        endViewBind.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)

        if (child is FrameLayout){
            frameLayout = child
            child.foregroundGravity = Gravity.CENTER
        }

        // Runs only once the layout has taken the EditText as its own, since init needs editText
        // to attach listeners.
        if (child is EditText && editText != null) init()
    }


    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Focus check keeps programmatic text changes on an unfocused field from showing the end
        // view.
        if (editText?.isFocused == true){
            setClearIconVisible(s.isNotEmpty())
        }
    }

    override fun afterTextChanged(s: Editable) {}

}
