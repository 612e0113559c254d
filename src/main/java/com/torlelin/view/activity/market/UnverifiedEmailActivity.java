package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.torlelin.R;
import com.torlelin.binding.EmailVerifyBindingImpl;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.User;
import com.torlelin.presenter.market.AccountVerificationPresenter;

/**
 * Asks the user to verify the account's email before using the market: shows the address, sends
 * the verification email again on request, and closes with RESULT_OK once the account is found
 * verified (it is polled while the screen is open). The caller tells where it was opened from
 * under UNVERIFIED_ACCOUNT_CALLER.
 */
public class UnverifiedEmailActivity extends BaseActivityMarket<EmailVerifyBindingImpl> implements AccountVerificationPresenter.AccountVerificationView {

    private AccountVerificationPresenter viewModel;
    private int caller;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_unverified_email;
    }

    @Override
    protected void doOnCreated(EmailVerifyBindingImpl binding, Bundle savedInstanceState) {
        caller = getIntent().getIntExtra("UNVERIFIED_ACCOUNT_CALLER", 0);
        viewModel = new AccountVerificationPresenter(this, this);
        User user = SessionManager.getInstance().getUser();
        if (user != null) {
            binding.tvEmail.setText(user.getEmail());
        }
        binding.btResend.setOnClickListener(view -> viewModel.sendVerificationEmail());
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.checkAccountVerification();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.unsubscribeAll();
    }

    @Override
    public void onLoading(boolean isLoading) {
        bind.pbLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEmailSent(String email) {
        Snackbar.make(bind.getRoot(), getString(R.string.verification_email_sent, email), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onAccountVerified(boolean isVerified) {
        if (isVerified) {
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
