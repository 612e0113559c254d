package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WhoisQuestion {

    @Expose
    @SerializedName("question")
    private String question;

    public String getQuestion() {
        return question;
    }
}
