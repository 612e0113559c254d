/*
 * Lists postboard themes, binding each to a ThemeViewModel and reporting taps to the ThemeListener
 * with the item and the position it had when bound.
 */
package com.torlelin.ui.adapter.postboard

import android.content.Context

import com.torlelin.R
import com.torlelin.adapter.BaseBindingAdapter
import com.torlelin.binding.AbstractAvatarBinding
import com.torlelin.model.postboard.Theme
import com.torlelin.viewmodel.postboard.ThemeViewModel

class ThemeAdapter(private val context: Context, private val data: MutableList<Theme>, val listener : ThemeListener) : BaseBindingAdapter<Theme, AbstractAvatarBinding>(data) {

    override fun getLayoutId(position: Int): Int {
        return R.layout.adapter_postboard_theme
    }

    override fun bindItem(holder: BindingViewHolder?, binding: AbstractAvatarBinding?, position: Int, item: Theme) {
        binding?.viewModel = ThemeViewModel(context, item!!)

        // The click listener is reset on every bind, so a recycled view never reports the theme it
        // showed before.
        binding?.root?.setOnClickListener { listener.onItemClick(item, position) }
    }

    interface ThemeListener {
        fun onItemClick(item: Theme, position: Int)

    }
}
