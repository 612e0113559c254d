/*
 * Describes a wire-transfer payment option: bank, customer and country details that Gson fills
 * from JSON, plus two nested country classes. Both constructors set the inherited type to
 * TYPE_WIRE_TRANSFER. The three-argument constructor builds an entry by hand with a bank name, a
 * customer name and a Joda DateTime. The int fields read 0 when their keys are missing.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class ProfileWireTransfer extends BaseProfilePayment {

    @Expose
    @SerializedName("aba_code")
    private String abaCode;
    @Expose
    @SerializedName("account_id")
    private int accountId;
    @Expose
    @SerializedName("account_number")
    private String accountNumber;
    @Expose
    @SerializedName("bank_addr1")
    private String bankAddr1;
    @Expose
    @SerializedName("bank_addr2")
    private String bankAddr2;
    /**
     * bankAddr3, deletedDate, swiftCode and verifiedDate are declared as Object. Gson therefore
     * stores whatever JSON type arrives: null, a String, a Double, or a map for an object. Callers
     * must check the type before casting.
     */
    @Expose
    @SerializedName("bank_addr3")
    private Object bankAddr3;
    @Expose
    @SerializedName("bank_country")
    private BankCountry bankCountry;
    @Expose
    @SerializedName("bank_name")
    private String bankName;
    @Expose
    @SerializedName("customer_addr1")
    private String customerAddr1;
    @Expose
    @SerializedName("customer_addr2")
    private String customerAddr2;
    @Expose
    @SerializedName("customer_country")
    private CustomerCountry customerCountry;
    @Expose
    @SerializedName("customer_name")
    private String customerName;
    @Expose
    @SerializedName("deleted_date")
    private Object deletedDate;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("swift_code")
    private Object swiftCode;
    @Expose
    private DateTime transferDate;
    @Expose
    @SerializedName("verified_date")
    private Object verifiedDate;


    public ProfileWireTransfer() {
        this.type = TYPE_WIRE_TRANSFER;
    }

    /**
     * Sets only the type, bankName, customerName and transferDate. The other fields keep their
     * defaults: null for references and 0 for accountId and id.
     */
    public ProfileWireTransfer(String bankName, String customerName, DateTime transferDate) {
        this.type = TYPE_WIRE_TRANSFER;
        this.bankName = bankName;
        this.customerName = customerName;
        this.transferDate = transferDate;
    }


    public String getAbaCode() {
        return abaCode;
    }

    public int getAccountId() {
        return accountId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankAddr1() {
        return bankAddr1;
    }

    public String getBankAddr2() {
        return bankAddr2;
    }

    public Object getBankAddr3() {
        return bankAddr3;
    }

    public BankCountry getBankCountry() {
        return bankCountry;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCustomerAddr1() {
        return customerAddr1;
    }

    public String getCustomerAddr2() {
        return customerAddr2;
    }

    public CustomerCountry getCustomerCountry() {
        return customerCountry;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Object getDeletedDate() {
        return deletedDate;
    }

    public int getId() {
        return id;
    }

    public Object getSwiftCode() {
        return swiftCode;
    }

    public DateTime getTransferDate() {
        return transferDate;
    }

    public Object getVerifiedDate() {
        return verifiedDate;
    }

    public void setAbaCode(String abaCode) {
        this.abaCode = abaCode;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankAddr1(String bankAddr1) {
        this.bankAddr1 = bankAddr1;
    }

    public void setBankAddr2(String bankAddr2) {
        this.bankAddr2 = bankAddr2;
    }

    public void setBankAddr3(Object bankAddr3) {
        this.bankAddr3 = bankAddr3;
    }

    public void setBankCountry(BankCountry bankCountry) {
        this.bankCountry = bankCountry;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCustomerAddr1(String customerAddr1) {
        this.customerAddr1 = customerAddr1;
    }

    public void setCustomerAddr2(String customerAddr2) {
        this.customerAddr2 = customerAddr2;
    }

    public void setCustomerCountry(CustomerCountry customerCountry) {
        this.customerCountry = customerCountry;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDeletedDate(Object deletedDate) {
        this.deletedDate = deletedDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSwiftCode(Object swiftCode) {
        this.swiftCode = swiftCode;
    }

    public void setVerifiedDate(Object verifiedDate) {
        this.verifiedDate = verifiedDate;
    }


    /**
     * Holds a country code ("cc") and a name for the bank. It has the same shape as
     * CustomerCountry, but the two are separate types, so one cannot be assigned to the other.
     */
    public static class BankCountry {

        @Expose
        @SerializedName("cc")
        private String cc;
        @Expose
        @SerializedName("name")
        private String name;

        public String getCc() {
            return cc;
        }

        public String getName() {
            return name;
        }

        public void setCc(String cc) {
            this.cc = cc;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /**
     * Holds the customer's country code and name. It is separate from BankCountry even though the
     * fields match.
     */
    public static class CustomerCountry {

        @Expose
        @SerializedName("cc")
        private String cc;
        @Expose
        @SerializedName("name")
        private String name;

        public String getCc() {
            return cc;
        }

        public String getName() {
            return name;
        }

        public void setCc(String cc) {
            this.cc = cc;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

}
