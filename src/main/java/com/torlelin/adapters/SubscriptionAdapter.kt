/*
 * Lists Status items in the subscription layout and gives each row a StatusItemViewModel. A tap
 * anywhere on the row reports the status and its position to the OnItemClickListener.
 */
package com.torlelin.adapters

import com.torlelin.R
import com.torlelin.binding.ItemViewModelBinding
import com.torlelin.model.email.Status
import com.torlelin.adapter.BaseBindingAdapter
import com.torlelin.ui.billing.StatusItemViewModel

class SubscriptionAdapter(data: List<Status>, val listener: OnItemClickListener) : BaseBindingAdapter<Status, ItemViewModelBinding>(data) {

    private val statuses: List<Status> = data

    override fun bindItem(holder: BaseBindingAdapter<Status, ItemViewModelBinding>.BindingViewHolder?, binding: ItemViewModelBinding?, position: Int, item: Status) {
        if (binding != null) {
            binding.setViewModel(StatusItemViewModel(binding.root?.context, item!!))
            // The position is captured at bind time and passed unchanged when the click fires.
            binding.root?.setOnClickListener { listener.onItemClick(item, position) }
            // Applies the new view model at once rather than on the next frame, so the row's views
            // show this item before it is laid out.
            binding.executePendingBindings()
        }
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.adapter_subscription
    }

    interface OnItemClickListener {
        fun onItemClick(item: Status, position:Int)
    }

}
