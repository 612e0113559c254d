package com.torlelin.view.activity;

import android.view.View;

import com.torlelin.R;
import com.torlelin.binding.SixTextBinding;
import com.torlelin.manager.IntentFactory;
import com.torlelin.presenter.AccountTransferPresenter2;

/**
 * A transfer of domains into this account from another account: what is sent, since when and in
 * which state. Accepting asks for the information the domains need and goes on to complete it;
 * rejecting cancels the transfer. The transfer comes as a criteria issue ("criteria_issue") or as
 * a job ("account_transfer_job_id", "domain_name", "transfer_lock_registrant").
 */
public class IncomingTransferActivity extends BaseActivity implements AccountTransferPresenter2.AccountTransferView {

    private SixTextBinding binding;
    private AccountTransferPresenter2 viewModel;
    private String criteria;
    private int transferId;
    private boolean registrantLockOptOut;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_incoming_transfer;
    }

    @Override
    protected void doOnCreated() {
        binding = (SixTextBinding) getDataBinding();
        criteria = getIntent().getStringExtra("criteria_issue");
        transferId = getIntent().getIntExtra("account_transfer_job_id", -1);
        registrantLockOptOut = getIntent().getBooleanExtra("transfer_lock_registrant", false);
        viewModel = new AccountTransferPresenter2(this, criteria, transferId, registrantLockOptOut, this);
        binding.setViewModel(viewModel);
        binding.primaryButton.setOnClickListener(view -> viewModel.loadPricing());
        binding.secondaryButton.setOnClickListener(view -> viewModel.rejectTransfer());
        viewModel.loadTransfer();
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String domainName = getIntent().getStringExtra("domain_name");
        if (domainName != null) getSupportActionBar().setTitle(domainName);
    }

    @Override
    public void onUnverifiedAccount() {
        startActivity(IntentFactory.intentForUnverifiedEmail(this, 1));
    }

    @Override
    public void onTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    /** The information the domains need is completed on the next screen. */
    @Override
    public void onAdditionalInformation(String info, boolean registrantLockOptOut) {
        startActivity(IntentFactory.intentForTransferDomainInformation(this, info, getString(R.string.button_continue),
                transferId, criteria, registrantLockOptOut));
    }

    @Override
    public void onStatusDescription(String info) {
        binding.textFive.setText(info);
    }

    @Override
    public void onDescription(String description) {
        binding.textOne.setText(description);
    }

    @Override
    public void onExpandDomain(int count) {
        binding.textTwo.setText(getResources().getQuantityString(R.plurals.numberOfDomains, count, count));
        binding.textTwo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoading(boolean visibility) {
        binding.progressBar.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onInitViews() {
        binding.firstLayout.setVisibility(View.VISIBLE);
        binding.secondLayout.setVisibility(View.VISIBLE);
        binding.thirdLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTransferCancelled(String domains, String entity) {
        startActivity(IntentFactory.intentForTransferCancelled(this, domains, entity));
        finish();
    }

    @Override
    public void onRejectLoading(boolean visibility) {
        if (visibility) showLoadingDialog("");
        else hideLoadingDialog();
    }

    @Override
    public void onTransferFromResolutionCenter() {
        finish();
    }

    @Override
    public void onStatus(String label) {
        binding.textFour.setText(label);
    }

    @Override
    public void onStartDate(String date) {
        binding.textThree.setText(date);
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }
}
