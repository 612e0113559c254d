/*
 * Lets the seller pick the payment methods to accept and who pays the fee, then submits them
 * through CheckoutPresenter. loadPaymentMethods leads to onPaymentMethods, which fills
 * contentLayout with one MarketPaymentMethodLayout row per method. Each row reports checkbox
 * changes through onSwitchPayment, which enables primaryButton while any row is checked. The
 * spinner copies the chosen payer into every row, and primaryButton turns the checked rows into
 * four flags for submitCheckout. onNextClick forwards the resulting payload with the stored
 * contact bundle to the email step.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import com.torlelin.R;
import com.torlelin.binding.SettingsBinding6;
import com.torlelin.adapter.StringSpinnerAdapter;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.market.checkout.AccountBalance;
import com.torlelin.model.market.checkout.BasePaymentMethod;
import com.torlelin.model.market.checkout.Creditcard;
import com.torlelin.model.market.checkout.Escrowcom;
import com.torlelin.model.market.checkout.Paypal;
import com.torlelin.model.market.checkout.WireTransfer;
import com.torlelin.presenter.market.CheckoutPresenter;
import com.torlelin.view.custom.MarketPaymentMethodLayout;
import com.torlelin.viewmodel.PaymentFeeViewModel;

import java.util.ArrayList;

public class InitiateCheckoutSellerPaymentMethodActivity extends BaseActivityMarket<SettingsBinding6> implements CheckoutPresenter.CheckoutListener, MarketPaymentMethodLayout.Listener {

    /**
     * Read in doOnCreated and kept only so onNextClick can forward it.
     */
    private String bundle;
    private SettingsBinding6 binding;
    private CheckoutPresenter viewModel;

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbarLayout.toolbar(), true);
    }

    @Override
    public void onPaymentFeePayerPicker(boolean isEnabled, double feePercentage)
    {
        binding.relativeLayout.setVisibility( isEnabled ? View.VISIBLE : View.GONE);
        binding.titleText.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        binding.titleText.setText(getString(R.string.credit_card_info_fee, feePercentage + "%"));
    }

    @Override
    public void onPaymentMethods(PaymentFeeViewModel paypal, PaymentFeeViewModel escrow, PaymentFeeViewModel wire, PaymentFeeViewModel creditCard, PaymentFeeViewModel account)
    {
        binding.contentLayout.removeAllViews();
        MarketPaymentMethodLayout firstLayout = new MarketPaymentMethodLayout(this, paypal);
        MarketPaymentMethodLayout secondLayout = new MarketPaymentMethodLayout(this, escrow);
        MarketPaymentMethodLayout thirdLayout = new MarketPaymentMethodLayout(this, wire);
        MarketPaymentMethodLayout fourthLayout = new MarketPaymentMethodLayout(this, creditCard);
        if (account != null)
        {
            MarketPaymentMethodLayout fifthLayout = new MarketPaymentMethodLayout(this, account);
            fifthLayout.setListener(this);
            binding.contentLayout.addView(fifthLayout);
        }

        firstLayout.setListener(this);
        secondLayout.setListener(this);
        thirdLayout.setListener(this);
        fourthLayout.setListener(this);


        binding.contentLayout.addView(thirdLayout);
        binding.contentLayout.addView(firstLayout);
        binding.contentLayout.addView(fourthLayout);
        binding.contentLayout.addView(secondLayout);

    }

    @Override
    public void onCheckoutSent() {
        finish();
    }


    @Override
    public void onSwitchPayment()
    {
        boolean isSelected = false;
        for (int i = 0; i < binding.contentLayout.getChildCount(); i++)
        {
            MarketPaymentMethodLayout marketPaymentMethodLayout = (MarketPaymentMethodLayout) binding.contentLayout.getChildAt(i);
            if (marketPaymentMethodLayout.bind.checkBox.isChecked())
            {
                isSelected = true;
                break;
            }
        }

        binding.primaryButton.setEnabled(isSelected);
    }
    @Override
    protected void doOnCreated(SettingsBinding6 binding, Bundle savedInstanceState) {
        String sseFees = getIntent().getStringExtra("sse_fees");
        String sellerHash = getIntent().getStringExtra("inquiry_detail_seller_hash");
        // Missing numeric extras arrive as -1 and are passed to the presenter unchanged.
        double amount = getIntent().getDoubleExtra("amount", -1);
        double brokerageCommission = getIntent().getDoubleExtra("brokerage_commission", -1);
        int checkoutExpireDate = getIntent().getIntExtra("checkout_expire_date", -1);
        bundle = getIntent().getStringExtra("inquiry_contact_bundle");
        this.binding = binding;

        viewModel = new CheckoutPresenter(this, amount, sseFees, sellerHash, brokerageCommission, checkoutExpireDate, this);


        // Position 0 is the seller and position 1 the buyer; the same mapping is used in the item
        // listener and in the submit handler.
        ArrayList<String> itemList = new ArrayList<String>();
        itemList.add(getString(R.string.seller));
        itemList.add(getString(R.string.buyer));

        StringSpinnerAdapter adapter = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, itemList);
        this.binding.spinner.setAdapter(adapter);

        this.binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < binding.contentLayout.getChildCount(); i++)
                {
                    MarketPaymentMethodLayout marketPaymentMethodLayout = (MarketPaymentMethodLayout) binding.contentLayout.getChildAt(i);
                    String payer = position == 0 ? "seller" : "buyer";
                    marketPaymentMethodLayout.getBind().getViewModel().setPayer(payer);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        this.binding.primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each flag starts false and stays false unless a row of that payment type is
                // found checked.
                boolean creditCard = false;
                boolean paypal = false;
                boolean transferAccount = false;
                boolean escrow = false;

                for (int i = 0; i < binding.contentLayout.getChildCount(); i++)
                {
                    MarketPaymentMethodLayout marketPaymentMethodLayout = (MarketPaymentMethodLayout) binding.contentLayout.getChildAt(i);
                    BasePaymentMethod paymentMethod = marketPaymentMethodLayout.getBind().getViewModel().getPaymentMethod();
                    CompoundButton checkBox = marketPaymentMethodLayout.bind.checkBox;
                    // Wire transfer and account balance share one flag: either row checked sets it.
                    if (paymentMethod instanceof WireTransfer || paymentMethod instanceof AccountBalance)
                    {
                        transferAccount = transferAccount || checkBox.isChecked();
                    }
                    if (paymentMethod instanceof Paypal)
                    {
                        paypal = checkBox.isChecked();
                    }
                    if (paymentMethod instanceof Escrowcom)
                    {
                        escrow = checkBox.isChecked();
                    }
                    if (paymentMethod instanceof Creditcard)
                    {
                        creditCard = checkBox.isChecked();
                    }
                }

                // The payer is read again from the spinner rather than from the rows, using the
                // same 0 = seller mapping.
                String payer = binding.spinner.getSelectedItemPosition() == 0 ? "seller" : "buyer";

                viewModel.submitCheckout(creditCard, paypal, transferAccount, escrow, payer);
            }
        });

        // Called last, so the rows that onPaymentMethods adds arrive after the spinner and button
        // listeners are in place.
        viewModel.loadPaymentMethods();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        viewModel.unsubscribeAll();
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_initiate_checkout_seller_payment_method;
    }

    @Override
    public void onNextClick(String checkoutPayload) {
        startActivity(IntentFactory.intentForInitiateCheckoutSellerEmailMethod(this, checkoutPayload, bundle));
    }
}
