/*
 * Source-only annotation grouping the payer strings buyer and seller.
 */
package com.torlelin.model.market;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Payer {
    String BUYER = "buyer";
    String SELLER = "seller";
}
