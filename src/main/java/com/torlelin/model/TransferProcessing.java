/*
 * Gson model for a processing count and a total, with value equality over both fields.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferProcessing {

    @Expose
    @SerializedName("processing")
    private int processing;

    @Expose
    @SerializedName(("total"))
    private int total;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TransferProcessing that = (TransferProcessing) o;

        if (this.total != that.total) return false;
        return this.processing == that.processing;

    }

    public int getProcessing() {
        return this.processing;
    }

    public int getTotal() {
        return this.total;
    }

    @Override
    public int hashCode() {
        // Folds the two fields with the usual 31 multiplier, so objects equal under equals share a
        // hash. For total 5 and processing 2 the hash is 31*5+2 = 157.
        int result = this.total;
        result = 31 * result + this.processing;
        return result;
    }
}
