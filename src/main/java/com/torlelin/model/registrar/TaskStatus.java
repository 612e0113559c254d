/*
 * Defines two task status codes, 3 for completed and 4 for failed.
 */
package com.torlelin.model.registrar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TaskStatus {

    int COMPLETED = 3;
    int FAILED = 4;
}
