package com.torlelin.view.activity;

import com.torlelin.manager.IntentFactory;
import com.torlelin.model.Address;
import com.torlelin.model.DomainRequiredInformation;
import com.torlelin.model.DomainTransferTorlelin;
import com.torlelin.presenter.DomainTransferPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The information screen of a transfer into the account: asks for what the registries require
 * for the domains being transferred (as DomainInformationActivity does), then matches it to those
 * domains and goes on to the transfer summary. DOMAINS_TRANSFER_TORLELIN holds the domains with
 * their requirements for the screens after this one.
 */
public class TransferToTorlelinDomainInformationActivity extends DomainInformationActivity implements DomainTransferPresenter.DomainTransferView {

    public static List<DomainTransferTorlelin> DOMAINS_TRANSFER_TORLELIN = new ArrayList<>();

    private DomainTransferPresenter transferPresenter;
    private List<DomainRequiredInformation> requiredInformation = new ArrayList<>();

    @Override
    protected void doOnCreated() {
        transferPresenter = new DomainTransferPresenter(this, this);
        super.doOnCreated();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        transferPresenter.unsubscribeAll();
    }

    @Override
    public void onDomainsLoad(List<DomainRequiredInformation> domains) {
        requiredInformation = domains;
        super.onDomainsLoad(domains);
    }

    @Override
    public void onNextButtonClick() {
        transferPresenter.loadDomainInformation(requiredInformation);
    }

    @Override
    public void onContinue(int size, String domainName) {
        runOnUiThread(() -> startActivity(IntentFactory.intentForTransferDomainsTorlelinInSummary(this, false, null)));
    }

    @Override
    public void onLoadingTransfer(boolean loading) {
        runOnUiThread(() -> onLoading(loading));
    }

    @Override
    public void onDefaultAddressLoad(int addressId, ArrayList<String> contacts, Address address) {
    }

    @Override
    public void onChangePrivacyLevelClick(String privacyKey) {
    }
}
