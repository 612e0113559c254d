/*
 * Shows the details of a cancelled domain transfer. The "domain_name" and "recipient_email" extras
 * go to CancelTransferPresenter, whose showCancelInfo pushes the date, the recipient email and the
 * domain name into text views through the CancelView callbacks. The close button just finishes the
 * screen.
 */
package com.torlelin.view.activity;

import android.view.View;

import com.torlelin.R;
import com.torlelin.binding.CoordinatorActionBinding;
import com.torlelin.presenter.CancelTransferPresenter;

public class TransferCancelledActivity extends BaseActivity implements CancelTransferPresenter.CancelView {

    private CoordinatorActionBinding binding;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_transfer_cancelled;
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(this.binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void doOnCreated() {
        String domainName = getIntent().getStringExtra("domain_name");
        String recipientEmail = getIntent().getStringExtra("recipient_email");
        // Assigned before showCancelInfo runs, because its callbacks write into this binding.
        this.binding = (CoordinatorActionBinding) getDataBinding();
        CancelTransferPresenter cancelPresenter = new CancelTransferPresenter(domainName, recipientEmail, this);
        this.binding.setData(cancelPresenter);
        cancelPresenter.showCancelInfo();
        this.binding.closeButton.setOnClickListener(view -> onCloseClick(view));
    }

    private void onCloseClick(View v) {
        finish();
    }

    @Override
    public void onGenericError(String message) {
    }

    @Override
    public void onGenericErrorRetryable(String resId) {
    }

    @Override
    public void onCancelDate(String date) {
        this.binding.titleText.setText(date);
    }

    @Override
    public void onCancelRecipientEmail(String email) {
        // The email is placed into the formatted description string, not shown on its own.
        this.binding.bodyText.setText(getString(R.string.transfer_cancelled_description, email));
    }

    @Override
    public void onDomainName(String domainName) {
        this.binding.footerText.setText(domainName);
    }
}
