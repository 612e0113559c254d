/*
 * Gives a string for each of the four DomainStatus names. TRANSFERABLE is "active" and UNSUPPORTED
 * is "tld_not_supported", so the text does not follow the names.
 */
package com.torlelin.model.registrar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DomainStatusValue {

    String TRANSFERABLE = "active";
    String PENDING = "pending";
    String UNREGISTERED = "unregistered";
    String UNSUPPORTED = "tld_not_supported";
}
