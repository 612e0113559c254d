package com.torlelin.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.torlelin.R;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;

import org.greenrobot.eventbus.EventBus;

/**
 * Address picker used for billing. It hides the header and takes its toolbar title from the
 * intent.
 */
public class BillingAddressesActivity extends AddressesActivity {


    private String toolbarTitle;

    @Override
    protected void doOnCreated() {
        super.doOnCreated();
        toolbarTitle = getIntent().getStringExtra("address_toolbar_title");
        binding.headerLayout.setVisibility(View.GONE);
        binding.continueButton.setText(R.string.use_this);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // A missing or empty address_toolbar_title extra falls back to the default billing title.
        getSupportActionBar().setTitle(
                TextUtils.isEmpty(toolbarTitle) ? getString(R.string.billing_address_toolbar_title) : toolbarTitle
        );
    }


    @Override
    public void onContinueClick() {

        // The selected address goes out as a type CHANGE_ADDRESS event on both EventBus and RxBus before the
        // screen closes.
        Event event = new Event(Event.CHANGE_ADDRESS, getSelectedAddress());
        EventBus.getDefault().post(event);
        RxBus.getDefault().send(event);
        finish();

    }

    @Override
    public void onEventBusReceive(Event event) {
        super.onEventBusReceive(event);
        // After a type NEW_ADDRESS event, the screen closes once the adapter holds no addresses.
        if (event.getType() == Event.NEW_ADDRESS) {
            if (getAdapter().getItemCount() == 0) {
                finish();
            }
        }
    }
}
