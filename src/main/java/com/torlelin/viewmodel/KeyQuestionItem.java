package com.torlelin.viewmodel;

import com.torlelin.model.Question;
import com.torlelin.model.registrar.RegistrationForm;

/**
 * Question answered by picking a key. The answer key comes from getQuestion() and the label
 * from the form element.
 */
public class KeyQuestionItem extends ConditionalFormItem {

    public KeyQuestionItem(Question question, RegistrationForm.Element element) {
        super(question, element);
    }

    public String getAnswerKey() {
        return getQuestion().getKey();
    }

    public String getLabelText() {
        return getElement().getLabel();
    }
}
