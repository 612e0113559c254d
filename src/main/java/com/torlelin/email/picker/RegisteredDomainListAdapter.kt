/*
 * Lets the user pick one RegisteredDomain from a list, with the choice held in selectedPosition.
 * Each bind writes the item's checked flag from that position. A tap refreshes the old and new
 * rows, then reports the item and its position to the listener. clearSelection resets the choice,
 * and getSelectedDomain returns the chosen item or null.
 */
package com.torlelin.email.picker

import android.view.View
import com.torlelin.R
import com.torlelin.binding.RadioButtonBinding2
import com.torlelin.email.plan.ui.RegisteredDomainItem
import com.torlelin.model.RegisteredDomain
import com.torlelin.adapter.BaseBindingAdapter

class RegisteredDomainListAdapter(data: MutableList<RegisteredDomain>, private val listener: RegisteredDomainClickListener) :
    BaseBindingAdapter<RegisteredDomain, RadioButtonBinding2>(data) {

    /**
     * A null value means no row is selected.
     */
    private var selectedPosition: Int? = null

    fun clearSelection() {
        if (selectedPosition != null && dataSet.isNotEmpty()) {
            getItem(selectedPosition!!).checked = false
            // Every row is refreshed because the checked flag is also rewritten on each bind.
            notifyDataSetChanged()
        }
        selectedPosition = null
    }

    override fun bindItem(holder: BindingViewHolder?, binding: RadioButtonBinding2?, position: Int, item: RegisteredDomain?) {

        // apply changes the item's checked flag in place on every bind, so only the row at
        // selectedPosition stays checked.
        binding?.viewModel = RegisteredDomainItem(binding?.root?.context, item?.apply { checked = selectedPosition != null && position == selectedPosition })

        binding?.root?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The previous row is rebound so its checked flag is recomputed to false.
                if(selectedPosition != null) notifyItemChanged(selectedPosition!!)
                // adapterPosition is used instead of the captured position, which can be stale
                // after list changes.
                selectedPosition = holder?.adapterPosition
                notifyItemChanged(selectedPosition!!)

                listener.onItemClick(item!!, selectedPosition!!)
            }
        })

        binding?.executePendingBindings()
    }

    fun getSelectedDomain(): RegisteredDomain? {
        return if(selectedPosition != null) getItem(selectedPosition!!) else null
    }

    interface RegisteredDomainClickListener {
        fun onItemClick(domain: RegisteredDomain, position: Int)
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.adapter_pick_registered_domain
    }
}
