/*
 * Shows the domains that DomainPricePresenter parses in a DomainPriceAdapter list and keeps the
 * presenter's latest list in the domains field, which both buttons pass back to it: the secondary
 * button fetches appraisal prices and the primary one continues. onContinue submits through a new
 * AddDomainsPresenter. When that finishes, onAddDomainsCompleted opens the completed screen with
 * the "from_manage_page" flag, while onAddDomainsFinished just closes. onDestroy cancels the
 * appraisal request and the subscriptions.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlelin.R;
import com.torlelin.adapter.market.DomainPriceAdapter;
import com.torlelin.binding.EstibotDomainsBindingBase;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.market.ValidateDomainsResponse;
import com.torlelin.presenter.market.AddDomainsPresenter;
import com.torlelin.presenter.market.DomainPricePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets the sale price of domains being put on the market ("validate_domains", as JSON) and
 * whether each is for sale; prices can be filled in from an appraisal. "from_manage_page" tells
 * whether the user came from the Manage tab.
 */
public class SetPriceListActivity extends BaseActivityMarket<EstibotDomainsBindingBase> implements DomainPricePresenter.DomainPriceView,
        AddDomainsPresenter.AddDomainsView {

    private DomainPricePresenter viewModel;
    private DomainPriceAdapter adapter;
    /**
     * The list starts empty, so a tap before onDomains passes an empty list rather than null.
     * onDomains then replaces it with the presenter's list.
     */
    private List<ValidateDomainsResponse.ValidateDomainResult> domains = new ArrayList<>();

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_set_price_list;
    }

    @Override
    protected void doOnCreated(EstibotDomainsBindingBase binding, Bundle savedInstanceState) {
        // The adapter starts without rows; they arrive through onDomains.
        adapter = new DomainPriceAdapter(this, new ArrayList<>());
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerList.setAdapter(adapter);
        viewModel = new DomainPricePresenter(this, getIntent().getStringExtra("validate_domains"), this);
        binding.secondaryButton.setOnClickListener(view -> viewModel.loadEstibotPrices(domains));
        binding.primaryButton.setOnClickListener(view -> viewModel.continueWithForSale(domains));
        // The presenter decides through onMultipleDomains and onHeader whether the count header
        // shows and what it says.
        viewModel.showMultipleDomainsHeader();
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbarLayout.toolbar(), true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any appraisal still running, in addition to dropping the subscriptions.
        viewModel.cancelEstibotRequest();
        viewModel.unsubscribeAll();
    }

    @Override
    public void onDomains(List<ValidateDomainsResponse.ValidateDomainResult> domains) {
        this.domains = domains;
        // Clearing first makes a second call replace the rows instead of appending to them.
        adapter.clearItems();
        adapter.addItems(domains);
    }

    @Override
    public void onHeader(String localizedHeader) {
        bind.textCount.setText(localizedHeader);
    }

    @Override
    public void onEstibotStatusChanged(String processingStatus) {
        // The button stays disabled, showing the progress text, until onEstibotFinished hides it.
        bind.secondaryButton.setEnabled(false);
        bind.secondaryButton.setText(processingStatus);
    }

    @Override
    public void onEstibotFinished() {
        bind.secondaryButton.setVisibility(View.GONE);
        // Only the rows are redrawn so the new prices appear; the list reference itself is
        // unchanged here.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAddDomainsFinished() {
        // Closes without opening the completed screen, unlike onAddDomainsCompleted.
        finish();
    }

    @Override
    public void onContinue(String domainsJson, int count) {
        // the priced domains go to the market; the completed screen opens once they are added
        new AddDomainsPresenter(this, domainsJson, this).submitDomains(count > 0);
    }

    @Override
    public void onAddDomainsCompleted() {
        // A missing "from_manage_page" extra counts as false.
        startActivity(IntentFactory.intentForAddDomainsMarketCompleted(this, getIntent().getBooleanExtra("from_manage_page", false)));
        finish();
    }

    @Override
    public void onLoading(boolean isLoading) {
        if (isLoading) {
            showLoadingDialog("");
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void onMultipleDomains(boolean hasMultipleDomains) {
        // With one domain the count header is hidden.
        bind.textCount.setVisibility(hasMultipleDomains ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {
    }
}
