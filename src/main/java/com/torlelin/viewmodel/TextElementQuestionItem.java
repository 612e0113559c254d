/*
 * A form row that only shows text. Its label comes from the element, and its visibility follows
 * the inherited conditional visibility.
 */
package com.torlelin.viewmodel;

import android.text.TextUtils;

import com.torlelin.model.registrar.RegistrationForm;

public class TextElementQuestionItem extends ConditionalFormItem{

    private RegistrationForm.Element element;

    public TextElementQuestionItem(RegistrationForm.Element mElement) {
        super(null,mElement);
        this.element = mElement;
    }


    public String getLabel() {
        // For "Text" elements the label is the payload's "content" string. Otherwise it is the
        // element label, or an empty string when that is null or empty.
        if (element.getType().equals("Text")){
            return element.getPayload().get("content").getAsString();
        }
        return TextUtils.isEmpty(element.getLabel()) ? "": element.getLabel();
    }

    public int getLabelVisibility() {
        return getVisibility();
    }
}
