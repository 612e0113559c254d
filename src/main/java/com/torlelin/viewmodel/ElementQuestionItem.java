/*
 * Shows one registration form element as a question row. Its answer is prefilled from a JSON
 * object keyed by the question's key, and loading is skipped when no element is given.
 */
package com.torlelin.viewmodel;

import com.google.gson.JsonObject;
import com.torlelin.model.Question;
import com.torlelin.model.registrar.RegistrationForm;

public class ElementQuestionItem extends ConditionalFormItem {

    private String value;

    public ElementQuestionItem(RegistrationForm.Element mElement, Question parent, JsonObject parsedValuesFromCookie) {
        super(parent, mElement);
        if (mElement != null)loadValue(parsedValuesFromCookie);
    }

    /**
     * value stays null when the JSON is null or has no entry for the key. Otherwise the entry is
     * read as a string.
     */
    private void loadValue(JsonObject parsedValuesFromCookie) {
        if (parsedValuesFromCookie != null && parsedValuesFromCookie.has(getQuestion().getKey())){
            value = parsedValuesFromCookie.get(getQuestion().getKey()).getAsString();
        }
    }

    public String getLabelText() {
        return getElement().getLabel();
    }


    public String getValueText() {
        return value;
    }

    public String getAnswerKey() {
        return getQuestion().getKey();
    }
}
