/*
 * Lets a buyer pick escrow as the payment route by entering an email and accepting the terms, then
 * passes the email to EscrowPresenter. The extras read in doOnCreated are not used here; they are
 * only carried forward once the presenter calls onContinueCheckout. That callback either returns
 * the chosen payment method to a calling activity or opens the market review-order screen. The
 * presenter can also prefill the email through onEmail.
 */
package com.torlelin.view.activity.market;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.torlelin.R;
import com.torlelin.binding.FirmFormBinding;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.presenter.market.EscrowPresenter;

public class EscrowActivity extends BaseActivityMarket<FirmFormBinding> implements EscrowPresenter.EscrowView {

    /**
     * Checkout extras copied from the launching intent in doOnCreated and forwarded unchanged to
     * the review-order screen.
     */
    private String requiredInformation;
    private FirmFormBinding binding;
    private EscrowPresenter viewModel;
    private String sseCheckoutBuyer;
    private String address;
    private boolean whoisEnabled;
    private String whoisType;

    /**
     * Snackbar action target: ticking the switch here means the next submit passes the terms
     * check.
     */
    private void acceptTerms(View view) {
        binding.switchControl.setChecked(true);
    }

    /**
     * Both checks always run, so an empty email and unaccepted terms are flagged in the same tap
     * rather than one after the other.
     */
    private boolean validate() {
        boolean valid = AppUtils.validateNotEmpty(binding.inputLayout, this);
        if (!binding.switchControl.isChecked()) {
            // LENGTH_INDEFINITE keeps the prompt on screen until the user acts, because the form
            // cannot proceed without acceptance.
            Snackbar snack = Snackbar.make(binding.getRoot(), R.string.snack_accept_terms, Snackbar.LENGTH_INDEFINITE);
            snack.setAction(R.string.accept, (view) -> acceptTerms(view));
            snack.show();
            valid = false;
        }
        return valid;
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbarLayout.toolbar(), true);
    }

    @Override
    public void onCheckoutComplete() {
        finish();
    }

    @Override
    public void onContinueCheckout(String paymentMethod) {
        // A non-null calling activity means this screen was opened for a result, so the method is
        // handed back under "payment_method" instead of starting a new screen.
        if (getCallingActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("payment_method", paymentMethod);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            startActivity(IntentFactory.intentForReviewOrderMarket(this, sseCheckoutBuyer, requiredInformation, address, whoisEnabled, whoisType, paymentMethod));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_escrow_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is only created in doOnCreated, so this assumes doOnCreated ran before the
        // activity is destroyed.
        viewModel.unsubscribeAll();
    }

    @Override
    public void onEmail(String email) {
        binding.inputField.setText(email);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_info) {
            showOkDialog(getString(R.string.escrow_com), getString(R.string.escrow_info_license));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void doOnCreated(FirmFormBinding binding, Bundle savedInstanceState) {
        sseCheckoutBuyer = getIntent().getStringExtra("sse_checkout_buyer");
        address = getIntent().getStringExtra("address");
        requiredInformation = getIntent().getStringExtra("required_information");
        whoisType = getIntent().getStringExtra("whois_type");
        whoisEnabled = getIntent().getBooleanExtra("whois_enabled", false);

        // The binding is stored before the presenter is built so that callbacks such as onEmail
        // can reach the views.
        this.binding = binding;
        viewModel = new EscrowPresenter(this, this);
        this.binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    String email = binding.inputField.getText().toString();
                    viewModel.continueWithEscrow(email);
                }
            }
        });
        // The terms string is parsed as HTML and given LinkMovementMethod so links embedded in it
        // respond to taps.
        this.binding.labelText.setText(Html.fromHtml(getString(R.string.escrow_terms)));
        this.binding.labelText.setMovementMethod(LinkMovementMethod.getInstance());

        setBottomLayoutElevation(this.binding.scrollView, this.binding.linearContainer);

    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_escrow;
    }


    @Override
    public void onGenericError(String error) {

    }

    @Override
    public void onGenericErrorRetryable(String error) {

    }
}
