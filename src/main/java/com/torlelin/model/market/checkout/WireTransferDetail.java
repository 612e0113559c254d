/*
 * Builds the body of a wire-transfer report from a ProfileWireTransfer, an address id and an
 * amount. It converts the date and the amount into the forms the JSON carries.
 */
package com.torlelin.model.market.checkout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlelin.model.ProfileWireTransfer;
import com.torlelin.view.custom.CurrencyTextWatcher;

import java.util.Locale;

import org.joda.time.format.DateTimeFormat;

public class WireTransferDetail{

    @Expose
    @SerializedName("address_id")
    private int addressId;
    @Expose
    private String name;
    @Expose
    private String bank;
    @Expose
    private String date;
    @Expose
    private int amount;

    public WireTransferDetail(ProfileWireTransfer wireTransfer, int addressId, double amount) {
        this.bank = wireTransfer.getBankName();
        this.name = wireTransfer.getCustomerName();
        // The fixed pattern and English locale keep the string independent of the device locale.
        this.date = wireTransfer.getTransferDate()
                .toString(DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.ENGLISH));
        this.addressId = addressId;
        // The double amount becomes an int through CurrencyTextWatcher.toCents before
        // serialization.
        this.amount = CurrencyTextWatcher.toCents(amount);
    }
}
