/*
 * Holds one API error code string, for an unverified phone number, as a constant.
 */
package com.torlelin.model.registrar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ApiErrorCodes {

    String UNVERIFIED_PHONE = "Unverified_Phone_Number";
}
