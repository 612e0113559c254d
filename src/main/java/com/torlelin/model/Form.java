/*
 * Describes a form read from JSON. It holds a list of questions, title and text, labels, a
 * description with a link URL, contract fields, a type and a validate flag, each bound to its
 * snake_case key. Apart from three text setters it is read-only after parsing.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Form {

    @Expose
    @SerializedName("questions")
    private List<Question> questions = new ArrayList<>();
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("form_text")
    private String formText;
    @Expose
    @SerializedName("form_title")
    private String formTitle;
    @Expose
    @SerializedName("validate")
    private boolean validate;
    @Expose
    @SerializedName("description_link_url")
    private String descriptionLinkUrl;
    @Expose
    @SerializedName("accept_contract_label")
    private String acceptContractLabel;
    @Expose
    @SerializedName("contract")
    private String contract;
    @Expose
    @SerializedName("accepting_contract_key")
    private String acceptingContractKey;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("send_label")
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

    /**
     * Only formText, formTitle and sendLabel can be changed after parsing. Every other field keeps
     * the value Gson gave it.
     */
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
