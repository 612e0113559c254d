/*
 * A quote and its author read by Gson; with no setters, only parsing fills the fields.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;

public class SupportQuote {

    @Expose
    private String author;

    @Expose
    private String quote;

    public String getAuthor() {
        return author;
    }

    public String getQuote() {
        return quote;
    }
}
