/*
 * Manages a list of backup phone numbers as a two-step setup or edit screen, with a presenter
 * loading the list, adding and deleting phones and switching the screen into add or edit mode
 * through the view callbacks. Each phone is a data-bound row inflated into sectionThree, and its
 * row view model reports delete requests back to this activity. A dialog collects a dial code and
 * number; its country field opens a picker whose choice returns on the event bus. After rows are
 * added or removed, the intersection views are rechecked after a short delay.
 */
package com.torlelin.view.activity;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.R;
import com.torlelin.binding.ItemImageButtonBinding;
import com.torlelin.binding.ProgressFormBinding;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.CountryInfo;
import com.torlelin.model.Event;
import com.torlelin.model.twostep.BackupPhone;
import com.torlelin.view.custom.SpanFormatter;
import com.torlelin.model.detail.BackupPhoneViewModel;
import com.torlelin.presenter.BackupPhonePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists backup phones as inflated items inside sectionThree. The presenter drives add or edit mode
 * and loading. The screen reacts to event types COUNTRY_SELECTED (country picked) and TWO_STEP_FINISHED (close).
 */
public class AddBackupNumberActivity extends BaseIntersectableActivity implements BackupPhonePresenter.BackupPhoneView, BackupPhoneViewModel.PhoneDeleteListener {

    private BackupPhonePresenter viewModel;

    /**
     * Read from the launching intent; it is passed to the presenter and decides whether onAddMode
     * or onEditMode is applied.
     */
    private boolean editMode;
    private ProgressFormBinding binding;
    /**
     * Default dial code supplied by the presenter through onDefaultCountryCodeLoad, used as the
     * starting text of each new add dialog.
     */
    private String countryCode = "";
    private CountryInfo countryInfo;
    /**
     * Refers to the country field of the most recently built add-phone dialog. Event type COUNTRY_SELECTED writes
     * the picked dial code into it.
     */
    private TextInputEditText etCountry;

    /**
     * Country code of the last picked country, passed to the picker so it can mark the current
     * choice; cleared when the add dialog is dismissed.
     */
    private String country = "";


    private void onAddPhoneClick(final View view) {
        showAddPhoneNumberDialog();
    }

    /**
     * The row is inflated without a parent, bound by data binding and given a row view model that
     * holds both the phone and this activity as its delete listener. The row view is then appended
     * to sectionThree.
     */
    private void addBackupPhone(final BackupPhone backupPhone) {

        final View itemBinding = getLayoutInflater().inflate(R.layout.adapter_two_step_backup_phone, null);
        ((ItemImageButtonBinding) DataBindingUtil.bind(itemBinding)).setViewModel(new BackupPhoneViewModel(itemBinding, backupPhone, this));
        binding.sectionThree.addView(itemBinding);

    }

    private void openNextStep(final View view) {
        startActivity(IntentFactory.intentForTwoStepActivationKey(this));
    }

    private void checkIntersectionAfterDelete() {
        getIntersectionViews().checkIntersection();
    }

    private void checkIntersectionAfterAdd() {
        getIntersectionViews().checkIntersection();
    }

    private void checkIntersectionAfterLoad() {
        getIntersectionViews().checkIntersection();
    }

    private void openCountryPicker(View view) {
        startActivity(IntentFactory.intentForCountriesWithDialCode(AddBackupNumberActivity.this, country, true));
    }

    /**
     * Clearing the code means the next dialog's picker opens with no country preselected.
     */
    private void resetCountry(DialogInterface dialog){
        country = "";
     }

    /**
     * Forwards the phone id and its row view to the presenter; the dialog arguments are not used.
     */
    private void deletePhone(final int id, final View view, final DialogInterface dialogInterface, final int i){
        viewModel.deletePhone(id, view);
    }

