/*
 * Shows string items in one layout through SocialLinkViewModel. A row tap is passed to the
 * OnItemClickListener given at construction, with the item and the position it was bound at.
 */
package com.torlelin.adapter;

import android.view.View;

import com.torlelin.R;
import com.torlelin.binding.ImageRowBinding;
import com.torlelin.model.detail.SocialLinkViewModel;

import java.util.List;

public class DnsTemplateAdapter extends BaseBindingAdapter<String, ImageRowBinding> {

    private OnItemClickListener listener;

    public DnsTemplateAdapter(List<String> objects, OnItemClickListener listener) {
        super(objects);

        this.listener = listener;
    }

    @Override
    protected void bindViewHolder(BindingHolder holder, ImageRowBinding binding, int position, String object) {

        SocialLinkViewModel viewModel = new SocialLinkViewModel(object, position);
        holder.getBinding().setViewModel(viewModel);

        // A new listener is set on every bind, so a recycled row reports the item and position of
        // its latest bind rather than an earlier one.
        binding.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onItemClick(object, position);
            }
        });

        holder.getBinding().executePendingBindings();
    }

    /**
     * Implemented by the host to receive the tapped string and the position captured when its row
     * was bound.
     */
    public interface OnItemClickListener {

        void onItemClick(String item, int position);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_dns_template;
    }
}
