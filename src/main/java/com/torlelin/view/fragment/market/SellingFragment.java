/*
 * Seller's folder summary screen. doOnCreated wires the binding, creates a SellingFoldersPresenter
 * and subscribes it to folder events; the presenter then calls the folder callbacks, which update
 * rows and store each folder count for later taps. onResume asks the presenter for recent market
 * links, whose answer in onRecentMarketLinked switches between the folder list and an empty-state
 * container and slides a bottom prompt in or out. Most rows start an activity directly; the
 * archive row goes through the presenter, which answers with onArchiveFolderClick.
 */
package com.torlelin.view.fragment.market;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.torlelin.R;
import com.torlelin.binding.AbstractSettingsBinding2;
import com.torlelin.manager.IntentFactory;
import com.torlelin.presenter.folders.SellingFoldersPresenter;

public class SellingFragment extends BaseFragmentMarket<AbstractSettingsBinding2> implements SellingFoldersPresenter.SellingFoldersView {


    private SellingFoldersPresenter viewModel;
    /**
     * Folder counts last reported by the presenter; each starts at 0 and is read when its row is
     * tapped.
     */
    private int archiveCount;
    private int flaggedCount;
    private int inboxCount;
    private int marketDomainsCount;
    private int remindersCount;
    private int brokeredCount;
    private int salePendingCount;
    private int soldCount;
    private int trashedCount;
    private AbstractSettingsBinding2 binding;

