package com.torlelin.view.activity.market;

import com.torlelin.R;

/**
 * The profile of the broker handling an inquiry: the contact screen of BuyerProfileActivity for
 * the broker's contact ("inquiry_contact_bundle"); the broker's checkout profile comes under
 * "broker_profile".
 */
public class BrokerProfileActivity extends BuyerProfileActivity {

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_broker_profile;
    }
}
