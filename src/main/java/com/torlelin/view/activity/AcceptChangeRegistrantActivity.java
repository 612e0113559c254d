/*
 * Screen where the user accepts terms for a registrant change, chooses whether to enable a
 * transfer lock, and confirms with a password. The continue button first checks the terms checkbox
 * and then opens the authentication dialog. A successful onSessionResult returns RESULT_OK with
 * the password and the transfer-lock choice. The opt-out button only shows an explanatory dialog.
 */
package com.torlelin.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.torlelin.R;
import com.torlelin.binding.SwitchSettingsBinding;
import com.torlelin.manager.SessionResultListener;
import com.torlelin.view.activity.market.BaseActivityMarket;
import com.torlelin.view.fragment.BiometricAuthenticationDialogFragment;

public class AcceptChangeRegistrantActivity extends BaseActivityMarket<SwitchSettingsBinding> implements SessionResultListener {

    private SwitchSettingsBinding binding;


    @Override
    protected void loadToolbar() {
        initializeToolbar(binding.toolbar.toolbar(), true);
    }

    /**
     * The caller reads the result extras "transfer_lock_registrant" (boolean) and "password"
     * (string).
     */
    private void finishWithResult(String password, boolean isTransferPrivacyLockEnabled) {

        Bundle results = new Bundle();
        results.putBoolean("transfer_lock_registrant", isTransferPrivacyLockEnabled);
        results.putString("password", password);

        Intent returnIntent = new Intent();
        returnIntent.putExtras(results);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    protected void doOnCreated(SwitchSettingsBinding binding, Bundle savedInstanceState) {

        // Kept in a field so that loadToolbar and the callbacks can reach the views.
        this.binding = binding;

        binding.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {
                    onShowPasswordDialog();
                }
            }
        });

        // Html.fromHtml turns the markup in the terms string into styled text, and
        // LinkMovementMethod makes its links tappable.
        this.binding.termsText.setText(Html.fromHtml(getString(R.string.torlelin_terms_agreement)));
        this.binding.termsText.setMovementMethod(LinkMovementMethod.getInstance());

        binding.optOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOkDialog(getString(R.string.opt_out_60_day_transfer),getString(R.string.accept_change_of_registrant_description));
            }
        });
    }


    /**
     * Snackbar action: it ticks the checkbox but does not continue, so the user must press
     * continue again.
     */
    private void checkAcceptTerms(View view) {
        binding.acceptTermsCheckbox.setChecked(true);
    }

    /**
     * Returns false and shows an indefinite snackbar with an accept action when the terms are
     * unticked; otherwise returns true.
     */
    boolean validate() {

        boolean check = true;

        if (!binding.acceptTermsCheckbox.isChecked()) {
            check = false;
            Snackbar snackbar = Snackbar.make(binding.getRoot(), R.string.snack_accept_terms, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.accept, this::checkAcceptTerms);
            snackbar.show();
        }


        return check;
    }

    @Override
    public void onSessionResult(String password, Boolean success) {
        // A null or false result leaves the screen open so the user can try again.
        if (success != null && success) {
            finishWithResult(password, binding.transferLockCheckbox.isChecked());
        }
    }

    public void onShowPasswordDialog() {
        // A new dialog is created on each tap and shown under the "session_fragment" tag.
        BiometricAuthenticationDialogFragment fragment = new BiometricAuthenticationDialogFragment();
        fragment.show(getSupportFragmentManager(), "session_fragment");
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_accept_change_registrant;
    }
}