    /**
     * Loaded in doOnCreated; their listeners toggle the bottom prompt's visibility at the right
     * end of each slide.
     */
    private Animation slideUp;
    private Animation slideDown;

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_selling;
    }

    @Override
    public void onArchive(String name, int folderCount, boolean empty) {
        // Here and in onBrokered only the text and stored count change; the row's visibility is
        // left as it was.
        binding.textView1.setText("");
        archiveCount = folderCount;
    }

    @Override
    public void onBrokered(String name, int folderCount, boolean empty) {
        binding.textView2.setText("");
        brokeredCount = folderCount;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.unsubscribeAll();
    }

    @Override
    public void onFlagged(String name, int folderCount, boolean empty) {
        // The flagged row shows only while the presenter passes empty as true; the same rule holds
        // for reminders, sale pending, sold and trashed.
        binding.rowLayout3.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.textView3.setText("");
        flaggedCount = folderCount;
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
        // empty here is true when unreadCount is above 0: with 4 folders and 1 unread, textView4
        // hides and textView5 shows 1; with 4 and 0, textView4 shows 4 and textView5 hides.
        boolean empty = unreadCount > 0;
        binding.textView4.setText(String.valueOf(folderCount));
        binding.textView4.setVisibility(empty || folderCount == 0 ? View.GONE : View.VISIBLE);
        binding.textView5.setText(String.valueOf(unreadCount));
        binding.textView5.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMarketDomains(String name, int folderCount, boolean empty) {
        // Each call reveals the market domains row and its divider and labels it with the given
        // name; folderCount is kept for openMarketDomains.
        binding.textView6.setText(name);
        marketDomainsCount = folderCount;
        binding.rowLayout5.setVisibility(View.VISIBLE);
        binding.divider.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRecentMarketLinked(boolean availabilityFlag, boolean linkedFlag, Integer numDomains) {
        // linkedFlag is captured per call, so each call replaces both buttons' listeners with one
        // that opens postboard building when linked and domain search otherwise.
        View.OnClickListener listener = v -> {
            if (linkedFlag) {
                startActivity(IntentFactory.intentForBuildingPostboard(getBaseActivity()));
            } else {
                startActivity(IntentFactory.intentForSearchDomain(getBaseActivity()));
            }
        };

        // Slide the bottom prompt in when there are no domains, out when there are some
        if (!availabilityFlag && numDomains == 0 && binding.viewModel.getRoot().getVisibility() != View.VISIBLE) {
            // numDomains is unboxed by these comparisons, so it must be non-null; the visibility
            // check keeps an already shown prompt from sliding up again.
            binding.viewModel.getRoot().startAnimation(slideUp);
        }

        // Slides out only while the prompt is visible; slideDown's listener sets it GONE when the
        // slide ends.
        if (!availabilityFlag && numDomains > 0 && binding.viewModel.getRoot().getVisibility() == View.VISIBLE) {
            binding.viewModel.getRoot().startAnimation(slideDown);
        }

        // availabilityFlag true shows the empty-state container instead of the folder list; the
        // prompt slides above only run when it is false.
        binding.scrollView.setVisibility(availabilityFlag ? View.GONE : View.VISIBLE);
        binding.container.setVisibility(availabilityFlag ? View.VISIBLE : View.GONE);

        // The prompt's button and the container's button always get the same text and listener.
        binding.viewModel.submitButton.setText(linkedFlag ? R.string.add_domains_to_the_market : R.string.register_a_domain);
        binding.viewModel.submitButton.setOnClickListener(listener);

        binding.submitButton.setText(linkedFlag ? R.string.add_domains_to_the_market : R.string.register_a_domain);
        binding.submitButton.setOnClickListener(listener);
    }

    @Override
    public void onReminders(String name, int folderCount, boolean empty) {
        binding.rowLayout6.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.textView7.setText("");
        remindersCount = folderCount;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the link state is refreshed after returning from any screen
        // started here.
        viewModel.loadRecentMarketLinks();
    }

    @Override
    public void onSalePending(String name, int folderCount, boolean empty) {
        binding.rowLayout7.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.textView8.setText("");
        salePendingCount = folderCount;
    }

    @Override
    public void onSold(String name, int folderCount, boolean empty) {
        binding.rowLayout8.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.textView9.setText("");
        soldCount = folderCount;
    }

    @Override
    public void onTrashed(String name, int folderCount, boolean empty) {
        binding.rowLayout9.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.textView10.setText("");
        trashedCount = folderCount;
    }

    @Override
    protected void doOnCreated(AbstractSettingsBinding2 dataBinding, Bundle savedInstanceState) {
        slideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
        slideDown = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);
        binding = dataBinding;
        // onCreateView can run again on the same fragment instance, so a presenter from an earlier
        // view is unsubscribed before it is replaced.
        if (viewModel != null) {
            viewModel.unsubscribeAll();
        }
        viewModel = new SellingFoldersPresenter(getBaseActivity(), this);
        // binding is assigned before the presenter is created and subscribed, since its callbacks
        // write into it.
        viewModel.subscribeToFolderEvents();
        this.binding.rowLayout4.setOnClickListener(view -> openSalesInbox(view));
        this.binding.rowLayout2.setOnClickListener(view -> openBrokered(view));
        // The archive row does not launch directly: it asks the presenter, which replies through
        // onArchiveFolderClick.
        this.binding.rowLayout1.setOnClickListener(view -> openArchive(view));
        this.binding.rowLayout7.setOnClickListener(view -> openSalePending(view));
        this.binding.rowLayout8.setOnClickListener(view -> openSold(view));
        this.binding.rowLayout3.setOnClickListener(view -> openFlagged(view));
        this.binding.rowLayout6.setOnClickListener(view -> openReminders(view));
        this.binding.rowLayout9.setOnClickListener(view -> openTrashed(view));
        this.binding.rowLayout5.setOnClickListener(view -> openMarketDomains(view));


        slideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Made visible at the start rather than the end, otherwise the prompt would stay
                // invisible while it slides up.
                binding.viewModel.getRoot().setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden only at the end so the prompt stays visible while it slides down.
                binding.viewModel.getRoot().setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    @Override
    protected void setUpToolbar() {

    }

    private void openSalesInbox(View view) {
        // Folder detail launches pass the folder key, fixed false, false and an empty string, and
        // the count last stored for that folder.
        Intent intent = IntentFactory.intentForInquiryFolderDetail(getBaseActivity(), getString(R.string.sales_inbox), "inbox", false, false, "", inboxCount);
        startActivity(intent);
    }

    private void openBrokered(View view) {
        Intent intent = IntentFactory.intentForInquiryFolderDetail(getBaseActivity(), getString(R.string.brokered), "brokered", false, false, "", brokeredCount);
        startActivity(intent);
    }

    private void openArchive(View view) {
        viewModel.openArchiveFolder();
    }

    private void openSalePending(View view) {
        Intent intent = IntentFactory.intentForInquiryFolderDetail(getBaseActivity(), getString(R.string.sale_pending), "sale_pending", false, false, "", salePendingCount);
        startActivity(intent);
    }

    private void openSold(View view) {
        Intent intent = IntentFactory.intentForInquiryFolderDetail(getBaseActivity(), getString(R.string.sold), "sold", false, false, "", soldCount);
        startActivity(intent);
    }

    private void openFlagged(View view) {
        Intent intent = IntentFactory.intentForInquiryFolderDetail(getBaseActivity(), getString(R.string.flagged), "flagged", false, false, "", flaggedCount);
        startActivity(intent);
    }

    private void openReminders(View view) {
        Intent intent = IntentFactory.intentForInquiryFolderDetail(getBaseActivity(), getString(R.string.reminders), "reminders", false, false, "", remindersCount);
        startActivity(intent);
    }

    private void openTrashed(View view) {
        Intent intent = IntentFactory.intentForInquiryFolderDetail(getBaseActivity(), getString(R.string.trashed), "trashed", false, false, "", trashedCount);
        startActivity(intent);
    }

    private void openMarketDomains(View view) {
        Intent intent = IntentFactory.intentForMarketDomains(getBaseActivity(), marketDomainsCount);
        startActivity(intent);
    }

    @Override
    public void onArchiveFolderClick(String name) {
        // The folder key comes from the presenter here rather than a fixed string, while the title
        // is always the archived resource.
        Intent intent = IntentFactory.intentForInquiryFolderDetail(getBaseActivity(), getString(R.string.archived), name, false, false, "", archiveCount);
        startActivity(intent);
    }
}
