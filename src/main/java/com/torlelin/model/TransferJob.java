/*
 * Gson model of one transfer job, with its identifiers, status, direction and type, creation and
 * update dates, and per-stage domain counts. Status strings for submitted, completed and failed
 * jobs, plus the "has_issues" value, are kept as constants. equals and hashCode are value-based
 * over the same set of fields, so two jobs parsed separately from identical JSON compare equal.
 * That set leaves out registrantTransferLockOptOut, so jobs that differ only in that flag are
 * equal and hash alike.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import lombok.Getter;

public class TransferJob {
    /**
     * Plain strings are used rather than an enum, so an unrecognised status from the server still
     * deserializes and simply matches none of these.
     */
    public static final String HAS_ISSUES = "has_issues";
    public static final String TRANSFER_JOB_STATUS_SUBMITTED = "submitted";
    public static final String TRANSFER_JOB_STATUS_COMPLETED = "completed";
    public static final String TRANSFER_JOB_STATUS_FAILED = "failed";

    @Getter
    @Expose
    @SerializedName("updated_date")
    private Date updatedDate;
    @Expose
    @SerializedName("status")
    private String status;

    @Getter
    @Expose
    @SerializedName("direction")
    private String direction;

    @Getter
    @Expose
    @SerializedName("sample_domain")
    private String sampleDomain;

    @Getter
    @Expose
    @SerializedName("total_domains")
    private int totalDomains;

    @Getter
    @Expose
    @SerializedName("job_name")
    private String jobName;

    @Getter
    @Expose
    @SerializedName("account_transfer_id")
    private int accountTransferId;

    @Getter
    @Expose
    @SerializedName("id")
    private int id;

    @Getter
    @Expose
    @SerializedName("email")
    private String email;

    @Getter
    @Expose
    @SerializedName("created_date")
    private Date createdDate;

    @Expose
    @SerializedName("type")
    private String type;

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    @Expose
    @SerializedName("processing_domains")
    private int processingDomains;

    @Getter
    @Expose
    @SerializedName("complete_domains")
    private int completeDomains;

    @Getter
    @Expose
    @SerializedName("pending_domains")
    private int pendingDomains;

    @Expose
    @SerializedName("from_registrars")
    private List<?> fromRegistrars;

    @Expose
    @SerializedName("ready_domains")
    private int readyDomains;

    @Getter
    @Expose
    @SerializedName("transfer_id")
    private int transferId;

    @Getter
    @Expose
    @SerializedName("registrant_transfer_lock_opt_out")
    private boolean registrantTransferLockOptOut;

    /**
     * The exact class is checked rather than instanceof, so a subclass instance is never equal to
     * a TransferJob. The int fields are compared first as a cheap early exit. Then each object
     * field is compared null-safely, where two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TransferJob that = (TransferJob) o;

        if (totalDomains != that.totalDomains) {
            return false;
        }
        if (accountTransferId != that.accountTransferId) {
            return false;
        }
        if (id != that.id) {
            return false;
        }
        if (processingDomains != that.processingDomains) {
            return false;
        }
        if (completeDomains != that.completeDomains) {
            return false;
        }
        if (pendingDomains != that.pendingDomains) {
            return false;
        }
        if (readyDomains != that.readyDomains) {
            return false;
        }
        if (transferId != that.transferId) {
            return false;
        }
        // Date.equals compares the millisecond instant, so two dates that print the same but
        // differ in milliseconds are not equal.
        if (updatedDate != null ? !updatedDate.equals(that.updatedDate) : that.updatedDate != null) {
            return false;
        }
        if (status != null ? !status.equals(that.status) : that.status != null) {
            return false;
        }
        if (direction != null ? !direction.equals(that.direction) : that.direction != null) {
            return false;
        }
        if (sampleDomain != null ? !sampleDomain.equals(that.sampleDomain) : that.sampleDomain != null) {
            return false;
        }
        if (jobName != null ? !jobName.equals(that.jobName) : that.jobName != null) {
            return false;
        }
        if (email != null ? !email.equals(that.email) : that.email != null) {
            return false;
        }
        if (createdDate != null ? !createdDate.equals(that.createdDate) : that.createdDate != null) {
            return false;
        }
        if (type != null ? !type.equals(that.type) : that.type != null) {
            return false;
        }
        // List.equals compares element by element in order, so the same registrars in a different
        // order make the jobs unequal.
        return fromRegistrars != null ? fromRegistrars.equals(that.fromRegistrars) : that.fromRegistrars == null;

    }

    /**
     * Folds the same fields used by equals with a multiplier of 31, and a null field contributes
     * 0, so equal jobs get equal hashes. Example: a job whose only non-zero field is transferId =
     * 1 hashes to 1, since that field is folded last. One whose only non-zero field is
     * readyDomains = 1 hashes to 31 × 31 = 961. Larger values wrap around on int overflow.
     */
    @Override
    public int hashCode() {
        int result = updatedDate != null ? updatedDate.hashCode() : 0;
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (direction != null ? direction.hashCode() : 0);
        result = 31 * result + (sampleDomain != null ? sampleDomain.hashCode() : 0);
        result = 31 * result + totalDomains;
        result = 31 * result + (jobName != null ? jobName.hashCode() : 0);
        result = 31 * result + accountTransferId;
        result = 31 * result + id;
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (createdDate != null ? createdDate.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + processingDomains;
        result = 31 * result + completeDomains;
        result = 31 * result + pendingDomains;
        result = 31 * result + readyDomains;
        result = 31 * result + (fromRegistrars != null ? fromRegistrars.hashCode() : 0);
        result = 31 * result + transferId;
        return result;
    }
}
