/*
 * Binds each Account in a list to the email-account item layout through an
 * EmailAccountItemViewModel. The view model is built from the context, the account and the domain
 * part of its address. The base adapter supplies the view holder and binding; this subclass only
 * picks the layout and fills the binding.
 */
package com.torlelin.adapters

import android.content.Context
import com.torlelin.R
import com.torlelin.binding.DomainItemBinding
import com.torlelin.listener.OnItemClickListener
import com.torlelin.model.email.Account
import com.torlelin.adapter.BaseBindingAdapter
import com.torlelin.model.detail.EmailAccountItemViewModel

class AccountAdapter(private val context: Context,data: List<Account>,private val listener: OnItemClickListener<Account>) : BaseBindingAdapter<Account, DomainItemBinding>(data) {

    private val accounts: List<Account> = data

    override fun bindItem(holder: BaseBindingAdapter<Account, DomainItemBinding>.BindingViewHolder?, binding: DomainItemBinding?, position: Int, account: Account?) {
        if (binding != null) {
            val arr = account!!.address!!.split("@")
            val domain = arr[1]
            val model = EmailAccountItemViewModel(context, account, domain)
            // Every bound row is marked selected, whatever its position.
            model.isSelected = true
            binding.setViewModel(model)
        }
    }


    override fun getLayoutId(position: Int): Int {
        return R.layout.adapter_email_account_item
    }
}
