package com.torlelin.view.activity.market;

import android.view.View;

import com.torlelin.R;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.view.activity.AddressesActivity;

/**
 * The address picker of a market checkout: the chosen address goes out as event type ADDRESS, which
 * the checkout presenters take as the buyer's address.
 */
public class MarketAddressesActivity extends AddressesActivity {

    @Override
    protected void doOnCreated() {
        super.doOnCreated();
        binding.headerLayout.setVisibility(View.GONE);
        binding.continueButton.setText(R.string.use_this);
    }

    @Override
    public void onContinueClick() {
        RxBus.getDefault().send(new Event(Event.ADDRESS, getSelectedAddress()));
        finish();
    }
}
