package com.torlelin.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.R;
import com.torlelin.adapter.JobHistoryAdapter;
import com.torlelin.binding.RecyclerErrorBinding;
import com.torlelin.model.Job;
import com.torlelin.manager.AppUtils;
import com.torlelin.presenter.ErrorViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The account's job history, newest first, a page of 25 at a time: the next page is requested as
 * the list is scrolled near its end.
 */
public class JobHistoryActivity extends BaseActivity implements ErrorViewModel.JobHistoryView {

    private RecyclerErrorBinding binding;
    private JobHistoryAdapter adapter;
    private ErrorViewModel viewModel;
    /** True while another page may be requested; cleared on request, set again on load or error. */
    private boolean loading = true;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_job_history;
    }

    @Override
    protected void doOnCreated() {
        binding = (RecyclerErrorBinding) getDataBinding();
        viewModel = new ErrorViewModel(this, this);
        binding.setViewModel(viewModel);

        adapter = new JobHistoryAdapter(new ArrayList<>());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && loading && layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition()
                        >= layoutManager.getItemCount() - 15) {
                    loading = false;
                    viewModel.loadNextPage();
                }
            }
        });
        viewModel.loadNextPage();
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.job_history);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.unsubscribeAll();
    }

    @Override
    public void onJobsLoad(List<Job> jobs) {
        adapter.addAllItems(jobs);
        AppUtils.setVisible(binding.recyclerView, true);
        loading = true;
    }

    @Override
    public void onEmptyHistory() {
        if (adapter.getItemCount() == 0) {
            AppUtils.setVisible(binding.recyclerView, false);
            binding.errorView.setError(2, R.drawable.ic_history_white_24dp,
                    getString(R.string.you_don_t_have_any_njob_history), null, null, null);
            AppUtils.setVisible(binding.errorView, true);
        }
    }

    @Override
    public void onLoading(boolean show) {
        AppUtils.setVisible(binding.progressBar, show);
    }

    @Override
    public void onGenericError(String message) {
        loading = true;
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {
    }
}
