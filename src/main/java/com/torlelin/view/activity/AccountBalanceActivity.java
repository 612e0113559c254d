/*
 * Shows the account's current balance, loaded by PaymentBalancePresenter. doOnCreated binds the
 * presenter as the layout's model and starts the load. The presenter reports back through
 * onLoading, onCurrentBalanceLoad and onGenericError, and onDestroy unsubscribes it.
 */
package com.torlelin.view.activity;

import android.view.MenuItem;
import android.view.View;

import com.torlelin.R;
import com.torlelin.binding.ProgressTextBinding;
import com.torlelin.presenter.PaymentBalancePresenter;

public class AccountBalanceActivity extends BaseActivity implements PaymentBalancePresenter.PaymentBalanceView {

    private ProgressTextBinding binding;
    private PaymentBalancePresenter viewModel;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_account_balance;
    }

    @Override
    protected void doOnCreated() {

        // The cast assumes this layout produces a ProgressTextBinding.
        binding = (ProgressTextBinding) getDataBinding();
        viewModel = new PaymentBalancePresenter(this, this);
        binding.setModel(viewModel);

        viewModel.loadBalance();
    }

    @Override
    public void onCurrentBalanceLoad(String currentBalance) {
        // The list stays hidden until a balance arrives, then shows it as the message text.
        binding.listLayout.setVisibility(View.VISIBLE);

        binding.messageText.setText(currentBalance);
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onLoading(boolean show) {
        binding.loadingBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes the presenter after the activity is destroyed.
        viewModel.unsubscribeAll();
    }

    @Override
    public void onGenericErrorRetryable(String message) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow behaves like back, and the event is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
