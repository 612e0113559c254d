/*
 * Runs a paged domain list for one transfer, or for all transfers, from the "transfer_id",
 * "is_all_transfers" and "transfer_job" extras. TransferDomainsPresenter fetches the pages, and
 * the scroll listener asks for the next one when the list nears its end. The loading field stops a
 * second request while one is pending. A search change or bus event clears the adapter and resets
 * the pagination before the first page is loaded again, and onDomainsLoad appends each page it
 * gets.
 */
package com.torlelin.view.activity;

import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.MenuItemCompat;

import com.torlelin.R;
import com.torlelin.binding.CoordinatorRecyclerBinding;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.Event;
import com.torlelin.model.TransferDomain;
import com.torlelin.adapter.TransferDomainsAdapter;
import com.torlelin.presenter.TransferDomainsPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Paged, searchable list of domains in a transfer; pages are appended as the user scrolls and
 * restart from the first on a new query or bus event UPDATE_TRANSFER_DOMAINS_LISTS.
 */
public class TransferDomainsListActivity extends BaseActivity implements TransferDomainsPresenter.TransferDomainsView, SearchView.OnQueryTextListener {
    /**
     * Keeps the rows across pages; it is cleared only when the list starts over.
     */
    TransferDomainsAdapter adapter;
    CoordinatorRecyclerBinding binding;
    private LinearLayoutManager layoutManager;
    /**
     * pastVisibleItems, totalItemCount and visibleItemCount are written by the scroll listener
     * just before the page check.
     */
    int pastVisibleItems;
    /**
     * Null until the search text first changes; passed as is to loadNextPage.
     */
    private String query;
    int totalItemCount;
    TransferDomainsPresenter viewModel;
    int visibleItemCount;
    /**
     * true means another page may be requested: it drops to false when a request starts and
     * returns to true in onDomainsLoad or onGenericError.
     */
    private boolean loading = true;
    /**
     * Used as the toolbar title; a null or empty value falls back to the generic domains title.
     */
    private String transferJob = "";

    @Override
    public void onGenericErrorRetryable(String message) {
    }

    @Override
    protected void doOnCreated() {
        // -1 is used when the caller gives no transfer id.
        int transferId = getIntent().getIntExtra("transfer_id", -1);
        boolean isAllTransfer = getIntent().getBooleanExtra("is_all_transfers", false);
        this.transferJob = getIntent().getStringExtra("transfer_job");
        this.binding = (CoordinatorRecyclerBinding) getDataBinding();
        this.viewModel = new TransferDomainsPresenter(isAllTransfer, transferId, this);
        // Adapter errors show a dialog and successes a short toast; the other two callbacks do
        // nothing here.
        this.adapter = new TransferDomainsAdapter(this, transferId, new ArrayList(), new TransferDomainsAdapter.TransferDomainsAdapterListener() {
            @Override
            public void onGenericError(String message) {
                TransferDomainsListActivity.this.showErrorDialog(message);
            }

            @Override
            public void onGenericErrorRetryable(String msg) {
            }

            @Override
            public void onSuccess(String msg) {
                Toast.makeText(TransferDomainsListActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUpdateTransferDomain(TransferDomain oldDomain, TransferDomain newDomain) {
            }
        });
        this.layoutManager = new LinearLayoutManager(this);
        this.binding.recyclerView.setLayoutManager(this.layoutManager);
        this.binding.recyclerView.setAdapter(this.adapter);
        this.binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are checked. Example: 5 visible rows, first visible 14,
                // total 20 gives 19 >= 18, so a page is requested; with a total of 22 it does not.
                if (dy > 0) {
                    TransferDomainsListActivity.this.visibleItemCount = TransferDomainsListActivity.this.layoutManager.getChildCount();
                    TransferDomainsListActivity.this.totalItemCount = TransferDomainsListActivity.this.layoutManager.getItemCount();
                    TransferDomainsListActivity.this.pastVisibleItems = TransferDomainsListActivity.this.layoutManager.findFirstVisibleItemPosition();
                    // Request the next page when scrolling gets within two items of the end
                    if (TransferDomainsListActivity.this.loading && TransferDomainsListActivity.this.visibleItemCount + TransferDomainsListActivity.this.pastVisibleItems >= TransferDomainsListActivity.this.totalItemCount - 2) {
                        TransferDomainsListActivity.this.loading = false;
                        TransferDomainsListActivity.this.viewModel.loadNextPage(TransferDomainsListActivity.this.query);
                    }
                }
            }
        });
        // Loads the first page when the screen is created, with no query set yet.
        this.viewModel.loadNextPage(this.query);
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(this.binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(TextUtils.isEmpty(this.transferJob) ? getString(R.string.domains) : this.transferJob);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_transfer_domains;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_domains_list_menu, menu);
        ((SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search))).setOnQueryTextListener(this);
        return true;
    }

    @Override
    public void onLoading(boolean b) {
        // The empty-state container is hidden whether loading starts or stops.
        this.binding.container.setVisibility(View.GONE);
        this.binding.progressBar.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEmptySearch() {
        this.binding.container.setVisibility(View.VISIBLE);
        this.binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onGenericError(String reason) {
        this.loading = true;
        showErrorDialog(reason);
    }

    @Override
    public void onDomainsLoad(List<TransferDomain> domains) {
        // Appends the new page; earlier pages stay unless a reset cleared the adapter first.
        this.adapter.addAllItems(domains);
        this.binding.container.setVisibility(View.GONE);
        this.binding.recyclerView.setVisibility(View.VISIBLE);
        this.loading = true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        AppUtils.hideKeyboard(this.binding.getRoot(), this);
        // Returning false leaves the search view's default submit handling in place after the
        // keyboard is hidden.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        this.query = newText;
        // Every change, one typed character included, clears the rows before pagination is reset,
        // so results of the new query are not mixed with the old ones.
        this.adapter.clearItems();
        this.viewModel.resetPagination();
        this.viewModel.loadNextPage(this.query);
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is checked first because onStart can run many times and EventBus rejects a
        // second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventBusReceive(Event e) {
        if (e.getType() == Event.UPDATE_TRANSFER_DOMAINS_LISTS) {
            // Same reset sequence as a query change, keeping the current query.
            this.adapter.clearItems();
            this.viewModel.resetPagination();
            this.viewModel.loadNextPage(this.query);
        }
    }
}
