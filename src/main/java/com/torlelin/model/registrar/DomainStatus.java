/*
 * Numbers four domain states 0 to 3, using the same four names that DomainStatusValue maps to
 * strings.
 */
package com.torlelin.model.registrar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DomainStatus {

    int TRANSFERABLE = 0;
    int PENDING = 1;
    int UNREGISTERED = 2;
    int UNSUPPORTED = 3;
}
