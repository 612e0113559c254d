/*
 * A BaseProfilePayment subtype that carries only a free-text description for Gson; it has no
 * getter of its own.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;

public class UnknowProfilePayment extends BaseProfilePayment {

    @Expose
    private String description;

    public UnknowProfilePayment(String description) {
        this.description = description;
    }
}
