package com.torlelin.view.activity.market;

import android.os.Bundle;

import com.torlelin.R;
import com.torlelin.binding.SwitchSettingsBinding3;
import com.torlelin.manager.IntentFactory;

/**
 * Lets the seller choose, for the domains being listed, which servers to set up (name servers,
 * email accounts, web site), then goes on to the price list with the same domains and flag.
 */
public class SetupServersActivity extends BaseActivityMarket<SwitchSettingsBinding3> {

    private String validateDomains;
    private boolean isFromManagePage;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_setup_servers;
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    @Override
    protected void doOnCreated(SwitchSettingsBinding3 binding, Bundle savedInstanceState) {
        validateDomains = getIntent().getStringExtra("validate_domains");
        isFromManagePage = getIntent().getBooleanExtra("from_manage_page", false);

        // Tapping a row toggles its switch.
        binding.firstRow.setOnClickListener(v -> binding.firstSwitch.toggle());
        binding.secondRow.setOnClickListener(v -> binding.secondSwitch.toggle());
        binding.thirdRow.setOnClickListener(v -> binding.thirdSwitch.toggle());

        binding.firstButton.setOnClickListener(v -> onContinue());
        binding.secondButton.setOnClickListener(v -> onContinue());
    }

    private void onContinue() {
        startActivity(IntentFactory.intentForSetPriceList(this, validateDomains, isFromManagePage));
        finish();
    }
}
