/*
 * Numbers four view error types 0 to 3: empty folder, empty search, empty, retry.
 */
package com.torlelin.model.registrar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ViewErrorTypes {

    int EMPTY_FOLDER = 0;
    int EMPTY_SEARCH = 1;
    int EMPTY = 2;
    int RETRY = 3;
}
