/*
 * Binds each buyer inquiry to the adapter_inquiry_buyer row through a BuyerInquiryItem built from
 * the hosting activity, the item and its position.
 */
package com.torlelin.adapter.market;

import com.torlelin.R;
import com.torlelin.binding.BuyerInquiryItemBinding;
import com.torlelin.model.market.inquiry.BuyerInquiry;
import com.torlelin.adapter.BaseBindingAdapter;
import com.torlelin.view.activity.BaseActivity;
import com.torlelin.f.q1.market.BuyerInquiryItem;

import java.util.List;

public class BuyerInquiryAdapter extends BaseBindingAdapter<BuyerInquiry, BuyerInquiryItemBinding> {

    /**
     * The hosting activity, passed to every row model in place of the row's context.
     */
    private BaseActivity activity;

    public BuyerInquiryAdapter(BaseActivity activity, List<BuyerInquiry> objects) {
        super(objects);
        this.activity = activity;
    }

    @Override
    protected void bindViewHolder(BindingHolder holder, BuyerInquiryItemBinding binding, int position, BuyerInquiry item) {
        // The bind-time position is handed to the row model along with the item.
        holder.getBinding().setItem(new BuyerInquiryItem(activity, item, position));
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_inquiry_buyer;
    }
}
