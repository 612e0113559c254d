/*
 * Edits a market domain's purchase details: date, price, source and a brandable flag.
 * PurchaseInfoEditor is built from the "market_domain_info" extra and pushes current values back
 * through the onPurchase* and onBrandable callbacks. The date is never typed in; it comes from a
 * date picker and goes straight to the presenter. The save button sends the price, source and
 * flag. A successful save broadcasts a refresh event and closes the screen.
 */
package com.torlelin.view.activity.market;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import com.torlelin.R;
import com.torlelin.binding.SettingsFormBinding2;
import com.torlelin.presenter.market.PurchaseInfoEditor;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.view.custom.CurrencyTextWatcher;

import java.util.Calendar;

public class HistoricalDataActivity extends BaseActivityMarket<SettingsFormBinding2> implements PurchaseInfoEditor.PurchaseInfoView {

    private PurchaseInfoEditor viewModel;
    private SettingsFormBinding2 binding;

    private void onPurchaseDateClick(View view) {
        showDatePicker();
    }

    /**
     * Tapping the whole switch row flips the switch, so the row acts as a larger touch target than
     * the switch itself.
     */
    private void toggleBrandable(View v) {
        binding.enableSwitch.setChecked(!binding.enableSwitch.isChecked());

    }

    private void showBrandableInfo(View v) {
        showOkDialog(getString(R.string.brandable), getString(R.string.brandable_description));
    }

    /**
     * The picker opens on today. Calendar months are zero-based, matching what DatePickerDialog
     * expects, so no adjustment is needed either way.
     */
    private void showDatePicker() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker;
        mDatePicker = new DatePickerDialog(HistoricalDataActivity.this, R.style.CustomThemeDialog, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int date_) {
                // The picker reports a zero-based month, for example 0 for January, and it is
                // passed to the presenter as is. The presenter formats the date and returns it
                // through onPurchaseDate.
                viewModel.setPurchaseDate(year, month, date_);
            }
        }, year, month, day);
        // Capping the maximum at the current time prevents choosing a purchase date in the future.
        mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        mDatePicker.show();
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbarLayout.toolbar(), true);
    }

    @Override
    public void onBrandable(boolean brandable) {
        binding.enableSwitch.setChecked(brandable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.unsubscribeAll();
    }

    @Override
    public void onGenericError(String error) {
        showErrorDialog(error);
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
    public void onPurchaseDate(String date) {
        // nameInput is the purchase-date field here; it is filled only by the presenter and opens
        // the picker when clicked.
        binding.nameInput.setText(date);

    }

    @Override
    public void onPurchasePrice(String price) {
        // emailInput holds the price and is formatted by the CurrencyTextWatcher attached in
        // doOnCreated.
        binding.emailInput.setText(price);

    }

    @Override
    public void onPurchaseSource(String source) {
        binding.phoneInput.setText(source);

    }

    @Override
    public void onResult(boolean result) {
        // A false result does nothing here, so the screen stays open with the user's edits intact.
        if (result) {
            Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
            // Posts MARKET_DOMAIN_REFRESH on the shared RxBus, so screens listening for it reload
            // the domain after this one closes.
            RxBus.getDefault().send(new Event(Event.MARKET_DOMAIN_REFRESH));
            finish();
        }
    }

    @Override
    protected void doOnCreated(SettingsFormBinding2 binding, Bundle savedInstanceState) {
        String marketDomainInfo = getIntent().getStringExtra("market_domain_info");
        this.binding = binding;
        // The watcher is attached before the presenter is created, so a price the presenter sets
        // during construction is formatted as well.
        this.binding.emailInput.addTextChangedListener(new CurrencyTextWatcher(this.binding.emailInput));
        viewModel = new PurchaseInfoEditor(this, marketDomainInfo, this);
        this.binding.nameInput.setOnClickListener((view) -> onPurchaseDateClick(view));
        this.binding.switchLayout.setOnClickListener(view -> toggleBrandable(view));
        this.binding.avatarImage.setOnClickListener(view -> showBrandableInfo(view));
        this.binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date is not part of this call; the presenter already holds it from
                // setPurchaseDate.
                viewModel.saveChanges(
                        binding.emailInput.getText().toString(),
                        binding.phoneInput.getText().toString(),
                        binding.enableSwitch.isChecked()
                );
            }
        });
        setBottomLayoutElevation(this.binding.scrollView, this.binding.fieldsLayout);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_historical_data;
    }


    @Override
    public void onGenericErrorRetryable(String error) {

    }
}
