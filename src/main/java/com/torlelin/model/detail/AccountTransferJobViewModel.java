/*
 * Presents one transfer job as a list row. getSummary builds the row text from the job's domain
 * count and, for account transfers, the other party's email. onItemClick opens a detail screen
 * chosen by the job's type and direction. isAccountTransfer is the switch both methods share. Jobs
 * of any other type get a plain count and open the generic transfer details screen, which receives
 * the whole job as JSON.
 */
package com.torlelin.model.detail;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torlelin.R;
import com.torlelin.manager.IntentFactory;
import com.torlelin.manager.TypefaceSpan;
import com.torlelin.model.TransferJob;
import com.torlelin.network.TorlelinApi;

public class AccountTransferJobViewModel {

    private Context context;
    private TransferJob transferJob;

    public AccountTransferJobViewModel(Context context, TransferJob transferJob) {
        this.context = context;
        this.transferJob = transferJob;
    }

    /**
     * Matches the job type without regard to case. Every other type takes the non-account branch
     * in both getSummary and onItemClick.
     */
    private boolean isAccountTransfer() {
        return transferJob.getType().equalsIgnoreCase("account_transfer");
    }

    public SpannableString getSummary() {
        int domains = transferJob.getTotalDomains();
        // The domain count is used twice: to pick the plural form and to fill the format argument.
        String numberOfNames = context.getResources()
                .getQuantityString(R.plurals.numberOfNames, domains, domains);
        if (!isAccountTransfer()) return SpannableString.valueOf(numberOfNames);
        String email = transferJob.getEmail();
        SpannableString spannableString = new SpannableString("in".equalsIgnoreCase(transferJob.getDirection())
                ? context.getString(R.string.names_from, numberOfNames, email) :
                context.getString(R.string.names_to, numberOfNames, email)
        );
        int start = spannableString.toString().lastIndexOf(email);
        int end = start + email.length();
        TypefaceSpan typefaceSpan = new TypefaceSpan(context, "Roboto-Medium.ttf");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.content));
        spannableString.setSpan(typefaceSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public String getJobName() {
        return transferJob.getJobName();
    }

    public void onItemClick(View view) {
        // Activities are started from the clicked view's context, not from the context stored at
        // construction.
        Context context = view.getContext();
        if (!isAccountTransfer()) {
            String transfer = TorlelinApi.getGson().toJson(transferJob);
            context.startActivity(IntentFactory.intentForTransferToTorlelinDetails(context,
                    transferJob.getTransferId(), transfer));
            return;
        }
        // Only "in", in any case, selects the incoming screen. Any other direction, null included,
        // goes to the outgoing screen, which does not take the lock opt-out flag.
        if ("in".equalsIgnoreCase(transferJob.getDirection())) {
            context.startActivity(IntentFactory.intentForIncomingTransferJob(context,
                    transferJob.getSampleDomain(), transferJob.getAccountTransferId(),
                    transferJob.isRegistrantTransferLockOptOut()));
        } else {
            context.startActivity(
                    IntentFactory.intentForOutgoingTransfer(context,
                            transferJob.getSampleDomain(), transferJob.getAccountTransferId())
            );
        }
    }
}
