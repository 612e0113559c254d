/*
 * A reusable banner with a message and a fix button, both settable from XML attributes or at
 * runtime. The view only forwards taps to an optional Listener and leaves the actual work to the
 * caller. It disables the button while the caller reports loading.
 */
package com.torlelin.view.custom

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.torlelin.R
import com.torlelin.binding.FixItBinding

class FixItView: RelativeLayout{
    lateinit var bind: FixItBinding
    var description: String? = null
    var buttonText: String? = null
    var listener: Listener? = null

    constructor(context: Context): super(context){
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet): super(context ,attrs){
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle){
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int, style: Int): super(context, attrs, defStyle, style){
        init(attrs)
    }

    private fun getAttributes(attrs: AttributeSet): TypedArray = context.obtainStyledAttributes(attrs, R.styleable.FixItView, 0, 0)

    fun init(attrs: AttributeSet?) {
        attrs?.let{
            val attributes = getAttributes(it)
            // Either attribute may be missing, which leaves that field null so the text from the
            // layout stays.
            description = attributes.getString(R.styleable.FixItView_description)
            buttonText = attributes.getString(R.styleable.FixItView_buttonText)
            attributes.recycle()
        }

        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        bind = DataBindingUtil.inflate(layoutInflater, R.layout.fix_it_layout, this, true)

        description?.let {
            bind.tvMessage.text = it
        }

        buttonText?.let {
            bind.btFix.text = it
        }

        // With no listener set, a tap does nothing.
        bind.btFix.setOnClickListener { listener?.onFixClick() }

    }

    fun setFixListener(l: Listener){
        this@FixItView.listener = l
    }

    fun setLoading(loading: Boolean){
        // Inverted: loading true disables the button, false enables it.
        bind.btFix.isEnabled = !loading
    }

    fun setMessage(text: CharSequence){
        bind.tvMessage.text = text
    }

    fun setButtonText(text: CharSequence){
        bind.btFix.text = text
    }

    interface Listener{
        fun onFixClick()
    }

}
