package com.torlelin.view.activity;

import com.torlelin.R;
import com.torlelin.binding.DualButtonBinding2;
import com.torlelin.manager.IntentFactory;
import com.torlelin.presenter.TwoStepClickHandler;

/**
 * Shown when an order needs the registrant's Whois details first: one action opens the Whois
 * registration, the other closes the screen.
 */
public class RegistrantCentricActivity extends BaseActivity implements TwoStepClickHandler.TwoStepClickListener {

    private DualButtonBinding2 binding;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_registrant_centric;
    }

    @Override
    protected void doOnCreated() {
        binding = (DualButtonBinding2) getDataBinding();
        TwoStepClickHandler handler = new TwoStepClickHandler(this);
        binding.setModel(handler);
        binding.firstButton.setOnClickListener(handler::onEnterRequiredButtonClick);
        binding.secondButton.setOnClickListener(handler::onTurnOffButtonClick);
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onEnterRequiredClick() {
        startActivity(IntentFactory.intentForRegisterWhois(this, false));
        finish();
    }

    @Override
    public void onTurnOffClick() {
        finish();
    }
}
