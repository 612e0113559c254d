/*
 * Lists the user's domains in a RecyclerView through a DomainExpandAdapter, filled by a
 * DomainListPresenter built with the caller id from the intent. The adapter is attached before the
 * presenter is asked to load, so each onDomainsLoad callback can replace the adapter's contents at
 * once.
 */
package com.torlelin.view.activity.registrar

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.torlelin.R
import com.torlelin.binding.RecyclerLayoutBinding
import com.torlelin.model.Domain
import com.torlelin.cart.DomainListPresenter
import com.torlelin.adapter.DomainExpandAdapter
import com.torlelin.view.activity.market.BaseActivityMarket

class DomainsListActivity : BaseActivityMarket<RecyclerLayoutBinding>(),
        DomainListPresenter.DomainListListener {

    /**
     * Starts empty; rows appear only after the presenter's first onDomainsLoad.
     */
    private val adapter = DomainExpandAdapter(mutableListOf())
    private lateinit var viewModel: DomainListPresenter

    override fun doOnCreated(binding: RecyclerLayoutBinding?, savedInstanceState: Bundle?){
        // Null when the intent carries no caller id; it is passed on to the presenter unchanged.
        val callerId = intent.getStringExtra("class_caller_id")

        bind.rvDomains.layoutManager = LinearLayoutManager(this)
        bind.rvDomains.adapter = adapter

        viewModel = DomainListPresenter(this, callerId, this)
        viewModel.loadDomains()
    }

    override fun layoutToInflate(): Int = R.layout.activity_domains

    override fun loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true)
    }

    override fun onDomainsLoad(domainList: List<Domain>) {
        // Clearing first makes each load replace the list rather than append to it, so repeated
        // loads do not duplicate rows.
        adapter.clearItems()
        adapter.addAllItems(domainList)
    }

    override fun onGenericError(message: String?) {

    }

    override fun onGenericErrorRetryable(message: String?) {

    }
}
