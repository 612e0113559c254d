/*
 * Shows the first two domains queued for a transfer, a link counting any others, a total text and
 * a job name field, and starts the transfer with the entered name. doOnCreated builds
 * DomainTransferPresenter2, which answers through the DomainTransferView callbacks; these fill the
 * domain rows, the summary text and the input. To remove a domain, the user confirms in a dialog,
 * and the presenter then removes the domain, refreshes the list and recomputes the total. A
 * REMOVED_DOMAIN_REGISTRAR_TRANSFER event on EventBus also refreshes the list, and the
 * subscription lasts from onStart until onDestroy.
 */
package com.torlelin.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.torlelin.R;
import com.torlelin.binding.ImageButtonTextBinding;
import com.torlelin.binding.InputFormBinding3;
import com.torlelin.binding.ItemDetailBinding;
import com.torlelin.presenter.DomainTransferPresenter2;
import com.torlelin.model.detail.DomainTransferViewModel;
import com.torlelin.transfer.actions.TertiaryLinkItem;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.DomainTransferTorlelin;
import com.torlelin.model.Event;
import com.torlelin.view.custom.SpanFormatter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Summary step of a transfer to Torlelin. It lists the chosen domains, collects a job name and
 * starts the transfer job.
 */
public class TransferDomainsTorlelinInSummaryActivity extends BaseIntersectableActivity implements DomainTransferPresenter2.DomainTransferView {

    private InputFormBinding3 binding;
    /**
     * Every user action and list reload on this screen goes through this presenter.
     */
    private DomainTransferPresenter2 viewModel;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_transfer_domains_in_summary;
    }

    @Override
    protected void doOnCreated() {
        binding = (InputFormBinding3) getDataBinding();

        boolean whoisEnabled = getIntent().getBooleanExtra("whois_enabled", false);
        String whoisChoice = getIntent().getStringExtra("whois_type");

        // A missing whois_enabled extra is treated as false, and a missing whois_type extra is
        // passed as null.
        viewModel = new DomainTransferPresenter2(this, whoisEnabled, whoisChoice);
        binding.button.setOnClickListener(view -> {
            // An empty job name does nothing: no request is made and no error is shown.
            if (!TextUtils.isEmpty(binding.inputField.getText())) {
                viewModel.startTransfer(binding.inputField.getText().toString());
            }
        });

        // The list is requested before setupIntersectionViews runs. checkIntersections still runs
        // after it, because onDomainsLoad posts that check 100 ms later, even when the presenter
        // answers at once.
        viewModel.loadDomains();

        setupIntersectionViews(binding.coordinator, binding.toolbar.toolbar(), binding.thirdRow, binding.firstRow);
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDomainsLoad(List<DomainTransferTorlelin> domains) {
        int maxVisibleDomains = 2;
        // Example: with 5 domains, showExpandDomains is true, 2 rows are drawn and the expand link
        // counts 5 - 2 = 3. With 2 domains, both rows are drawn and no link is added. With 0
        // domains, nothing is added.
        boolean showExpandDomains = domains.size() > maxVisibleDomains;
        int totalToShow = showExpandDomains ? maxVisibleDomains : domains.size();

        // Old rows are cleared first, so a refresh after a removal replaces the list instead of
        // adding to it.
        binding.secondRow.removeAllViews();
        // Show at most maxVisibleDomains names
        for (int i = 0; i < totalToShow; i++) {
            ImageButtonTextBinding domainListBinding = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.adapter_domain_transfer_to_torlelin_summary_item, null));
            // Each row's callback receives its domain and opens the remove confirmation for it.
            domainListBinding.setItem(new DomainTransferViewModel(this, domains.get(i), domain -> {
                showConfirmDialog(domain);
            }));
            binding.secondRow.addView(domainListBinding.getRoot());
        }
        // If has more names add expand button to see all names
        if (showExpandDomains) {
            ItemDetailBinding expandListBinding = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.view_summary_expand_domains, null));
            // The link is given only the number of hidden domains, not the domains themselves.
            expandListBinding.setViewModel(new TertiaryLinkItem(domains.size() - totalToShow));
            binding.secondRow.addView(expandListBinding.getRoot());
        }

        // The delay lets the new rows lay out before overlaps with the toolbar and the other rows
        // are measured.
        new Handler().postDelayed(this::checkIntersections, 100);
    }

    @Override
    public void onGenericErrorRetryable(String message) {
    }

    @Override
    public void onEmptyDomains() {
        // When no domains are left, for example after the last one is removed, there is nothing to
        // summarize, so the screen closes.
        finish();
    }

    @Override
    public void onJobSuggestedNameLoad(String jobName) {
        binding.inputField.setText(jobName);
    }

    @Override
    public void onLoading(boolean isLoading) {
        // Wrapping the work in runOnUiThread lets the presenter call this from any thread. The
        // dialog is shown with an empty message.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isLoading) {
                    showLoadingDialog("");
                } else {
                    hideLoadingDialog();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The guard is needed because onStart runs each time the screen returns to the foreground,
        // while unregistering happens only in onDestroy. greenrobot EventBus throws if a
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onTotalChanged(String totalText) {
        binding.summaryText.setText(totalText);
    }

    @Override
    public void onTransferStarts(int jobId, String jobName) {
        // The screen closes after opening the new job's details, so Back does not return to a
        // summary that has already been submitted.
        Intent intent = IntentFactory.intentForTransferToTorlelinDetails(this, jobId, jobName);
        startActivity(intent);
        finish();
    }

    @Subscribe
    public void onEvent(Event event) {
        // Only events of type REMOVED_DOMAIN_REGISTRAR_TRANSFER reload the list; all others are ignored.
        if (Event.REMOVED_DOMAIN_REGISTRAR_TRANSFER == event.getType()) {
            viewModel.refreshDomains();
        }
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    protected void showConfirmDialog(DomainTransferTorlelin domain) {
        // The domain name is set in medium weight and inserted into the dialog text by
        // SpanFormatter.
        SpannableString bold = AppUtils.createMediumSpannable(this, domain.getDomain());
        SpannedString highlightTerms = SpanFormatter.format(getString(R.string.dialog_transfer_remove_item_content), bold);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.CustomThemeDialog);
        alertDialog.setTitle(getString(R.string.remove_item));
        alertDialog.setMessage(highlightTerms);
        alertDialog.setPositiveButton(getString(R.string.dialog_remove),
                (dialog, which) -> {
                    removeDomainAfterConfirm(domain, dialog, which);
                });
        // With a null listener, Cancel only dismisses the dialog and keeps the domain.
        alertDialog.setNegativeButton(getString(R.string.dialog_cancel), null);
        alertDialog.show();
    }

    private void removeDomainAfterConfirm(DomainTransferTorlelin domain, DialogInterface dialog, int which) {
        // The order matters: remove the domain, reload the rows, recompute the total text, then
        // close the dialog.
        viewModel.removeDomain(domain);
        viewModel.refreshDomains();
        viewModel.updateTotal();
        dialog.dismiss();
    }

    private void checkIntersections() {
        getIntersectionViews().checkIntersection();
    }
}
