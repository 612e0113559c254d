/*
 * Edits one setting. DomainBrokerPresenter reads the domain JSON and reports the current state to
 * onBrokered, which sets the switch. Save sends the switch state to updateBrokered, and onResult
 * saves, refreshes and closes the screen on a true result.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.widget.Toast;

import com.torlelin.R;
import com.torlelin.binding.SettingsBinding8;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.presenter.market.DomainBrokerPresenter;

/**
 * Turns brokerage of a market domain (given as JSON under "market_domain") on or off.
 */
public class BrokerageActivity extends BaseActivityMarket<SettingsBinding8> implements DomainBrokerPresenter.DomainBrokerView {

    private DomainBrokerPresenter viewModel;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_brokerage;
    }

    @Override
    protected void doOnCreated(SettingsBinding8 binding, Bundle savedInstanceState) {
        viewModel = new DomainBrokerPresenter(this, getIntent().getStringExtra("market_domain"), this);
        // The switch is read at click time, so the value sent is the one shown, not the one
        // loaded.
        binding.saveButton.setOnClickListener(view -> viewModel.updateBrokered(bind.enabledSwitch.isChecked()));
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenter subscriptions are released when the screen is destroyed.
        viewModel.unsubscribeAll();
    }

    @Override
    public void onBrokered(boolean is_brokered) {
        bind.enabledSwitch.setChecked(is_brokered);
    }

    @Override
    public void onResult(boolean isBrokered) {
        if (isBrokered) {
            Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
            // the open market domain's details reload on it, as after the other listing settings
            RxBus.getDefault().send(new Event(Event.MARKET_DOMAIN_REFRESH));
            // RESULT_OK tells the caller the setting changed before the screen closes.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onLoading(boolean isLoading) {
        // The loading dialog wraps each request: it is shown on true and dismissed on false.
        if (isLoading) showLoadingDialog("");
        else hideLoadingDialog();
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {
    }
}
