/*
 * Summarizes the domains that are ready to transfer and starts the payment for them. The
 * "criteria_issue" and "transfer_id" extras, with -1 when the id is absent, go to
 * DomainTransferListPresenter. The presenter loads the transfers and reports a header, a total and
 * the domain list through the view callbacks. The "pay" button forwards the total text shown on
 * screen to the transfer payment methods screen. An EventBus subscription that closes the screen
 * is held from onStart until onDestroy, when the presenter is also cancelled.
 */
package com.torlelin.view.activity;

import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torlelin.R;
import com.torlelin.binding.AbstractProgressBinding;
import com.torlelin.binding.AdapterDomainReadyTransferExpandItemBinding;
import com.torlelin.binding.ItemDetailBinding;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.Domain;
import com.torlelin.model.DomainsTransfer;
import com.torlelin.model.Event;
import com.torlelin.transfer.actions.TertiaryLinkItem;
import com.torlelin.model.detail.DomainTitleViewModel;
import com.torlelin.presenter.DomainTransferListPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Summary of the domains ready to transfer, with the total and a button to pay. Event TRANSFER_PAYMENT_FINISHED closes
 * the screen.
 */
public class DomainsReadyTransferSummaryActivity extends BaseIntersectableActivity implements DomainTransferListPresenter.TransferListView {

    private AbstractProgressBinding binding;
    private DomainTransferListPresenter viewModel;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_domains_ready_transfer_summary;
    }

    @Override
    protected void doOnCreated() {
        String issue = getIntent().getStringExtra("criteria_issue");
        int transferId = getIntent().getIntExtra("transfer_id", -1);
        binding = (AbstractProgressBinding) getDataBinding();
        viewModel = new DomainTransferListPresenter(this, issue, transferId, this);

        viewModel.loadDomains();

        setupIntersectionViews(binding.coordinator,
                binding.toolbar.toolbar(),
                binding.scrollView,
                binding.bottomSection);

        binding.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The total comes from the text view set by onTotalChanged, so this sends whatever
                // total was last shown.
                startActivity(IntentFactory.intentForTransferPaymentMethods(
                        DomainsReadyTransferSummaryActivity.this,
                        binding.messageText.getText().toString()));
            }
        });
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onHeaderDescription(CharSequence text) {
        binding.titleText.setText(text);
    }

    @Override
    public void onTotalChanged(String total) {
        binding.messageText.setText(total);
    }

    @Override
    public void onDomainsLoad(List<DomainsTransfer> transfers) {
        // Only the first two domains are shown; the rest are summarized in a "see more" row
        boolean seeMore = transfers.size() > 2;
        // For example, 5 transfers give 2 domain rows and one "see more" row that counts 3.
        int amount = seeMore ? 2 : transfers.size();

        // Rows are cleared first so that a second load replaces the summary instead of adding to
        // it.
        binding.middleSection.removeAllViews();

        for (int i = 0; i < amount; i++) {
            View view = getLayoutInflater().inflate(R.layout.adapter_domain_ready_transfer_expand_item, null);
            // The local binding hides the field of the same name, which is why the field is
            // reached through this.binding below.
            AdapterDomainReadyTransferExpandItemBinding binding = (AdapterDomainReadyTransferExpandItemBinding) DataBindingUtil.bind(view);
            binding.setViewModel(new DomainTitleViewModel(new Domain(transfers.get(i).getDomain()), this));
            this.binding.middleSection.addView(view);
        }

        if (seeMore) {
            View view = getLayoutInflater().inflate(R.layout.view_summary_expand_domains, null);
            ItemDetailBinding binding = (ItemDetailBinding) DataBindingUtil.bind(view);
            binding.setViewModel(new TertiaryLinkItem(transfers.size() - amount));
            this.binding.middleSection.addView(view);
        }

        // The check is delayed so the inflated rows are laid out before intersections are
        // measured.
        new Handler().postDelayed(this::runIntersectionCheck, 100);

        binding.topSection.setVisibility(View.VISIBLE);
        binding.bottomSection.setVisibility(View.VISIBLE);
    }

    private void runIntersectionCheck() {
        getIntersectionViews().checkIntersection();
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {

    }

    @Subscribe
    public void onEvent(Event event) {
        if (Event.TRANSFER_PAYMENT_FINISHED == event.getType()) {
            finish();
        }
    }


    @Override
    public void onLoading(boolean isLoading) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onEmptyDomains() {
            finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus rejects a second registration, and onStart runs on every return to the screen.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling the presenter after unregistering stops work started for this screen.
        viewModel.cancel();
    }



}
