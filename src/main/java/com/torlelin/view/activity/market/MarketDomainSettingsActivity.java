/*
 * Shows a market domain's settings as a panel of six actions. DomainDetailsPresenter loads the
 * domain and fills the header texts; its onDomainSettingsLoaded callback then creates
 * DomainActionsPresenter, which the action buttons call and which answers by opening sales
 * settings, historical data, brokerage, landing page or redirect screens, or by asking to remove
 * the domain. The first presenter exists from creation, the second only after the domain has
 * loaded, so the button handlers need that load to have finished. A retryable error shows a panel
 * whose retry button reloads the domain.
 */
package com.torlelin.view.activity.market;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.torlelin.R;
import com.torlelin.binding.ToolbarPanelBinding;
import com.torlelin.presenter.market.DomainDetailsPresenter;
import com.torlelin.presenter.market2.DomainActionsPresenter;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.market.MarketDomainInfo;

public class MarketDomainSettingsActivity extends BaseActivityMarket<ToolbarPanelBinding> implements DomainDetailsPresenter.DomainDetailsView, DomainActionsPresenter.DomainActionsView {

    private ToolbarPanelBinding binding;
    private DomainDetailsPresenter viewModel;
    private DomainActionsPresenter viewModelSettings;

    /**
     * Every action handler calls viewModelSettings, which is only assigned in
     * onDomainSettingsLoaded.
     */
    private void onPrimaryActionClick(View view) {
        viewModelSettings.openSalesSettings();
    }

    private void onSecondaryActionClick(View view) {
        viewModelSettings.openHistoricalData();
    }

    private void onTertiaryActionClick(View view) {
        viewModelSettings.openBrokerage();
    }

    private void onQuaternaryActionClick(View view) {
        viewModelSettings.openLandingPage();
    }

    private void onQuinaryActionClick(View view) {
        viewModelSettings.openDomainRedirect();
    }

    private void onSenaryActionClick(View view) {
        viewModelSettings.removeDomain();
    }

    /**
     * Reached only from the positive button of the confirm dialog; the removal result comes back
     * through onLoadingRemove and onDomainRemove.
     */
    private void onRemoveConfirmed(DialogInterface dialogInterface, int i) {
        viewModelSettings.deleteDomain();
    }

    @Override
    public void onDomainListPrice(String domainListPrice) {
        binding.subtitleText.setText(domainListPrice);
    }

