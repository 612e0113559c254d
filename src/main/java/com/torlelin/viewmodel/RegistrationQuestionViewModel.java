package com.torlelin.viewmodel;

import com.torlelin.model.Question;
import com.torlelin.model.registrar.RegistrationForm;

public class RegistrationQuestionViewModel extends ConditionalFormItem {


    public RegistrationQuestionViewModel(Question question, RegistrationForm.Element element) {
        super(question, element);
    }

    /**
     * The key comes from getQuestion(), while the label comes from the form element.
     */
    public String getOptionKey() {
        return getQuestion().getKey();
    }

    public String getOptionLabel() {
        return getElement().getLabel();
    }
}
