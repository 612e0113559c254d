/*
 * Buyer's folder summary screen: a BuyerFoldersPresenter reports inbox, archived and purchased
 * counts through the view callbacks, which write them into the bound views and remember each
 * folder count. Tapping a folder's container opens its detail screen through IntentFactory with
 * that remembered count, so a tap before any callback passes 0. The presenter's subscriptions are
 * released in onDestroy.
 */
package com.torlelin.view.fragment.market;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torlelin.R;
import com.torlelin.binding.ScrollDetailsBinding;
import com.torlelin.manager.IntentFactory;
import com.torlelin.presenter.folders.BuyerFoldersPresenter;

public class BuyingFragment extends BaseFragmentMarket<ScrollDetailsBinding> implements BuyerFoldersPresenter.BuyerFoldersView {

    private int archivedCount;
    private int inboxCount;
    private BuyerFoldersPresenter viewModel;
    private ScrollDetailsBinding binding;
    private int purchasedCount;

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_buying;
    }

    @Override
    public void onArchived(int folderCount, int unreadCount) {
        archivedCount = folderCount;
        boolean animate = unreadCount > 0;
        binding.title.setText(String.valueOf(folderCount));
        // Total and unread badges never show together: with 5 folders and 2 unread, title hides
        // and subtitle shows 2; with 5 and 0, title shows 5 and subtitle hides; with 0 and 0, both
        // hide.
        binding.title.setVisibility(unreadCount > 0 || folderCount == 0 ? View.GONE : View.VISIBLE);
        binding.subtitle.setText(String.valueOf(unreadCount));
        binding.subtitle.setVisibility(animate ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void doOnCreated(ScrollDetailsBinding dataBinding, Bundle savedInstanceState) {
        binding = dataBinding;
        viewModel = new BuyerFoldersPresenter(getBaseActivity(), this);
        // container1 opens archived, container2 inbox and container3 purchased; the listeners read
        // the count fields at tap time, not when they are set.
        binding.container2.setOnClickListener(view -> openInbox(view));
        binding.container1.setOnClickListener(view -> openArchived(view));
        binding.container3.setOnClickListener(view -> openPurchased(view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.unsubscribeAll();
    }

    @Override
    public void onGenericError(String message) {
        getBaseActivity().showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {

    }

    @Override
    public void onInbox(int folderCount, int unreadCount) {
        inboxCount = folderCount;
        boolean animate = unreadCount > 0;
        binding.label.setText(String.valueOf(folderCount));
        // Same badge rule as onArchived, applied to label and value.
        binding.label.setVisibility(unreadCount > 0 || folderCount == 0 ? View.GONE : View.VISIBLE);
        binding.value.setText(String.valueOf(unreadCount));
        binding.value.setVisibility(animate ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPurchased(int folderCount, int unreadCount) {
        purchasedCount = folderCount;
        boolean animate = unreadCount > 0;
        // The whole purchased row is hidden while folderCount is 0, not just its badges.
        binding.container3.setVisibility(folderCount > 0 ? View.VISIBLE : View.GONE);
        binding.caption.setText(String.valueOf(folderCount));
        binding.caption.setVisibility(unreadCount > 0 || folderCount == 0 ? View.GONE : View.VISIBLE);
        binding.footer.setText(String.valueOf(unreadCount));
        binding.footer.setVisibility(animate ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setUpToolbar() {

    }

    private void openInbox(View view) {
        // The string literal is the folder key passed to the detail screen; the visible title
        // comes from resources.
        Intent intent = IntentFactory.intentForInquiryFolderDetailBuyer(getBaseActivity(), getString(R.string.inbox), "inbox", inboxCount);
        startActivity(intent);
    }

    private void openArchived(View view) {
        Intent intent = IntentFactory.intentForInquiryFolderDetailBuyer(getBaseActivity(), getString(R.string.archived), "archived", archivedCount);
        startActivity(intent);
    }

    private void openPurchased(View view) {
        Intent intent = IntentFactory.intentForInquiryFolderDetailBuyer(getBaseActivity(), getString(R.string.purchased), "purchased", purchasedCount);
        startActivity(intent);
    }
}
