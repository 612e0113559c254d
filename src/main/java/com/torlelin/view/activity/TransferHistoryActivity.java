/*
 * Lists past transfer jobs from a string extra that TransferHistoryPresenter turns into
 * TransferJob items or reports as empty. The adapter starts empty and is filled through
 * onHistoryItemsLoad. When there is no history, the list is hidden and an error view with a
 * history icon and message is shown instead.
 */
package com.torlelin.view.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlelin.R;
import com.torlelin.binding.ErrorScreenBinding;
import com.torlelin.adapter.AccountTransferHistoryAdapter;
import com.torlelin.presenter.TransferHistoryPresenter;
import com.torlelin.model.TransferJob;

import java.util.ArrayList;
import java.util.List;

public class TransferHistoryActivity extends BaseActivity implements TransferHistoryPresenter.TransferHistoryView {

    private ErrorScreenBinding binding;
    private AccountTransferHistoryAdapter adapter;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_transfer_history;
    }

    @Override
    protected void doOnCreated() {
        String jobsList = getIntent().getStringExtra("transfer_jobs_list");

        this.binding = (ErrorScreenBinding) getDataBinding();

        this.adapter = new AccountTransferHistoryAdapter(new ArrayList<>());
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.recyclerView.setAdapter(this.adapter);

        // The presenter is not kept in a field. It is started only after the adapter is attached,
        // so its callbacks have a list to fill.
        new TransferHistoryPresenter(jobsList, this).loadHistory();
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(this.binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onEmptyHistory() {
        this.binding.recyclerView.setVisibility(View.GONE);
        this.binding.errorView.setError(2, R.drawable.ic_history_white_24dp,
                getString(R.string.you_don_t_have_any_ntransfer_history), null, null,
                null);
        this.binding.errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHistoryItemsLoad(List<TransferJob> jobs) {
        // The adapter is cleared before adding, so a repeated load replaces the entries instead of
        // duplicating them.
        adapter.clear();
        adapter.addItems(jobs);
    }
}
