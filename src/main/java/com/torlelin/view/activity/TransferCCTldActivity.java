/*
 * Shows the transfer agreement for the ccTLD key passed in the "cctld_key" extra.
 * AuTransferAgreementPresenter supplies the text through the AgreementView callbacks (onHeader,
 * onDescription, onToolbarValue, onGenericError), and showAgreement starts that flow once the
 * binding and the button are set up. Pressing the action button returns an accepted result to the
 * caller and closes the screen.
 */
package com.torlelin.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torlelin.R;
import com.torlelin.binding.DialogBinding;
import com.torlelin.presenter.AuTransferAgreementPresenter;

public class TransferCCTldActivity extends BaseActivity implements AuTransferAgreementPresenter.AgreementView {

    private DialogBinding binding;
    private AuTransferAgreementPresenter viewModel;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_transfer_cctld;
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(this.binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void doOnCreated() {
        String cctldKey = getIntent().getStringExtra("cctld_key");
        // Assigned before showAgreement below, because the presenter's callbacks write into this
        // binding.
        this.binding = (DialogBinding) getDataBinding();
        this.viewModel = new AuTransferAgreementPresenter(cctldKey, getIntent().getStringExtra("cctld_key"), this);
        this.binding.setDialogModel(this.viewModel);
        this.binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TransferCCTldActivity.this.finishWithResult();
            }
        });
        // Called last, after the button is wired, so the agreement text fills a view that is
        // ready.
        this.viewModel.showAgreement();
    }

    /**
     * Finishes with Activity.RESULT_OK and accept_agreement true; leaving any other way keeps the
     * default RESULT_CANCELED and no extras.
     */
    private void finishWithResult() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("accept_agreement", true);
        Intent resultIntent = new Intent();
        resultIntent.putExtras(bundle);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onGenericError(String reason) {
        showErrorDialog(reason);
    }

    @Override
    public void onDescription(String errorDescription) {
        // The presenter's description goes into titleText and its header into messageText.
        this.binding.titleText.setText(errorDescription);
    }

    @Override
    public void onHeader(String header) {
        this.binding.messageText.setText(header);
    }

    @Override
    public void onGenericErrorRetryable(String reason) {
    }

    @Override
    public void onToolbarValue(String s) {
        this.binding.toolbar.toolbar().setTitle(s);
    }
}
