/*
 * Holds the list of Form records from the "forms" field of a response.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CCTLDsFormResponse {

    @SerializedName("forms")
    @Expose
    private List<Form> forms;


    /**
     * Starting with an empty list keeps getForms non-null when the response omits "forms"; an
     * explicit null in the JSON still replaces it.
     */
    public CCTLDsFormResponse() {
        forms =new ArrayList<>();
    }
    public List<Form> getForms() {
        return forms;
    }
}
