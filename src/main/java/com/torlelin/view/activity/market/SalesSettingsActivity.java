/*
 * Edits the sale settings of a market domain. It reads the domain info, the BIN validity date and
 * a display flag from the launching intent and hands them to a MarketSalePresenter, which drives
 * the form through the MarketSaleView callbacks. When the user picks a sales method, it goes to
 * the presenter, which answers with onNotForSale, onOfferOnly, onBinOnly or onOfferAndBin to show
 * or hide rows and refill the second spinner. Saving first validates the email layout, then passes
 * the field values to saveDomainSettings. onLoading, onResult, onFieldsError and onGenericError
 * report the outcome.
 */
package com.torlelin.view.activity.market;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.torlelin.R;
import com.torlelin.binding.FormBinding3;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.ApiErrorResponse;
import com.torlelin.model.market.SalesMethod;
import com.torlelin.presenter.market.MarketSalePresenter;
import com.torlelin.adapter.SalesMethodAdapter;
import com.torlelin.adapter.StringSpinnerAdapter;
import com.torlelin.view.custom.CurrencyTextWatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

public class SalesSettingsActivity extends BaseActivityMarket<FormBinding3> implements MarketSalePresenter.MarketSaleView {

    /**
     * Same binding as the base class's bind, kept here for the callbacks and listeners.
     */
    private FormBinding3 binding;
    private MarketSalePresenter viewModel;
    /**
     * Backs countrySpinner; it starts empty and is filled only by onOfferOnly and onOfferAndBin.
     */
    private StringSpinnerAdapter autoRespondAdapter;
    private SalesMethodAdapter methodsAdapter;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_sales_settings;
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    @Override
    protected void doOnCreated(FormBinding3 view, Bundle savedInstanceState) {
        // Missing extras give null strings, and the boolean defaults to false.
        String domainInfo = getIntent().getStringExtra("market_domain_info");
        String binValidityDate = getIntent().getStringExtra("bin_valid_until");
        boolean showOnRegistrySellingWidget = getIntent().getBooleanExtra("show_on_dns", false);
        binding = view;
        // These four inputs hold prices: onBinPrice fills name and address, onFloorPrice fills
        // phone, and onMinimumOffer fills note.
        binding.nameInput.addTextChangedListener(new CurrencyTextWatcher(binding.nameInput));
        binding.addressInput.addTextChangedListener(new CurrencyTextWatcher(binding.addressInput));
        binding.phoneInput.addTextChangedListener(new CurrencyTextWatcher(binding.phoneInput));
        binding.noteInput.addTextChangedListener(new CurrencyTextWatcher(binding.noteInput));
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    // Argument order matters: the name and note amounts come first, then the
                    // method, share flag, email text, BIN validity switch, auto-respond label, and
                    // the address and phone amounts. The casts rely on typeSpinner holding
                    // SalesMethod items and countrySpinner holding Strings.
                    viewModel.saveDomainSettings(binding.nameInput.getText().toString(),
                            binding.noteInput.getText().toString(),
                            ((SalesMethod)binding.typeSpinner.getSelectedItem()).getMethod(),
                            binding.shareMarketSwitch.isChecked(),
                            binding.emailInput.getText().toString(),
                            binding.switchOne.isChecked(),
                            (String) binding.countrySpinner.getSelectedItem(),
                            binding.addressInput.getText().toString(),
                            binding.phoneInput.getText().toString());
                }
            }
        });
        autoRespondAdapter = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, new ArrayList<>());
        binding.countrySpinner.setAdapter(autoRespondAdapter);
        // Both adapters are attached before the presenter is created, because its view callbacks
        // (onSaleMethod, onOfferOnly, selectAutoRespondType) read methodsAdapter and
        // autoRespondAdapter.
        methodsAdapter = new SalesMethodAdapter(this, android.R.layout.simple_spinner_dropdown_item, SalesMethod.getSalesMethods(this));
        binding.typeSpinner.setAdapter(methodsAdapter);
        binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the method string goes to the presenter, which answers through one of the
                // four layout callbacks.
                viewModel.onSalesMethodSelected(methodsAdapter.getItem(position).getMethod());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        // Tapping anywhere on the row flips the switch, so the row and the switch share one state.
        binding.rowFour.setOnClickListener(this::toggleShareMarketData);
        binding.iconThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CharSequence sequence = AppUtils.applyMediumFontSpans(getBaseContext(), getString(R.string.share_market_description));
                showOkDialog(getString(R.string.share_market_data), sequence);
            }
        });
        // The switch listener alone updates the dependent views; the row toggle only flips the
        // switch and relies on this listener to follow.
        binding.switchOne.setOnCheckedChangeListener(this::onBinValidityCheckedChanged);
        binding.rowThree.setOnClickListener(this::toggleBinValidity);
        binding.rowTwo.setOnClickListener(this::onBinValidityDateClicked);
        binding.iconTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CharSequence sequence = AppUtils.applyMediumFontSpans(getBaseContext(), getString(R.string.bin_description));
                showOkDialog(getString(R.string.bin_validity), sequence);
            }
        });
        binding.iconOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CharSequence sequence = AppUtils.applyMediumFontSpans(getBaseContext(), getString(R.string.auto_respond_description));
                showOkDialog(getString(R.string.auto_respond), sequence);
            }
        });
        // Built last in doOnCreated, after all listeners and adapters are in place.
        viewModel = new MarketSalePresenter(this, domainInfo, showOnRegistrySellingWidget, binValidityDate, this);
        setBottomLayoutElevation(binding.formScroll, binding.sectionOne);
    }

    private void toggleShareMarketData(View v) {
        binding.shareMarketSwitch.setChecked(!binding.shareMarketSwitch.isChecked());
    }

    /**
     * When on, the error text hides and the date row shows; when off, the reverse. Calling
     * setChecked with the current value fires no listener, so calling it from the checked-change
     * listener does not loop.
     */
    private void binValidity(boolean selected) {
        binding.switchOne.setChecked(selected);
        binding.errorText.setVisibility(selected ? View.GONE : View.VISIBLE);
        binding.rowTwo.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    private void onBinValidityCheckedChanged(CompoundButton compoundButton, boolean b) {
        binValidity(b);
    }

    private void toggleBinValidity(View v) {
        binding.switchOne.setChecked(!binding.switchOne.isChecked());
    }

    private void onBinValidityDateClicked(View view) {
        showDatePicker();
    }

    @Override
    public void onResult(boolean result) {
        // A false result leaves the screen open with no message. On success, an event is broadcast
        // before finish so subscribers to MARKET_DOMAIN_REFRESH can reload.
        if (result) {
            Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
            RxBus.getDefault().send(new Event(Event.MARKET_DOMAIN_REFRESH));
            finish();
        }
    }

    @Override
    public void onLoading(boolean loading) {
        if (loading) {
            showLoadingDialog(getString(R.string.saving), "");
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void onFieldsError(ApiErrorResponse response) {
        // The general message is always shown; per-field errors follow only when the response
        // carries a map.
        showErrorDialog(response.getError());
        if (response.getErrors() != null) {
            for (Map.Entry<String, String> entry : response.getErrors().entrySet()) {
                // Any key containing "display_domain" goes to the email input. Other keys are
                // matched to a view whose tag equals the key, and keys with no tagged view are
                // silently skipped.
                if (entry.getKey().contains("display_domain")) {
                    binding.emailInput.setError(entry.getValue());
                } else {
                    AppCompatEditText editText = binding.getRoot().findViewWithTag(entry.getKey());
                    if (editText != null) {
                        editText.setError(entry.getValue());
                    }
                }
            }
        }
    }

    @Override
    public void onGenericError(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    @Override
    public void onGenericErrorRetryable(String errorMessage) {

    }

    @Override
    public void onNotForSale() {
        // Clearing both switches here means a save in this state sends false for BIN validity and
        // market sharing.
        binding.typeSpinner.setSelection(0);
        binding.rowOne.setVisibility(View.GONE);
        binding.rowThree.setVisibility(View.GONE);
        binding.rowTwo.setVisibility(View.GONE);
        binding.switchOne.setChecked(false);
        binding.rowFour.setVisibility(View.GONE);
        binding.shareMarketSwitch.setChecked(false);
        binding.nameLayout.setVisibility(View.GONE);
        binding.addressLayout.setVisibility(View.GONE);
        binding.phoneLayout.setVisibility(View.GONE);
        binding.noteLayout.setVisibility(View.GONE);
    }

    @Override
    public void onOfferOnly() {
        autoRespondAdapter.clear();
        // Offer-only drops the last entry of the auto-respond array; for example, a four-entry
        // array leaves its first three.
        List<String> values = Arrays.asList(getResources().getStringArray(R.array.array_auto_respond));
        autoRespondAdapter.addAll(values.subList(0, values.size() - 1));
        autoRespondAdapter.notifyDataSetChanged();
        // Positions change after the reload, so the presenter's label is matched again against the
        // new list.
        selectAutoRespondType(); // after adapter was reloaded
        // Uses the fixed position 1, just as the other layout callbacks use positions 0, 2 and 3.
        binding.typeSpinner.setSelection(1);
        binding.rowOne.setVisibility(View.VISIBLE);
        binding.rowThree.setVisibility(View.GONE);
        binding.rowTwo.setVisibility(View.GONE);
        binding.switchOne.setChecked(false);
        binding.rowFour.setVisibility(View.VISIBLE);
        binding.nameLayout.setVisibility(View.GONE);
        binding.addressLayout.setVisibility(View.VISIBLE);
        binding.phoneLayout.setVisibility(View.VISIBLE);
        binding.noteLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBinOnly() {
        // switchOne is left unchanged, and rowTwo keeps whatever visibility binValidity last gave
        // it.
        binding.typeSpinner.setSelection(2);
        binding.rowOne.setVisibility(View.GONE);
        binding.rowThree.setVisibility(View.VISIBLE);
        binding.rowFour.setVisibility(View.VISIBLE);
        binding.nameLayout.setVisibility(View.VISIBLE);
        binding.addressLayout.setVisibility(View.GONE);
        binding.phoneLayout.setVisibility(View.GONE);
        binding.noteLayout.setVisibility(View.GONE);
    }

    @Override
    public void onOfferAndBin() {
        autoRespondAdapter.clear();
        List<String> values = Arrays.asList(getResources().getStringArray(R.array.array_auto_respond));
        // Offer-and-BIN uses the full array, unlike onOfferOnly.
        autoRespondAdapter.addAll(values);
        autoRespondAdapter.notifyDataSetChanged();
        selectAutoRespondType(); // after adapter was reloaded
        binding.typeSpinner.setSelection(3);
        binding.rowOne.setVisibility(View.VISIBLE);
        binding.rowThree.setVisibility(View.VISIBLE);
        binding.rowFour.setVisibility(View.VISIBLE);
        binding.nameLayout.setVisibility(View.VISIBLE);
        binding.addressLayout.setVisibility(View.GONE);
        binding.phoneLayout.setVisibility(View.GONE);
        binding.noteLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDomainDisplay(String domain) {
        binding.emailInput.setText(domain);
    }

    @Override
    public void onBinPrice(String value) {
        binding.nameInput.setText(value);
        binding.addressInput.setText(value);
    }

    @Override
    public void onBinValidityChanged(boolean isEnabled) {
        binValidity(isEnabled);
    }

    @Override
    public void onBinValidityDate(String date) {
        // titleText shows the BIN validity date inside rowTwo, the row that opens the picker.
        binding.titleText.setText(date);
    }

    @Override
    public void onFloorPrice(String value) {
        binding.phoneInput.setText(value);
    }

    @Override
    public void onMinimumOffer(String value) {
        binding.noteInput.setText(value);
    }

    @Override
    public void onSaleMethod(String method) {
        // Matching ignores case, so a method "OFFER" matches an item whose getMethod returns
        // "offer". With no match, the selection falls back to position 0.
        int selected = 0;
        for (int i = 0; i < methodsAdapter.getCount(); i++) {
            if (methodsAdapter.getItem(i).getMethod().equalsIgnoreCase(method)) {
                selected = i;
                break;
            }
        }
        binding.typeSpinner.setSelection(selected);
    }

    @Override
    public void onShareMarketDataChanged(boolean shareMarketData) {
        binding.shareMarketSwitch.setChecked(shareMarketData);
    }

    /**
     * Selects the entry equal (ignoring case) to the presenter's label; with no match, the spinner
     * keeps its current selection.
     */
    private void selectAutoRespondType() {
        for (int i = 0; i < autoRespondAdapter.getCount(); i++) {
            if (viewModel.getScreenBuyerLabel().equalsIgnoreCase(autoRespondAdapter.getItem(i))) {
                binding.countrySpinner.setSelection(i);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions so no callbacks reach this destroyed activity.
        viewModel.unsubscribeAll();
    }

    private void showDatePicker() {
        Calendar cal = Calendar.getInstance();
        int y = cal.get(Calendar.YEAR);
        // Calendar months are zero-based, as DatePickerDialog expects; the month chosen in
        // onDateSet is passed to the presenter unchanged, also zero-based.
        int m = cal.get(Calendar.MONTH);
        int d = cal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(SalesSettingsActivity.this, R.style.CustomThemeDialog, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                viewModel.onBinValidityDateSet(year, monthOfYear, dayOfMonth);
            }
        }, y, m, d);
        LocalDate date = new LocalDate();
        date = date.plusDays(1);
        // The earliest date is tomorrow at the current time of day, minus one second. For example,
        // at 10:00 on the 5th, the minimum is 09:59:59 on the 6th, so today and past days cannot
        // be picked.
        datePickerDialog.getDatePicker().setMinDate(date.toDateTimeAtCurrentTime().getMillis() - 1000);
        datePickerDialog.show();
    }

    private boolean validate() {
        // Only the email layout is checked before saving; the price fields are not validated here.
        return AppUtils.validateNotEmpty(binding.emailLayout, this);
    }
}
