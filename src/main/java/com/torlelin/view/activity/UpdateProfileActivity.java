/*
 * Edits the user's first and last name, with the email shown but locked. ProfileEditPresenter is
 * bound into the layout, loads the profile and fills the fields through the onXLoad callbacks. A
 * save reads the current field text and sends it to the presenter. Success shows a toast and
 * closes the screen. Field errors are mapped onto TextInputLayouts by tag, and onSaveEnableChange
 * toggles the save button.
 */
package com.torlelin.view.activity;

import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torlelin.R;
import com.torlelin.binding.InputFormBinding5;
import com.torlelin.manager.AppUtils;
import com.torlelin.presenter.ProfileEditPresenter;

import java.util.Map;

public class UpdateProfileActivity extends BaseActivity implements ProfileEditPresenter.ProfileView {

	private ProfileEditPresenter viewModel;
	private InputFormBinding5 binding;

	@Override
	protected int layoutToInflate() {
		return R.layout.activity_update_profile;
	}

	@Override
	protected void doOnCreated() {
		binding = (InputFormBinding5) getDataBinding();
		viewModel = new ProfileEditPresenter(this);
		// Exposes the presenter to the layout's data-binding expressions.
		binding.setViewModel(viewModel);
		viewModel.loadProfile();
		// Together with the field locking in onEmailLoad, this makes the email read-only on this
		// screen.
		binding.emailButton.setEnabled(false);
		binding.emailButton.setClickable(false);
	}

	@Override
	protected void initToolbar() {
		setSupportActionBar(binding.toolbar.toolbar());
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public void onLoading(boolean value) {
		if (value)
			showLoadingDialog("");
		else
			hideLoadingDialog();
	}

	@Override
	public void onEmailLoad(String email) {
		binding.emailField.setText(email);
		binding.emailField.setEnabled(false);
		binding.emailField.setClickable(false);
	}

	@Override
	public void onFirstNameLoad(String firstName) {
		binding.firstNameField.setText(firstName);
	}

	@Override
	public void onLastNameLoad(String lastName) {
		binding.lastNameField.setText(lastName);
	}

	@Override
	public void onSaveButtonClick() {
		// Reads whatever text the fields hold at click time, so unsaved edits are what gets sent.
		viewModel.saveProfile(binding.firstNameField.getText().toString(),
				binding.lastNameField.getText().toString()
		);
	}

	@Override
	public void onSuccess() {
		Toast.makeText(this, R.string.profile_updated, Toast.LENGTH_SHORT).show();
		finish();
	}

	@Override
	public void onFieldError(JsonObject jsonObject) {
		// Each key is the tag of the TextInputLayout that shows the error
		for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
			TextInputLayout til = (TextInputLayout) binding.getRoot().findViewWithTag(entry.getKey());
			til.setErrorEnabled(true);
			// A JsonElement's toString gives its JSON text, so an array value reaches
			// AppUtils.extractBracketed with its brackets and quotes still in it.
			til.setError(AppUtils.extractBracketed(entry.getValue().toString()));
		}
	}

	@Override
	public void onGenericError(String message) {
		showErrorDialog(message);
	}

	@Override
	public void onSaveEnableChange(boolean value) {
		binding.saveButton.setEnabled(value);
		// true gives the green touch-feedback drawable; false gives the disabled colour resource,
		// which getDrawable returns as a plain colour drawable.
		binding.saveButton.setBackground(androidx.core.content.ContextCompat.getDrawable(this,
				value ? R.drawable.touch_feedback_primary_button_green : R.color.content_disabled));
	}
}
