package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A security question of the account defaults with the user's answer.
 */
public class SecurityQuestion {

    @Expose
    @SerializedName("question")
    private String questionText;

    @Expose
    @SerializedName("answer")
    private String answerText;

    public SecurityQuestion(String questionText, String answerText) {
        this.questionText = questionText;
        this.answerText = answerText;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getAnswerText() {
        return answerText;
    }
}
