package com.torlelin.model;

import com.google.gson.v.a_2;
import com.google.gson.v.c_2;

/**
 * One line of an invoice. Prices and discount are ints with no unit stated here. Nothing here
 * computes paidTotalPrice from qty, price and discount, so each field must be set on its own.
 */
public class InvoiceItem {
    @a_2
    @c_2("id")
    private int id;
    @a_2
    @c_2("qty")
    private int qty;
    /**
     * Int fields read 0 when unset on a new instance, the same as a real zero.
     */
    @a_2
    @c_2("discount")
    private int discount;
    @a_2
    @c_2("purchase_price")
    private int purchasePrice;
    @a_2
    @c_2("list_price")
    private int listPrice;
    @a_2
    @c_2("paid_total_price")
    private int paidTotalPrice;
    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("description")
    private String description;
    @a_2
    @c_2("domain_name")
    private String domainName;
    /**
     * Typed Object, so the runtime type depends on how the payload was parsed. Check it with
     * instanceof before casting.
     */
    @a_2
    @c_2("refunds_invoice")
    private Object refundsInvoice;
    @a_2
    @c_2("refunded_by_invoice")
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
