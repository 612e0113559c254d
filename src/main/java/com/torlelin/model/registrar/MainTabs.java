/*
 * Numbers the four main tabs 0 to 3, in the order register, manage, market, more.
 */
package com.torlelin.model.registrar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MainTabs {

    int REGISTER = 0;
    int MANAGE = 1;
    int MARKET = 2;
    int MORE = 3;
}