    private void showAddPhoneNumberDialog() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomThemeDialog);
        builder.setTitle(R.string.add_phone_number);
        View view = getLayoutInflater().inflate(R.layout.dialog_add_phone_number, null);
        etCountry = (TextInputEditText) view.findViewById(R.id.etCountry);
        etCountry.setText(countryCode);
        TextInputLayout tilPhone = (TextInputLayout) view.findViewById(R.id.tilPhone);
        builder.setView(view);
        builder.setNegativeButton(getString(R.string.dialog_cancel), null);
        // An empty handler is set so the dialog creates the positive button; its real handler is
        // attached after show.
        builder.setPositiveButton(getString(R.string.save), (dialogInterface, i) -> {});
        etCountry.setOnClickListener(countryField -> openCountryPicker(countryField));
        builder.setOnDismissListener(dialogInterface -> resetCountry(dialogInterface));
        final AlertDialog alert = builder.create();
        alert.show();

        // Replaces the positive button handler so the dialog stays open while the form is invalid
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isFormValid = true;
                if(TextUtils.isEmpty(etCountry.getText())) {
                    etCountry.setError(getString(R.string.alert_empty_field));
                    isFormValid = false;
                }
                EditText backupPhone = tilPhone.getEditText();
                if(TextUtils.isEmpty(backupPhone.getText())) {
                    backupPhone.setError(getString(R.string.alert_empty_field));
                    isFormValid = false;
                }
                if(isFormValid) {
                    alert.dismiss();
                    // The "+" is stripped from the dial code, so "+44" is sent as "44" along with
                    // the number as typed.
                    viewModel.addBackupPhone(etCountry.getText().toString().replace("+", ""), backupPhone.getText().toString());
                }
            }
        });

        AppUtils.hideKeyboard(getWindow().getDecorView(), this);

    }

    private void showConfirmDialog(final String number, final int id, final View view) {

        // The number is styled first and then inserted into the localized confirmation text, so
        // only the number appears emphasized.
        final SpannableString messageBeautified = AppUtils.createMediumSpannable(this, number);
        final SpannedString final_message = SpanFormatter.format(getString(R.string.are_you_sure_you_want_to_remove_from_your_backup_phone), messageBeautified);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomThemeDialog);
        builder.setTitle(R.string.remove_backup_phone);
        builder.setMessage(final_message);
        builder.setPositiveButton(R.string.remove, (dialogInterface, i) -> {
            deletePhone(id, view, dialogInterface, i);
        });
        builder.setNegativeButton(R.string.dialog_cancel, null);
        builder.show();

    }

    @Override
    protected void doOnCreated() {

        // Defaults to add mode when the extra is missing.
        editMode = getIntent().getBooleanExtra("backup_phone_edit_mode", false);
        binding = (ProgressFormBinding) getDataBinding();
        // The binding is assigned before the presenter is created and asked to load, because its
        // callbacks write into the binding's views.
        viewModel = new BackupPhonePresenter(editMode, this, this);
        binding.saveButton.setOnClickListener(view -> onAddPhoneClick(view));
        binding.actionButton.setOnClickListener(view -> openNextStep(view));
        viewModel.loadBackupPhones();
        viewModel.showPhoneMode();

        // Intersection tracking is set up here, and the delayed checks after load, add and delete
        // rely on it.
        setupIntersectionViews(binding.coordinator, binding.toolbar.toolbar(), binding.sectionTwo, binding.sectionOne);

    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onAddMode() {
        binding.actionButton.setVisibility(View.VISIBLE);
        binding.toolbar.setTitle(getString(R.string.add_phone_number));
    }

    @Override
    public void onAddPhoneVisibility() {
        binding.saveButton.setVisibility(View.VISIBLE);
        binding.actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDefaultCountryCodeLoad(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDisableContinueButton() {
        // The disabled look uses the plain content color in place of the button drawable, matching
        // the empty-list state in onEmptyPhoneList.
        Drawable background = ContextCompat.getDrawable(this,R.color.content);
        binding.actionButton.setBackground(background);
        binding.actionButton.setEnabled(false);
        binding.actionButton.setClickable(false);
    }

    @Override
    public void onEditMode() {
        binding.sectionOne.setVisibility(View.GONE);
        binding.toolbar.setTitle(getString(R.string.edit_phone_number_s));
    }

    @Override
    public void onEmptyPhoneList(boolean isEmpty) {

        // An empty list shows the title text and disables the continue button. Any phone present
        // enables the button with the green background.
        binding.titleText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);

        Drawable greenButton = ContextCompat.getDrawable(this,R.drawable.touch_feedback_primary_button_green);
        Drawable grayButton = ContextCompat.getDrawable(this,R.color.content);

        binding.actionButton.setBackground(isEmpty ? grayButton : greenButton);
        binding.actionButton.setEnabled(!isEmpty);
        binding.actionButton.setClickable(!isEmpty);

    }

    @Subscribe
    public void onEventBusReceive(final Event event) {

        int type = event.getType();

        // Type COUNTRY_SELECTED stores the picked country's code for the next picker launch and shows its dial
        // code in the dialog field.
        if(type == Event.COUNTRY_SELECTED){
            countryInfo = (CountryInfo) event.getData();
            country = countryInfo.getCountryCode();
            etCountry.setText(countryInfo.getDialcode());
            AppUtils.hideKeyboard(getWindow().getDecorView(), AddBackupNumberActivity.this);
        }

        // Type TWO_STEP_FINISHED closes this screen as well.
        if(type == Event.TWO_STEP_FINISHED){
            finish();
        }

    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onLoading(boolean val) {
        binding.progress.setVisibility(val ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadingDialog(boolean val) {

        // A blocking dialog with an empty message, distinct from the inline progress view driven
        // by onLoading.
        if (val) {
            showLoadingDialog("");
        } else {
            hideLoadingDialog();
        }

    }

    @Override
    public void onPhoneDelete(final View view) {

        // The row is removed at once, and the intersection is rechecked 200 ms later so the layout
        // can settle first.
        binding.sectionThree.removeView(view);
        new Handler().postDelayed(() -> checkIntersectionAfterDelete(), 200);

    }

    @Override
    public void onPhoneDeleteConfirmation(final String number, final int id, final View view) {
        showConfirmDialog(number, id, view);
    }

    @Override
    public void onPhoneNumberLoad(BackupPhone backupPhone) {
        addBackupPhone(backupPhone);
        new Handler().postDelayed(() -> checkIntersectionAfterAdd(), 200);
    }

    @Override
    public void onPhoneNumbersLoad(List<BackupPhone> backupPhones) {
        // Clearing sectionThree first keeps a reload from duplicating rows. The longer 700 ms
        // delay lets a full list lay out before the intersection check.
        binding.sectionThree.removeAllViews();
        for (final BackupPhone backupPhone : backupPhones) {
            addBackupPhone(backupPhone);
        }
        new Handler().postDelayed(() -> checkIntersectionAfterLoad(), 700);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check keeps a repeated onStart from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_two_step_phone_numbers;
    }

    @Override
    public void onGenericErrorRetryable(String msg) { }
}
