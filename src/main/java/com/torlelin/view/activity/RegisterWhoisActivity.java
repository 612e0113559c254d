package com.torlelin.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.torlelin.R;
import com.torlelin.binding.SpinnerFormBinding4;
import com.torlelin.manager.AppUtils;
import com.torlelin.viewmodel.SecurityQuestionsViewModel;

/**
 * The registrant's Whois registration: an alternate phone and email plus the security
 * questions. With "edit_register" the saved account defaults are loaded for editing; otherwise
 * the questions are asked anew.
 */
public class RegisterWhoisActivity extends BaseActivity implements SecurityQuestionsViewModel.SecurityQuestionsView {

    private SpinnerFormBinding4 binding;
    private SecurityQuestionsViewModel viewModel;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_register_whois;
    }

    @Override
    protected void doOnCreated() {
        binding = (SpinnerFormBinding4) getDataBinding();
        boolean editRegister = getIntent().getBooleanExtra("edit_register", false);
        viewModel = new SecurityQuestionsViewModel(getLayoutInflater(), editRegister, this);
        binding.setFormViewModel(viewModel);
        binding.submitButton.setOnClickListener(viewModel::onSaveButtonClick);
        binding.progressBar.setVisibility(View.VISIBLE);
        viewModel.loadSecurityQuestions();
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.unsubscribeAll();
    }

    @Override
    public void onSecurityQuestionsLoad(View questionView) {
        binding.progressBar.setVisibility(View.GONE);
        binding.thirdSection.addView(questionView);
    }

    @Override
    public void onCountryCodeLoad(ArrayAdapter adapter) {
        binding.spinner.setAdapter(adapter);
    }

    @Override
    public void onPhoneLoad(String alternateVoice) {
        binding.engGContainerInputLayout.setText(alternateVoice);
    }

    @Override
    public void onEmailLoad(String alternateEmail) {
        binding.engGContainerInput.setText(alternateEmail);
    }

    @Override
    public void onSaveClick() {
        AppUtils.hideKeyboard(getWindow().getDecorView(), this);
        String email = binding.engGContainerInput.getText().toString();
        if (!TextUtils.isEmpty(email) && !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.one.setError(getString(R.string.alert_invalid_fields));
            return;
        }
        showLoadingDialog("");
        String code = String.valueOf(binding.spinner.getSelectedItem()).replaceAll("[^\\d]", "");
        viewModel.saveAlternateContact(TextUtils.isEmpty(code) ? 0 : Integer.parseInt(code),
                binding.engGContainerInputLayout.getText().toString(), email);
    }

    @Override
    public void onSaveWhoisResponse(boolean success) {
        hideLoadingDialog();
        if (success) {
            Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onGenericError(String errorMessage) {
        hideLoadingDialog();
        binding.progressBar.setVisibility(View.GONE);
        showErrorDialog(errorMessage);
    }
}
