/*
 * Wires a cancel button to a presenter built from the intent's payload and turns the presenter's
 * callbacks into a loading dialog, an error dialog or a successful close. The presenter is built
 * in doOnCreated, and its subscriptions are dropped in onDestroy after the base teardown. On
 * success the screen reports RESULT_OK to whoever started it and finishes.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;

import com.torlelin.R;
import com.torlelin.binding.BaseSwitchBinding;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.presenter.market.CancelTransactionPresenter;

/**
 * Cancels a market transaction ("cancel_transaction_payload", as JSON). The switch chooses
 * whether the quoted price is withdrawn too.
 */
public class CancelTransactionActivity extends BaseActivityMarket<BaseSwitchBinding> implements CancelTransactionPresenter.CancelTransactionView {

    private CancelTransactionPresenter viewModel;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_cancel_transaction;
    }

    @Override
    protected void doOnCreated(BaseSwitchBinding binding, Bundle savedInstanceState) {
        viewModel = new CancelTransactionPresenter(this, getIntent().getStringExtra("cancel_transaction_payload"), this);
        // The switch is read at tap time, so toggling it before a tap changes what is sent;
        // nothing is cached.
        binding.actionButton.setOnClickListener(view -> viewModel.cancelTransaction(bind.switchView.isChecked()));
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
    public void onLoading(boolean loading) {
        if (loading) showLoadingDialog("");
        else hideLoadingDialog();
    }

    @Override
    public void onSuccess() {
        // the open inquiry reloads on a transaction's change (event INQUIRY_UPDATE), as after the transaction screen's actions
        RxBus.getDefault().send(new Event(Event.INQUIRY_UPDATE));
        // RESULT_OK must be set before finish for the caller's onActivityResult to receive it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {
    }
}
