/*
 * Gson-mapped unsubscribe record attached to a ticket, exposing only its email, reason and source;
 * id and timestamps are mapped without getters.
 */
package com.torlelin.model.market.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnsubscribedEmail {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * Timestamp arrives as a string, with create_ts_ts holding a numeric form.
     */
    @Expose
    @SerializedName("create_ts")
    private String createTs;
    @Expose
    @SerializedName("create_ts_ts")
    private int createTsTs;
    @Expose
    @SerializedName("reason")
    private String reason;
    @Expose
    @SerializedName("source")
    private String source;

    public String getEmail() {
        return email;
    }

    public String getReason() {
        return reason;
    }

    public String getSource() {
        return source;
    }
}
