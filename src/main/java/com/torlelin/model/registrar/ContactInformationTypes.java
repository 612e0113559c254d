/*
 * Lists the four contact information type strings, registrant, admin, billing and tech, as
 * constants on a source-only annotation.
 */
package com.torlelin.model.registrar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ContactInformationTypes {

    String REGISTRANT = "registrant";
    String ADMIN = "admin";
    String BILLING = "billing";
    String TECH = "tech";
}
