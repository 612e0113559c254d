package com.torlelin.view.activity;

import android.view.View;
import android.widget.TextView;

import com.torlelin.R;
import com.torlelin.binding.ToolbarLayoutBinding;
import com.torlelin.model.AccountTransferDomains;
import com.torlelin.presenter.AccountTransferPresenter;

import java.util.List;

/**
 * Receipt of a completed transfer between accounts ("account_transfer_job_id"): its number, the
 * date it completed and the domains moved, a page at a time. The button closes the screen.
 */
public class ReceiptAccountTransferActivity extends BaseActivity implements AccountTransferPresenter.AccountTransferView {

    private ToolbarLayoutBinding binding;
    private AccountTransferPresenter viewModel;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_account_transfer_receipt;
    }

    @Override
    protected void doOnCreated() {
        binding = (ToolbarLayoutBinding) getDataBinding();
        viewModel = new AccountTransferPresenter(getIntent().getIntExtra("account_transfer_job_id", -1), this);
        binding.setItem(viewModel);
        binding.actionButton.setOnClickListener(view -> finish());
        binding.scrollView.setOnScrollChangeListener((androidx.core.widget.NestedScrollView.OnScrollChangeListener)
                (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    if (!v.canScrollVertically(1)) viewModel.loadNextPage();
                });
        binding.loadingBar.setVisibility(View.VISIBLE);
        viewModel.loadFirstPage();
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onDomainsList(List<AccountTransferDomains> accountTransferDomains) {
        for (AccountTransferDomains domain : accountTransferDomains) {
            TextView line = new TextView(this);
            line.setText(domain.getDomain());
            binding.contentPanel.addView(line);
        }
    }

    @Override
    public void onAccountTransferNumber(String number) {
        binding.titleText.setText(number);
    }

    @Override
    public void onDateCompleted(String dateCompleted) {
        binding.subtitleText.setText(dateCompleted);
    }

    @Override
    public void onLoadViews() {
        binding.loadingBar.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGenericError(String message) {
        binding.loadingBar.setVisibility(View.GONE);
        showErrorDialog(message);
    }
}
