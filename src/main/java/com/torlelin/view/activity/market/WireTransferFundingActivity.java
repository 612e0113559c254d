/*
 * Shows the funding details that WireTransferPresenter2 reads from the wire_funding extra, which
 * arrive through onHeaderLoad, onAmountSend and onReference. The export button hands the details
 * layout to the presenter, which returns a file through onWireDataLoad, and that file is shared as
 * a JPEG image.
 */
package com.torlelin.view.activity.market;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.torlelin.R;
import com.torlelin.binding.ActivityWireTransferFundingBinding;
import com.torlelin.presenter.market.WireTransferPresenter2;

import java.io.File;

/**
 * The bank details to fund a market purchase by wire transfer ("wire_funding", as JSON): the
 * amount to send and the reference to quote. The details can be exported as an image and shared.
 */
public class WireTransferFundingActivity extends BaseActivityMarket<ActivityWireTransferFundingBinding> implements WireTransferPresenter2.WireTransferView {

    private WireTransferPresenter2 viewModel;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_wire_transfer_funding;
    }

    @Override
    protected void doOnCreated(ActivityWireTransferFundingBinding binding, Bundle savedInstanceState) {
        viewModel = new WireTransferPresenter2(this, getIntent().getStringExtra("wire_funding"), this);
        binding.btExport.setOnClickListener(view -> viewModel.exportView(bind.llWireData));
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    @Override
    public void onAmountSend(String amount) {
        bind.tvAmount.setText(amount);
    }

    @Override
    public void onReference(String reference) {
        bind.tvReference.setText(reference);
    }

    @Override
    public void onHeaderLoad(CharSequence text) {
        bind.tvHeader.setText(text);
    }

    @Override
    public void onWireDataLoad(File wireJpg) {
        // The authority must match a FileProvider declared under the package name plus
        // ".provider", and the file must lie in a path that provider exposes. Otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", wireJpg);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this grant, the app picked in the chooser could not read the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null title gives the system's default chooser title.
        startActivity(Intent.createChooser(share, null));
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {
    }
}
