package com.torlelin.view.custom;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a fixed text (e.g. "@domain.com") at the end of a field: only what stands before it can be
 * edited, and the cursor stays in front of it.
 */
public class StaticValueTextWatcher implements TextWatcher {

    private final EditText editText;
    private final String staticValue;
    private boolean selfChange;
    private int lastAdded;

    public StaticValueTextWatcher(EditText editText, String staticValue) {
        this.editText = editText;
        this.staticValue = staticValue;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        lastAdded = count;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (selfChange) return;
        String text = s.toString();
        String userPart;
        if (text.endsWith(staticValue)) {
            userPart = text.substring(0, text.length() - staticValue.length());
        } else if (text.contains(staticValue)) {
            userPart = text.substring(0, text.indexOf(staticValue));
        } else if (lastAdded == text.length()) {
            // The whole text was set (a suggested name picked): the fixed text goes after it.
            userPart = text;
        } else {
            // A character of the fixed text was removed: keep what stood before it.
            userPart = text.substring(0, Math.max(0, text.length() - staticValue.length() + 1));
        }
        if (!text.equals(userPart + staticValue)) {
            selfChange = true;
            s.replace(0, s.length(), userPart + staticValue);
            selfChange = false;
        }
        if (editText.getSelectionEnd() > userPart.length()) editText.setSelection(userPart.length());
    }
}
