/*
 * Shows the result of a transfer payment. The header states, in medium weight, how many domains
 * succeeded; a dialog lists the error reasons when any failed; and the continue button posts
 * TRANSFER_PAYMENT_FINISHED on EventBus and then closes the screen.
 */
package com.torlelin.view.activity;

import android.text.SpannableString;

import com.torlelin.R;
import com.torlelin.binding.TransferReceiptBinding;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.Event;
import com.torlelin.view.custom.SpanFormatter;

import org.greenrobot.eventbus.EventBus;

public class TransferReceiptActivity extends BaseActivity {
    private TransferReceiptBinding binding;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_transfer_receipt;
    }

    @Override
    protected void doOnCreated() {
        // Both counts default to -1 when an extra is missing. An error count of -1 skips the
        // dialog, because the dialog needs a count above zero.
        int successCount = getIntent().getIntExtra("domains_transfer_success_count", -1);
        int errorCount = getIntent().getIntExtra("domains_transfer_error_count", -1);
        String errorParams = getIntent().getStringExtra("domains_transfer_error_reasons");

        this.binding = (TransferReceiptBinding) getDataBinding();

        // The plural form is chosen by successCount, and the same number is inserted into it. For
        // 3, this gives the resource's form for 3, which is then bolded and placed into the header
        // format.
        SpannableString numberOfNames = AppUtils.createMediumSpannable(this, getResources().getQuantityString(R.plurals.numberOfNames, successCount, successCount));
        binding.headerText.setText(SpanFormatter.format(getString(R.string.transfer_receipt_header), numberOfNames));

        if (errorCount > 0) {
            // The title uses the same plural resource with the error count, and the dialog body is
            // the error reasons text as passed in.
            showOkDialog(getString(R.string.transfer_receipt_error_title, getResources().getQuantityString(R.plurals.numberOfNames, errorCount, errorCount)), errorParams);
        }

        binding.continueButton.setOnClickListener(view -> {
            // Event TRANSFER_PAYMENT_FINISHED is posted before finishing so subscribers receive it while this screen is
            // still closing.
            EventBus.getDefault().post(new Event(Event.TRANSFER_PAYMENT_FINISHED));
            finish();
        });
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
