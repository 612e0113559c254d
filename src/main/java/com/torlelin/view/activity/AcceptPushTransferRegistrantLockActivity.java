/*
 * Asks the user to accept terms with a switch and then confirm with a password, and returns
 * RESULT_OK with that password to the caller. The continue button runs validate, which stops and
 * shows a snackbar while the switch is off. Otherwise it opens the authentication dialog, and a
 * successful onSessionResult finishes the screen.
 */
package com.torlelin.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.torlelin.R;
import com.torlelin.binding.SwitchBinding;
import com.torlelin.manager.SessionResultListener;
import com.torlelin.view.activity.market.BaseActivityMarket;
import com.torlelin.view.fragment.BiometricAuthenticationDialogFragment;

public class AcceptPushTransferRegistrantLockActivity extends BaseActivityMarket<SwitchBinding> implements SessionResultListener {

    private SwitchBinding binding;

    @Override
    protected void loadToolbar() {
        initializeToolbar(binding.toolbar.toolbar(), true);
    }

    /**
     * The only result extra is "password".
     */
    private void finishWithResult(String password) {

        Bundle results = new Bundle();
        results.putString("password", password);

        Intent returnIntent = new Intent();
        returnIntent.putExtras(results);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    protected void doOnCreated(SwitchBinding binding, Bundle savedInstanceState) {

        this.binding = binding;
        // Renders the markup in the terms string and makes its links tappable.
        this.binding.termsText.setText(Html.fromHtml(getString(R.string.torlelin_terms_agreement)));
        this.binding.termsText.setMovementMethod(LinkMovementMethod.getInstance());

        this.binding.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {
                    onShowPasswordDialog();
                }
            }
        });
    }


    /**
     * Snackbar action: it turns the switch on but does not continue, so the user must press
     * continue again.
     */
    private void checkAcceptTerms(View view) {
        binding.switchButton.setChecked(true);
    }

    /**
     * Returns false and shows an indefinite snackbar with an accept action when the switch is off;
     * otherwise returns true.
     */
    private boolean validate() {

        boolean check = true;

        if (!binding.switchButton.isChecked()) {
            check = false;
            Snackbar snackbar = Snackbar.make(binding.getRoot(), R.string.snack_accept_terms, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.accept, this::checkAcceptTerms);
            snackbar.show();
        }

        return check;
    }

    @Override
    public void onSessionResult(String password, Boolean success) {
        // A null or false result leaves the screen open.
        if (success != null && success) {
            finishWithResult(password);
        }
    }

    public void onShowPasswordDialog() {
        // A new dialog is shown on each tap under the "session_fragment" tag.
        BiometricAuthenticationDialogFragment fragment = new BiometricAuthenticationDialogFragment();
        fragment.show(getSupportFragmentManager(), "session_fragment");
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_accept_push_transfer_registrant_lock;
    }
}
