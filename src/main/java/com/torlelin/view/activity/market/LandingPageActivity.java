/*
 * Binds the landing settings form to a presenter that fills it through callbacks after
 * populateView and collects it again in onSaveClick. The type spinner is backed by LANDING_TYPES,
 * and onPPCParking, onSalesForm and onAffiliatePlus select its positions 0, 1 and 2, so that
 * array's order must match them. Choosing a category pushes its subcategories through the
 * presenter back to onSubcategoryChanged, which rebuilds the subcategory spinner. The save button
 * runs the name-server auto fix, while the cancel button is the one that saves the settings.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.torlelin.R;
import com.torlelin.adapter.KeywordCategoryAdapter;
import com.torlelin.binding.SettingsFormBinding4;
import com.torlelin.model.market.KeywordCategory;
import com.torlelin.model.market.LandingType;
import com.torlelin.presenter.market.DomainLandingPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Landing page settings of a market domain: whether the domain shows a landing page and which
 * one (parking with ads, sales form, affiliate), its category, the sale banner and the keyword
 * lock. The domain's settings come as JSON under "market_domain_info", the domain under
 * "market_domain". Name servers that do not point at the parking service can be fixed from here.
 */
public class LandingPageActivity extends BaseActivityMarket<SettingsFormBinding4> implements DomainLandingPresenter.DomainLandingView {

    /** Landing page types, in the order of the type spinner. */
    private static final String[] LANDING_TYPES = {LandingType.PPC_PARKING, LandingType.SALES_FORM, LandingType.AFFILIATE_PLUS};

