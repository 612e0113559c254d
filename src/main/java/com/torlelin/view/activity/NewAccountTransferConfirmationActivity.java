/*
 * Confirmation step that shows the recipient account and the user's own email, then carries out
 * the transfer of the listed domains. doOnCreated reads the recipient email, the list of domain
 * names and the registered domain id from the intent and gives them to AccountTransferPresenter3.
 * Confirming opens a BiometricAuthenticationDialogFragment, and an authenticated result in
 * onSessionResult calls transferDomains with the password. When the presenter calls
 * onTransferCCTld, an agreement screen opens with request code 65278, and an accepted agreement
 * returns through onActivityResult to another transferDomains call. On success it opens the
 * outgoing-transfer status screen and finishes; an ACCOUNT_TRANSFER event also finishes it.
 */
package com.torlelin.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torlelin.R;
import com.torlelin.binding.ActionListBinding;
import com.torlelin.manager.IntentFactory;
import com.torlelin.manager.SessionResultListener;
import com.torlelin.model.Event;
import com.torlelin.presenter.AccountTransferPresenter3;
import com.torlelin.view.fragment.BiometricAuthenticationDialogFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewAccountTransferConfirmationActivity extends BaseActivity implements AccountTransferPresenter3.AccountTransferView,
        SessionResultListener {

    private ActionListBinding binding;
    private AccountTransferPresenter3 viewModel;

    private void onConfirmClick(final View v) {
        onShowPasswordDialog();
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_new_account_transfer_confirmation;
    }

    @Override
    protected void doOnCreated() {
        final String recipientEmail = getIntent().getStringExtra("recipient_email");
        final ArrayList<String> domains = getIntent().getStringArrayListExtra("domain_names");
        // Arrives as -1 from the manual flow and as the domain's own id from the single-domain
        // screen; 0 if the extra is absent.
        final int regDomainId = getIntent().getIntExtra("registered_domain_id", 0);
        binding = (ActionListBinding) getDataBinding();
        viewModel = new AccountTransferPresenter3(recipientEmail, domains, regDomainId, this);
        binding.setViewModel(viewModel);
        binding.optOutInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOkDialog(getString(R.string.opt_out_60_day_transfer),
                        getString(R.string.accept_change_of_registrant_description));
            }
        });
        binding.confirmButton.setOnClickListener(v-> onConfirmClick(v));
        viewModel.load();
    }

    // Configure Custom Toolbar
    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with this request code and a non-null extras bundle are handled; any other
        // result, or an agreement not accepted, leaves the transfer untouched.
        if (65278 == requestCode && data != null && data.getExtras() != null) {
            final Bundle extras = data.getExtras();
            if (extras.getBoolean("accept_agreement")) {
                // Sends an empty password with true, and reads the opt-out checkbox at the moment
                // the result arrives.
                viewModel.transferDomains("", true, binding.optOutCheck.isChecked());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventBusReceive(final Event event) {
        switch (event.getType()) {
            case Event.ACCOUNT_TRANSFER:
                finish();
                break;
        }
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String initialActionName) { }

    @Override
    public void onLoading(boolean show) {
        if (show) {
            showLoadingDialog("");
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void onRecipientAccountLoad(String account) {
        binding.recipientAccountText.setText(account);
    }

    @Override
    public void onSessionResult(String password, Boolean isAuthenticated) {
        // The Boolean may be null; checking for null before unboxing means a missing result is
        // ignored instead of throwing.
        if (isAuthenticated != null && isAuthenticated) {
            // With Credentials
            viewModel.transferDomains(password, false, binding.optOutCheck.isChecked());
        }
    }

    public void onShowPasswordDialog() {
        (new BiometricAuthenticationDialogFragment()).show(getSupportFragmentManager(), "session_fragment");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onTransferCCTld(String domainName, String recipientEmail) {
        // This request code must match the check in onActivityResult, or the accepted agreement is
        // never acted on.
        startActivityForResult(IntentFactory.intentForTransferCCTld(this, domainName, recipientEmail), 65278);
    }

    @Override
    public void onTransferSuccess(String recipientEmail, int transferJobId, int regDomainId) {
        startActivity(IntentFactory.intentForOutgoingTransferWithRegistered(this, recipientEmail, transferJobId, regDomainId));
        // Finishing takes the confirmation off the back stack, so going back from the status
        // screen does not return here.
        finish();
    }

    @Override
    public void onUserAccountEmail(String email) {
        binding.userEmailText.setText(email);
    }
}
