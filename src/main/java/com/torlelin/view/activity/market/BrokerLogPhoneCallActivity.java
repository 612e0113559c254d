/*
 * Form for logging a phone call on an inquiry: a required call summary, an optional new price, and
 * a radio choice between buyer and seller. The radio choice swaps the price field's hint, and the
 * submit button passes the summary, the price text and the checked radio id to CallLogPresenter,
 * which reports back through CallLogView. On success the screen shows a toast, publishes an event
 * and closes.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.torlelin.R;
import com.torlelin.binding.RadioFormBinding;
import com.torlelin.presenter.market.CallLogPresenter;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.view.custom.CurrencyTextWatcher;

public class BrokerLogPhoneCallActivity extends BaseActivityMarket<RadioFormBinding> implements CallLogPresenter.CallLogView {

    private RadioFormBinding binding;
    private CallLogPresenter viewModel;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_broker_log_phone_call;
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(binding.toolbar.toolbar(), true);
    }

    @Override
    protected void doOnCreated(final RadioFormBinding binding, Bundle savedInstanceState) {
        String sellerHash = getIntent().getStringExtra("inquiry_detail_seller_hash");
        this.binding = binding;
        viewModel = new CallLogPresenter(this, sellerHash, this);

        EditText et = this.binding.inputText;
        // The new price is formatted as currency while typing.
        et.addTextChangedListener(new CurrencyTextWatcher(et));
        this.binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rbBuyer gives the buyer's-offer hint; any other checked id gives the
                // seller's-quoted-price hint.
                binding.inputLayout.setHint(getString(checkedId == R.id.rbBuyer ? R.string.update_buyer_s_new_offer : R.string.update_seller_s_new_quoted_price));
            }
        });

        this.binding.primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    String callSummary = BrokerLogPhoneCallActivity.this.binding.editText.getText().toString();
                    String newPrice = BrokerLogPhoneCallActivity.this.binding.inputText.getText().toString();
                    // The checked radio button id is passed to the presenter as is; RadioGroup
                    // returns -1 when nothing is checked.
                    int newPriceId = BrokerLogPhoneCallActivity.this.binding.radioGroup.getCheckedRadioButtonId();
                    viewModel.logCall(callSummary, newPrice, newPriceId);
                }
            }
        });
    }

    private boolean validate() {
        // Only the call summary must be non-empty; the price may be left blank.
        return AppUtils.validateEditTextNotEmpty(binding.editText, this);
    }

    @Override
    public void onResult(boolean success) {
        // On failure nothing happens here, and the screen stays open with its input.
        if (success) {
            Toast.makeText(BrokerLogPhoneCallActivity.this, R.string.saved, Toast.LENGTH_SHORT).show();
            // Event INQUIRY_ADDED_NOTE is sent before the screen closes.
            RxBus.getDefault().send(new Event(Event.INQUIRY_ADDED_NOTE));
            finish();
        }
    }

    @Override
    public void onLoading(boolean loading) {
        if (loading) {
            showLoadingDialog(getString(R.string.saving), "");
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void onGenericError(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    @Override
    public void onGenericErrorRetryable(String errorMessage) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenter subscriptions are released when the screen is destroyed.
        viewModel.unsubscribeAll();
    }
}
