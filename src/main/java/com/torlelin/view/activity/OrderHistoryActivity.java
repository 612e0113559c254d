/*
 * Shows the user's invoices in a list that loads more pages as it scrolls. InvoiceHistoryPresenter
 * fetches a page on each loadNextPage and reports back through onLoading, onInvoicesLoad,
 * onEmptyHistory and onGenericError. The first page is requested at the end of doOnCreated, and
 * later pages when scrolling down comes near the end of the list. The loading flag is cleared on
 * each request and set again by onInvoicesLoad or onGenericError.
 */
package com.torlelin.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.R;
import com.torlelin.binding.ErrorListBinding3;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.Invoice;
import com.torlelin.adapter.OrderHistoryAdapter;
import com.torlelin.presenter.InvoiceHistoryPresenter;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryActivity extends BaseActivity implements InvoiceHistoryPresenter.InvoiceHistoryView {

    private ErrorListBinding3 binding;
    private OrderHistoryAdapter adapter;
    private InvoiceHistoryPresenter viewModel;
    /**
     * True while another page may be requested. It is cleared when a request is made and set again
     * by onInvoicesLoad or onGenericError, so scrolling sends at most one request at a time.
     */
    private boolean loading = true;
    /**
     * Package-private scratch values, written on each downward scroll and read only inside that
     * callback.
     */
    int pastVisibleItems, visibleItemCount, totalItemCount;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_order_history;
    }

    @Override
    protected void doOnCreated() {
        binding = (ErrorListBinding3) getDataBinding();
        viewModel = new InvoiceHistoryPresenter(this);
        binding.setViewModel(viewModel);

        // Adapter
        adapter = new OrderHistoryAdapter(new ArrayList<>());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.invoicesList.setLayoutManager(layoutManager);
        binding.invoicesList.setAdapter(adapter);
        binding.invoicesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolling up or by zero never triggers paging.
                if (dy > 0) {
                    visibleItemCount =  layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // Fires within 15 rows of the end. Example: 10 visible from position 20 of
                        // 50 items gives 30 >= 35, false, so nothing loads; from position 25 it
                        // gives 35 >= 35, and the next page is requested.
                        if (visibleItemCount + pastVisibleItems >= totalItemCount - 15) {
                            loading = false;
                            viewModel.loadNextPage();
                        }
                    }
                }
            }
        });
        viewModel.loadNextPage();
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onEmptyHistory() {
        // Puts the error view into the empty-history state with the receipt icon and message; the
        // last three arguments are null.
        binding.errorView.setError(2, R.drawable.ic_receipt_black_24dp,
                getString(R.string.you_don_t_have_any_norder_history), null, null, null);
        AppUtils.setVisible(binding.errorView, true);
    }

    @Override
    public void onGenericError(String message) {
        // Setting the flag again lets a later scroll retry the page that failed.
        loading = true;
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String initialActionName) {

    }

    @Override
    public void onInvoicesLoad(List<Invoice> invoices) {
        adapter.setInvoices(invoices);
        // The list view is made visible once invoices arrive.
        AppUtils.setVisible(binding.invoicesList, true);
        loading = true;
    }

    @Override
    public void onLoading(boolean loading) {
        // The parameter shadows the paging field, so this only toggles the progress bar and leaves
        // the paging flag alone.
        AppUtils.setVisible(binding.progressBar, loading);
    }
}
