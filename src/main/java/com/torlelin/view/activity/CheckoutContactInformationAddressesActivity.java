package com.torlelin.view.activity;

import android.view.View;

import com.torlelin.R;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;

import org.greenrobot.eventbus.EventBus;

/**
 * Address picker for checkout contact information. It reports its choice as a type CHANGE_ADDRESS event.
 */
public class CheckoutContactInformationAddressesActivity extends AddressesActivity {


    @Override
    protected void doOnCreated() {
        super.doOnCreated();
        binding.headerLayout.setVisibility(View.GONE);
        binding.continueButton.setText(R.string.use_this);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        getSupportActionBar().setTitle(getString(R.string.contact_information));
    }


    @Override
    public void onContinueClick() {

        // The same event object is published on EventBus and RxBus, then the screen closes.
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
