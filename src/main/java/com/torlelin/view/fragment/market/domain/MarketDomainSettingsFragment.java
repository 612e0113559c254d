/*
 * Lists actions for one market domain as toolbar rows, and routes each tap through a
 * DomainActionsPresenter whose click callbacks start the matching activity. doOnCreated reads
 * "market_domain", keeps the binding, creates the presenter and wires six rows, and every callback
 * relies on those fields being set. Removal takes two steps. The remove row calls removeDomain,
 * onDomainRemoveDataClick then shows a confirmation dialog, and only its remove button calls
 * deleteDomain. Progress for the removal arrives through onLoadingRemove and the outcome through
 * onDomainRemove.
 */
package com.torlelin.view.fragment.market.domain;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.torlelin.R;
import com.torlelin.binding.ToolbarBinding5;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.presenter.market2.DomainActionsPresenter;
import com.torlelin.view.fragment.market.BaseFragmentMarket;

public class MarketDomainSettingsFragment extends BaseFragmentMarket<ToolbarBinding5> implements DomainActionsPresenter.DomainActionsView {

    /**
     * Set in doOnCreated; the "loaded" callbacks reveal rows through its toolbar, so they assume
     * that has run.
     */
    private ToolbarBinding5 binding;
    private DomainActionsPresenter viewModel;

    @Override
    public void onBrokerageDataClick(String domain) {
        startActivity(IntentFactory.intentForBrokerage(getBaseActivity(), domain));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops presenter subscriptions so no callback touches this fragment after it is
        // destroyed.
        viewModel.unsubscribeAll();
    }

    @Override
    public void onDomainRedirectDataClick(String domain) {
        startActivity(IntentFactory.intentForDomainRedirect(getBaseActivity(), domain));
    }

    @Override
    public void onDomainRemove(boolean success) {
        // Only a successful removal gives feedback: a toast, then the host activity closes. A
        // false result does nothing here.
        if(success) {
            Toast.makeText(getBaseActivity(), R.string.removed, Toast.LENGTH_SHORT).show();
            getBaseActivity().finish();
        }
    }

    @Override
    public void onDomainRemoveDataClick(String domain) {
        showConfirmDialog(domain);
    }

    @Override
    public void onGenericError(String message) {
        getBaseActivity().showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {
    }

    @Override
    public void onHistoricalDataClick(String domain) {
        startActivity(IntentFactory.intentForHistoricalData(getBaseActivity(), domain));
    }

    @Override
    public void onHistoricalDataLoaded() {
        // The third, fourth and sixth rows appear only after their data loads; the other three
        // rows are never toggled in this class.
        binding.toolbar.thirdRow.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLandingPageDataClick(String domain, String registrar) {
        startActivity(IntentFactory.intentForLandingPage(getBaseActivity(), domain, registrar));
    }

    @Override
    public void onLandingPageDataLoaded() {
        binding.toolbar.fourthRow.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingRemove(boolean loading) {
        // true shows the "removing" loading dialog and false hides it, so the presenter must send
        // false to dismiss it.
        if(loading) {
            getBaseActivity().showLoadingDialog(getString(R.string.removing));
        } else {
            getBaseActivity().hideLoadingDialog();
        }
    }

    @Override
    public void onSalesSettingsDataClick(String info, boolean showOnDns, String binValidUntil) {
        startActivity(IntentFactory.intentForSalesSettings(getBaseActivity(), info, showOnDns, binValidUntil));
    }

    @Override
    public void onSalesSettingsDataLoaded() {
        binding.toolbar.sixthRow.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the confirmation text by inserting the domain into the message string and applying
     * medium-font spans.
     */
    public void showConfirmDialog(String domain) {

        CharSequence message = AppUtils.applyMediumFontSpans(getContext(), getString(R.string.remove_market_message, domain));

        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity(), R.style.CustomThemeDialog);

        builder.setTitle(R.string.remove_domain);
        builder.setMessage(message);
        // Only the positive button starts the deletion. Cancel has a null listener, so the dialog
        // simply closes and nothing else happens.
        builder.setPositiveButton(getString(R.string.dialog_remove), (dialog, id) -> onRemoveConfirmed(dialog, id));
        builder.setNegativeButton(getString(R.string.dialog_cancel), null);
        builder.show();
    }

    @Override
    protected void doOnCreated(ToolbarBinding5 binding, Bundle savedInstanceState) {
        String domain = getArguments().getString("market_domain");
        this.binding = binding;
        viewModel = new DomainActionsPresenter(getBaseActivity(), domain, this);

        this.binding.toolbar.sixthRow.setOnClickListener(this::onSalesSettingsButtonClick);
        this.binding.toolbar.thirdRow.setOnClickListener(this::onHistoricalDataButtonClick);
        this.binding.toolbar.firstRow.setOnClickListener(this::onBrokerageButtonClick);
        this.binding.toolbar.fourthRow.setOnClickListener(this::onLandingPageButtonClick);
        this.binding.toolbar.secondRow.setOnClickListener(this::onDomainRedirectButtonClick);
        // The fifth row calls removeDomain, not deleteDomain, so nothing is deleted until the
        // dialog is confirmed.
        this.binding.toolbar.fifthRow.setOnClickListener(this::onRemoveButtonClick);
    }

    private void onSalesSettingsButtonClick(View view) {
        viewModel.openSalesSettings();
    }

    private void onHistoricalDataButtonClick(View view) {
        viewModel.openHistoricalData();
    }

    private void onBrokerageButtonClick(View view) {
        viewModel.openBrokerage();
    }

    private void onLandingPageButtonClick(View view) {
        viewModel.openLandingPage();
    }

    private void onDomainRedirectButtonClick(View view) {
        viewModel.openDomainRedirect();
    }

    private void onRemoveButtonClick(View view) {
        viewModel.removeDomain();
    }

    /**
     * Both parameters are unused; the signature matches DialogInterface.OnClickListener so the
     * lambda can forward to it.
     */
    private void onRemoveConfirmed(DialogInterface dialog, int which) {
        viewModel.deleteDomain();
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.fragment_market_domain_settings;
    }

    @Override
    protected void setUpToolbar() {
        // Empty
    }
}
