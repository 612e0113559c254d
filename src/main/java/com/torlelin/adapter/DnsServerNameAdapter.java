/*
 * Edits a list of DNS name server hosts in place, one text field per row. Each holder owns a
 * HostTextWatcher that writes typed text straight into the host of the item at the watcher's
 * position. Row buttons remove an item or insert an empty one after it, then refresh all rows and
 * notify the listener. The last row gets focus through a simulated tap.
 */
package com.torlelin.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlelin.R;
import com.torlelin.binding.InputFieldBinding3;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.DnsServerName;
import com.torlelin.model.detail.NameServerViewModel;

import java.util.List;

public class DnsServerNameAdapter extends BaseBindingAdapter<DnsServerName, InputFieldBinding3> {

    private DnsItemListener listener;

    public DnsServerNameAdapter(List<DnsServerName> items, DnsItemListener listener) {
        super(items);
        this.listener = listener;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_add_new_dns_name_server, parent, false);
        // Attached here, once per holder, rather than in bindItem, so rebinding never stacks extra
        // watchers on the same field.
        WatchedViewHolder watchedViewHolder = new WatchedViewHolder(view, new HostTextWatcher());
        ((InputFieldBinding3) watchedViewHolder.getBinding()).inputEditText.addTextChangedListener(watchedViewHolder.getWatcher());
        return watchedViewHolder;
    }

    /**
     * Sets the watcher's position before setText, because setText fires onTextChanged. With the
     * old position, the watcher would copy this row's host into a different item.
     */
    @Override
    protected void bindItem(BindingViewHolder holder, final InputFieldBinding3 binding, final int position, DnsServerName model) {
        ((HostTextWatcher) (((WatchedViewHolder) holder).getWatcher())).setPosition(position);
        ((InputFieldBinding3) ((WatchedViewHolder)holder).getBinding()).inputEditText.setText(getItem(position).getHost());
        // True only for the final row: for 3 items, position 2 gives 3 == 2 + 1.
        final boolean lastElement = getItemCount() == position + 1;
        binding.setViewModel(new NameServerViewModel(model, lastElement));

        if (lastElement) {
            AppUtils.simulateTap(binding.inputEditText);
        }

        binding.imageView.setOnClickListener(v -> {
            // position is the value captured at bind time. notifyDataSetChanged rebinds every row,
            // which refreshes the captured positions.
            removeItemAt(position);
            notifyDataSetChanged();
            listener.onItemClick();
        });

        binding.textView.setOnClickListener(v -> {
            insertItem(position + 1, new DnsServerName(""));
            notifyDataSetChanged();
            listener.onItemClick();
        });

        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_add_new_dns_name_server;
    }

    public class HostTextWatcher implements TextWatcher {
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            getItem(position).setHost(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public interface DnsItemListener {
        void onItemClick();
    }
}
