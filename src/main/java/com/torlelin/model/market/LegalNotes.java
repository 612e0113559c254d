/*
 * Pairs legal notes text for an inquiry and for a domain; with Gson's default naming, the JSON
 * keys are the field names, as no @SerializedName is given.
 */
package com.torlelin.model.market;

import com.google.gson.annotations.Expose;

public class LegalNotes {

    @Expose
    private String inquiryNotes;

    @Expose
    private String domainNotes;

    public LegalNotes(String inquiryNotes, String domainNotes) {
        this.inquiryNotes = inquiryNotes;
        this.domainNotes = domainNotes;
    }

    public String getDomainNotes() {
        return domainNotes;
    }

    public String getInquiryNotes() {
        return inquiryNotes;
    }

}
