/*
 * Numbers three unverified-account caller kinds: default is 0, market is 1 and transfer is 2.
 */
package com.torlelin.model.registrar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UnverifiedAccountCallers {

    int DEFAULT = 0;
    int MARKET = 1;
    int TRANSFER = 2;
}
