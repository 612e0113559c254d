/*
 * Shows one transfer job's name, last activity date and status, with its domains in a list that
 * loads page by page. TransferJobPresenter is built from the job JSON extra and sends values back
 * through the TransferJobView callbacks. The first page is requested during creation, and later
 * pages are requested when a downward scroll nears the end of the list. The loading flag links the
 * scroll listener to onDomainsList and onGenericError. The list's elevation follows
 * onTopIntercept.
 */
package com.torlelin.view.activity;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.R;
import com.torlelin.binding.DashboardListBinding;
import com.torlelin.adapter.TransferHistoryDetailsAdapter;
import com.torlelin.presenter.TransferJobPresenter;
import com.torlelin.model.BaseTransferModel;

import java.util.ArrayList;
import java.util.List;

public class TransferHistoryDetailsActivity extends BaseIntersectableActivity implements TransferJobPresenter.TransferJobView {
    private DashboardListBinding binding;
    private TransferJobPresenter viewModel;
    private TransferHistoryDetailsAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * While true, scrolling may request another page. It is cleared as soon as a request is made
     * so further scroll events don't fire duplicate requests, and set again by onDomainsList or
     * onGenericError.
     */
    private boolean loading = true;
    /**
     * These are scratch values, recomputed from the layout manager on each downward scroll event.
     */
    int pastVisibleItems, visibleItemCount, totalItemCount;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_transfer_history_details;
    }

    @Override
    protected void doOnCreated() {
        String jobJson = getIntent().getStringExtra("transfer_job");

        this.binding = (DashboardListBinding) getDataBinding();

        this.viewModel = new TransferJobPresenter(this, jobJson, this);

        this.adapter = new TransferHistoryDetailsAdapter(new ArrayList<>());
        this.layoutManager = new LinearLayoutManager(TransferHistoryDetailsActivity.this);
        this.binding.recyclerView.setLayoutManager(layoutManager);
        this.binding.recyclerView.setAdapter(adapter);

        // Job details are bound before the first page is requested. loading is still true at this
        // point, so scrolling can also ask for a page.
        this.viewModel.bindJobInfo();
        this.viewModel.nextPage();

        this.binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //check for scroll down
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // Example: with 5 children visible, the first visible at position 30 and
                        // 45 items in total, 35 >= 35, so the next page is requested. With 50
                        // items in total, 35 < 40 and nothing happens. A page is requested about
                        // 10 items before the end.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount - 10) {
                            loading = false;

                            // Load more info
                            viewModel.nextPage();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onGenericErrorRetryable(String message) {
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(this.binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onAccountTransferJobName(String jobName) {
        this.binding.jobNameText.setText(jobName);
    }

    @Override
    public void onDateCreated(String dateCreated) {
        this.binding.dateText.setText(getString(R.string.last_activity, dateCreated));
    }

    @Override
    public void onDomainsList(List<BaseTransferModel> domains) {
        adapter.addItems(domains);
        // Setting the flag again allows the next scroll to request another page. The content
        // layout stays hidden until the first result arrives.
        loading = true;
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGenericError(String message) {
        // The flag is also reset on failure, so scrolling again retries the page.
        loading = true;
        showErrorDialog(message);
    }

    @Override
    public void onLoading(boolean isLoading) {
        binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStatus(String status) {
        // The label and value are joined here, so the text reads as the status label, a colon,
        // then the value.
        this.binding.statusText.setText(getString(R.string.status) + ": " + status);
    }

    @Override
    public void onTopIntercept(boolean drawShadow) {
        // A shadow of 4 is shown while the presenter reports content under the top area, and no
        // shadow otherwise.
        if (drawShadow) {
            ViewCompat.setElevation(this.binding.recyclerView, 4.0F);
        } else {
            ViewCompat.setElevation(this.binding.recyclerView, 0.0F);
        }
    }
}
