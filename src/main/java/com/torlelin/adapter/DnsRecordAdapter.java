/*
 * Lists the DNS records of one domain, and each row's view model reports edits back to this
 * adapter. For an edit, the record is serialized to JSON with the Gson instance from TorlelinApi.
 * The JSON, the domain name, the token and the row position then go to IntentFactory to open the
 * add/edit record screen.
 */
package com.torlelin.adapter;

import android.app.Activity;

import com.torlelin.R;
import com.torlelin.binding.PaymentFormBinding;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.DnsRecords;
import com.torlelin.network.TorlelinApi;
import com.torlelin.model.detail.DnsRecordViewModel;

import java.util.List;

public class DnsRecordAdapter extends BaseBindingAdapter<DnsRecords, PaymentFormBinding> implements DnsRecordViewModel.DnsRecordListener {

    private String domainName;
    private String token;
    private Activity activity;

    public DnsRecordAdapter(List<DnsRecords> objects, String domainName, String token, Activity activity) {
        super(objects);
        this.domainName = domainName;
        this.token = token;
        this.activity = activity;
    }

    @Override
    protected void bindViewHolder(BindingHolder holder, PaymentFormBinding binding, int position, DnsRecords object) {
        // The position is passed in so the view model can hand it back with the record in
        // onRecordEdit.
        DnsRecordViewModel viewModel = new DnsRecordViewModel(object, position, this);
        holder.getBinding().setViewModel(viewModel);
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.adapter_dns_record_item;
    }

    @Override
    public void onRecordEdit(DnsRecords dnsRecord, int position) {
        // The record travels in the intent as a JSON string, which the receiving screen must parse
        // back into a DnsRecords.
        String selectedRecord = TorlelinApi.getGson().toJson(dnsRecord);
        activity.startActivity(IntentFactory.intentForAddEditDnsRecord(
                activity, domainName, selectedRecord, token, position));
    }

}
