/*
 * Holds a contact bundle together with a checkout payload in final fields, so both travel as one
 * value. Only the references are fixed; the objects themselves are neither copied nor frozen.
 */
package com.torlelin.model.market.checkout;

import com.torlelin.model.market.ContactBundle;

public class CheckoutReceiptWrap {

    private final ContactBundle contactBundle;
    private final CheckoutPayload checkoutPayload;

    public CheckoutReceiptWrap(ContactBundle contactBundle, CheckoutPayload checkoutPayload) {
        this.contactBundle = contactBundle;
        this.checkoutPayload = checkoutPayload;
    }

    public CheckoutPayload getCheckoutPayload() {
        return checkoutPayload;
    }

    public ContactBundle getContactBundle() {
        return contactBundle;
    }
}
