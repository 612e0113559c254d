/*
 * Tells the user that a verification email was sent to the address given in the intent, and offers
 * two actions: open a mail app, or resend the email through VerifyEmailPresenter. The presenter
 * gets the address id and email extras and reports loading, success, errors and verification back
 * through the callbacks below. A verified result closes the screen, and onDestroy releases the
 * presenter's subscriptions.
 */
package com.torlelin.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.torlelin.R;
import com.torlelin.binding.ButtonPairBinding;
import com.torlelin.manager.AppUtils;
import com.torlelin.presenter.VerifyEmailPresenter;

public class UnverifiedAddressActivity extends BaseActivity implements
		VerifyEmailPresenter.EmailVerificationView {

	private String email;
	private ButtonPairBinding binding;
	private VerifyEmailPresenter viewModel;

	@Override
	protected int layoutToInflate() {
		return R.layout.activity_unverified_address;
	}

	@Override
	protected void doOnCreated() {
		// -1 when the extra is absent; the value is passed to the presenter unchanged.
		int addressId = getIntent().getIntExtra("address_id", -1);
		email = getIntent().getStringExtra("email");

		binding = (ButtonPairBinding) getDataBinding();
		viewModel = new VerifyEmailPresenter(this, addressId, email, this);

		// The email is placed into the description string before formatHtml renders its markup.
		binding.textView.setText(AppUtils.formatHtml(this, getString(R.string.verification_email_sent_description, email)));

		binding.button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// ACTION_MAIN with CATEGORY_APP_EMAIL opens a mail app's main screen to read
					// the message rather than compose one. NEW_TASK starts that app in its own
					// task.
					Intent intent = new Intent(Intent.ACTION_MAIN);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addCategory(Intent.CATEGORY_APP_EMAIL);
					startActivity(Intent.createChooser(intent, getString(R.string.email)));
				} catch (ActivityNotFoundException ex) {
					// Raised when no installed app matches; its message is shown in the error
					// dialog.
					showErrorDialog(ex.getMessage());
				}
			}
		});

		binding.button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewModel.sendVerificationEmail();
			}
		});
	}

	@Override
	protected void initToolbar() {
		setSupportActionBar(binding.toolbar.toolbar());
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public void onLoading(boolean value) {
		if (value)
			showLoadingDialog(getString(R.string.sending), "");
		else
			hideLoadingDialog();
	}

	@Override
	public void onSendEmailSuccess() {
		// The resend button is hidden after a successful send, so each screen instance can resend
		// only once.
		binding.button2.setVisibility(View.GONE);
		Snackbar.make(binding.getRoot(), getString(R.string.verification_email_sent, email), Snackbar.LENGTH_LONG).show();
	}

	@Override
	public void onGenericError(String message) {
		showErrorDialog(message);
	}

	@Override
	public void onGenericErrorRetryable(String message) {

	}

	@Override
	public void onContactInformationVerified() {
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		viewModel.unsubscribeAll();
	}
}
