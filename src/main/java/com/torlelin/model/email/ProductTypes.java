/*
 * Constants for the two product kinds, email and postboard, grouped in a source-retained
 * annotation.
 */
package com.torlelin.model.email;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ProductTypes {
    String EMAIL = "email";
    String POSTBOARD = "postboard";
}
