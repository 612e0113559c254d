package com.torlelin.view.activity.market;

import com.torlelin.R;

/**
 * Sort order picker of the market domain list, with the orders of that list.
 */
public class OrderByMarketDomainActivity extends OrderByMarketActivity {

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_order_by_market_domain;
    }
}
