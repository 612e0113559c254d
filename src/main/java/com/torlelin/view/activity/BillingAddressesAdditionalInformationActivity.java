/*
 * Lets the user pick a billing address, with a toolbar title the intent may override, and
 * publishes the choice before the screen closes.
 */
package com.torlelin.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.torlelin.R;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;

import org.greenrobot.eventbus.EventBus;

/**
 * Billing address picker that reports its choice as a type CHANGE_ADDRESS_ADDITIONAL_INFO event. Unlike
 * BillingAddressesActivity, it does not react to type 9 events.
 */
public class BillingAddressesAdditionalInformationActivity extends AddressesActivity {


    private String toolbarTitle;

    @Override
    protected void doOnCreated() {
        // After the parent setup, hides the header and relabels the continue button as use_this.
        super.doOnCreated();
        toolbarTitle = getIntent().getStringExtra("address_toolbar_title");
        binding.headerLayout.setVisibility(View.GONE);
        binding.continueButton.setText(R.string.use_this);
    }

    /**
     * Uses the intent's title unless it is null or empty; then billing_address_toolbar_title is
     * used.
     */
    @Override
    protected void initToolbar() {
        super.initToolbar();
        getSupportActionBar().setTitle(
                TextUtils.isEmpty(toolbarTitle) ? getString(R.string.billing_address_toolbar_title) : toolbarTitle
        );
    }


    /**
     * The same event object goes to EventBus and to RxBus, and only then does the screen close.
     */
    @Override
    public void onContinueClick() {

        Event event = new Event(Event.CHANGE_ADDRESS_ADDITIONAL_INFO, getSelectedAddress());
        EventBus.getDefault().post(event);
        RxBus.getDefault().send(event);
        finish();

    }

}
