/*
 * Maps one customer note from JSON. It holds the note text, the author email, item and partner
 * references, and the update time both as a Date and as an integer timestamp. Only the text is
 * exposed through a getter.
 */
package com.torlelin.model.market.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class CustomerNotes {

    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("item")
    private String item;
    @Expose
    @SerializedName("partner")
    private int partner;
    @Expose
    @SerializedName("partner_id")
    private String partnerId;
    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("updated")
    private Date updated;
    @Expose
    @SerializedName("updated_ts")
    private int updatedTs;
    @Expose
    @SerializedName("value")
    private String value;

    public String getText() {
        return text;
    }
}
