/*
 * Shows the price list of one domain pricing record and returns the chosen term to the caller.
 * doOnCreated looks up a DomainsPricing in DataHolder using the caller-supplied key and passes its
 * prices to a PricingAdapter. The adapter calls back onItemClick, which packs the choice into a
 * result Intent and closes the screen.
 */
package com.torlelin.view.activity.registrar

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.torlelin.R
import com.torlelin.ui.adapter.cart.PricingAdapter
import com.torlelin.binding.RecyclerBinding3
import com.torlelin.manager.database.DataHolder
import com.torlelin.model.registrar.domain.DomainsPricing
import com.torlelin.model.registrar.domain.Pricing
import com.torlelin.network.TorlelinApi
import com.torlelin.view.activity.BaseDialogStyleActivity

class ActivityPricingTerms : BaseDialogStyleActivity<RecyclerBinding3>(), PricingAdapter.PricingListener {
    private lateinit var adapter: PricingAdapter
    private lateinit var domainsPricing : DomainsPricing

    override fun loadToolbar() {
    }

    /**
     * The chosen Pricing is sent back as a Gson JSON string, together with the domain id, under
     * RESULT_OK.
     */
    override fun onItemClick(item: Pricing, index : Int) {
        val returnIntent = Intent()
        returnIntent.putExtra("registration_term", TorlelinApi.getGson().toJson(item))
        returnIntent.putExtra("domain_name", domainsPricing.domainId)
        setResult(RESULT_OK,returnIntent)
        finish()
    }

    override fun doOnCreated(binding: RecyclerBinding3, savedInstanceState: Bundle?) {
        val id = intent.getStringExtra("class_caller_id")
        // The cast throws if nothing, or something of another type, is stored under this key.
        domainsPricing = DataHolder.load(id) as DomainsPricing
        adapter = PricingAdapter(this,domainsPricing.prices,this)
        bind.recyclerView.layoutManager = LinearLayoutManager(this)
        bind.recyclerView.adapter = adapter
    }

    override fun layoutToInflate(): Int {
        return R.layout.activity_pricing_terms
    }

}
