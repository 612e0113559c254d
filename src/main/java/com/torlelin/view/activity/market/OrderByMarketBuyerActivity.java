package com.torlelin.view.activity.market;

import com.torlelin.R;

/**
 * Sort order picker of the buyer's inquiry lists, with the orders of those lists.
 */
public class OrderByMarketBuyerActivity extends OrderByMarketActivity {

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_order_by_market_buyer;
    }
}
