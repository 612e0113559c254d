package com.torlelin.viewmodel;

import com.google.gson.n;
import com.torlelin.model.Question;
import com.torlelin.model.registrar.RegistrationForm;

public class ElementQuestionItem extends ConditionalFormItem {

    private String value;

    /**
     * A null element skips the cookie lookup, so value stays null.
     */
    public ElementQuestionItem(RegistrationForm.Element mElement, Question parent, n parsedValuesFromCookie) {
        super(parent, mElement);
        if (mElement != null)loadValue(parsedValuesFromCookie);
    }

    private void loadValue(n parsedValuesFromCookie) {
        // value stays null unless parsedValuesFromCookie is non-null and the guard on the export
        // key passes. The same key is used for both the guard and the read.
        if (parsedValuesFromCookie != null && parsedValuesFromCookie.M(getExportDirectory().getKey())){
            value = parsedValuesFromCookie.J(getExportDirectory().getKey()).v();
        }
    }

    public String getLabel2() {
        return getElement().getLabel();
    }


    public String getValue2() {
        return value;
    }

    public String getKey2() {
        return getExportDirectory().getKey();
    }
}
