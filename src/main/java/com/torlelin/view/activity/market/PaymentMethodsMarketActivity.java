/*
 * Lists the user's payment methods during a market checkout and routes the chosen one onward.
 * Payments are loaded through PaymentsPresenter on every onResume and arrive in onPaymentsLoad.
 * Both that callback and the adapter's tap callback set selectedPayment, which the tertiary button
 * hands to the presenter. onContinueCheckout, onEscrow and onWireTransfer each check whether this
 * screen was started for a result: if so, the outcome goes back to the caller, directly or after a
 * child screen returns RESULT_OK for request code 48074; otherwise the next checkout screen starts
 * with the checkout data from the intent.
 */
package com.torlelin.view.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.R;
import com.torlelin.binding.ErrorRecyclerBinding;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.Payment;
import com.torlelin.presenter.market.PaymentsPresenter;
import com.torlelin.ui.adapter.PaymentAdapter;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodsMarketActivity extends BaseActivityMarket<ErrorRecyclerBinding>
        implements
        PaymentsPresenter.PaymentsView {
    private PaymentsPresenter viewModel;
    /**
     * Checkout values read from the intent in doOnCreated and passed through unchanged to the
     * review, escrow and wire-transfer intents.
     */
    private boolean whoisEnabled;
    private String sseCheckoutBuyer;
    private String requiredInformation;
    private String whoisType;
    private String address;
    private ErrorRecyclerBinding binding;

    private PaymentAdapter adapter;
    /**
     * May be null until payments load or an item is tapped; it is submitted as-is.
     */
    private Payment selectedPayment;
    private void submitSelectedPayment(View v) {
        viewModel.onPaymentSelected(selectedPayment);
    }

    private void openPaymentSettings(View v) {
        startActivity(IntentFactory.intentForAddPaymentMethodHideTotal(this));
    }

    /**
     * getCallingActivity is non-null only when this activity was started with
     * startActivityForResult.
     */
    private boolean calledForResult() {
        return getCallingActivity() != null;
    }

    private void openPaymentHelp(View v) {
        startActivity(IntentFactory.intentForAddPaymentMethodHideTotal(this));
    }

    private void openAddPaymentMethod() {
        startActivity(IntentFactory.intentForAddPaymentMethodHideTotal(this));
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_payment_methods_market;
    }

    @Override
    protected void doOnCreated(ErrorRecyclerBinding binding, Bundle savedInstanceState) {
        sseCheckoutBuyer = getIntent().getStringExtra("sse_checkout_buyer");
        address = getIntent().getStringExtra("address");
        whoisEnabled = getIntent().getBooleanExtra("whois_enabled", false);

        whoisType = getIntent().getStringExtra("whois_type");
        requiredInformation = getIntent().getStringExtra("required_information");

        this.binding = binding;

        viewModel = new PaymentsPresenter(this, sseCheckoutBuyer, this);
        // The adapter starts empty and is filled by onPaymentsLoad. Of its callbacks, only
        // onItemSelected does anything: it records the tapped payment.
        adapter = new PaymentAdapter(new ArrayList<>(), this, false, new PaymentAdapter.PaymentActionCallback() {
            @Override
            public void onLoading(boolean loading) {

            }

            @Override
            public void onGenericErrorRetryable(String error) {

            }

            @Override
            public void onGenericError(String msg) {

            }

            @Override
            public void onItemSelected(Payment item) {
                selectedPayment = item;
            }

            @Override
            public void onSuccess() {

            }
        });
        
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.recyclerView.setAdapter(adapter);
        this.binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(-1) is true while content remains above, so isTop means the
                // list is not at its top; likewise isDown means more content remains below.
                boolean isTop = recyclerView.canScrollVertically(-1);
                boolean isDown = recyclerView.canScrollVertically(1);

                // The second section is raised by 5 while rows are scrolled under it, and the
                // first section by 30 while rows remain below it.
                ViewCompat.setElevation(PaymentMethodsMarketActivity.this.binding.secondSection, isTop ? 5 : 0);
                ViewCompat.setElevation(PaymentMethodsMarketActivity.this.binding.firstSection, isDown ? 30 : 0);
            }
        });
        this.binding.tertiaryButton.setOnClickListener(this::submitSelectedPayment);
        this.binding.secondaryButton.setOnClickListener(this::openPaymentSettings);
        this.binding.primaryButton.setOnClickListener(this::openPaymentHelp);
    }

    /**
     * 48074 is the request code used by onEscrow and onWireTransfer when called for a result. On
     * RESULT_OK the child's data is handed back to this screen's caller and this screen closes;
     * any other result leaves the user here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (48074 == requestCode && Activity.RESULT_OK == resultCode) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onCheckoutComplete() {
        finish();
    }

    /**
     * When called for a result, the type is returned under "payment_method" and this screen
     * finishes. Otherwise the review-order screen is started and this one stays in the back stack.
     */
    @Override
    public void onContinueCheckout(String type) {
        if (calledForResult()) {
            Intent data = new Intent();
            data.putExtra("payment_method", type);
            setResult(Activity.RESULT_OK, data);
            finish();
        } else {
            startActivity(IntentFactory.intentForReviewOrderMarket(this, sseCheckoutBuyer, requiredInformation,
                    address, whoisEnabled, whoisType, type));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


        // Releases the presenter's subscriptions so no callbacks reach this destroyed activity.
        viewModel.unsubscribeAll();
    }

    @Override
    public void onEmpty(boolean empty) {
        // The error view is configured on every call, empty or not; its action opens the
        // add-payment-method screen.
        bind.errorView.setError(2,
                R.drawable.ic_payment_black_24dp,
                getString(R.string.you_don_t_have_any_payment_nprofiles_setup_yet),
                getString(R.string.add_new_payment_method), false,
                this::openAddPaymentMethod);

        // Empty shows the error view and secondary button and hides the list and first section;
        // non-empty does the reverse.
        binding.errorView.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.secondaryButton.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.firstSection.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onEscrow() {
        if (calledForResult()) {
            startActivityForResult(IntentFactory.intentForEscrow(this, sseCheckoutBuyer, requiredInformation,
                    address, whoisEnabled, whoisType), 48074);
        } else {
            startActivity(IntentFactory.intentForEscrow(this, sseCheckoutBuyer, requiredInformation,
                    address, whoisEnabled, whoisType));
        }
    }

    @Override
    public void onGenericError(String error) {
        showErrorDialog(error);
    }

    @Override
    public void onGenericErrorRetryable(String error) {

    }

    @Override
    public void onLoading(boolean isLoading) {
        binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPaymentsLoad(List<Payment> data, Payment selected) {
        adapter.clearItems();
        adapter.addItems(data);

        // The presenter's choice replaces any earlier tap. The list and first section are shown
        // again in case onEmpty(true) had hidden them.
        this.selectedPayment = selected;
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.firstSection.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume also refreshes the list after returning from the add-payment
        // screens started here.
        viewModel.loadPayments();
    }

    @Override
    public void onTotalAmount(String label) {
        binding.messageText.setText(label);
    }

    @Override
    public void onWireTransfer() {
        // Same routing as onEscrow: started for result with 48074 when called for a result, so a
        // successful child result is passed back through onActivityResult.
        if (calledForResult()) {
            startActivityForResult(IntentFactory.intentForWireTransfer(this, sseCheckoutBuyer, requiredInformation,
                    address, whoisEnabled, whoisType), 48074);
        } else {
            startActivity(IntentFactory.intentForWireTransfer(this, sseCheckoutBuyer, requiredInformation,
                    address, whoisEnabled, whoisType));
        }
    }
}
