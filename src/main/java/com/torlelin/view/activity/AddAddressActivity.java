/*
 * Collects and saves an address entered in a form, with a view model doing the loading, location
 * lookup and saving and reporting back through the callback methods here. On create, the binding
 * and view model are set up and the country and phone field listeners are attached. The view model
 * is told whether Play Services is available, and it is asked for the location on every resume. A
 * country picked on the picker screen returns via the event bus while the activity is registered
 * between onStart and onDestroy. A valid form is passed to the view model, and onSaveAddress
 * closes the screen with RESULT_OK.
 */
package com.torlelin.view.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.snackbar.Snackbar;
import com.torlelin.R;
import com.torlelin.binding.AbstractFormBinding;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.CountryInfo;
import com.torlelin.model.Event;
import com.torlelin.viewmodel.AddressFormViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Form screen for entering an address. The view model reports back through the Callback2 methods
 * below. Country choices arrive on the event bus as Event type COUNTRY_SELECTED carrying a CountryInfo.
 */
public class AddAddressActivity extends BaseActivity implements AddressFormViewModel.Callback2 {

    private AddressFormViewModel  viewModel;
    AbstractFormBinding binding;

    /**
     * Launches the country list with the view model's current country code so the picker can start
     * from the present choice.
     */
    private void openCountrySelection(View view) {
        startActivity(IntentFactory.intentForCountries(this, viewModel.getSelectedCountryCode()));
    }

    /**
     * Places the cursor after any text already in the phone field, such as a prefilled dial code,
     * whenever the field gains focus.
     */
    private void onPhoneFocusChange(View view, boolean isFocused) {

        if(isFocused){
            binding.etPhone.setSelection(binding.etPhone.getText().length());
        }

    }

    private void moveCursorToEnd() {
        binding.etPhone.setSelection(binding.etPhone.getText().length());
    }

