/*
 * Names three domain resource type strings. EXTERNAL holds "external_domain", so its text differs
 * from its constant name.
 */
package com.torlelin.model.registrar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DomainResourceTypes {

    String REG_DOMAIN = "reg_domain";
    String PROXIED_DOMAIN = "proxied_domain";
    String EXTERNAL = "external_domain";
}
