package com.torlelin.view.custom;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Formats typed text by a mask: '#' takes a digit, any other mask character is put in by the
 * watcher ("##/##" turns "1225" into "12/25"). Input past the mask's length is dropped.
 */
public class MaskedWatcher implements TextWatcher {

    private final String mask;
    private boolean formatting;

    public MaskedWatcher(String mask) {
        this.mask = mask;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) return;
        formatting = true;
        String digits = s.toString().replaceAll("[^\\d]", "");
        StringBuilder out = new StringBuilder();
        int d = 0;
        for (int i = 0; i < mask.length() && d < digits.length(); i++) {
            char m = mask.charAt(i);
            if (m == '#') out.append(digits.charAt(d++));
            else out.append(m);
        }
        if (!out.toString().equals(s.toString())) s.replace(0, s.length(), out);
        formatting = false;
    }
}
