/*
 * Shows a paged list of the buyer's inquiries fed by a presenter, which is built from the folder
 * extras and loads its first page through reload(false) at the end of doOnCreated. Pages arrive in
 * onInquiries, which either replaces or appends the adapter's items and re-arms the scroll trigger
 * held in the loading flag. Sorting runs through a separate order-by screen, whose result goes to
 * changeOrder, and the presenter reports the new label for the toolbar subtitle.
 */
package com.torlelin.view.activity.market;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.R;
import com.torlelin.adapter.market.BuyerInquiryAdapter;
import com.torlelin.binding.AppBarListBinding;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.market.inquiry.BuyerInquiry;
import com.torlelin.presenter.market.BuyerInquiriesPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The buyer's inquiries in one folder ("inquiry_folder_name", titled "inquiry_folder_title",
 * holding "folder_counter" inquiries), a page at a time; pulling down reloads, and the header
 * opens the sort order.
 */
public class InquiryFolderDetailBuyerActivity extends BaseActivityMarket<AppBarListBinding> implements BuyerInquiriesPresenter.BuyerInquiriesView {

    /**
     * Request code that tags the order-by screen so onActivityResult can tell its result apart.
     */
    private static final int REQUEST_ORDER_BY = 43725;

    private BuyerInquiriesPresenter viewModel;
    private BuyerInquiryAdapter adapter;
    /** True while another page may be requested; cleared on request, set again on load or error. */
    private boolean loading = true;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_inquiry_folder_detail_buyer;
    }

    @Override
    protected void doOnCreated(AppBarListBinding binding, Bundle savedInstanceState) {
        viewModel = new BuyerInquiriesPresenter(getIntent().getIntExtra("folder_counter", 0),
                getIntent().getStringExtra("inquiry_folder_title"), getIntent().getStringExtra("inquiry_folder_name"), this, this);
        adapter = new BuyerInquiryAdapter(this, new ArrayList<>());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires only on downward scrolls while no page request is pending, once the last
                // visible row is within five of the end. With 10 rows visible from position 36 of
                // 50, 10 + 36 = 46 ≥ 45, so the next page is requested.
                if (dy > 0 && loading && layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition()
                        >= layoutManager.getItemCount() - 5) {
                    // Cleared before the call so further scroll events cannot ask for the same
                    // page again; onInquiries or onGenericError set it back.
                    loading = false;
                    viewModel.loadNextPage();
                }
            }
        });
        // The refresh spinner is stopped in onInquiries once the page arrives.
        binding.refreshLayout.setOnRefreshListener(() -> viewModel.reload(true));
        binding.headerContainer.setOnClickListener(view -> startActivityForResult(
                IntentFactory.intentForOrderByMarketBuyer(this, viewModel.getOrderBy()), REQUEST_ORDER_BY));
        viewModel.reload(false);
    }

    @Override
    protected void loadToolbar() {
        bind.toolbar.setTitle(getIntent().getStringExtra("inquiry_folder_title"));
        initializeToolbar(bind.toolbar.toolbar(), true);
        // Uses viewModel, so it relies on doOnCreated having run first; the presenter's
        // onCounterToolbar label then replaces the plain folder title set just above.
        viewModel.updateCounterToolbar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data is ignored; an absent id extra falls back to
        // View.NO_ID.
        if (requestCode == REQUEST_ORDER_BY && resultCode == RESULT_OK && data != null) {
            viewModel.changeOrder(data.getIntExtra("order_by_selected_id", View.NO_ID), data.getStringExtra("order_by_selected_value"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.unsubscribeAll();
    }

    @Override
    public void onInquiries(List<BuyerInquiry> inquiries, boolean refresh) {
        // A refresh clears the list first; otherwise the page is appended to what is already
        // shown.
        if (refresh) adapter.clearItems();
        adapter.addItems(inquiries);
        // Re-arms the scroll trigger so nearing the end again can load another page.
        loading = true;
        bind.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onInquiryRefresh(int folder, BuyerInquiry inquiry) {
        adapter.updateItem(folder, inquiry);
    }

    @Override
    public void onOrderByChange(String orderByLabel) {
        bind.toolbar.toolbar().setSubtitle(orderByLabel);
    }

    @Override
    public void onCounterToolbar(String label) {
        bind.toolbar.setTitle(label);
    }

    @Override
    public void onLoading(boolean loading) {
        bind.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEmptyList(boolean isEmpty, String folder) {
        bind.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        bind.recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onGenericError(String message) {
        // Re-arms paging so scrolling can retry after a failed page.
        loading = true;
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {
    }
}
