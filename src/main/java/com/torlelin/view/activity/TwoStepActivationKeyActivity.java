/*
 * Runs the authenticator step of two-step setup through TwoStepSetupPresenter. Creation wires the
 * copy, open-app and verify buttons and asks for the secret; the presenter reports the key and
 * completion back. Every resume asks the presenter for a verification code to prefill. Verify
 * sends the trimmed code. On success, TWO_STEP_FINISHED is posted on EventBus, the secured screen
 * opens and this one finishes.
 */
package com.torlelin.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.torlelin.R;
import com.torlelin.binding.AuthenticatorBindingImpl;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.Event;
import com.torlelin.presenter.TwoStepSetupPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Second step of the two-step setup: shows the secret key to enter in the authenticator app (or
 * opens the app), then verifies the code the app gives. A verified code leads to the
 * account-secured screen.
 */
public class TwoStepActivationKeyActivity extends BaseActivity implements TwoStepSetupPresenter.TwoStepSetupView {

    /**
     * Used both to launch the installed app and, when it is not installed, to build its store
     * link.
     */
    private static final String AUTHENTICATOR_PACKAGE = "com.google.android.apps.authenticator2";

    private AuthenticatorBindingImpl binding;
    private TwoStepSetupPresenter viewModel;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_two_step_activation_key;
    }

    @Override
    protected void doOnCreated() {
        binding = (AuthenticatorBindingImpl) getDataBinding();
        viewModel = new TwoStepSetupPresenter(this, this);
        binding.btCopy.setOnClickListener(this::onCopyClick);
        binding.btOpenAuthenticator.setOnClickListener(this::onOpenAuthenticatorClick);
        binding.btVerify.setOnClickListener(this::onVerifyClick);
        // The spinner is shown before loadSecret so it covers the first request; onLoadComplete
        // later enables the verify button.
        onLoading(true);
        viewModel.loadSecret();
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A code copied in the authenticator app is filled in on return.
        viewModel.loadVerificationCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter's subscriptions are released with the activity, after the superclass
        // teardown.
        viewModel.unsubscribeAll();
    }

    private void onCopyClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the secret the presenter holds at click time, under the clip label "secret".
        clipboard.setPrimaryClip(ClipData.newPlainText("secret", viewModel.getSecret()));
        Toast.makeText(this, R.string.copied, Toast.LENGTH_SHORT).show();
    }

    private void onOpenAuthenticatorClick(View view) {
        Intent intent = getPackageManager().getLaunchIntentForPackage(AUTHENTICATOR_PACKAGE);
        // getLaunchIntentForPackage returns null when the app is not installed or not visible to
        // this app; the fallback opens its store page through a market: URI.
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AUTHENTICATOR_PACKAGE));
        }
        startActivity(intent);
    }

    private void onVerifyClick(View view) {
        // Surrounding spaces are trimmed. An empty code marks the field with an error and never
        // reaches the presenter.
        String code = binding.etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            binding.etCode.setError(getString(R.string.alert_empty_field));
            return;
        }
        viewModel.verifyCode(code);
    }

    @Override
    public void onLoading(boolean isLoading) {
        binding.pbLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGoogleAuthenticatorCheck(boolean isInstalled) {
        binding.btOpenAuthenticator.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVerificationCodeLoad(String verificationCode) {
        binding.etCode.setText(verificationCode);
    }

    @Override
    public void onSecretKeyLoad(String secretKey) {
        binding.tvSecretKey.setText(secretKey);
    }

    @Override
    public void onLoadComplete() {
        binding.btVerify.setEnabled(true);
    }

    @Override
    public void onLoadingCodeValidation(boolean isLoading) {
        // While the code is checked, the button is disabled and a blocking dialog is shown, so a
        // second tap cannot send another verification.
        binding.btVerify.setEnabled(!isLoading);
        if (isLoading) showLoadingDialog("");
        else hideLoadingDialog();
    }

    @Override
    public void onTwoStepVerifiedSuccess() {
        // The backup-number step and the two-step screen close, so Okay leads back to where set-up began.
        EventBus.getDefault().post(new Event(Event.TWO_STEP_FINISHED));
        startActivity(IntentFactory.intentForTwoStepAccountSecured(this));
        // Finishing takes this step off the back stack, so going back from the secured screen does
        // not return here.
        finish();
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }
}
