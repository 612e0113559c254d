/*
 * Describes one question, possibly with nested sub-questions, that Gson builds from JSON.
 * Questions nest through the questions list, so a reader walks the tree recursively. The options
 * and questions lists start empty, so a key that is missing from the JSON leaves an empty list
 * rather than null.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Question {

    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("options")
    private List<Option> options = new ArrayList<>();
    /**
     * Mapped from the JSON key "default", which cannot be used as a Java field name because it is
     * a keyword.
     */
    @Expose
    @SerializedName("default")
    private String defaultOption;
    /**
     * Each child is another Question with the same fields, so the nesting can go to any depth.
     */
    @Expose
    @SerializedName("questions")
    private List<Question> questions = new ArrayList<>();
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("placeholder")
    private String placeholder;
    @Expose
    @SerializedName("url")
    private String url;
    /**
     * Parsed from JSON, but this class has no getter for it.
     */
    @Expose
    @SerializedName("opt_out")
    private Boolean optOut;
    @Expose
    @SerializedName("textfield_key")
    private String textFieldKey;


    public String getDefaultOption() {
        return defaultOption;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public List<Option> getOptions() {
        return options;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public String getTextFieldKey() {
        return textFieldKey;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

}
