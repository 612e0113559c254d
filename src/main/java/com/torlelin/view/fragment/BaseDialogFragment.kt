/*
 * Base for dialog fragments that show a data-bound layout inside an AlertDialog with a title and
 * two buttons, all supplied by the subclass. onCreateDialog inflates and binds the layout and
 * builds the dialog. Once the dialog is showing, onResume takes over both buttons and routes their
 * clicks to onPositiveClick and onNegativeClick.
 */
package com.torlelin.view.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.Button

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.torlelin.R

abstract class BaseDialogFragment<T : ViewDataBinding> : AppCompatDialogFragment() {

    lateinit var binding: T
    private lateinit var positiveButton: Button
    private lateinit var negativeButton: Button

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = activity!!.layoutInflater
        // The layout is inflated with no parent; the non-null assertion throws if the layout has
        // no data binding.
        binding = DataBindingUtil.bind<T>(inflater.inflate(layoutToInflate(), null))!!
        val builder = AlertDialog.Builder(activity, R.style.CustomThemeDialog)
                .setTitle(title())
                .setPositiveButton(positiveText(), { _, _ -> })
                .setNegativeButton(negativeText(), { _, _ -> })
        builder.setView(binding.root)
        return builder.create()
    }

    abstract fun title(): String

    abstract fun negativeText(): String

    abstract fun positiveText(): String

    @LayoutRes
    abstract fun layoutToInflate(): Int

    /**
     * Replacing the button listeners after the dialog is shown stops AlertDialog from dismissing
     * itself on a click, so subclasses decide when to call dismiss.
     */
    override fun onResume() {
        super.onResume()
        val dialog = dialog as AlertDialog
        positiveButton = dialog.getButton(Dialog.BUTTON_POSITIVE)
        negativeButton = dialog.getButton(Dialog.BUTTON_NEGATIVE)
        negativeButton.setOnClickListener { onNegativeClick() }
        positiveButton.setOnClickListener { onPositiveClick() }
    }

    abstract fun onPositiveClick()

    abstract fun onNegativeClick()
}
