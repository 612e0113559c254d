/*
 * Binds each market domain to the adapter_market_domain row through a MarketDomainItem built from
 * the hosting activity, the domain and its position.
 */
package com.torlelin.adapter.market;

import com.torlelin.R;
import com.torlelin.binding.ItemTextBinding3;
import com.torlelin.model.market.ticket.MarketDomain;
import com.torlelin.adapter.BaseBindingAdapter;
import com.torlelin.view.activity.BaseActivity;
import com.torlelin.f.q1.market.MarketDomainItem;

import java.util.List;

public class MarketDomainAdapter extends BaseBindingAdapter<MarketDomain, ItemTextBinding3> {

    private BaseActivity activity;

    public MarketDomainAdapter(BaseActivity activity, List<MarketDomain> objects) {
        super(objects);
        this.activity = activity;
    }

    @Override
    protected void bindViewHolder(BindingHolder holder, ItemTextBinding3 binding, int position, MarketDomain item) {
        // Pending bindings run at once, so a recycled row shows this domain before it is next
        // drawn.
        holder.getBinding().setViewModel(new MarketDomainItem(activity, item, position));
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_market_domain;
    }
}
