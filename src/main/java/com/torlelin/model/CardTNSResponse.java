/*
 * Binds the JSON result of a card session call: the session id, card brand, scheme and funding
 * method, a status string, the card fields echoed back in cardData, and per-field error values in
 * fieldsInError. getStatus returns the raw string, which is checked against SUCCESS, TIMEOUT and
 * ERROR. CreditCard reads getSession and getCardData().getCardNumber() when it is built from this
 * response.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardTNSResponse {

    /**
     * Status strings are compared with getStatus by value, so use equals rather than ==.
     */
    public static final String SUCCESS      = "ok";
    public static final String TIMEOUT      = "request_timeout";
    public static final String ERROR        = "fields_in_error";


    @SerializedName("cardBrand")
    @Expose
    private String cardBrand;
    /**
     * Card fields as returned, including the full card number that CreditCard masks down to its
     * last four digits.
     */
    @SerializedName("cardData")
    @Expose
    private CardDataBean cardData;
    @SerializedName("cardFundingMethod")
    @Expose
    private String cardFundingMethod;
    @SerializedName("cardScheme")
    @Expose
    private String cardScheme;
    /**
     * Per-field error values; null when the response has no "fieldsInError" object.
     */
    @SerializedName("fieldsInError")
    @Expose
    private FieldsInErrorBean fieldsInError;
    /**
     * Primitive int, so a missing "requestCounter" reads as 0 and not as null.
     */
    @SerializedName("requestCounter")
    @Expose
    private int requestCounter;
    /**
     * Session id, copied into CreditCard's tnsSessionId when a CreditCard is built from this
     * response.
     */
    @SerializedName("session")
    @Expose
    private String session;
    /**
     * Gson leaves this null when the key is missing, so write the check as
     * SUCCESS.equals(getStatus()) to avoid a NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getCardBrand() {
        return cardBrand;
    }

    public CardDataBean getCardData() {
        return cardData;
    }

    public String getCardFundingMethod() {
        return cardFundingMethod;
    }

    public String getCardScheme() {
        return cardScheme;
    }

    public FieldsInErrorBean getFieldsInError() {
        return fieldsInError;
    }

    public int getRequestCounter() {
        return requestCounter;
    }

    public String getSession() {
        return session;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The setters let code build or change a response by hand; Gson sets the fields directly by
     * reflection and does not call them.
     */
    public void setCardBrand(String cardBrand) {
        this.cardBrand = cardBrand;
    }

    public void setCardData(CardDataBean cardData) {
        this.cardData = cardData;
    }

    public void setCardFundingMethod(String cardFundingMethod) {
        this.cardFundingMethod = cardFundingMethod;
    }

    public void setCardScheme(String cardScheme) {
        this.cardScheme = cardScheme;
    }

    public void setFieldsInError(FieldsInErrorBean fieldsInError) {
        this.fieldsInError = fieldsInError;
    }

    public void setRequestCounter(int requestCounter) {
        this.requestCounter = requestCounter;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * All card fields are kept as strings, so expiry month and year arrive unparsed, unlike the
     * int expiry fields on CreditCard.
     */
    public static class CardDataBean {
        @SerializedName("cardExpiryMonth")
        @Expose
        private String cardExpiryMonth;
        @SerializedName("cardExpiryYear")
        @Expose
        private String cardExpiryYear;
        @SerializedName("cardNumber")
        @Expose
        private String cardNumber;
        @SerializedName("cardSecurityCode")
        @Expose
        private String cardSecurityCode;

        public String getCardExpiryMonth() {
            return cardExpiryMonth;
        }

        public String getCardExpiryYear() {
            return cardExpiryYear;
        }

        /**
         * The full number as sent. CreditCard's constructor requires at least four characters
         * here.
         */
        public String getCardNumber() {
            return cardNumber;
        }

        public String getCardSecurityCode() {
            return cardSecurityCode;
        }

        public void setCardExpiryMonth(String cardExpiryMonth) {
            this.cardExpiryMonth = cardExpiryMonth;
        }

        public void setCardExpiryYear(String cardExpiryYear) {
            this.cardExpiryYear = cardExpiryYear;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public void setCardSecurityCode(String cardSecurityCode) {
            this.cardSecurityCode = cardSecurityCode;
        }
    }

    /**
     * Uses the same keys as CardDataBean, but each holds the server's error value for that field
     * rather than the field itself; a field with no entry stays null.
     */
    public static class FieldsInErrorBean {
        @SerializedName("cardExpiryMonth")
        @Expose
        private String cardExpiryMonth;

        @SerializedName("cardExpiryYear")
        @Expose
        private String cardExpiryYear;


        @SerializedName("cardNumber")
        @Expose
        private String cardNumber;


        @SerializedName("cardSecurityCode")
        @Expose
        private String cardSecurityCode;

        public String getCardExpiryMonth() {
            return cardExpiryMonth;
        }

        public String getCardExpiryYear() {
            return cardExpiryYear;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getCardSecurityCode() {
            return cardSecurityCode;
        }

        public void setCardExpiryMonth(String cardExpiryMonth) {
            this.cardExpiryMonth = cardExpiryMonth;
        }

        public void setCardExpiryYear(String cardExpiryYear) {
            this.cardExpiryYear = cardExpiryYear;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public void setCardSecurityCode(String cardSecurityCode) {
            this.cardSecurityCode = cardSecurityCode;
        }


    }
}
