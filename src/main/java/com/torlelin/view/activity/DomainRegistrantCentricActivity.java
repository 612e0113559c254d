/*
 * Tells the user that a domain needs more information before privacy can be turned on, and offers
 * to enter it or leave. DomainAlertPresenter is given the "domain_name" extra and calls back
 * onDomainLoad with the name to show.
 */
package com.torlelin.view.activity;

import com.torlelin.R;
import com.torlelin.binding.CoordinatorTextBinding;
import com.torlelin.manager.IntentFactory;
import com.torlelin.presenter.DomainAlertPresenter;

public class DomainRegistrantCentricActivity extends BaseActivity implements DomainAlertPresenter.DomainAlertView {

    private CoordinatorTextBinding binding;
    private DomainAlertPresenter viewModel;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_domain_registrant_centric;
    }

    @Override
    protected void doOnCreated() {
        String domainName = getIntent().getStringExtra("domain_name");
        binding = (CoordinatorTextBinding) getDataBinding();
        viewModel = new DomainAlertPresenter(domainName, this);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onDomainLoad(String domain) {
        // The domain name is placed into the localized message.
        String message = getString(R.string.domain_require_additional_information_to_enable_privacy, domain);
        binding.titleText.setText(message);
    }

    @Override
    public void onEnterRequiredClick() {
        // The false flag is passed to the WHOIS registration screen as given.
        startActivity(IntentFactory.intentForRegisterWhois(this, false));
    }

    @Override
    public void onTurnOffClick() {
        finish();
    }
}
