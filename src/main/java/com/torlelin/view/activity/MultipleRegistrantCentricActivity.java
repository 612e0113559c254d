/*
 * Tells the user how many of the selected domains need more information before privacy can be
 * turned on. The domain list string from the "domains_list" extra goes to RequiredInfoPresenter,
 * which is bound to the layout and reports the count through onDomainsCount. The first button
 * opens the domains list for that same string. onTurnOffClick closes the screen, and
 * onEnterRequiredClick opens the registrant form.
 */
package com.torlelin.view.activity;

import android.view.View;

import com.torlelin.R;
import com.torlelin.binding.ThreeButtonBinding;
import com.torlelin.manager.IntentFactory;
import com.torlelin.presenter.RequiredInfoPresenter;

public class MultipleRegistrantCentricActivity extends BaseActivity implements RequiredInfoPresenter.RequiredInfoView {

    private ThreeButtonBinding binding;
    private RequiredInfoPresenter viewModel;

    @Override
    protected void doOnCreated() {
        String domainList = getIntent().getStringExtra("domains_list");
        binding = (ThreeButtonBinding) getDataBinding();
        viewModel = new RequiredInfoPresenter(domainList,this);
        binding.setViewModel(viewModel);
        binding.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same unparsed domains_list string read at create time is passed on, so the
                // list screen gets exactly what this screen received.
                startActivity(IntentFactory.intentForDomainsList(MultipleRegistrantCentricActivity.this, domainList));
            }
        });
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_multiple_registrant_centric;
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onDomainsCount(int domains_count) {
        // domains_count is passed as the format argument of the string resource.
        String infoText = getString(R.string.of_the_domains_selected_require_additional_information_to_enable_privacy, domains_count);
        binding.infoText.setText(infoText);
    }

    @Override
    public void onTurnOffClick() {
        finish();
    }

    @Override
    public void onEnterRequiredClick() {
        startActivity(IntentFactory.intentForRegisterWhois(this,false));
    }
}
