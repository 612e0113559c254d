package com.torlelin.model;

import com.google.gson.v.a_2;
import com.google.gson.v.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Server-described form. Only formText, formTitle and sendLabel have setters, so every other field
 * comes from deserialization alone.
 */
public class Form {

    /**
     * Starts as an empty list, so a new Form returns an empty list from getQuestions rather than
     * null.
     */
    @a_2
    @c_2("questions")
    private List<Question> questions = new ArrayList<>();
    @a_2
    @c_2("description")
    private String description;
    @a_2
    @c_2("form_text")
    private String formText;
    @a_2
    @c_2("form_title")
    private String formTitle;
    /**
     * False on a new instance until deserialization sets it.
     */
    @a_2
    @c_2("validate")
    private boolean validate;
    @a_2
    @c_2("description_link_url")
    private String descriptionLinkUrl;
    @a_2
    @c_2("accept_contract_label")
    private String acceptContractLabel;
    @a_2
    @c_2("contract")
    private String contract;
    @a_2
    @c_2("accepting_contract_key")
    private String acceptingContractKey;
    @a_2
    @c_2("type")
    private String type;
    @a_2
    @c_2("send_label")
    private String sendLabel;

    public List<Question> getQuestions() {
        return questions;
    }

    public String getDescription() {
        return description;
    }

    public String getFormText() {
        return formText;
    }

    public String getFormTitle() {
        return formTitle;
    }

    public boolean isValidate() {
        return validate;
    }

    public String getDescriptionLinkUrl() {
        return descriptionLinkUrl;
    }

    public String getAcceptContractLabel() {
        return acceptContractLabel;
    }

    public String getContract() {
        return contract;
    }

    public String getAcceptingContractKey() {
        return acceptingContractKey;
    }

    public String getType() {
        return type;
    }

    public String getSendLabel() {
        return sendLabel;
    }

    public void setFormText(String formText) {
        this.formText = formText;
    }

    public void setFormTitle(String formTitle) {
        this.formTitle = formTitle;
    }

    public void setSendLabel(String sendLabel) {
        this.sendLabel = sendLabel;
    }
}
