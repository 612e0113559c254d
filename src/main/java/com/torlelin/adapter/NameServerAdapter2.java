/*
 * Shows name server strings read-only, one per row, in the title text view.
 */
package com.torlelin.adapter;

import com.torlelin.R;
import com.torlelin.binding.TitleTextBinding2;

import java.util.List;

public class NameServerAdapter2 extends BaseBindingAdapter<String, TitleTextBinding2> {

    public NameServerAdapter2(List<String> items) {
        super(items);
    }

    @Override
    protected void bindItem(BindingViewHolder holder, TitleTextBinding2 binding, int position, String model) {
        // The text is set directly on the view, with no binding variable involved.
        binding.titleText.setText(model);
        ((TitleTextBinding2) holder.getBinding()).executePendingBindings();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_dns_name_server;
    }
}
