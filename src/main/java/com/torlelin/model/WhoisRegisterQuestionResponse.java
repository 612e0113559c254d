/*
 * Gson model holding the list of WHOIS registration questions from a reply.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WhoisRegisterQuestionResponse {

    /**
     * Starts as an empty list, so getQuestions is non-null when the key is missing. An explicit
     * JSON null or setQuestions(null) still leaves it null.
     */
    @Expose
    @SerializedName("questions")
    private List<WhoisQuestion> questions = new ArrayList<>();

    public List<WhoisQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<WhoisQuestion> questions) {
        this.questions = questions;
    }
}
