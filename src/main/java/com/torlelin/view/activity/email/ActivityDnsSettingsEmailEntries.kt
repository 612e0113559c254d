/*
 * Lists the DNS records stored in DataHolder under the caller id key by inflating one data-bound
 * row per record into the main container. Continue returns RESULT_OK to whatever started this
 * screen for a result.
 */
package com.torlelin.view.activity.email

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.torlelin.R
import com.torlelin.binding.DetailRowsBinding
import com.torlelin.binding.ScrollContentBinding
import com.torlelin.manager.database.DataHolder
import com.torlelin.model.DnsRecords
import com.torlelin.view.activity.market.BaseActivityMarket
import com.torlelin.model.detail.DnsRecordViewModel

class ActivityDnsSettingsEmailEntries : BaseActivityMarket<ScrollContentBinding>() {

    override fun loadToolbar() {
        initializeToolbar(bind.appBar.toolbar(), true)
    }

    override fun layoutToInflate(): Int = R.layout.activity_dns_settings_email_dns_entries

    override fun doOnCreated(binding: ScrollContentBinding, savedInstanceState: Bundle?) {
        val callerId: String = intent.getStringExtra("class_caller_id")

        // Unchecked cast, so the caller must have stored a List<DnsRecords> under this exact key
        // before starting the screen.
        val dnsEntries = DataHolder.load(callerId) as List<DnsRecords>

        // Rows are added in list order, and an empty list leaves the container empty but still
        // shows Continue.
        dnsEntries.forEach { it ->
            val item = layoutInflater.inflate(R.layout.adapter_dns_record_item_email, null);
            // This local bind shadows the activity's binding, which is why the container is
            // reached through this.bind below.
            val bind: DetailRowsBinding? = DataBindingUtil.bind(item);
            bind?.setItem(DnsRecordViewModel(it, 0, null))
            this.bind.llMainContainer.addView(item)
        }

        bind.btContinue.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
