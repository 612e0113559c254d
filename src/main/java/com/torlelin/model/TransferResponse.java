/*
 * Gson model holding only the account_transfer_job_id from a transfer reply; it stays 0 when that
 * key is absent.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferResponse {


    @Expose
    @SerializedName("account_transfer_job_id")
    private int accountTransferJobId;

    public int getAccountTransferJobId() {
        return accountTransferJobId;
    }

}
