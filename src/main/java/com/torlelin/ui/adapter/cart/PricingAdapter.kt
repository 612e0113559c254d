/*
 * Lists registration terms, binding each Pricing to a PricingViewModel and reporting row taps to
 * the PricingListener.
 */
package com.torlelin.ui.adapter.cart

import android.content.Context

import com.torlelin.R
import com.torlelin.adapter.BaseBindingAdapter
import com.torlelin.binding.RelativeTextBinding
import com.torlelin.model.registrar.domain.Pricing
import com.torlelin.ui.domain.PricingViewModel

class PricingAdapter(private val context: Context, private val pricingIntervals: List<Pricing>?, val listener: PricingListener) : BaseBindingAdapter<Pricing, RelativeTextBinding>(pricingIntervals) {

    override fun getLayoutId(position: Int): Int {
        return R.layout.adapter_registration_term
    }

    override fun bindItem(holder: BindingViewHolder?, binding: RelativeTextBinding?, position: Int, item: Pricing) {
        binding?.viewModel = PricingViewModel(context, item!!)

        // The position is captured when the row is bound, so a tap reports the index the row had
        // at that bind.
        binding?.root?.setOnClickListener { listener.onItemClick(item, position) }
    }

    interface PricingListener {
        fun onItemClick(item: Pricing, position: Int)

    }
}
