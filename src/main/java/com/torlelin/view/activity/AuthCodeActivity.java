package com.torlelin.view.activity;

import com.torlelin.R;
import com.torlelin.binding.SubjectFormBinding;
import com.torlelin.presenter.AuthCodeViewModel;

/**
 * Shows and changes the auth code (transfer password) of one registered domain. The current code
 * comes under "password", the domain's registration id under "registered_domain_id". A new code
 * can be typed or generated; saving submits it and waits for the resulting jobs.
 */
public class AuthCodeActivity extends BaseActivity implements AuthCodeViewModel.BulkRegView {

    private SubjectFormBinding binding;
    private AuthCodeViewModel viewModel;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_auth_code;
    }

    @Override
    protected void doOnCreated() {
        binding = (SubjectFormBinding) getDataBinding();
        String password = getIntent().getStringExtra("password");
        int registeredDomainId = getIntent().getIntExtra("registered_domain_id", 0);
        viewModel = new AuthCodeViewModel(password, registeredDomainId, this);
        binding.setData(viewModel);
        binding.firstButton.setOnClickListener(viewModel::onEnterPasswordClick);
        binding.secondButton.setOnClickListener(viewModel::onGenerateCodeClick);
        binding.thirdButton.setOnClickListener(viewModel::onSaveClick);
        binding.inputField.addTextChangedListener(viewModel.createPasswordWatcher());
        binding.thirdButton.setEnabled(false);
        viewModel.showGeneratedCode();
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onEnterPasswordButtonClick() {
        binding.inputField.setText("");
        binding.inputField.requestFocus();
    }

    @Override
    public void onCodeGenerated(String code) {
        binding.inputField.setText(code);
    }

    @Override
    public void onSaveButtonClick() {
        viewModel.submitBulkReg(binding.inputField.getText().toString());
    }

    @Override
    public void onSaveEnableChange(boolean enabled) {
        binding.thirdButton.setEnabled(enabled);
    }

    @Override
    public void onJobFinish(boolean success, String message) {
        // Success is announced by the presenter (event 27); a failure is shown here.
        if (success) {
            setResult(RESULT_OK);
            finish();
        } else {
            showErrorDialog(message);
        }
    }

    @Override
    public void onLoading(boolean show) {
        if (show) showLoadingDialog("");
        else hideLoadingDialog();
    }
}
