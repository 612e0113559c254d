/*
 * Numbers four message types from 0 to 3: reply price, counter offer, send message, decline.
 */
package com.torlelin.model.registrar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MessageTypes {

    int REPLY_PRICE = 0;
    int COUNTER_OFFER = 1;
    int SEND_MESSAGE = 2;
    int DECLINE = 3;
}
