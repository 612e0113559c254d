/*
 * Credit-card entry of the checkout methods; adds nothing to BasePaymentMethod.
 */
package com.torlelin.model.market.checkout;

public class Creditcard extends BasePaymentMethod {
}
