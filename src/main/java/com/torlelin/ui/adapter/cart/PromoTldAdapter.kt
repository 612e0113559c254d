package com.torlelin.ui.adapter.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.torlelin.R
import com.torlelin.adapter.BaseBindingAdapter
import com.torlelin.binding.PromoTldBinding
import com.torlelin.listener.OnItemClickListener
import com.torlelin.model.registrar.PromoTld
import com.torlelin.ui.domain.PromoTldViewModel

class PromoTldAdapter(private val context: Context, data: MutableList<PromoTld>, val listener: OnItemClickListener<PromoTld>) : BaseBindingAdapter<PromoTld, PromoTldBinding>(data) {

    override fun getLayoutId(position: Int): Int = R.layout.promo_tld

    /**
     * True while the rows are placeholders; the next list handed to addAllItems ends it. Taps are
     * ignored meanwhile.
     */
    private var loadingState = false

    fun setLoading(loading: Boolean) {
        loadingState = loading
        notifyDataSetChanged()
    }

    override fun addAllItems(newItems: List<PromoTld>?) {
        loadingState = false
        super.addAllItems(newItems)
    }

    /**
     * The view is not attached here because the list adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): BindingViewHolder {
        return BindingViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(position), parent, false))
    }

    override fun getItemId(position: Int): Long {
        val item = items[position]
        // For example, an end time of 1,000 ms with a promoPrice of 25 gives a base of 1,025, which is then mixed with the tld's hash.
        val endTime = item?.endDate?.time

        // Stable id from the promo end date plus its price and tld; fall back to the default id
        return if (endTime != null) (endTime + (item?.promoPrice ?: 0)) * 31 + (item?.tld?.hashCode() ?: 0) else super.getItemId(position)
    }

    override fun bindItem(holder: BindingViewHolder?, binding: PromoTldBinding?, position: Int, item: PromoTld?) {
        val promoBinding = binding

        promoBinding?.setViewModel(PromoTldViewModel(context, item))

        promoBinding?.promoContainer?.setOnClickListener {
            // Taps on promos with a null or blank tld are ignored.
            if(!loadingState && !item?.tld.isNullOrBlank()) {
                listener.onItemClick(item)
            }
        }
    }
}
