/*
 * Holds one invoice line as read from JSON: quantity, prices, discount, status, name, description,
 * domain name and two refund links of open shape. Each field maps to its snake_case key. Getters
 * and setters only copy values, so no total is computed from quantity, price or discount here.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceItem {
    @Expose
    @SerializedName("id")
    private int id;
    /**
     * Int fields default to 0 when their key is absent, and no sign or range is checked.
     */
    @Expose
    @SerializedName("qty")
    private int qty;
    @Expose
    @SerializedName("discount")
    private int discount;
    @Expose
    @SerializedName("purchase_price")
    private int purchasePrice;
    @Expose
    @SerializedName("list_price")
    private int listPrice;
    /**
     * paidTotalPrice is its own JSON value, not derived from qty, purchasePrice and discount.
     * Changing one through a setter leaves the others as they were.
     */
    @Expose
    @SerializedName("paid_total_price")
    private int paidTotalPrice;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("domain_name")
    private String domainName;
    /**
     * Typed as Object, so Gson fills it with its default types for whatever JSON appears: a map
     * for an object, a list, a string, a Double for a number, or null. Callers must check the
     * runtime type before use.
     */
    @Expose
    @SerializedName("refunds_invoice")
    private Object refundsInvoice;
    /**
     * Same Object typing as refundsInvoice, so its runtime type also varies with the JSON.
     */
    @Expose
    @SerializedName("refunded_by_invoice")
    private Object refundedByInvoice;

    public String getDescription() {
        return description;
    }

    public int getDiscount() {
        return discount;
    }

    public String getDomainName() {
        return domainName;
    }

    public int getId() {
        return id;
    }

    public int getListPrice() {
        return listPrice;
    }

    public String getName() {
        return name;
    }

    public int getPaidTotalPrice() {
        return paidTotalPrice;
    }

    public int getPurchasePrice() {
        return purchasePrice;
    }

    public int getQty() {
        return qty;
    }

    public Object getRefundedByInvoice() {
        return refundedByInvoice;
    }

    public Object getRefundsInvoice() {
        return refundsInvoice;
    }

    public String getStatus() {
        return status;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setListPrice(int listPrice) {
        this.listPrice = listPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaidTotalPrice(int paidTotalPrice) {
        this.paidTotalPrice = paidTotalPrice;
    }

    public void setPurchasePrice(int purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    /**
     * Accepts any object, and the value is serialized with whatever type it has at runtime.
     */
    public void setRefundedByInvoice(Object refundedByInvoice) {
        this.refundedByInvoice = refundedByInvoice;
    }

    public void setRefundsInvoice(Object refundsInvoice) {
        this.refundsInvoice = refundsInvoice;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
