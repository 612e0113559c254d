/*
 * Shows a transfer job in a history list with a direction label, status label and status color. A
 * tap opens the job's history details with the job serialized to JSON.
 */
package com.torlelin.model.detail;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torlelin.R;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.TransferJob;
import com.torlelin.network.TorlelinApi;

public class TransferJobViewModel {

    private Context context;
    private TransferJob transferJob;

        public TransferJobViewModel(Context context, TransferJob transferJob) {
        this.context = context;
        this.transferJob = transferJob;
    }

    public String getDirectionLabel() {
        return ("in".equalsIgnoreCase(transferJob.getDirection())) ?
                                context.getString(R.string.Inbound) : context.getString(R.string.outbound);
    }

    public String getStatusLabel() {
        // The HAS_ISSUES status is replaced by a readable string. Every other status is shown as
        // the raw value.
        if(transferJob.getStatus().equalsIgnoreCase(TransferJob.HAS_ISSUES)){
            return context.getString(R.string.outstanding_issues);
        }
        return transferJob.getStatus();
    }

    public int getStatusColor() {
        return TransferJob.TRANSFER_JOB_STATUS_COMPLETED.equalsIgnoreCase(transferJob.getStatus())
                ? ContextCompat.getColor(context, R.color.main) :
                ContextCompat.getColor(context, R.color.content);
    }

    public String getJobName() {
        return transferJob.getJobName();
    }

    public void onTransferClick(View view) {
        // The whole job travels to the details screen as JSON.
        String transfer = TorlelinApi.getGson().toJson(transferJob);
        Context context = view.getContext();
        context.startActivity(IntentFactory.intentForTransferHistoryDetails(context, transfer));
    }
}
