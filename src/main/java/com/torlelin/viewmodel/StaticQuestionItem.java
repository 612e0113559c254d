/*
 * A question row that shows a fixed label and value instead of reading a form element.
 */
package com.torlelin.viewmodel;

public class StaticQuestionItem extends ElementQuestionItem {
    private String label;
    private String value;

    public StaticQuestionItem(String label, String value) {
        // The nulls make the parent skip loading a value, and both getters below are overridden.
        super(null, null, null);
        this.label = label;
        this.value = value;
    }

    @Override
    public String getLabelText() {
        return label;
    }

    @Override
    public String getValueText() {
        return value;
    }
}
