/*
 * Lists the user's submitted domain transfers under section headers, with links to the resolution
 * center, a new transfer and the transfer history. TransferListViewModel loads and polls the data
 * and reports back through the TransferListView callbacks: onLoading, onEmptyList,
 * onSubmittedTransfersLoad, the error callbacks and the resolution center updates. Polling starts
 * in onResume and stops in onPause, and onDestroy unsubscribes the presenter. Errors show as a
 * dialog with retry and cancel once the footer is visible, and as an inline error view otherwise.
 */
package com.torlelin.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlelin.R;
import com.torlelin.binding.ToolbarCoordinatorBinding;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.TransferJob;
import com.torlelin.adapter.HeaderWrapperAdapter;
import com.torlelin.adapter.TransferAdapter;
import com.torlelin.view.activity.market.BaseActivityMarket;
import com.torlelin.presenter.TransferListViewModel;

import java.util.ArrayList;

public class TransferActivity extends BaseActivityMarket<ToolbarCoordinatorBinding> implements TransferListViewModel.TransferListView {
    /**
     * Holds the transfer rows; onSubmittedTransfersLoad fills it and attaches it inside a header
     * wrapper.
     */
    private TransferAdapter adapter;
    private TransferListViewModel viewModel;

    @Override
    protected void doOnCreated(ToolbarCoordinatorBinding binding, Bundle savedInstanceState) {
        // Created here, before onResume's null check lets polling start.
        this.viewModel = new TransferListViewModel(this, this);
        this.adapter = new TransferAdapter(new ArrayList());
        // Only the layout manager is set now; the recycler gets its adapter on the first list
        // load.
        this.bind.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.bind.relativeLayout.setOnClickListener(view -> onManageTransfersClick(view));
        this.bind.button.setOnClickListener(view -> onTransferButtonClick(view));
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_transfers;
    }

    @Override
    protected void loadToolbar() {
        this.bind.toolbarBinding.setTitle(getString(R.string.transfer));
        initializeToolbar(this.bind.toolbarBinding.toolbar(), true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fragment_transfer_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void onManageTransfersClick(View view) {
        startActivity(IntentFactory.intentForResolutionCenter(this));
    }

    private void onTransferButtonClick(View view) {
        startActivity(IntentFactory.intentForCreateNewTransfer(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem itemMenu) {
        if (itemMenu.getItemId() == R.id.item_transfer_history) {
            // The history screen receives the JSON the presenter holds at the time of the tap.
            startActivity(IntentFactory.intentForTransferHistory(this, this.viewModel.getTransferHistoryJson()));
        }
        return super.onOptionsItemSelected(itemMenu);
    }

    @Override
    public void onLoading(boolean loading) {
        if (loading) {
            showLoadingDialog("");
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void onGenericError(String errorDetail) {
        showErrorDialog(errorDetail);
    }

    @Override
    public void onEmptyList(boolean show) {
        this.bind.footerLayout.setVisibility(View.VISIBLE);
        // The error view is set up on every empty-list report, but it is shown only when show is
        // true.
        this.bind.errorView.setError(2, R.drawable.ic_local_shipping_black_24dp, getString(R.string.you_don_t_have_any_transfers_nin_progress), getString(R.string.create_new_transfer), Boolean.FALSE, () -> openNewTransfer());
        this.bind.errorView.setVisibility(show ? View.VISIBLE : View.GONE);
        // The content and the empty-state view are switched together, so only one of them is
        // visible.
        this.bind.contentLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResolutionCenterVisibility(boolean isVisible) {
        this.bind.relativeLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResolutionCenterCount(String orderCount) {
        this.bind.subtitleView.setText(orderCount);
    }

    private void openNewTransfer() {
        startActivity(IntentFactory.intentForCreateNewTransfer(this));
    }

    @Override
    public void onSubmittedTransfersLoad(ArrayList<TransferJob> xactJobs, ArrayList<TransferJob> mJobs) {
        ArrayList<HeaderWrapperAdapter.Section> sections = new ArrayList<>();
        // Section positions are taken before the lists are merged, since addAll changes
        // xactJobs.size(). Example: 2 incoming and 3 account jobs give headers at 0 and 2 over 5
        // rows; with no incoming jobs the account header sits at 0.
        if (!xactJobs.isEmpty()) {
            sections.add(new HeaderWrapperAdapter.Section(0, getString(R.string.transferring_in)));
        }
        if (!mJobs.isEmpty()) {
            sections.add(new HeaderWrapperAdapter.Section(xactJobs.size(), getString(R.string.account_transfer)));
        }
        // The incoming list passed in is changed: mJobs is appended to it, and it becomes the
        // adapter's data.
        xactJobs.addAll(mJobs);
        this.adapter.clearItems();
        this.adapter.addAllItems(xactJobs);
        HeaderWrapperAdapter.Section[] dummy = new HeaderWrapperAdapter.Section[sections.size()];
        // A new header wrapper is built and set on each load, replacing the previous one.
        HeaderWrapperAdapter wrapper = new HeaderWrapperAdapter(this, R.layout.adapter_transfer_header, R.id.section_text, this.adapter);
        wrapper.setSections(sections.toArray(dummy));
        this.bind.recyclerView.setAdapter(wrapper);
    }

    @Override
    public void onGenericErrorRetryable(String resId) {
        // Only onEmptyList makes footerLayout visible, so after a list report errors appear as a
        // dialog whose buttons resume or stop polling; before that they use the inline error view.
        if (this.bind.footerLayout.getVisibility() == View.VISIBLE) {
            showErrorDialog(resId, (dialogInterface, i) -> onRetryConfirm(dialogInterface, i), (dialogInterface, i) -> onRetryCancel(dialogInterface, i));
            return;
        }
        this.bind.errorView.setVisibility(View.VISIBLE);
        this.bind.errorView.setError(3, R.drawable.ic_warning_black, resId, getString(R.string.retry), Boolean.TRUE, () -> retryLoad());
    }

    private void onRetryConfirm(DialogInterface dialog, int which) {
        this.viewModel.startPolling();
    }

    private void onRetryCancel(DialogInterface dialog, int which) {
        this.viewModel.stopPolling();
    }

    private void retryLoad() {
        // The inline error is hidden before polling restarts, so a new failure can show it again.
        this.bind.errorView.setVisibility(View.GONE);
        this.viewModel.startPolling();
    }

    @Override
    public void onManageDomainsClick() {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling stops while the screen is not in the foreground, and onResume starts it again.
        this.viewModel.stopPolling();
    }

    @Override
    public void onResume() {
        super.onResume();
        TransferListViewModel transferListViewModel = this.viewModel;
        if (transferListViewModel != null) {
            transferListViewModel.startPolling();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.viewModel.unsubscribeAll();
    }
}
