package com.torlelin.view.custom;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a fixed prefix (e.g. "facebook.com/") at the start of a social link field while the user
 * types the rest. An empty field, or the marker an untouched field gets, is left alone.
 */
public class StaticValueSocialLinksTextWatcher implements TextWatcher {

    private static final String UNTOUCHED_MARKER = "\uD83C\uDF3D";

    private final EditText editText;
    private final String prefix;
    private boolean selfChange;

    public StaticValueSocialLinksTextWatcher(EditText editText, String prefix) {
        this.editText = editText;
        this.prefix = prefix;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (selfChange) return;
        String text = s.toString();
        if (text.isEmpty() || text.equals(UNTOUCHED_MARKER) || text.startsWith(prefix)) return;
        // If a character of the prefix was removed, keep what the user typed after it; shorter text is kept whole.
        String userPart = text.length() >= prefix.length() - 1 ? text.substring(Math.min(text.length(), prefix.length() - 1)) : text;
        selfChange = true;
        s.replace(0, s.length(), prefix + userPart);
        selfChange = false;
        editText.setSelection(s.length());
    }
}
