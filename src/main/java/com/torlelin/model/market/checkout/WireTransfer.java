/*
 * Subtype of BasePaymentMethod that adds no fields or behavior of its own.
 */
package com.torlelin.model.market.checkout;

public class WireTransfer extends BasePaymentMethod {

}
