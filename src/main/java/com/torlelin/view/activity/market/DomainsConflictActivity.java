/*
 * Lists the domains that failed validation and lets the user remove them one by one or all at
 * once, then continue. DomainValidationPresenter reads the "validate_domains" extra, and
 * loadConflictingDomains sends the list back to onDomainsConflict. Each row gets a
 * ValidateDomainItem that reports delete taps to this activity. A confirm dialog then passes the
 * row's view through removeDomain so onDomainRemoved can drop that exact view. onContinue opens
 * the price list only for non-empty data, and always closes this screen.
 */
package com.torlelin.view.activity.market;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannedString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.torlelin.R;
import com.torlelin.binding.AdapterRemoveDomainBinding;
import com.torlelin.binding.SimpleScreenBinding;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.f.q1.market.ValidateDomainItem;
import com.torlelin.presenter.market.DomainValidationPresenter;
import com.torlelin.model.market.ValidateDomainsResponse;
import com.torlelin.view.custom.SpanFormatter;

import java.util.List;

public class DomainsConflictActivity extends BaseActivityMarket<SimpleScreenBinding>
        implements DomainValidationPresenter.DomainValidationView, ValidateDomainItem.DomainDeleteListener {

    private DomainValidationPresenter viewModel;
    private SimpleScreenBinding binding;
    /**
     * Read from the intent and passed on unchanged to the price-list screen in onContinue.
     */
    private boolean isFromManagePage;

    private void onContinueClick(View view) {
        viewModel.continueWithValidDomains();
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    @Override
    protected void doOnCreated(SimpleScreenBinding binding, Bundle savedInstanceState) {
        String bundle = getIntent().getStringExtra("validate_domains");
        isFromManagePage = getIntent().getBooleanExtra("from_manage_page", false);
        this.binding = binding;
        viewModel = new DomainValidationPresenter(this, bundle, this);

        this.binding.actionButton.setOnClickListener(this::onContinueClick);

        // Loading starts only after the continue button is wired and the presenter exists.
        viewModel.loadConflictingDomains();
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_market_domains_with_conflict;
    }

    @Override
    public void onDomainsConflict(List<ValidateDomainsResponse.ValidateDomainResult> results) {
        // The container is cleared first, so a repeated call rebuilds the list instead of
        // appending duplicates.
        binding.contentLayout.removeAllViews();
        for (ValidateDomainsResponse.ValidateDomainResult r : results) {
            // Inflated with no parent, so the container supplies the layout params when the row is
            // added. The row's root view is also the holder its ValidateDomainItem reports back.
            View template = getLayoutInflater().inflate(R.layout.adapter_remove_domain, null);
            final AdapterRemoveDomainBinding item = DataBindingUtil.bind(template);

            item.setViewModel(new ValidateDomainItem(template, r, DomainsConflictActivity.this));
            binding.contentLayout.addView(template);
        }

    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {

    }


    @Override
    public void onDomainDeleteConfirmation(String domain, View holder) {
        showConfirmDialog(domain, holder);
    }

    @Override
    public void onDomainRemoved(View holder) {
        // Only removes the view. The presenter keeps its own list of domains.
        binding.contentLayout.removeView(holder);
    }

    private void onRemoveDomainConfirmed(String domain, View holder, DialogInterface dialog, int id) {
        viewModel.removeDomain(domain, holder);
    }

    private void onRemoveAllConfirmed(DialogInterface dialog, int id) {
        // Confirming "remove all" calls validateAndContinue. This screen doesn't clear the rows
        // itself.
        viewModel.validateAndContinue();
    }

    private void showConfirmDialog(String domain, View holder) {
        // The domain is styled and then inserted by SpanFormatter, so its spans survive inside the
        // formatted message.
        SpannableString truncatedString = AppUtils.styleText(this, domain);
        SpannedString message = SpanFormatter.format(getString(R.string.are_you_sure_you_want_to_remove_names), truncatedString);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomThemeDialog);
        builder.setTitle(R.string.remove_domain);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.remove, (dialog, which) -> {
            onRemoveDomainConfirmed(domain, holder, dialog, which);
        });
        // A null listener makes Cancel just close the dialog.
        builder.setNegativeButton(R.string.dialog_cancel, null);
        builder.show();
    }

    private void showRemoveAllConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomThemeDialog);
        builder.setTitle(R.string.remove_all);
        builder.setMessage(R.string.are_you_sure_you_want_to_remove_all_items_conflict);
        builder.setPositiveButton(R.string.remove, (dialog, which) -> {
            onRemoveAllConfirmed(dialog, which);
        });
        builder.setNegativeButton(R.string.dialog_cancel, null);
        builder.show();
    }

    @Override
    public void onContinue(String data) {
        // Data that equals "[]" (any case) means nothing is left to price. The screen then closes
        // without opening the price list.
        if (!"[]".equalsIgnoreCase(data)) {
            startActivity(IntentFactory.intentForSetPriceList(this, data, isFromManagePage));
        }
        finish();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_domains_conflict_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_remove_all) {
            showRemoveAllConfirmDialog();
        }
        // Other items, such as toolbar navigation, still reach the base class. After the dialog
        // opens, remove-all falls through to the base class as well.
        return super.onOptionsItemSelected(item);
    }
}
