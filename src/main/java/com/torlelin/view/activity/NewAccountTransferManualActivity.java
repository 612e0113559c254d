/*
 * Lets the user build a list of domain names in a token field with suggestions, enter a recipient
 * email, and go on to the same confirmation screen as the single-domain flow. A
 * DomainSearchPresenter, given the domain_names extra, drives the screen through the
 * DomainSearchView callbacks. onDomainsSuggest refills the dropdown, onDomainsBulkLoad adds many
 * names at once and locks the field, onTransferButtonEnable toggles the button and
 * onTorlelinEmailValidation marks the email. The transfer button sends whatever tokens the field
 * holds at click time. Like the other transfer screens, it registers on the EventBus in onStart,
 * unregisters in onDestroy and finishes on ACCOUNT_TRANSFER.
 */
package com.torlelin.view.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlelin.R;
import com.torlelin.binding.AutoCompleteFormBinding;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.model.Event;
import com.torlelin.presenter.DomainSearchPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Transfer setup where the user types or bulk-loads any number of domain names plus the recipient
 * email. It also closes on event type ACCOUNT_TRANSFER.
 */
public class NewAccountTransferManualActivity extends BaseActivity implements DomainSearchPresenter.DomainSearchView {

    private AutoCompleteFormBinding binding;
    private ArrayAdapter<String> adapterDomains;
    private DomainSearchPresenter viewModel;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_new_account_transfer_manual;
    }

    @Override
    protected void doOnCreated() {
        // Read as a single string, while the confirmation screen reads domain_names as a string
        // list; null when the extra is absent.
        final String domainNames = getIntent().getStringExtra("domain_names");
        binding = (AutoCompleteFormBinding) getDataBinding();
        viewModel = new DomainSearchPresenter(domainNames, this);
        binding.setViewModel(viewModel);
        // the refusal's holder has no field of its own: no empty placeholder line above the refusal
        binding.emailInputLayout.setPlaceholderText(null);
        // The button starts disabled and grey; only onTransferButtonEnable turns it on.
        binding.transferButton.setEnabled(false);
        binding.transferButton.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.color.content_disabled));
        binding.transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends -1 as the registered domain id, unlike NewAccountTransferActivity, which
                // forwards the id from its intent.
                startActivity(IntentFactory.intentForNewAccountTransferConfirmation(
                        NewAccountTransferManualActivity.this,
                        binding.recipientEmail.getText().toString(),
                        binding.domainsInput.getObjects(), -1));
            }
        });
        // Starts with an empty list; onDomainsSuggest swaps its contents, so this one adapter
        // instance serves the field throughout.
        adapterDomains = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, new ArrayList<String>());
        binding.domainsInput.setAdapter(this.adapterDomains);
        // Suggestions appear after one typed character.
        binding.domainsInput.setThreshold(1);
        binding.domainsInput.allowDuplicates(false);
        binding.domainsInput.allowCollapse(true);
        binding.domainsInput.setSplitChar('|');
        binding.domainsInput.requestFocus();
        setBottomLayoutElevation(binding.scrollView, binding.bottomLayout);
    }

    // Set up Layout Toolbar
    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onClearError() {
        AppUtils.setVisible(binding.emailInputLayout, false);
        TextViewBindingAdapter.setDrawableStart(binding.recipientEmail, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDomainsBulkLoad(List<String> domains) {
        // Focus leaves the field and the hint animation is turned off before the tokens are added;
        // focus then moves on to the email field.
        binding.domainsInput.clearFocus();
        binding.domainsInputLayout.setHintAnimationEnabled(false);
        for (String domain : domains) {
            binding.domainsInput.addObject(domain);
        }
        binding.recipientEmail.requestFocus();
        // After a bulk load the field can no longer take focus for typing; a click instead opens
        // the domains-list screen with the presenter's JSON of the bulk domains.
        binding.domainsInput.setFocusable(false);
        binding.domainsInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(IntentFactory.intentForDomainsList(NewAccountTransferManualActivity.this, viewModel.getBulkDomainsJson()));
            }
        });
    }

    @Override
    public void onDomainsSuggest(final List<String> domains) {
        // Clearing before addAll replaces the suggestions instead of appending to them; an empty
        // list leaves the dropdown empty.
        adapterDomains.clear();
        adapterDomains.addAll(domains);
    }

    @Subscribe
    public void onEventBusReceive(final Event event) {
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
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onTransferButtonEnable(final boolean enable) {
        binding.transferButton.setEnabled(enable);
        // Same pairing as in the single-domain screen: the green touch-feedback drawable when
        // enabled, the disabled colour otherwise.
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
            // mutate() keeps this tint from carrying over to other drawables loaded from the
            // ic_check resource.
            drawable.mutate().setColorFilter(AppUtils.getTintColorFilter(R.color.main));
        } else {
            binding.recipientEmail.setHighlightColor(androidx.core.content.ContextCompat.getColor(this, R.color.warning));
            binding.recipientEmail.setHintTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.warning));
            drawable = androidx.core.content.ContextCompat.getDrawable(TorlelinApplication.getContext(), R.drawable.ic_warning);
            drawable.mutate().setColorFilter(AppUtils.getTintColorFilter(R.color.warning));
            // The invalid branch shows the input layout with the error text; the valid branch hides it.
            AppUtils.setVisible(binding.emailInputLayout, true);
            binding.emailInputLayout.setErrorEnabled(true);
            binding.emailInputLayout.setError(getString(R.string.recipient_no_torlelin_account));
        }
        // Reached from both branches, so the email field always gets either the check or the
        // warning icon.
        TextViewBindingAdapter.setDrawableStart(binding.recipientEmail, drawable);
    }

}
