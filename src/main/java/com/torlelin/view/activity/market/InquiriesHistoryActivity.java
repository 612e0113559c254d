/*
 * Lists the inquiries for one domain with pull-to-refresh, a filter switch and paging as the list
 * is scrolled. InquiryListPresenter delivers a full list through onInquiries, which replaces the
 * adapter's items, and later pages through onInquiriesPage, which appends. The loading flag lets
 * the scroll listener request one page at a time, and it is re-armed when a page arrives or an
 * error is reported. The switch and the refresh gesture both reload with the switch state; they
 * differ only in the first argument.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.R;
import com.torlelin.binding.SwipeListBinding;
import com.torlelin.adapter.market.InquiryHistoryAdapter;
import com.torlelin.model.market.inquiry.InquiryNoRecursive;
import com.torlelin.presenter.market.InquiryListPresenter;

import java.util.ArrayList;
import java.util.List;

public class InquiriesHistoryActivity extends BaseActivityMarket<SwipeListBinding> implements InquiryListPresenter.InquiryListView {

    private InquiryHistoryAdapter adapter;
    private LinearLayoutManager layoutManager;
    private SwipeListBinding binding;

    private InquiryListPresenter viewModel;

    /**
     * True means a next page may be requested. It turns false when a request fires and true again
     * when a page arrives or a request fails.
     */
    private boolean loading = true;
    /**
     * Filled on each downward scroll from the layout manager and used only by the page check.
     */
    int pastVisibleItems, visibleItemCount, totalItemCount;




    /**
     * Tapping emptyLayout flips the switch, which then reloads the list through onFilterChanged.
     */
    private void onToggleAcceptedFilter(View view)
    {
        binding.switchView.setChecked(!binding.switchView.isChecked());
    }
    private void onFilterChanged(CompoundButton buttonView, boolean isChecked)
    {
        viewModel.reloadInquiries(false, isChecked);
    }

    private void reloadInquiries()
    {
        viewModel.reloadInquiries(true, binding.switchView.isChecked());
    }



    @Override
    protected void loadToolbar()
    {
        initializeToolbar(bind.toolbarLayout.toolbar(), true);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        viewModel.unsubscribeAll();
    }

    @Override
    public void onGenericError(String message)
    {
        // Re-arms paging so that a later scroll can try the failed page again.
        loading = true;
        showErrorDialog(message);
    }

    @Override
    public void onInquiries(List<InquiryNoRecursive> inquiries)
    {
        if (binding.switchView.isChecked() && inquiries.isEmpty())
            binding.messageView.setText(getString(R.string.you_haven_t_received_any_offers_for_this_domain_yet));
        binding.messageView.setVisibility(inquiries.isEmpty() ? View.VISIBLE : View.GONE);
        binding.contentLayout.setVisibility(inquiries.isEmpty() ? View.VISIBLE : View.GONE);
        binding.listView.setVisibility(View.VISIBLE);
        adapter.clearItems();
        adapter.addAllItems(inquiries);
        loading = true;
    }


    @Override
    public void onInquiriesPage(List<InquiryNoRecursive> inquiries)
    {
        // Appends the page to the end and re-arms paging for the next one.
        loading = true;
        adapter.addAllItems(inquiries);
    }

    @Override
    public void onLoading(boolean isLoading)
    {
        // Once loading ends, the refresh spinner is also stopped, so a pull-to-refresh does not
        // keep spinning.
        binding.loadingFrame.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (!isLoading)
            binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onNextPage(boolean isLoading)
    {
        // errorFrame stays visible while a next page loads; afterwards the list scrolls down 80
        // pixels to bring new items into view.
        binding.errorFrame.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (!isLoading)
            binding.listView.smoothScrollBy(0, 80);
    }



    @Override
    public void onGenericErrorRetryable(String message)
    {

    }

    @Override
    protected void doOnCreated(SwipeListBinding binding, Bundle savedInstanceState)
    {
        String domain = getIntent().getStringExtra("inquiry_detail_seller_domain");
        this.binding = binding;
        this.viewModel = new InquiryListPresenter(this, domain, this);
        adapter = new InquiryHistoryAdapter(new ArrayList<InquiryNoRecursive>());
        layoutManager = new LinearLayoutManager(this);
        this.binding.listView.setLayoutManager(layoutManager);
        this.binding.listView.setAdapter(adapter);
        this.binding.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls count. With 8 visible rows, the first at position 30 and
                // 45 items, 38 >= 35 fires a request; with 50 items, 38 < 40 does not.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        if ( (visibleItemCount + pastVisibleItems) >= totalItemCount - 10) {
                            // Cleared before the call so further scroll events cannot request the
                            // same page again.
                            loading = false;
                            viewModel.loadNextPage();
                        }
                    }
                }

            }
        });

        this.binding.emptyLayout.setOnClickListener(v -> onToggleAcceptedFilter(v));
        this.binding.switchView.setOnCheckedChangeListener((buttonView, isChecked) -> onFilterChanged(buttonView, isChecked));
        // The first load runs before the refresh listener is set, using the switch's initial
        // state.
        this.viewModel.reloadInquiries(false, this.binding.switchView.isChecked());
        this.binding.refreshLayout.setOnRefreshListener(() -> reloadInquiries());
        this.binding.refreshLayout.setColorSchemeResources(R.color.main, R.color.error, R.color.warning, R.color.info);
    }
    @Override
    protected int layoutToInflate()
    {
        return R.layout.activity_inquiries_history;
    }
}
