/*
 * Binds each inquiry to the adapter_inquiry row through an InquiryViewModel that receives the
 * hosting activity, the inquiry and its position.
 */
package com.torlelin.adapter.market;

import com.torlelin.R;
import com.torlelin.binding.ImageRowBinding3;
import com.torlelin.model.market.inquiry.InquiryNoRecursive;
import com.torlelin.adapter.BaseBindingAdapter;
import com.torlelin.view.activity.BaseActivity;
import com.torlelin.f.q1.market.InquiryViewModel;

import java.util.List;

public class InquiryAdapter extends BaseBindingAdapter<InquiryNoRecursive, ImageRowBinding3> {

    /**
     * Kept for the adapter's lifetime and handed to every row model.
     */
    private BaseActivity activity;

    public InquiryAdapter(BaseActivity activity, List<InquiryNoRecursive> objects) {
        super(objects);
        this.activity = activity;
    }

    @Override
    protected void bindViewHolder(BindingHolder holder, ImageRowBinding3 binding, int position, InquiryNoRecursive item) {
        // The row model is rebuilt on each bind, so a recycled row gets the current inquiry and
        // position.
        holder.getBinding().setRowViewModel(new InquiryViewModel(activity, item, position));
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_inquiry;
    }
}
