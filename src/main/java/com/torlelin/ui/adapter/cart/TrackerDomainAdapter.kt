/*
 * Lists tracked registered domains with multi-selection, binding each row to a
 * CheckableItemViewModel that carries the expanded flag and whether that position is selected.
 * Taps on the row or its checkbox go to onItemClick, and a long press is reported as a start and
 * an end: the long-click listener sets a shared flag, and the touch listener reports the end when
 * the finger lifts.
 */
package com.torlelin.ui.adapter.cart

import android.view.MotionEvent
import android.view.View

import com.torlelin.R
import com.torlelin.adapter.MultiSelectionSimpleAdapter
import com.torlelin.binding.CheckableItemBindingBase
import com.torlelin.listener.BaseView
import com.torlelin.model.RegisteredDomain
import com.torlelin.viewmodel.items.listing.CheckableItemViewModel

class TrackerDomainAdapter(data: MutableList<RegisteredDomain>, private val listener : TrackerDomainListener) : MultiSelectionSimpleAdapter<RegisteredDomain, CheckableItemBindingBase>(data) {

    /**
     * Shared by all rows; set by a long click and cleared on the next ACTION_UP, so each long
     * press yields one onItemLongClickEnd.
     */
    private var longPressed = false

    var expanded = false
        set(value) {
            field = value
            // Rebinds every row so each view model picks up the new flag.
            notifyDataSetChanged()
        }

    override fun getLayoutId(position: Int): Int {
        return R.layout.adapter_tracker_domain
    }

    override fun bindItem(holder: BindingViewHolder, binding: CheckableItemBindingBase, position: Int, item: RegisteredDomain) {
        val longClickListener = View.OnLongClickListener {
            longPressed = true
            listener.onItemLongClick(item, position)
            true
        }

        // Reports the end of a long press when the finger is lifted
        val longTouchListener = View.OnTouchListener { v, event ->
            v.onTouchEvent(event)
            // The event already went to the view's own onTouchEvent, so clicks and long clicks
            // still fire although this listener returns true.
            if (event.action == MotionEvent.ACTION_UP){
                if (longPressed) {
                    longPressed = false
                    listener.onItemLongClickEnd(item, position)
                }
            }
            true
        }

        binding.item = CheckableItemViewModel(binding.root.context, position, expanded, isItemSelected(position), item)
        binding.itemContainer.setOnClickListener {
            // Pending external domains ignore row taps, though their checkbox still reports
            // clicks.
            if(item.externalDomainStatus == "pending") {
                return@setOnClickListener
            }
            getListener().onItemClick(item, position)
        }
        binding.itemCheck.setOnClickListener { getListener().onItemClick(item, position) }

        binding.itemContainer.setOnLongClickListener(longClickListener)
        binding.itemContainer.setOnTouchListener(longTouchListener)
        binding.itemCheck.setOnLongClickListener(longClickListener)
        binding.itemCheck.setOnTouchListener(longTouchListener)

        binding.executePendingBindings()
    }

    fun getListener() = listener

    interface TrackerDomainListener : BaseView {
        fun onItemClick(item: RegisteredDomain, position: Int)

        fun onItemLongClick(item: RegisteredDomain?, position: Int)

        fun onItemLongClickEnd(item: RegisteredDomain?, position: Int)
    }
}
