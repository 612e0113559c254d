package com.torlelin.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torlelin.R;
import com.torlelin.binding.TransferSummaryBinding;
import com.torlelin.presenter.ReceiptPresenter;
import com.torlelin.view.activity.email.EmailReceiptActivity;

import java.util.List;

/**
 * Receipt of one invoice ("invoice_id"): number, items, payment profile, total and completion
 * date. "show_manage_button" shows the button that goes to the managed domains;
 * "receipt_from_order_history" marks a receipt reopened from the order history, which is not
 * counted as a new purchase.
 */
public class ReceiptActivity extends BaseActivity implements ReceiptPresenter.ReceiptView {

    protected TransferSummaryBinding binding;
    protected ReceiptPresenter viewModel;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_receipt;
    }

    @Override
    protected void doOnCreated() {
        binding = (TransferSummaryBinding) getDataBinding();
        int invoiceId = getIntent().getIntExtra("invoice_id", 0);
        boolean showManageButton = getIntent().getBooleanExtra("show_manage_button", false);
        boolean fromOrderHistory = getIntent().getBooleanExtra("receipt_from_order_history", false);
        viewModel = new ReceiptPresenter(this, getLayoutInflater(), this instanceof EmailReceiptActivity, fromOrderHistory, this);
        binding.setViewModel(viewModel);
        binding.btManageDomains.setVisibility(showManageButton ? View.VISIBLE : View.GONE);
        binding.btManageDomains.setOnClickListener(viewModel::onManageClick);
        binding.scrollView.setVisibility(View.GONE);
        binding.pbLoading.setVisibility(View.VISIBLE);
        viewModel.loadInvoice(invoiceId);
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onReceiptNumber(String receiptNumber) {
        getSupportActionBar().setTitle(receiptNumber);
    }

    @Override
    public void onReceiptItems(List<View> itemsView) {
        binding.llDomains.removeAllViews();
        for (View item : itemsView) {
            binding.llDomains.addView(item);
        }
    }

    @Override
    public void onReceiptPaymentProfile(View paymentProfile) {
        binding.llMainContainer.addView(paymentProfile);
    }

    @Override
    public void onTotalLoad(String orderTotal) {
        binding.tvSummaryTotal.setText(orderTotal);
    }

    @Override
    public void onCompletedDate(String date, boolean isEmailReceipt) {
        binding.pbLoading.setVisibility(View.GONE);
        binding.tvCompletedDate.setText(date);
        binding.scrollView.setVisibility(View.VISIBLE);
        binding.llBottomContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowEmailBanner(boolean isEmailBanner, CharSequence descriptionBanner, String domainName, String emailAddress) {
    }

    @Override
    public void onConfettiLoad() {
    }

    @Override
    public void onReceiptShareLoad(Uri imageUri) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, getString(R.string.receipt)));
    }

    @Override
    public void onManageButtonClick() {
        finish();
    }

    @Override
    public void onGenericError(String error) {
        binding.pbLoading.setVisibility(View.GONE);
        showErrorDialog(error);
    }
}
