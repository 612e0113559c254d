/*
 * Gives a TextInputLayout an end view of two checkboxes that switches the field between email and
 * phone entry. Setup is driven by addView: a FrameLayout child is stored, and once an EditText
 * child is registered, init inflates the checkbox pair into that stored frame. A FrameLayout must
 * therefore be added before the EditText. The checkboxes are kept opposite to each other, and the
 * second one's checked state means phone mode. On the first layout, the edit text's right padding
 * is widened so the text does not run under the end view.
 */
package com.torlelin.view.custom

import android.content.Context
import android.text.InputType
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
import com.torlelin.binding.CheckBoxPairBinding
import com.torlelin.manager.AppUtils
import com.torlelin.manager.CountryCodes

class EmailPhoneLoginTextLayout : TextInputLayout {

    lateinit var endViewBind: CheckBoxPairBinding
    private lateinit var frameLayout: FrameLayout
    private var mPaddingSet = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Sets the input type and hint, prefills the dial code for the locale's country in phone mode,
     * and clears the text in email mode. It then focuses the field and places the cursor at the
     * end, so typing continues after the code.
     */
    private fun changeInputType(isPhone: Boolean) {
        editText?.inputType =
            if (isPhone) InputType.TYPE_CLASS_PHONE else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        val dialCode = if (isPhone) {
            AppUtils.getLocale(context).country.let { CountryCodes.getDialCode(it) }
        } else ""
        var text: String = if (isPhone) context.getString(R.string.phone) else context.getString(R.string.email)
        editText?.setText(dialCode)
        setHint(text)
        editText?.requestFocus()
        editText?.let { it.setSelection(it.text.length) }
    }

    private fun init() {
        initClearTextIcon()
    }

    private fun initClearTextIcon() {
        // The end view is inflated without a parent and attached to frameLayout by hand below.
        endViewBind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.email_phone_end_layout, null, false
        )
        endViewBind.firstCheckBox.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Each click sets the other box to the opposite state, so exactly one stays
                // checked, and the mode follows the second box.
                endViewBind.secondCheckBox.isChecked = !endViewBind.firstCheckBox.isChecked
                changeInputType(endViewBind.secondCheckBox.isChecked)
            }
        })
        endViewBind.secondCheckBox.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                endViewBind.firstCheckBox.isChecked = !endViewBind.secondCheckBox.isChecked
                changeInputType(endViewBind.secondCheckBox.isChecked)
            }
        })
        // frameLayout is lateinit, so it must already have been set by an earlier addView of a
        // FrameLayout.
        frameLayout.addView(endViewBind.root)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // The super call runs first so TextInputLayout has registered the EditText before editText
        // is checked below.
        super.addView(child, index, params)
        if (child is FrameLayout) {
            frameLayout = child
            frameLayout.foregroundGravity = Gravity.CENTER
        }
        if (child is EditText && editText != null) {
            init()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // mPaddingSet limits this to the first layout, when the end view has a measured width.
        // Example: a 120px wide end view leaves 120px of right padding.
        if (!mPaddingSet) {
            // Keep the text clear of the end view on the right
            editText?.let {
                it.setPadding(
                    it.paddingLeft,
                    it.paddingTop,
                    endViewBind.rootLayout.width,
                    it.paddingBottom
                )
            }

            mPaddingSet = true
        }
    }
}
