/*
 * Gives four inquiry type codes. The values 2, 4, 5 and 6 are not contiguous.
 */
package com.torlelin.model.registrar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface InquiryTypes {

    int IMPORTED = 2;
    int BUY_NOW = 4;
    int QUOTE = 5;
    int OFFER = 6;
}
