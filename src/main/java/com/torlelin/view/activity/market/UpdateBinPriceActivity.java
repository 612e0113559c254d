/*
 * Builds an UpdateBinPricePresenter from the domain name and both prices, then leaves the screen
 * to its callbacks. The positive button submits the update and the negative one closes. onSubtitle
 * sets the question text, and onPriceUpdated closes with RESULT_OK when the update succeeds.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;

import com.torlelin.R;
import com.torlelin.binding.DualButtonBinding;
import com.torlelin.presenter.market.UpdateBinPricePresenter;

/**
 * Asks whether a market domain's list price ("domain_name", "current_list_bin_price") should
 * follow a newly quoted price ("new_quoted_price"), and updates it on confirmation.
 */
public class UpdateBinPriceActivity extends BaseActivityMarket<DualButtonBinding> implements UpdateBinPricePresenter.UpdateBinPriceView {

    private UpdateBinPricePresenter viewModel;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_update_bin_price;
    }

    @Override
    protected void doOnCreated(DualButtonBinding binding, Bundle savedInstanceState) {
        // A missing price extra gives 0, for the new quote and the current list price alike.
        viewModel = new UpdateBinPricePresenter(this, getIntent().getStringExtra("domain_name"),
                getIntent().getDoubleExtra("new_quoted_price", 0), getIntent().getDoubleExtra("current_list_bin_price", 0), this);
        binding.positiveButton.setOnClickListener(view -> viewModel.submitPriceUpdate());
        // Declining sets no result, so the caller gets Android's default RESULT_CANCELED.
        binding.negativeButton.setOnClickListener(view -> finish());
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.unsubscribeAll();
    }

    @Override
    public void onLoading(boolean enabled) {
        if (enabled) showLoadingDialog("");
        else hideLoadingDialog();
    }

    @Override
    public void onSubtitle(String text) {
        bind.subtitleText.setText(text);
    }

    @Override
    public void onPriceUpdated(boolean updated) {
        // A false value keeps the screen open, so the user can confirm again or decline.
        if (updated) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {
    }
}
