/*
 * Edits a buyer contact from the "inquiry_contact_bundle" extra: email, name, phone, reminder time
 * zone and an unsubscribe switch. ContactPresenter fills the form through the onEmail, onName,
 * onPhone, onTimeZones and onUnsubscribed callbacks. It checks the email on every change, and its
 * onValidEmail callback turns the unsubscribe controls on or off. The save button collects the
 * fields and sends them to saveContact, and onComplete closes the screen after a successful save.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.torlelin.R;
import com.torlelin.adapter.ReminderTimeZoneAdapter;
import com.torlelin.binding.RegisterFormBinding;
import com.torlelin.manager.AppUtils;
import com.torlelin.presenter.market.ContactPresenter;
import com.torlelin.model.market.inquiry.ReminderTimeZone;

import java.util.List;

public class EditBuyerDetailActivity extends BaseActivityMarket<RegisterFormBinding> implements ContactPresenter.ContactView {

    private ContactPresenter viewModel;
    private RegisterFormBinding binding;
    private ReminderTimeZoneAdapter adapterTimeZone;

    /**
     * The whole row toggles the switch. onValidEmail makes the row unclickable while the email is
     * invalid.
     */
    private void onToggleUnsubscribeClick(View view){
        binding.switchView.setChecked(!binding.switchView.isChecked());
    }

    private void onUnsubscribeInfoClick(View view){
        // Built from the email currently typed, not the saved one, and shown as formatted HTML.
        CharSequence info = AppUtils.formatHtml(this,
                getString(R.string.unsubscribe_info, binding.firstInput.getText()));
        showOkDialog(getString(R.string.unsubscribe_email), info);
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    @Override
    protected void doOnCreated(final RegisterFormBinding binding, Bundle savedInstanceState) {
        String bundle = getIntent().getStringExtra("inquiry_contact_bundle");
        // Optional focus hints from the caller. Both default to false.
        boolean fromPhone = getIntent().getBooleanExtra("phone_focus", false);
        boolean fromEmail = getIntent().getBooleanExtra("email_focus", false);

        this.binding = binding;
        viewModel = new ContactPresenter(this, bundle, this);
        viewModel.populateForm();

        binding.relativeLayout.setOnClickListener(this::onToggleUnsubscribeClick);
        binding.imageView.setOnClickListener(this::onUnsubscribeInfoClick);

        binding.primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = binding.firstInput.getText().toString();
                String name = binding.secondInput.getText().toString();
                String phone = binding.thirdInput.getText().toString();
                ReminderTimeZone timeZone = (ReminderTimeZone)binding.spinner.getSelectedItem();
                // Both the checked and the enabled state of the switch are sent. Enabled tracks
                // onValidEmail, so it tells the presenter whether the unsubscribe choice applied.
                // getSelectedItem needs onTimeZones to have filled the spinner first. Otherwise
                // the cast result is null and the call fails.
                viewModel.saveContact(name, email,
                        phone, timeZone.getTimeZone().getID(), binding.switchView.isChecked(), binding.switchView.isEnabled());
            }
        });

        binding.firstInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, so the unsubscribe controls follow the field as it is
                // typed.
                viewModel.validateEmail(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if(fromPhone){
            binding.thirdInput.requestFocus();
        }

        // When both flags are set, email gets focus because this request runs last.
        if(fromEmail){
            binding.firstInput.requestFocus();
        }

        setBottomLayoutElevation(binding.scrollView, binding.formLayout);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_edit_buyer_detail;
    }

    @Override
    public void onLoading(boolean isLoading) {
        if (isLoading){
            showLoadingDialog(getString(R.string.saving), "");
        } else {
            hideLoadingDialog();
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
    public void onComplete(boolean completed) {
        // A false result leaves the form open and shows nothing here. Errors arrive through
        // onGenericError.
        if(completed){
            Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onEmail(String email) {
        binding.firstInput.setText(email);
    }

    @Override
    public void onName(String name) {
        binding.secondInput.setText(name);
    }

    @Override
    public void onPhone(String phone) {
        binding.thirdInput.setText(phone);
    }

    @Override
    public void onTimeZones(List<ReminderTimeZone> timeZones, int selected) {
        adapterTimeZone = new ReminderTimeZoneAdapter(this, timeZones);
        binding.spinner.setAdapter(adapterTimeZone);
        // selected is a position in timeZones and must be inside the list.
        binding.spinner.setSelection(selected);
    }

    @Override
    public void onValidEmail(boolean isValid) {
        // A valid email shows the info icon, makes the row clickable and enables the switch. An
        // invalid one turns off all three, but the switch keeps its checked state.
        binding.imageView.setVisibility(isValid ? View.VISIBLE : View.GONE);
        binding.relativeLayout.setClickable(isValid);
        binding.switchView.setEnabled(isValid);
    }

    @Override
    public void onUnsubscribed(boolean isUnsubscribed) {
        binding.switchView.setChecked(isUnsubscribed);
    }

}
