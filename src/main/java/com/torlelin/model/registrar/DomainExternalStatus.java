/*
 * Lists seven external domain status strings as constants. Four of them share their text with
 * DomainStatusValue: "active", "pending", "unregistered" and "tld_not_supported". The annotation
 * itself is dropped after compilation.
 */
package com.torlelin.model.registrar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DomainExternalStatus {

    String ACTIVE = "active";
    String UNREGISTERED = "unregistered";
    String AT_REGISTRAR = "at_registrar";
    String TLD_NOT_SUPPORTED = "tld_not_supported";
    String PENDING = "pending";
    String INACTIVE = "inactive";
    String PENDING_DELETE = "pending_delete";
}
