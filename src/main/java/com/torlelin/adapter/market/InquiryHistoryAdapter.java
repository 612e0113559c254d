/*
 * Binds past inquiries to the adapter_inquiry_history row through an InquiryNoRecursiveItem built
 * from the row's context and the inquiry.
 */
package com.torlelin.adapter.market;

import com.torlelin.R;
import com.torlelin.binding.AbstractHeaderBinding;
import com.torlelin.model.market.inquiry.InquiryNoRecursive;
import com.torlelin.adapter.BaseBindingAdapter;
import com.torlelin.f.q1.market.InquiryNoRecursiveItem;

import java.util.List;

public class InquiryHistoryAdapter extends BaseBindingAdapter<InquiryNoRecursive, AbstractHeaderBinding> {
    public InquiryHistoryAdapter(List<InquiryNoRecursive> objects) {
        super(objects);
    }

    @Override
    protected void bindViewHolder(BindingHolder holder, AbstractHeaderBinding binding, int position, InquiryNoRecursive item) {
        // Unlike InquiryAdapter, the model gets only the row's context and the item, with no
        // activity or position.
        holder.getBinding().setViewModel(new InquiryNoRecursiveItem(binding.getRoot().getContext(), item));
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_inquiry_history;
    }
}