    private DomainLandingPresenter viewModel;
    /**
     * Replaced by onCategories; the category spinner's positions index into this list.
     */
    private List<KeywordCategory> categories = new ArrayList<>();
    /**
     * Replaced by onSubcategoryChanged and never null, so onSaveClick and onSubCategory use it
     * without null checks.
     */
    private List<String> subCategories = new ArrayList<>();

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_landing_page;
    }

    @Override
    protected void doOnCreated(SettingsFormBinding4 binding, Bundle savedInstanceState) {
        viewModel = new DomainLandingPresenter(this, getIntent().getStringExtra("market_domain_info"),
                getIntent().getStringExtra("market_domain"), this);
        binding.currencySpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, LANDING_TYPES));
        // A selection maps straight to a landing type by position, so the spinner items and
        // LANDING_TYPES share one order.
        binding.currencySpinner.setOnItemSelectedListener(new SimpleSelection(position -> viewModel.handleLandingPage(LANDING_TYPES[position])));
        binding.countrySpinner.setOnItemSelectedListener(new SimpleSelection(position ->
                viewModel.notifySubcategoryChanged(categories.get(position).getSubCategories())));
        // Toggling shows or hides the landing sections through onLandingPage; its setChecked with
        // the value the switch already holds does not fire this listener again, since
        // CompoundButton only notifies on a change.
        binding.switchThree.setOnCheckedChangeListener((button, checked) -> onLandingPage(checked));
        binding.saveButton.setOnClickListener(view -> viewModel.autoFixNameservers());
        binding.cancelButton.setOnClickListener(this::onSaveClick);
        // Called last so every listener above is in place when the presenter's callbacks start
        // setting values.
        viewModel.populateView();
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.unsubscribeAll();
    }

    private void onSaveClick(View view) {
        int category = bind.countrySpinner.getSelectedItemPosition();
        int subCategory = bind.typeSpinner.getSelectedItemPosition();
        // getSelectedItemPosition returns -1 when nothing is chosen, so the type falls back to
        // index 0. An out-of-range category or subcategory sends an empty string instead; for
        // example, no category chosen gives -1, which fails category >= 0.
        viewModel.saveDomainSettings(LANDING_TYPES[Math.max(0, bind.currencySpinner.getSelectedItemPosition())],
                category >= 0 && category < categories.size() ? categories.get(category).getCategory() : "",
                subCategory >= 0 && subCategory < subCategories.size() ? subCategories.get(subCategory) : "",
                bind.nameInput.getText().toString(), bind.emailInput.getText().toString(),
                bind.switchThree.isChecked(), bind.switchTwo.isChecked(), bind.switchFour.isChecked(),
                bind.switchOne.isChecked());
    }

    @Override
    public void onLoading(boolean status) {
        if (status) showLoadingDialog("");
        else hideLoadingDialog();
    }

    @Override
    public void onLoadingAutoFix(boolean status) {
        // Disabled while the fix runs so it cannot be started twice.
        bind.saveButton.setEnabled(!status);
    }

    @Override
    public void onResult(boolean status) {
        // A false status leaves the form open for another try.
        if (status) {
            Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onPPCParking() {
        // The positions follow LANDING_TYPES; a changed selection reaches the type spinner's
        // listener and so handleLandingPage.
        bind.currencySpinner.setSelection(0);
    }

    @Override
    public void onSalesForm() {
        bind.currencySpinner.setSelection(1);
    }

    @Override
    public void onAffiliatePlus() {
        bind.currencySpinner.setSelection(2);
    }

    @Override
    public void onKeywordCheckedChanged(boolean isEnabled) {
        bind.switchTwo.setChecked(isEnabled);
    }

    @Override
    public void onAffiliatePlusCheckedChanged(boolean isEnabled) {
        bind.switchOne.setChecked(isEnabled);
    }

    @Override
    public void onSalesBannerCheckedChanged(boolean isEnabled) {
        bind.switchFour.setChecked(isEnabled);
    }

    @Override
    public void onBannerLink(String link) {
        bind.nameInput.setText(link);
    }

    @Override
    public void onBannerText(String text) {
        bind.emailInput.setText(text);
    }

    @Override
    public void onLandingPage(boolean isEnabled) {
        bind.switchThree.setChecked(isEnabled);
        bind.sectionFour.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        bind.sectionThree.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCategories(List<KeywordCategory> categories) {
        this.categories = categories;
        bind.countrySpinner.setAdapter(new KeywordCategoryAdapter(this, android.R.layout.simple_spinner_item, categories));
    }

    @Override
    public void onInvalidNameServers(boolean status, boolean isLocal) {
        bind.hintText.setVisibility(status ? View.VISIBLE : View.GONE);
        // The hint shows for any wrong name servers, but the auto-fix button shows only when
        // isLocal is also true.
        bind.saveButton.setVisibility(status && isLocal ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCategory(String category) {
        // Compares ignoring case and does not stop at a match, so with duplicate names the last
        // one is selected; no match leaves the spinner as it was.
        for (int i = 0; i < categories.size(); i++) {
            if (category.equalsIgnoreCase(categories.get(i).getCategory())) bind.countrySpinner.setSelection(i);
        }
    }

    @Override
    public void onSubCategory(String subCategory) {
        int index = subCategories.indexOf(subCategory);
        // indexOf gives -1 for an unknown subcategory, and the spinner then keeps its current
        // selection.
        if (index >= 0) bind.typeSpinner.setSelection(index);
    }

    @Override
    public void onSubcategoryChanged(List<String> subCategories) {
        // A null list becomes empty, leaving the spinner with no items.
        this.subCategories = subCategories == null ? new ArrayList<>() : subCategories;
        bind.typeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, this.subCategories));
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {
    }

    /** Item-selected listener that only cares about the position picked. */
    private static class SimpleSelection implements AdapterView.OnItemSelectedListener {
        /**
         * Lambda target for the listener, receiving only the picked position.
         */
        interface OnPosition {
            void onPosition(int position);
        }

        private final OnPosition onPosition;

        SimpleSelection(OnPosition onPosition) {
            this.onPosition = onPosition;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            onPosition.onPosition(position);
        }

        /**
         * A cleared selection is ignored, so the presenter keeps the last position it received.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
