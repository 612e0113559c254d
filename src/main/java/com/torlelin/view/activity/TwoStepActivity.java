/*
 * Shows the two-step verification screen and switches it on or off through
 * TwoStepDisablePresenter, which reports back through the view methods this activity implements.
 * doOnCreated wires the four buttons and then asks the presenter for the current status. onRestart
 * asks again whenever the user comes back from another screen. onReset hides the buttons, texts
 * and side layouts, and each status callback shows only its own set. An EventBus subscription
 * closes the screen on TWO_STEP_FINISHED; it is registered in onStart and removed in onDestroy.
 */
package com.torlelin.view.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.torlelin.R;
import com.torlelin.binding.ButtonGridBinding;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.Event;
import com.torlelin.presenter.TwoStepDisablePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TwoStepActivity extends BaseActivity implements TwoStepDisablePresenter.TwoStepDisableView {

	/**
	 * Named viewModel but holds the presenter; it is created in doOnCreated, and every handler and
	 * onRestart rely on it being set by then.
	 */
	private TwoStepDisablePresenter viewModel;
	private ButtonGridBinding binding;

	@Override
	protected int layoutToInflate() {
		return R.layout.activity_two_step;
	}

	/**
	 * The third button only opens a confirmation; the presenter is not called until the user
	 * confirms.
	 */
	private void onDisableClick(View view) {
		showConfirmDialog();
	}

	/**
	 * The disabled-state callbacks give the first button one of two labels, continue or download,
	 * and this single handler serves both.
	 */
	private void onEnableClick(View view) {
		viewModel.onAuthenticatorStep();
	}

	private void onContinueButtonClick(View view) {
		viewModel.onContinue();
	}

	/**
	 * Passes true to intentForAddBackupNumber, where onContinueClick passes false; the fourth
	 * button is only made visible when two-step is enabled.
	 */
	private void onAuthenticatorSetupClick(View view) {
		startActivity(IntentFactory.intentForAddBackupNumber(this, true));
	}

	private void onConfirmDisableClick(DialogInterface dialog, int which) {
		viewModel.disableTwoStep();
	}

	private void showConfirmDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomThemeDialog);
		builder.setTitle(R.string.disable_two_step_verification);
		builder.setMessage(R.string.are_you_sure_you_want_to_disable_two_step_verification);
		builder.setPositiveButton(R.string.disable, (dialog, which) -> onConfirmDisableClick(dialog, which));
		// A null listener means Cancel just closes the dialog without calling the presenter.
		builder.setNegativeButton(R.string.dialog_cancel, null);
		builder.show();
	}

	@Override
	protected void doOnCreated() {
		binding = (ButtonGridBinding) getDataBinding();
		viewModel = new TwoStepDisablePresenter(this, this);

		binding.thirdButton.setOnClickListener(view -> onDisableClick(view));
		binding.firstButton.setOnClickListener(view -> onEnableClick(view));
		binding.secondButton.setOnClickListener(view -> onContinueButtonClick(view));
		binding.fourthButton.setOnClickListener(view -> onAuthenticatorSetupClick(view));


		// The status check runs last, so the binding and every listener exist before any status
		// callback can touch them.
		viewModel.checkTwoStepStatus();
	}

	@Override
	public void onGenericErrorRetryable(String message) {

	}

	@Override
	public void onLoading(boolean value) {
		if (value)
			showLoadingDialog("");
		else
			hideLoadingDialog();
	}

	@Override
	public void onLoadingCheckingTwoStepStatus(boolean value) {
		// The status check uses the inline progress bar; other requests use the blocking dialog
		// from onLoading.
		binding.progressBar.setVisibility(value ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onRequestCompleted() {
		// Both side layouts stay hidden from onReset until a request completes.
		binding.rightLayout.setVisibility(View.VISIBLE);
		binding.leftLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onGenericError(String message) {
		showErrorDialog(message);
	}

	@Override
	public void onTwoStepEnabled() {
		binding.subtitleText.setVisibility(View.GONE);
		binding.thirdButton.setVisibility(View.VISIBLE);
		binding.fourthButton.setVisibility(View.VISIBLE);
		binding.titleText.setText(R.string.two_step_title);
	}

	@Override
	public void onTwoStepDisabledWithAuthenticator() {
		binding.firstButton.setVisibility(View.VISIBLE);
		binding.subtitleText.setVisibility(View.VISIBLE);
		binding.subtitleText.setText(R.string.look_like_you_already_have_an_authenticator_installed_let_s_proceed);
		binding.firstButton.setText(R.string.button_continue);
		binding.titleText.setText(R.string.disabled_two_step_description_header);
	}

	@Override
	public void onTwoStepDisabledWithoutAuthenticator() {
		binding.firstButton.setVisibility(View.VISIBLE);
		binding.secondButton.setVisibility(View.VISIBLE);
		binding.subtitleText.setVisibility(View.VISIBLE);
		binding.subtitleText.setText(R.string.you_ll_need_an_app_like_the_google_authenticator_installed_to_use_this_feature);
		binding.firstButton.setText(R.string.download_authenticator_on_play_store);
		binding.titleText.setText(R.string.disabled_two_step_description_header);
	}

	@Override
	public void onReset() {
		// Everything is hidden first so that a fresh status result shows only its own buttons. For
		// example, after a re-check from onRestart, the enable button from an earlier disabled
		// state does not stay next to the disable button.
		binding.rightLayout.setVisibility(View.GONE);
		binding.leftLayout.setVisibility(View.GONE);

		binding.thirdButton.setVisibility(View.GONE);
		binding.firstButton.setVisibility(View.GONE);
		binding.fourthButton.setVisibility(View.GONE);
		binding.subtitleText.setVisibility(View.GONE);
		binding.secondButton.setVisibility(View.GONE);
	}

	@Override
	protected void initToolbar() {
		setSupportActionBar(binding.toolbar.toolbar());
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public void onContinueClick() {
		startActivity(IntentFactory.intentForAddBackupNumber(this, false));
	}

	@Override
	public void onDownloadAuthenticatorClick() {
		// The authenticator's package id is handed to IntentFactory.openAppOrStore.
		IntentFactory.openAppOrStore(this, "com.google.android.apps.authenticator2");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Re-checks the status, because a screen launched from here may have changed it.
		viewModel.checkTwoStepStatus();
	}

	@Subscribe
	public void onEvent(Event event) {
		// Event type TWO_STEP_FINISHED closes this screen.
		if (Event.TWO_STEP_FINISHED == event.getType()) {
			finish();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		// onStart runs every time the screen becomes visible again, and EventBus refuses a second
		// registration of the same subscriber, hence the check.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Unregistering only here keeps events arriving while the screen is in the background.
		EventBus.getDefault().unregister(this);
	}
}
