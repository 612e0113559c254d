/*
 * One appraisal result. Gson fills appraisedValue, while the domain comes from the JSON object key
 * and is set through setDomain by the deserializer in EstibotResponse.
 */
package com.torlelin.model.market.estibot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EstibotPrice {

    @Expose
    @SerializedName("appraised_value")
    private Double appraisedValue;

    @Expose
    private String domain;

    public Double getAppraisedValue() {
        return appraisedValue;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
