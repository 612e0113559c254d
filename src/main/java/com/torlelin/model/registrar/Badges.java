/*
 * Assigns the int values 0 to 2 to the account, market folders and transfer badges.
 */
package com.torlelin.model.registrar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Badges {

    int ACCOUNT = 0;
    int MARKET_FOLDERS = 1;
    int TRANSFER = 2;
}
