/*
 * Binds a list of text and flag pairs to registrar rows: each MutablePair is wrapped in a
 * DomainFlagItem view model built with the row's context, and every position uses the same
 * adapter_registrars layout.
 */
package com.torlelin.adapter

import com.torlelin.R
import com.torlelin.binding.ItemImageTextBinding
import com.torlelin.model.MutablePair
import com.torlelin.model.detail.DomainFlagItem

class RegistrarListAdapter(data: List<MutablePair<CharSequence, Boolean>>)
    : BaseBindingAdapter<MutablePair<CharSequence, Boolean>, ItemImageTextBinding>(data) {

    override fun bindViewHolder(holder: BindingHolder?, binding: ItemImageTextBinding?, i: Int, item: MutablePair<CharSequence, Boolean>?) {
        holder?.binding?.viewModel = DomainFlagItem(binding?.root?.context, item)
        // Flushes the binding so the row shows the new model before it is laid out.
        holder?.binding?.executePendingBindings()
    }

    override fun getLayoutId(i: Int): Int {
        return R.layout.adapter_registrars
    }
}
