package com.torlelin.view.activity;

import com.torlelin.R;
import com.torlelin.binding.TextInputBinding4;
import com.torlelin.manager.IntentFactory;
import com.torlelin.presenter.DomainForwardViewModel;

/**
 * Asks for the Twitter user name (forward type 1) or the website address (type 2) a domain should
 * forward to, then goes on to confirm the forwarding. The domain comes as JSON under
 * "registered_domain", the type under "forward_type".
 */
public class ForwardingActivity extends BaseActivity implements DomainForwardViewModel.DomainForwardListener {

    private TextInputBinding4 binding;
    private DomainForwardViewModel viewModel;
    private String registeredDomain;
    private int forwardType;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_forwarding;
    }

    @Override
    protected void doOnCreated() {
        binding = (TextInputBinding4) getDataBinding();
        registeredDomain = getIntent().getStringExtra("registered_domain");
        forwardType = getIntent().getIntExtra("forward_type", 2);
        viewModel = new DomainForwardViewModel(forwardType, this);
        binding.setModel(viewModel);
        binding.submitButton.setOnClickListener(viewModel::onContinue);
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(viewModel.getTitle());
    }

    @Override
    public void onContinueClick() {
        String input = binding.inputEditText.getText().toString().trim();
        if (input.isEmpty() || !viewModel.isValidInput(input)) {
            binding.inputLayout.setError(getString(R.string.alert_empty_field));
            return;
        }
        binding.inputLayout.setError(null);
        startActivity(IntentFactory.intentForForwardingDetails(this, registeredDomain, forwardType, input));
    }

    @Override
    public void onEditTextSetValue(String input) {
        binding.inputEditText.setText(input);
        binding.inputEditText.setSelection(input.length());
    }
}
