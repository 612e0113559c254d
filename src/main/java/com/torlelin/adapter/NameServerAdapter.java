/*
 * Binds each NameServerCheckable to an adapter_name_servers row by wrapping it in a new
 * NameServerViewModel2, built with the context of that row's view.
 */
package com.torlelin.adapter;

import com.torlelin.R;
import com.torlelin.binding.ImageTextBinding6;
import com.torlelin.model.NameServerCheckable;
import com.torlelin.model.detail.NameServerViewModel2;

import java.util.List;

/**
 * Name servers that can be checked. Each row toggles its own NameServerCheckable through a
 * NameServerViewModel2.
 */
public class NameServerAdapter extends BaseBindingAdapter<NameServerCheckable, ImageTextBinding6> {

    public NameServerAdapter(List<NameServerCheckable> items) {
        super(items);
    }

    @Override
    protected void bindItem(BindingViewHolder holder, ImageTextBinding6 binding, int position, NameServerCheckable model) {
        // A new view-model is made on every bind, so a recycled row never keeps the previous row's
        // checkable; the context comes from the row's root view.
        binding.setCardViewModel(new NameServerViewModel2(model, binding.getRoot().getContext()));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_name_servers;
    }
}