    /**
     * Runs every check even after one fails, so each invalid field shows its own error at once,
     * and then shows a single snackbar if any failed. The phone format is checked only when the
     * field is non-empty and a country is set.
     */
    private boolean validate() {

        boolean formSuccess = true;

        if (!AppUtils.validateNotEmpty(binding.tilName, this)) {
            formSuccess = false;
        }

        if (!AppUtils.validateNotEmpty(binding.tilAddress, this)) {
            formSuccess = false;
        }

        if (!AppUtils.validateNotEmpty(binding.tilCity, this)) {
            formSuccess = false;
        }

        if (!AppUtils.validateNotEmpty(binding.tilStreet, this)) {
            formSuccess = false;
        }

        if (!AppUtils.validateNotEmpty(binding.tilZipCode, this)) {
            formSuccess = false;
        }

        if (!AppUtils.validateNotEmpty(binding.tilPhone, this)) {
            formSuccess = false;
        } else {
            if(viewModel.getCountry() != null){
                // The phone number is checked without the country's dial code prefix
                if (!AppUtils.checkPhone(binding.tilPhone, binding.etPhone.getText().toString().replace(viewModel.getCountry().getDialcode(), ""), this)) {
                    formSuccess = false;
                }
            }
        }

        // The email format is checked only when the field is non-empty, because the OR stops at
        // the first failure.
        if (!AppUtils.validateNotEmpty(binding.tilEmail, this) ||
            !AppUtils.validateEmailField(binding.tilEmail, this)
            ) {
            formSuccess = false;
        }

        if(!AppUtils.validateNotEmpty(binding.tilCountry, this)){
            formSuccess = false;
        }

        if (!formSuccess) {

            Snackbar.make(binding.getRoot(), R.string.alert_invalid_fields, Snackbar.LENGTH_LONG).show();

        }

        return formSuccess;

    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. Any other code returns false, and the
     * resolve dialog is shown only when the user can resolve the error.
     */
    boolean checkPlayServices() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                // 9000 is the request code of the Play Services error dialog
                googleApiAvailability.getErrorDialog(this, resultCode, 9000).show();
            }
            return false;
        }
        return true;
    }

    @Override
    protected void doOnCreated() {

        // The extra may be absent, in which case a null zone id is passed to the view model.
        String zoneId = getIntent().getStringExtra("class_caller_id");
        // The binding must be assigned before the view model is built, because its callbacks write
        // into the binding's views.
        binding = (AbstractFormBinding) getDataBinding();

        // getCallingActivity is non-null only when this screen was started for a result.
        if(getCallingActivity() != null){
            binding.tvCallerInfo.setVisibility(View.VISIBLE);
        }

        viewModel = new AddressFormViewModel(getApplicationContext(),checkPlayServices(),zoneId, this);

        binding.setViewModel(viewModel);

        binding.etCountry.setOnClickListener(view -> openCountrySelection(view));

        binding.etPhone.setOnFocusChangeListener((view, b) -> onPhoneFocusChange(view, b));

        setBottomLayoutElevation(binding.scrollView, binding.bottomLayout);

    }

    public AddressFormViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onAddClick(String caller) {
        // The keyboard is hidden before validation so the snackbar and field errors are not
        // covered by it.
        AppUtils.hideKeyboard(binding.getRoot(), this);
        if (validate()) {
            viewModel.saveAddress(binding.etName.getText().toString(), binding.etEmail.getText().toString(), binding.etCity.getText().toString(), binding.etAddress.getText().toString(), binding.etZipCode.getText().toString(), binding.etStreet.getText().toString(), binding.etPhone.getText().toString());
        }
    }

    @Override
    public void onCountrySelected(String name) {
        binding.etCountry.setText(name);
        // Posting defers the cursor move until the queued UI work has run.
        binding.etPhone.post(() -> moveCursorToEnd());
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // The view model is disconnected after the base teardown, and the bus registration made in
        // onStart is then removed.
        viewModel.disconnect();

        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onEmail(String email) {
        binding.etEmail.setText(email);
    }

    @Subscribe
    public void onEventBusReceive(Event event) {
        // A type COUNTRY_SELECTED event is assumed to carry a CountryInfo. Any other payload would fail the cast.
        if(event.getType() == Event.COUNTRY_SELECTED) {
            final CountryInfo countryInfo = (CountryInfo) event.getData();
            viewModel.setCountry(countryInfo);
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
    public void onLocationReceived(String country, String street, String city, String zipCode) {

        // Hint animations are switched off while the fields are filled, so the floating labels
        // move straight to their filled position, and are switched back on afterwards.
        binding.tilCountry.setHintAnimationEnabled(false);
        binding.tilCity.setHintAnimationEnabled(false);
        binding.tilStreet.setHintAnimationEnabled(false);
        binding.etCountry.setText(country);
        binding.etStreet.setText(street);
        binding.etCity.setText(city);
        binding.tilCountry.setHintAnimationEnabled(true);
        binding.tilCity.setHintAnimationEnabled(true);
        binding.tilStreet.setHintAnimationEnabled(true);

    }

    @Override
    public void onName(String name){
        binding.etName.setText(name);
        // Focus moves on to the address field once the name is filled in.
        binding.etAddress.requestFocus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPhoneCodeSelected(String name) {
        binding.etPhone.setText(name);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Request code 12 matches the one used in onRequestUserLocationPermission.
        if (requestCode == 12) {

            // Location counts as enabled only when the first requested permission, coarse
            // location, was granted. An empty result array, for a cancelled request, gives false.
            viewModel.setLocationEnabled((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED));

        }

    }

    @Override
    public void onRequestUserLocationPermission(){
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION},
                12);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, including the return from the permission prompt or the country
        // picker.
        viewModel.requestLocation();
    }

    @Override
    public void onSaveAddress(String line) {
        // Event type NEW_ADDRESS is posted before the screen finishes.
        EventBus.getDefault().post(new Event(Event.NEW_ADDRESS));
        Toast.makeText(this, line, Toast.LENGTH_SHORT).show();
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check keeps a second onStart from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_add_address;
    }

    @Override
    public void onGenericErrorRetryable(String msg) { }

}
