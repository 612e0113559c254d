package com.torlelin.view.adapter.email

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.torlelin.model.email.ReferralFriend

/**
 * The phone contacts to invite, one checkable row each. A tap flips the contact's checked flag
 * and is passed on to the listener with the row's position.
 */
class ContactsAdapter(private val items: MutableList<ReferralFriend>, private val listener: Listener)
    : RecyclerView.Adapter<ContactsAdapter.Holder>() {

    /** Phones of the checked contacts that have one, in list order. */
    val selectedPhones: List<String>
        get() = items.filter { it.checked }.mapNotNull { it.phone }

    fun addAll(friends: List<ReferralFriend>) {
        items.addAll(friends)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context)
                    .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val friend = items[position]
        // A contact without a name shows its phone.
        holder.text.text = friend.name ?: friend.phone
        holder.text.isChecked = friend.checked
        holder.itemView.setOnClickListener {
            val index = holder.adapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            items[index].checked = !items[index].checked
            notifyItemChanged(index)
            listener.onItemClick(items[index], index)
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val text: CheckedTextView = view.findViewById(android.R.id.text1)
    }

    interface Listener {
        fun onItemClick(item: ReferralFriend, position: Int)
    }
}
