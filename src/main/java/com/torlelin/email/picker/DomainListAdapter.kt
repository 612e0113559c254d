/*
 * Shows each Domain as a row bound to a DomainCartViewModel and reports row taps to the given
 * DomainClickListener. When the view model marks the domain free, the title gets 8dp of padding on
 * both sides.
 */
package com.torlelin.email.picker

import android.view.View
import com.torlelin.R
import com.torlelin.binding.ItemTextBinding2
import com.torlelin.email.plan.ui.DomainCartViewModel
import com.torlelin.manager.ViewUtils
import com.torlelin.model.email.Domain
import com.torlelin.adapter.BaseBindingAdapter

class DomainListAdapter(data: MutableList<Domain>, private val listener: DomainClickListener) : BaseBindingAdapter<Domain, ItemTextBinding2>(data) {

    override fun bindItem(holder: BindingViewHolder?, binding: ItemTextBinding2?, position: Int, item: Domain?) {

        binding?.viewModel = DomainCartViewModel(binding?.root?.context, item)

        binding?.root?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The item!! assertion throws if the row was bound with a null item.
                listener.onItemClick(item!!)
            }
        })

        // The free flag is read from the view model assigned just above. A null binding or view
        // model counts as not free, which gives zero padding.
        val isFree :Boolean = binding?.viewModel?.isFree ?: false
        val padding = if (isFree) ViewUtils.dpToPx(8f, binding?.root?.context!!) else 0
       binding?.titleText?.setPadding(padding, 0, padding, 0)

        // Forces the new viewModel to apply now, so the row shows the current domain straight
        // away.
        binding?.executePendingBindings()
    }

    interface DomainClickListener {
        fun onItemClick(domain: Domain)
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.adapter_pick_domain
    }


}
