/*
 * Wires the card form's inputs to CardPaymentPresenter and shows what the presenter reports
 * through the CardPaymentView methods. doOnCreated binds the views, registers for EventBus and
 * asks for the billing addresses. A billing address can arrive from the presenter's load or from
 * the picker's event; either way it lands in onBillingAddressLoad. A save is refused until an
 * address is set; otherwise it shows the busy state and passes the three field texts on. The
 * presenter then answers with field errors, a general error or success, and each of these ends the
 * busy state.
 */
package com.torlelin.view.activity;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.torlelin.R;
import com.torlelin.binding.FormScreenBinding;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.Address;
import com.torlelin.model.Event;
import com.torlelin.presenter.CardPaymentPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Credit card form: number, expiry and security code, billed to the user's preferred address (or
 * one picked from the billing addresses). The card is tokenized and saved by the presenter; on
 * success the screen closes with RESULT_OK.
 */
public class AddCardActivity extends BaseActivity implements CardPaymentPresenter.CardPaymentView {

    private FormScreenBinding binding;
    private CardPaymentPresenter viewModel;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_add_card;
    }

    @Override
    protected void doOnCreated() {
        binding = (FormScreenBinding) getDataBinding();
        viewModel = new CardPaymentPresenter(this, this);
        binding.setViewModel(viewModel);
        // The card number is typed into nameInput and the expiry into phoneInput; onAddCardClick
        // reads the same views.
        binding.nameInput.addTextChangedListener(viewModel.getCardNumberWatcher());
        binding.phoneInput.addTextChangedListener(viewModel.getExpiryWatcher());
        binding.saveButton.setOnClickListener(viewModel::onAddCardClicked);
        // The picker is given the caller id this screen received; its choice comes back through
        // onEventBusReceive, not as an activity result.
        binding.headerLayout.setOnClickListener(view -> startActivity(
                IntentFactory.intentForBillingAddresses(this, null, getIntent().getStringExtra("class_caller_id"))));
        // EventBus throws when a subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        viewModel.loadBillingAddresses();
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** The billing address picker answers with event type CHANGE_ADDRESS. */
    @Subscribe
    public void onEventBusReceive(Event event) {
        if (event.getType() == Event.CHANGE_ADDRESS && event.getData() instanceof Address) {
            onBillingAddressLoad((Address) event.getData());
        }
    }

    @Override
    public void onAddCardClick() {
        AppUtils.hideKeyboard(getWindow().getDecorView(), this);
        // Old field errors and the address warning are cleared first, so only the outcome of this
        // attempt is shown.
        binding.textInput6.setError(null);
        binding.textInput7.setError(null);
        binding.textInput8.setError(null);
        binding.errorText.setVisibility(View.GONE);
        // With no address the warning shows and nothing is sent, so the busy state is never turned
        // on.
        if (!viewModel.hasBillingAddress()) {
            binding.errorText.setVisibility(View.VISIBLE);
            return;
        }
        // Turned on before the details are sent, which disables the save button and blocks a
        // second submit while the first is pending.
        onLoadChange(true);
        // The texts are passed in the order nameInput, emailInput, phoneInput.
        viewModel.setCardDetails(binding.nameInput.getText().toString(), binding.emailInput.getText().toString(),
                binding.phoneInput.getText().toString());
    }

    // The hosted form's answer (field errors, request_timeout) comes on the WebView's bridge
    // thread: each view change below runs on the main thread.
    @Override
    public void onInvalidCardNumber() {
        runOnUiThread(() -> binding.textInput6.setError(getString(R.string.alert_invalid_fields)));
    }

    @Override
    public void onInvalidExpDate() {
        runOnUiThread(() -> binding.textInput8.setError(getString(R.string.alert_invalid_fields)));
    }

    @Override
    public void onInvalidCVV() {
        runOnUiThread(() -> binding.textInput7.setError(getString(R.string.alert_invalid_fields)));
    }

    @Override
    public void onFieldError() {
        // The field messages come from the three methods above; this only ends the busy state.
        onLoadChange(false);
    }

    @Override
    public void onSuccess() {
        onLoadChange(false);
        // RESULT_OK is set before finish, so the caller's onActivityResult sees the success.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onLoadChange(boolean loading) {
        runOnUiThread(() -> {
            binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            binding.saveButton.setEnabled(!loading);
        });
    }

    @Override
    public void onBillingAddressLoad(Address billingAddress) {
        // The address is handed to the presenter first, so hasBillingAddress is true for the next
        // save.
        viewModel.setBillingAddress(billingAddress);
        binding.textView13.setText(billingAddress.getName());
        binding.textView14.setText(billingAddress.getStreet1());
    }

    @Override
    public void onOpenCardIO() {
    }

    @Override
    public void onEmptyAddresses(boolean emptyAddresses) {
        binding.errorText.setVisibility(emptyAddresses ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequestCameraPermission() {
        // Request code 0; no result handler for it is defined here.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
    }

    @Override
    public void onGenericError(String message) {
        // The busy state ends before the dialog, so the save button is usable again after the
        // error.
        onLoadChange(false);
        runOnUiThread(() -> showErrorDialog(message));
    }
}
