/*
 * Lists past searches in a binding-based list. Each row gets a SearchHistoryItem view model, a tap
 * on the row reports the entry to the listener, and the close button removes the entry from the
 * adapter's data before telling the listener the removed value.
 */
package com.torlelin.adapter

import com.torlelin.R
import com.torlelin.binding.ImageButtonTextBinding2
import com.torlelin.model.SearchHistory
import com.torlelin.viewmodel.SearchHistoryItem

class SearchHistoryAdapter (data: MutableList<SearchHistory>, private val listener: SearchHistoryListener)
    : BaseBindingAdapter<SearchHistory, ImageButtonTextBinding2>(data) {

    override fun bindViewHolder(holder: BindingHolder,
                          binding: ImageButtonTextBinding2,
                          position: Int,
                          item: SearchHistory) {
        holder.binding.setItem(SearchHistoryItem(binding.root.context, item))

        holder.binding.root.setOnClickListener { listener.onItemClick(item) }

        // The index is looked up when the button is tapped rather than taken from the bound
        // position, since earlier removals shift positions; a negative index means the item is
        // gone and nothing happens.
        holder.binding.closeButton.setOnClickListener { _ ->
            indexOfItem(item).let { index ->
                if (index >= 0) {
                    removeItemAt(index)
                    listener.onItemRemove(item.value)
                }
            }
        }
    }

    override fun getLayoutId(i: Int): Int {
        return R.layout.adapter_search_history
    }

    interface SearchHistoryListener {
        fun onItemClick(value: SearchHistory)
        fun onItemRemove(value: String)
    }
}
