/*
 * Account settings screen whose panels depend on device and account state. It binds
 * AccountBalancePresenter as the page model, shows the right panel only when biometrics are
 * available, and starts loading the balance. The presenter then toggles the progress bar, reveals
 * the container on success and shows or hides the left panel through onAccountBalance. A retryable
 * error shows a message with a retry button that hides that state and loads again.
 */
package com.torlelin.view.activity;

import android.os.Bundle;
import android.view.View;

import com.torlelin.R;
import com.torlelin.binding.ImageGridBinding;
import com.torlelin.manager.AppUtils;
import com.torlelin.presenter.AccountBalancePresenter;
import com.torlelin.view.activity.market.BaseActivityMarket;

public class AccountSettingsActivity extends BaseActivityMarket<ImageGridBinding> implements AccountBalancePresenter.AccountBalanceView {

    private AccountBalancePresenter viewModel;

    @Override
    protected void loadToolbar() {
        // bind is the inherited binding; here the toolbar is reached through its nested toolbar
        // binding.
        initializeToolbar(bind.toolbar.getToolbarBinding().toolbar, true);
    }

    @Override
    protected void doOnCreated(ImageGridBinding binding, Bundle savedInstanceState) {

        viewModel = new AccountBalancePresenter(this, this);
        bind.setPageModel(viewModel);
        // The right panel is shown only when AppUtils.isBiometricAvailable reports true.
        bind.rightPanel.setVisibility(AppUtils.isBiometricAvailable(this) ? View.VISIBLE : View.GONE);

        viewModel.loadAccountBalance();
    }

    @Override
    public void onLoading(boolean show) {
        bind.progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGenericError(String s) {

    }

    @Override
    public void onSuccess() {
        bind.container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAccountBalance(boolean show) {
        // The left panel follows the presenter's show flag.
        bind.leftPanel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_account_settings;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unsubscribes the presenter when the activity is destroyed.
        viewModel.unsubscribeAll();
    }

    @Override
    public void onGenericErrorRetryable(String message) {
        bind.loadingState.getRoot().setVisibility(View.VISIBLE);
        bind.loadingState.messageText.setText(message);
        // Each retryable error replaces the click listener, so the button keeps a single handler
        // that hides the message and reloads.
        bind.loadingState.retryButton.setOnClickListener(view -> {
            bind.loadingState.getRoot().setVisibility(View.GONE);
            viewModel.loadAccountBalance();
        });
    }
}
