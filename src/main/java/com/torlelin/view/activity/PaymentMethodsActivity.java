package com.torlelin.view.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlelin.R;
import com.torlelin.binding.PaymentMethodsBinding2;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.Payment;
import com.torlelin.ui.adapter.PaymentAdapter;
import com.torlelin.viewmodel.PaymentListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's payment methods (cards, PayPal, account balance) to pay with. "Use this" makes
 * the primary method the cart's payment and closes the screen; subclasses change what paying
 * does. A method can be added from here, and the list is reloaded on return.
 */
public class PaymentMethodsActivity extends BaseActivity implements PaymentListPresenter.PaymentListView {

    protected PaymentMethodsBinding2 binding;
    protected PaymentListPresenter viewModel;
    protected PaymentAdapter adapter;
    private List<Payment> payments = new ArrayList<>();

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_payment_methods;
    }

    @Override
    protected void doOnCreated() {
        binding = (PaymentMethodsBinding2) getDataBinding();
        viewModel = new PaymentListPresenter(this, this);
        if (getIntent().hasExtra("payment_total")) viewModel.setTotal(getIntent().getStringExtra("payment_total"));
        binding.setViewModel(viewModel);
        adapter = new PaymentAdapter(new ArrayList<>(), this, isEditable(), new PaymentAdapter.PaymentActionCallback() {
            @Override
            public void onLoading(boolean loading) {
                onLoadChange(loading);
            }

            @Override
            public void onGenericErrorRetryable(String error) {
            }

            @Override
            public void onGenericError(String msg) {
                PaymentMethodsActivity.this.onGenericError(msg);
            }

            @Override
            public void onItemSelected(Payment item) {
            }

            @Override
            public void onSuccess() {
                viewModel.loadPayments();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The binding sends its first button to "use this" and the others to adding a method.
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.loadPayments();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.unsubscribeAll();
    }

    /** Whether the list offers editing (primary, delete) of each method. */
    protected boolean isEditable() {
        return false;
    }

    /** Shows the list, or the empty state when there is no payment method. */
    protected void setupVisibility(boolean listIsEmpty) {
        binding.recyclerView.setVisibility(listIsEmpty ? View.GONE : View.VISIBLE);
        binding.firstButton.setVisibility(listIsEmpty ? View.GONE : View.VISIBLE);
        binding.errorView.setVisibility(listIsEmpty ? View.VISIBLE : View.GONE);
        if (listIsEmpty) {
            binding.errorView.setError(2, R.drawable.ic_payment_black_24dp,
                    getString(R.string.you_don_t_have_any_payment_nprofiles_setup_yet),
                    getString(R.string.add_new_payment_method), false, this::onAddClick);
        }
    }

    /** Makes the primary method the cart's payment. */
    protected void setUpPaymentMethods() {
        viewModel.sendPrimaryPayment(payments);
    }

    @Override
    public void onPaymentsLoad(List<Payment> payments) {
        this.payments = payments;
        adapter.clearItems();
        adapter.addItems(payments);
    }

    @Override
    public void onEmptyList(boolean isListEmpty) {
        setupVisibility(isListEmpty);
    }

    @Override
    public void onLoadChange(boolean loading) {
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAddClick() {
        startActivity(IntentFactory.intentForAddPaymentMethodHideTotal(this));
    }

    @Override
    public void onUseThisClick() {
        setUpPaymentMethods();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }
}
