/*
 * Lists the domains of an account transfer job in pages. The job id from the intent feeds an
 * AccountTransferDomainsPresenter. The parent's layout is reused, while this class's own adapter
 * and onDomainsLoad take over the list. The first page fills the list and at once asks for the
 * next. After that, a scroll listener asks for more near the end, gated by the loading flag so
 * that only one page request is open at a time.
 */
package com.torlelin.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.model.Domain;
import com.torlelin.adapter.DomainTransferAdapter;
import com.torlelin.cart.presenter.AccountTransferDomainsPresenter;

import java.util.ArrayList;
import java.util.List;

public class DomainsTransferExpandActivity extends DomainsActivity implements AccountTransferDomainsPresenter.DomainsView {

    /**
     * Hides the parent's adapter field; the list shows this adapter once onDomainsLoad sets it on
     * the RecyclerView.
     */
    private DomainTransferAdapter adapter;
    private AccountTransferDomainsPresenter viewModel;

    /**
     * Acts as a gate: true means another page may be requested. It goes false when a request is
     * sent and back to true in onNextPageLoad.
     */
    private boolean loading = true;

    int pastVisibleItems;
    int visibleItemCount;
    int totalItemCount;

    @Override
    protected void doOnCreated() {
        int jobId = getIntent().getIntExtra("account_transfer_job_id", 0);
        // Both are created before super.doOnCreated so that they exist for any onDomainsLoad call
        // made during the parent's setup.
        viewModel = new AccountTransferDomainsPresenter(jobId, this);
        adapter = new DomainTransferAdapter(new ArrayList<>());
        super.doOnCreated();

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Only downward scrolling can bring the end of the list closer, so other scrolls
                // are ignored.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                    // Request the next page when scrolling near the end of the list
                    if (loading) {
                        // Triggers within 10 items of the end. For example, 8 visible from
                        // position 35 of 50 gives 43 ≥ 40, so a page is requested.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount - 10) {
                            loading = false;
                            viewModel.loadNextPage();
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onDomainsLoad(List<Domain> domains) {
        // Because this overrides DomainsActivity's onDomainsLoad, a load fills this adapter. The
        // layout manager field read by the scroll listener is replaced here too.
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        adapter.clearItems();
        adapter.addAllItems(domains);
        loading = false;
        // The next page is requested at once, with the gate closed until onNextPageLoad opens it
        // again.
        viewModel.loadNextPage();
    }

    @Override
    public void onNextPageLoad(List<Domain> domains) {
        // Pages are appended, unlike the first load, which replaces the list.
        adapter.addAllItems(domains);
        loading = true;
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {

    }
}
