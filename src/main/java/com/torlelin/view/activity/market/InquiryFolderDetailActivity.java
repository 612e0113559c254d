/*
 * Lists the inquiries of one folder with search, filters, pull-to-refresh and endless scrolling.
 * doOnCreated reads the folder parameters from the intent, builds an InquiryListPresenter2 with
 * this activity as its view, and starts the first load and the saved-filter lookup. The presenter
 * answers through the InquiryListView callbacks, which fill the adapter, switch empty and search
 * states, and drive the loading dialogs. The loading flag is shared by the scroll listener and the
 * onInquiries and onGenericError callbacks, so no further page is requested until the previous
 * request returns.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.R;
import com.torlelin.binding.SearchListBinding3;
import com.torlelin.adapter.market.InquiryAdapter;
import com.torlelin.presenter.market.InquiryListPresenter2;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.market.inquiry.InquiryNoRecursive;
import com.torlelin.view.custom.SearchBarView;

import java.util.ArrayList;
import java.util.List;

public class InquiryFolderDetailActivity extends BaseActivityMarket<SearchListBinding3> implements InquiryListPresenter2.InquiryListView {

    /**
     * Scratch values the scroll listener refreshes on each downward scroll.
     */
    private int pastVisibleItems, visibleItemCount, totalItemCount;
    /**
     * loading is true while another page may be requested. It is cleared when a request starts and
     * set again when a page arrives or a request fails.
     */
    private boolean loading = true;

    private InquiryAdapter adapter;
    private LinearLayoutManager layoutManager;

    private SearchListBinding3 binding;
    private InquiryListPresenter2 viewModel;

    @Override
    protected void loadToolbar() {

        initializeToolbar(bind.toolbarView.toolbar(), true);
        // viewModel is read here, so this must run after doOnCreated has created it.
        viewModel.loadFolderCounter();
    }

    @Override
    public void onInquiryRefresh(int position, InquiryNoRecursive inquiry) {

        // Replaces only the one row at position instead of reloading the list.
        adapter.updateItem(position, inquiry);
    }

    @Override
    public void onEmptyList(boolean isSearch, String filter) {

        // A search with no results shows the empty layout and hides the search bar, header and
        // list; otherwise those stay visible.
        binding.searchBar.setVisibility(isSearch ? View.GONE : View.VISIBLE);
        binding.headerLayout.setVisibility(isSearch ? View.GONE : View.VISIBLE);
        binding.emptyLayout.setVisibility(isSearch ? View.VISIBLE : View.GONE);
        binding.rvInquiries.setVisibility(isSearch ? View.GONE : View.VISIBLE);
        binding.tvEmptyMessage.setText(getString(R.string.you_ve_handled_all_your_selling_inquiries, filter));

        binding.btnManageDomains.bringToFront();
        binding.btnManageDomains.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the domain screen and closes this one, so back does not return to the
                // empty folder.
                startActivity(IntentFactory.intentForMarketDomains(InquiryFolderDetailActivity.this, -1));
                finish();
            }
        });
    }

    @Override
    public void onInquiries(List<InquiryNoRecursive> inquiryList, boolean isNewFilter) {

        // A new filter replaces the list. Otherwise the page is appended. Paging is re-armed either way.
        if (isNewFilter) {

            adapter.clearItems();
            loading = true;

        } else {

            loading = true;
        }

        adapter.addItems(inquiryList);
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onFilterClick(String filter) {

        startActivity(IntentFactory.intentForMarketSellingFilter(this, filter));
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_inquiry_folder_detail;
    }

    @Override
    public void onLoading(boolean show) {
        if (show) {
            // Loading dialog with an empty message and null second argument.
            showLoadingDialog("", null);
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void onGenericError(String message) {
        // Re-arms paging so the next downward scroll can retry the failed page.
        loading = true;
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {

    }

    @Override
    public void onEmptySearchResult(boolean showSearchZeroResult, boolean isSearch) {
        binding.searchEmptyLayout.setVisibility(showSearchZeroResult ? View.VISIBLE : View.GONE);
        // The reset button shows only during a search.
        binding.btnResetFilters.setVisibility(!isSearch ? View.GONE : View.VISIBLE);
        binding.btnResetFilters.bringToFront();
    }

    private void onResetFiltersClick(View view) {

        viewModel.resetFilters();
    }

    @Override
    public void onCounterToolbar(String title) {

        if (getSupportActionBar() != null) {

            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void onOrderByChange(String filterTitle) {

        // A new sort order starts the list again from the top.
        binding.rvInquiries.scrollToPosition(0);
    }

    @Override
    public void onNextPage(boolean show) {

        if (show) {
            showLoadingDialog("", null);

        } else {
            hideLoadingDialog();
        }

        if (!show) {

            // After a page arrives, the list is scrolled a further 80 pixels so the appended rows
            // come into view.
            binding.rvInquiries.smoothScrollBy(0, 80);
        }
    }

    @Override
    public void onManageMarketDomainsVisibilityChange(boolean isVisible) {

        binding.btnManageDomains.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFilters(boolean hasSavedFilters) {

        binding.searchBar.setHasFilters(hasSavedFilters);
    }

    @Override
    protected void doOnCreated(SearchListBinding3 myBinding, Bundle savedInstanceState) {

        // Missing extras fall back to 0 and false; the strings are null when absent.
        int folderCounter = getIntent().getIntExtra("folder_counter", 0);
        boolean isUnread = getIntent().getBooleanExtra("inquiries_by_email", false);
        boolean isAction = getIntent().getBooleanExtra("inquiries_by_ip", false);
        String query = getIntent().getStringExtra("inquiry_folder_name");
        String folderTitle = getIntent().getStringExtra("inquiry_folder_title");
        String contactBundle = getIntent().getStringExtra("inquiry_contact_bundle");

        binding = myBinding;
        binding.searchBar.setSearchHint(getString(R.string.search_inquiries));
        viewModel = new InquiryListPresenter2(folderCounter, folderTitle, query, isUnread, isAction, contactBundle, this, this);
        adapter = new InquiryAdapter(this, new ArrayList<>());
        layoutManager = new LinearLayoutManager(this);
        binding.rvInquiries.setLayoutManager(layoutManager);
        binding.rvInquiries.setAdapter(adapter);

        binding.rvInquiries.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are checked. A page is requested when the last visible row
                // is within 10 of the end. For example, with 50 items, first visible 35 and 6
                // visible, 41 >= 40 triggers loadNextPage.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount - 10) {
                            // Cleared before the request so further scrolls send no duplicate
                            // until onInquiries or onGenericError sets it again.
                            loading = false;
                            viewModel.loadNextPage();
                        }
                    }
                }
            }
        });

        binding.searchBar.setListener(new SearchBarView.Listener() {
            @Override
            public void onTextChanged(String newText) {

                viewModel.search(newText);
            }

            @Override
            public void onFilterClick() {

                viewModel.openFilters();
            }

            @Override
            public void onClearClick() {

                viewModel.clearSearch();
            }
        });

        binding.btnResetFilters.setOnClickListener(this::onResetFiltersClick);

        // The first load passes false, while pull-to-refresh passes true.
        viewModel.loadInquiries(false);
        viewModel.loadSavedFilters();

        binding.swipeRefresh.setOnRefreshListener(this::onRefreshRequested);
        // The refresh spinner cycles through these four colors.
        binding.swipeRefresh.setColorSchemeResources(R.color.main,
                R.color.error,
                R.color.warning,
                R.color.info);
    }

    private void onRefreshRequested() {

        viewModel.loadInquiries(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the presenter's subscriptions so no callback reaches this destroyed activity.
        viewModel.unsubscribeAll();
    }
}
