/*
 * Escrow entry of the checkout methods; adds nothing to BasePaymentMethod.
 */
package com.torlelin.model.market.checkout;

public class Escrowcom extends BasePaymentMethod {
}
