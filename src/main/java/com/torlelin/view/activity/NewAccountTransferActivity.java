/*
 * Collects and checks the recipient email for moving one registered domain, then opens the
 * confirmation screen. doOnCreated reads the domain name and id from the intent and builds an
 * EmailValidationPresenter bound to the layout. The presenter calls back through the
 * EmailValidationView methods to show the domain name, toggle the transfer button and mark the
 * email as valid or invalid. A click on the button wraps the single domain name in a list and
 * sends it, the typed email and the id to the confirmation screen. The activity registers on the
 * EventBus in onStart, unregisters in onDestroy and finishes on an ACCOUNT_TRANSFER event.
 */
package com.torlelin.view.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlelin.R;
import com.torlelin.binding.FormToolbarBinding;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.model.Event;
import com.torlelin.presenter.EmailValidationPresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Screen for entering the recipient email when transferring one registered domain to another
 * account. It closes itself when an event of type ACCOUNT_TRANSFER arrives.
 */
public class NewAccountTransferActivity extends BaseActivity implements EmailValidationPresenter.EmailValidationView {

    /**
     * Assigned in doOnCreated by casting the base class's data binding; every view callback below
     * dereferences it.
     */
    private FormToolbarBinding binding;
    private EmailValidationPresenter viewModel;

    // Display Keyboard on Edit Text
    private void showKeyboard() {
        AppUtils.showKeyboard(binding.recipientEmail);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_new_account_transfer;
    }

    @Override
    protected void doOnCreated() {
        final String domainName = getIntent().getStringExtra("registered_domain_name");
        // Defaults to 0 when the extra is missing, and that value goes unchanged to the presenter
        // and to the confirmation screen.
        final int regDomainId = getIntent().getIntExtra("registered_domain_id", 0);
        binding = (FormToolbarBinding) getDataBinding();
        viewModel = new EmailValidationPresenter(domainName, regDomainId, this);
        binding.setViewModel(viewModel);
        viewModel.load();
        // The button starts disabled with the disabled colour; after this only
        // onTransferButtonEnable changes its state.
        binding.transferButton.setEnabled(false);
        binding.transferButton.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.color.content_disabled));
        binding.transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh list on each click holding just this screen's domain, because the
                // confirmation screen takes a list of names, the same shape the manual flow sends.
                final ArrayList<String> domains = new ArrayList<>();
                domains.add(domainName);
                // The email is read from the field at click time, not taken from the presenter.
                startActivity(IntentFactory.intentForNewAccountTransferConfirmation(NewAccountTransferActivity.this, binding.recipientEmail.getText().toString(), domains, regDomainId));
            }
        });
        setBottomLayoutElevation(binding.scrollView, binding.bottomLayout);
        // Posted on the email field with a 100 ms delay, so the keyboard request runs on the UI
        // thread after creation has finished.
        binding.recipientEmail.postDelayed(() -> showKeyboard(),100);
    }

    // Set up Layout Toolbar
    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onClearError() {
        // Undoes either branch of onTorlelinEmailValidation: the error layout is hidden and the
        // start icon removed.
        AppUtils.setVisible(binding.emailInputLayout, false);
        TextViewBindingAdapter.setDrawableStart(binding.recipientEmail, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDomainNameLoad(String domainName) {
        binding.domainNameText.setText(domainName);
    }

    @Subscribe
    public void onEventBusReceive(final Event event) {
        // Type ACCOUNT_TRANSFER is the event OutgoingTransferActivity sends after a transfer is cancelled.
        switch (event.getType()) {
            case Event.ACCOUNT_TRANSFER:
                finish();
                break;
        }
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String initialActionName) { }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check stops a second onStart from registering twice; onDestroy removes
        // the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onTransferButtonEnable(final boolean enable) {
        binding.transferButton.setEnabled(enable);
        // The background swaps between the green touch-feedback drawable and the disabled colour,
        // so the look follows the enabled state.
        binding.transferButton.setBackground(androidx.core.content.ContextCompat.getDrawable(this, enable ? R.drawable.touch_feedback_primary_button_green : R.color.content_disabled));
    }

    @Override
    public void onTorlelinEmailValidation(boolean valid) {
        final Drawable drawable;
        if (valid) {
            binding.recipientEmail.setHighlightColor(androidx.core.content.ContextCompat.getColor(this, R.color.main));
            binding.recipientEmail.setHintTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.main));
            AppUtils.setVisible(binding.emailInputLayout, false);
            drawable = androidx.core.content.ContextCompat.getDrawable(TorlelinApplication.getContext(), R.drawable.ic_check);
            // mutate() gives this drawable its own state, so the tint doesn't carry over to other
            // drawables loaded from the same resource.
            drawable.mutate().setColorFilter(AppUtils.getTintColorFilter(R.color.main));
        } else {
            binding.recipientEmail.setHighlightColor(androidx.core.content.ContextCompat.getColor(this, R.color.warning));
            binding.recipientEmail.setHintTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.warning));
            drawable = androidx.core.content.ContextCompat.getDrawable(TorlelinApplication.getContext(), R.drawable.ic_warning);
            drawable.mutate().setColorFilter(AppUtils.getTintColorFilter(R.color.warning));
            // Only the invalid branch shows the error; the valid branch hides the input layout.
            AppUtils.setVisible(binding.emailInputLayout, true);
            binding.emailInputLayout.setErrorEnabled(true);
            binding.emailInputLayout.setError(getString(R.string.recipient_no_torlelin_account));
        }
        // Both branches end here, placing the tinted check or warning icon at the start of the
        // email field.
        TextViewBindingAdapter.setDrawableStart(binding.recipientEmail, drawable);
    }

}
