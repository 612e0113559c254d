/*
 * Lets the user change the password. The bound ChangePasswordPresenter delivers the save click,
 * and this activity validates the three inputs before passing them to sendPasswordChange. Server
 * field errors are placed on input layouts by tag, other errors go to dialogs, and success shows a
 * toast and closes the screen.
 */
package com.torlelin.view.activity;

import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torlelin.R;
import com.torlelin.binding.FormTextInputBinding;
import com.torlelin.manager.AppUtils;
import com.torlelin.presenter.ChangePasswordPresenter;

import java.util.Iterator;
import java.util.Map;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordPresenter.ChangePasswordView {

    private FormTextInputBinding binding;
    private ChangePasswordPresenter viewModel;

    /**
     * Every check runs without stopping early, so each empty layout shows its own error. Beyond
     * being non-empty, the email and phone inputs must hold equal text; otherwise the phone layout
     * gets password_must_match.
     */
    private boolean validate() {
        boolean valid = true;
        if (!AppUtils.validateNotEmpty(binding.nameLayout, this)) {
            valid = false;
        }
        if (!AppUtils.validateNotEmpty(binding.emailLayout, this)) {
            valid = false;
        }
        if (!AppUtils.validateNotEmpty(binding.phoneLayout, this)) {
            valid = false;
        }
        if (!binding.emailLayout.getEditText().getText().toString().equals(binding.phoneLayout.getEditText().getText().toString())) {
            valid = false;
            binding.phoneLayout.setError(getString(R.string.password_must_match));
        }
        return valid;
    }

    @Override
    protected void doOnCreated() {
        binding = (FormTextInputBinding) getDataBinding();

        viewModel = new ChangePasswordPresenter(this);
        binding.setViewModel(viewModel);
    }
    @Override
    protected int layoutToInflate() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Walks the error entries in order. An entry whose key matches no view tag shows a dialog and
     * the loop goes on. The first entry that matches puts its message on that layout and ends the
     * loop, so later entries are not shown. The message is extractBracketed applied to the value's
     * JSON text.
     */
    @Override
    public void onFieldError(JsonObject body) {
        Iterator<Map.Entry<String, JsonElement>> iterator = body.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, JsonElement> entry = iterator.next();
            // field errors are keyed by the tag of the matching input layout
            TextInputLayout textInputLayout = binding.getRoot().findViewWithTag(entry.getKey());
            String errorMessage = AppUtils.extractBracketed(entry.getValue().toString());
            if (textInputLayout != null) {
                textInputLayout.setErrorEnabled(true);
                textInputLayout.setError(errorMessage);
                break;
            } else {
                showErrorDialog(errorMessage);
            }
        }
    }

    @Override
    public void onGenericError(String body) {
        showErrorDialog(body);
    }

    /**
     * The event argument is not used; only the flag decides whether the loading dialog shows or
     * hides.
     */
    @Override
    public void onLoading(boolean isLoading, String event) {
        if (isLoading) {
            showLoadingDialog("");
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void onSaveClick() {
        // The three inputs reach sendPasswordChange only when validate() passes.
        if (validate()) {
            viewModel.sendPasswordChange(
                    binding.nameInput.getText().toString(),
                    binding.emailInput.getText().toString(),
                    binding.phoneInput.getText().toString()
            );
        }
    }

    @Override
    public void onSuccess() {
        Toast.makeText(this, R.string.password_changed, Toast.LENGTH_SHORT).show();
        finish();
    }
}