    @Override
    public void onFloorPrice(String floorPrice) {
        binding.titleText.setText(floorPrice);
        // Enable empty layout
        binding.headerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMinOffer(String minOffer) {
        binding.labelText.setText(minOffer);
        // Enable empty layout
        binding.headerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMarketDomain(String domain) {
        binding.valueText.setText(domain);
    }

    @Override
    public void onLoadingRemove(boolean enable) {
        if (enable) {
            showLoadingDialog(getString(R.string.removing));
        } else {
            hideLoadingDialog();
        }

    }

    /**
     * The three loaded callbacks each set one action visible; doOnCreated already makes all six
     * visible at start.
     */
    @Override
    public void onHistoricalDataLoaded() {
        binding.emptyState.secondaryAction.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSalesSettingsDataLoaded() {
        binding.emptyState.primaryAction.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLandingPageDataLoaded() {
        binding.emptyState.quaternaryAction.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the action presenter from the loaded domain and its info, then reveals the scrolling
     * panel that holds the actions.
     */
    @Override
    public void onDomainSettingsLoaded(String domain, MarketDomainInfo domainInfo) {
        viewModelSettings = new DomainActionsPresenter(this, domain, domainInfo, this);
        binding.scroll.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingExtraContent(boolean enable) {
        binding.contentFrame.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onSalesSettingsDataClick(String info, boolean showOnDns, String binValidUntil) {
        startActivity(IntentFactory.intentForSalesSettings(this, info, showOnDns, binValidUntil));
    }

    @Override
    public void onHistoricalDataClick(String domain) {
        startActivity(IntentFactory.intentForHistoricalData(this, domain));
    }

    @Override
    public void onBrokerageDataClick(String domain) {
        startActivity(IntentFactory.intentForBrokerage(this, domain));
    }

    @Override
    public void onLandingPageDataClick(String domain, String pageName) {
        startActivity(IntentFactory.intentForLandingPage(this, domain, pageName));
    }

    @Override
    public void onDomainRedirectDataClick(String domain) {
        startActivity(IntentFactory.intentForDomainRedirect(this, domain));
    }

    @Override
    public void onDomainRemoveDataClick(String domain) {
        showConfirmDialog(domain);
    }

    @Override
    public void onGenericError(String errorMessage) {

    }

    /**
     * A false result does nothing here, so the screen stays open.
     */
    @Override
    public void onDomainRemove(boolean result) {
        if (result) {
            Toast.makeText(this, R.string.removed, Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    /**
     * The action presenter exists only if the domain finished loading, hence the null check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.unsubscribeAll();
        if (viewModelSettings != null) {
            viewModelSettings.unsubscribeAll();
        }
    }

    @Override
    public void onGenericErrorRetryable(String errorString) {
        // Shows the error panel with the message; retry reloads the domain and hides the panel at
        // once, before the new load finishes. Each error sets a new listener, replacing the
        // previous one.
        binding.loadingState.messageText.setText(errorString);
        binding.loadingState.getRoot().setVisibility(View.VISIBLE);
        binding.loadingState.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.loadDomain();
                binding.loadingState.getRoot().setVisibility(View.GONE);
            }
        });
    }

    /**
     * The domain name appears in the message with medium-font spans; only the positive button
     * acts, and cancel just dismisses.
     */
    public void showConfirmDialog(String domainName) {
        CharSequence message = AppUtils.applyMediumFontSpans(this, getString(com.torlelin.R.string.remove_market_message, domainName));
        AlertDialog.Builder builder = new AlertDialog.Builder(this, com.torlelin.R.style.CustomThemeDialog);
        builder.setTitle(com.torlelin.R.string.remove_domain);
        builder.setMessage(message);
        builder.setPositiveButton(this.getString(com.torlelin.R.string.dialog_remove), (dialogInterface, i) -> {
            onRemoveConfirmed(dialogInterface, i);
        });
        builder.setNegativeButton(this.getString(com.torlelin.R.string.dialog_cancel), null);

        builder.show();
    }

    @Override
    protected void doOnCreated(ToolbarPanelBinding binding, Bundle savedInstanceState) {
        // The domain comes from the domain_name extra; the details presenter is created here so it
        // is ready when loadDomain runs at the end.
        String marketDomain = getIntent().getStringExtra("domain_name");
        this.binding = binding;
        viewModel = new DomainDetailsPresenter(this, marketDomain, this);

        // Buttons map in order to the action presenter's sales settings, historical data,
        // brokerage, landing page, redirect and removal calls.
        this.binding.emptyState.primaryAction.setOnClickListener(this::onPrimaryActionClick);
        this.binding.emptyState.secondaryAction.setOnClickListener(this::onSecondaryActionClick);
        this.binding.emptyState.tertiaryAction.setOnClickListener(this::onTertiaryActionClick);
        this.binding.emptyState.quaternaryAction.setOnClickListener(this::onQuaternaryActionClick);
        this.binding.emptyState.quinaryAction.setOnClickListener(this::onQuinaryActionClick);
        this.binding.emptyState.senaryAction.setOnClickListener(this::onSenaryActionClick);

        // All six actions start visible; the loaded callbacks only set visible again.
        this.binding.emptyState.primaryAction.setVisibility(View.VISIBLE);
        this.binding.emptyState.secondaryAction.setVisibility(View.VISIBLE);
        this.binding.emptyState.tertiaryAction.setVisibility(View.VISIBLE);
        this.binding.emptyState.quaternaryAction.setVisibility(View.VISIBLE);
        this.binding.emptyState.quinaryAction.setVisibility(View.VISIBLE);
        this.binding.emptyState.senaryAction.setVisibility(View.VISIBLE);

        viewModel.loadDomain();
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_market_domain_settings;
    }
}
