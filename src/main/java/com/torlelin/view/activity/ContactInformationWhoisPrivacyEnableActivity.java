/*
 * Shows the whois-privacy screen for one registered domain. It reads the domain id, domain name,
 * an address string and a Contacts parcel from the launching intent, builds a WhoisPresenter bound
 * to the layout, and lets the primary button open the domain contact information screen with the
 * same id and contacts. Of the WhoisView callbacks, only errors, the header text and whois
 * addresses change the UI; the rest are empty. The screen stays subscribed to EventBus from
 * onStart until onDestroy and closes itself on CONTACT_INFORMATION_CHANGED.
 */
package com.torlelin.view.activity;

import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torlelin.R;
import com.torlelin.binding.PriceListBinding;
import com.torlelin.binding.ContentBinding2;
import com.torlelin.presenter.ContactUpdatePresenter;
import com.torlelin.presenter.WhoisPresenter;
import com.torlelin.model.detail.VoiceContactViewModel;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.Address;
import com.torlelin.model.Contact;
import com.torlelin.model.Contacts;
import com.torlelin.model.Event;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ContactInformationWhoisPrivacyEnableActivity extends BaseActivity implements WhoisPresenter.WhoisView {
    private ContentBinding2 binding;
    /**
     * Declared as ContactUpdatePresenter but holds the WhoisPresenter made in doOnCreated;
     * onDestroy calls resetPolling through this field.
     */
    private ContactUpdatePresenter viewModel;

    @Override
    protected void doOnCreated() {
        Contacts addresses = getIntent().getParcelableExtra("contact_address");
        String domainID = getIntent().getStringExtra("registered_domain_id");
        String domainText = getIntent().getStringExtra("domain_name");
        String address = getIntent().getStringExtra("address");

        binding = (ContentBinding2) getDataBinding();

        viewModel = new WhoisPresenter(this, domainText, address, addresses,
            this);
        // The binding needs the WhoisPresenter type, so the field is cast back here.
        binding.setViewModel((WhoisPresenter) viewModel);

        binding.primaryButton.setOnClickListener((v)->{
            openPrivacyDetails(domainID, addresses, v);
        });
    }

    private void openPrivacyDetails(String domainID, Contacts addresses, View view) {
        startActivity(IntentFactory.intentForDomainContactInformation(this, domainID, addresses));
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_contact_information_whois_privacy_enable;
    }

    @Override
    protected void initToolbar() {
        // Reads binding, so it only works once doOnCreated has assigned it; an earlier call would
        // throw NullPointerException.
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        viewModel.resetPolling();
    }

    @Subscribe
    public void onEventBusReceive(Event event) {
        int type = event.getType();

        // Type CONTACT_INFORMATION_CHANGED also closes DomainContactInformationActivity, so one post closes both screens.
        if (type == Event.CONTACT_INFORMATION_CHANGED) {
            finish();
        }
    }

    @Override
    public void onGenericError(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    @Override
    public void onAddressesLoad(List<Contact> registeredDomainRegistrarAddresses) {

    }

    @Override
    public void onAddressChange(boolean addressesChanged) {

    }

    @Override
    public void onSaveClick() {

    }

    @Override
    public void onTransferLockOptOut() {

    }

    @Override
    public void onUserAgreementError() {

    }

    @Override
    public void onGenericErrorRetryable(String errorMessage) {

    }

    @Override
    public void onAdditionalInformationError(String additionalFieldsJson) {

    }

    @Override
    public void onLoading(boolean show) {

    }

    @Override
    public void onLongBulkActionMessage(int actionID) {

    }

    @Override
    public void onHeaderDescriptionLoad(String headerDescription) {
        binding.titleText.setText(headerDescription);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, but unregistering happens only in
        // onDestroy, and EventBus throws if an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onWhoisAddressLoad(Address whoisAddress) {
        // Each whois address adds one more inflated row to contentLayout and nothing is removed,
        // so repeated loads stack rows.
        View view = getLayoutInflater().inflate(R.layout.adapter_registered_domain_address_item, null);
        PriceListBinding viewBinding = DataBindingUtil.bind(view);
        // The row model wraps the whois address in a Contact with a blank Address and an empty
        // string, and three labels are hidden below so the row shows less than a regular list
        // item.
        viewBinding.setPageModel(new VoiceContactViewModel(new Contact(whoisAddress, new Address(), "")));
        viewBinding.nameLabel.setVisibility(View.GONE);
        viewBinding.totalLabel.setVisibility(View.GONE);
        viewBinding.titleLabel.setVisibility(View.GONE);

        binding.contentLayout.addView(view);
    }
}
