/*
 * Base for ArrayAdapter subclasses whose rows are data-binding layouts: an inner holder yields the
 * row's binding, inflating one from layoutResource when no view is supplied and otherwise taking
 * the binding already attached to the supplied view.
 */
package com.torlelin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingArrayAdapter<T, K: ViewDataBinding>(
        context: Context,
        val layoutResource: Int,
        val items: List<T>)
    : ArrayAdapter<T>(context, layoutResource, items) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    inner class BindingHolder(view: View?) {
        // Reuses the binding attached to a recycled view, otherwise inflates a new one
        val binding: K = if (view == null) {
            // Inflated with no parent and not attached, so the caller returns the root itself.
            DataBindingUtil.inflate(inflater, layoutResource, null, false)
        } else {
            (DataBindingUtil.getBinding(view) ?: throw NullPointerException())
        }
    }
}
