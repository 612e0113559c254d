/*
 * Holds a free-text question on a registration form. It prefills its answer from an earlier
 * response and exposes its keys, label and visibility for binding.
 */
package com.torlelin.viewmodel;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.torlelin.model.Question;
import com.torlelin.model.registrar.RegistrationForm;

public class TextQuestionItem extends ConditionalFormItem {

    private String answer;
    private Question question;
    private RegistrationForm.Element element;

    public TextQuestionItem(Question question, RegistrationForm.Element element, JsonObject response) {
        super(question, element);
        this.question = question;
        this.element = element;
        loadAnswer(response);
    }

    private void loadAnswer(@Nullable JsonObject response) {
        // The answer is read from the response under the question's text field key; with no
        // response, or no such key, it stays null.
        if (response != null && response.has(question.getTextFieldKey())) {
            answer = response.get(question.getTextFieldKey()).getAsString();
        }
    }

    public String getAnswer() {
        return answer;
    }

    public String getKey() {
        return question.getKey();
    }

    public String getLabel() {
        return element.getLabel();
    }

    public String getTextFieldKey() {
        return question.getTextFieldKey();
    }

    public int getContainerVisibility() {
        // Visibility comes from the inherited ConditionalFormItem state.
        return getVisibility();
    }
}
