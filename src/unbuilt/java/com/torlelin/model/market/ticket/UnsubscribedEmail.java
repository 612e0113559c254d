package com.torlelin.model.market.ticket;

import com.google.gson.v.a_2;
import com.google.gson.v.c_2;

/**
 * Getters return stored values unchanged. Strings may be null because nothing in this class
 * assigns them. createTs is text and createTsTs is an int.
 */
public class UnsubscribedEmail {

    @a_2
    @c_2("id")
    private int id;
    @a_2
    @c_2("email")
    private String email;
    @a_2
    @c_2("create_ts")
    private String createTs;
    @a_2
    @c_2("create_ts_ts")
    private int createTsTs;
    @a_2
    @c_2("reason")
    private String reason;
    @a_2
    @c_2("source")
    private String source;

    public String getEmail() {
        return email;
    }

    public String getReason() {
        return reason;
    }

    public String getSource() {
        return source;
    }
}
