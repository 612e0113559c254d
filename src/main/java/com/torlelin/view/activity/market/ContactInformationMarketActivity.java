/*
 * Drives a buyer checkout step from presenter callbacks. The presenter is started at the end of
 * doOnCreated and reports the saved address, the domain's registry requirements, whether Whois
 * privacy applies, and when continuing is allowed. The continue button starts disabled, and the
 * frame layout stays visible until the presenter reports the address loaded. Tapping continue
 * hands the chosen privacy option back to the presenter, which answers through onContinueCheckout
 * with the values that open the payment methods screen.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.view.View;

import com.torlelin.R;
import com.torlelin.binding.ScrollLinearBinding;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.Address;
import com.torlelin.model.DomainRequiredInformation;
import com.torlelin.model.detail.DomainPrivacyViewModel;
import com.torlelin.presenter.market.DomainCheckoutPresenter;
import com.torlelin.f.q1.market.AddressViewModel;
import com.torlelin.viewmodel.DomainRequirementsViewModel;

/**
 * The buyer's contact information for a market purchase: the registrant address, what the
 * domain's registry requires, and Whois privacy when the extension supports it. The checkout
 * comes under "sse_checkout_buyer" and the domain under "requirements_information"; continuing
 * goes on to the payment methods.
 */
public class ContactInformationMarketActivity extends BaseActivityMarket<ScrollLinearBinding> implements DomainCheckoutPresenter.DomainCheckoutView {

    private DomainCheckoutPresenter viewModel;
    private DomainPrivacyViewModel privacyViewModel;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_market_contact_information;
    }

    @Override
    protected void doOnCreated(ScrollLinearBinding binding, Bundle savedInstanceState) {
        viewModel = new DomainCheckoutPresenter(this, getIntent().getStringExtra("sse_checkout_buyer"),
                getIntent().getStringExtra("requirements_information"), this);
        // Stays disabled until the presenter calls onContinueButtonEnable; nothing here disables
        // it again.
        binding.button.setEnabled(false);
        binding.button.setOnClickListener(view -> {
            // Falls back to PRIVACY_OFF when onWhoIs has not yet delivered a privacy model or the
            // model holds no choice, so continueCheckout always gets a non-null option.
            if (privacyViewModel != null && privacyViewModel.getPrivacy() != null) {
                viewModel.continueCheckout(privacyViewModel.getPrivacy());
            } else {
                viewModel.continueCheckout(DomainPrivacyViewModel.PrivacyOption.PRIVACY_OFF);
            }
        });
        // Started with startActivity, not for a result, so nothing comes back to onActivityResult
        // here.
        binding.linearLayout.setOnClickListener(view -> startActivity(IntentFactory.intentForMarketAddresses(this)));
        binding.frameLayout.setVisibility(View.VISIBLE);
        // Called last, after the listeners and views are set, so callbacks that fire at once find
        // them ready.
        viewModel.start();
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

    @Override
    public void onAddress(boolean visible, Address address) {
        // A present address hides the pick-an-address row and shows the address card; without one
        // only the row shows, and tapping it opens the picker.
        bind.linearLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        bind.relativeInfo.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) bind.relativeInfo.setViewModel(new AddressViewModel(this, address));
    }

    @Override
    public void onAddressLoaded() {
        bind.frameLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCheckoutComplete() {
        finish();
    }

    @Override
    public void onTldChecked() {
        bind.firstRelative.setVisibility(View.GONE);
    }

    @Override
    public void onContinueButtonEnable() {
        bind.button.setEnabled(true);
    }

    @Override
    public void onUnsupportedTld(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onWhoIs(boolean enable, DomainPrivacyViewModel privacyViewModel) {
        // Kept even when enable is false, so the continue click still reads its privacy choice
        // while the card is hidden.
        this.privacyViewModel = privacyViewModel;
        bind.cardDetail.getRoot().setVisibility(enable ? View.VISIBLE : View.GONE);
        bind.cardDetail.setDetail(privacyViewModel);
    }

    @Override
    public void onContinueCheckout(String source, String addressStr, String tld, boolean whois, String whoisProtection) {
        // This screen stays open under the payment methods; only onCheckoutComplete finishes it.
        startActivity(IntentFactory.intentForPaymentMethodsMarket(this, source, tld, addressStr, whois, whoisProtection));
    }

    @Override
    public void onDomainInformation(DomainRequiredInformation domainInfo) {
        // firstRelative is shown here and hidden again by onTldChecked.
        bind.firstRelative.setVisibility(View.VISIBLE);
        bind.iconItem.setViewModel(new DomainRequirementsViewModel(domainInfo, false));
        bind.iconItem.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {
    }
}
