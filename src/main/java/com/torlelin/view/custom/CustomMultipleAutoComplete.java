package com.torlelin.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import java.util.ArrayList;

/**
 * The app's multi-value autocomplete field (styled in the layouts). The values ("objects") are
 * the text's pieces between split characters, trimmed, empty pieces left out.
 */
public class CustomMultipleAutoComplete extends AppCompatMultiAutoCompleteTextView {

    public CustomMultipleAutoComplete(Context context) {
        super(context);
    }

    public CustomMultipleAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMultipleAutoComplete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private char splitChar = ',';
    private boolean duplicatesAllowed = true;
    private boolean collapseAllowed = false;

    public void setSplitChar(char splitChar) {
        // values already written keep being read as values under the new split character
        setText(getText().toString().replace(this.splitChar, splitChar));
        this.splitChar = splitChar;
        setTokenizer(new SplitCharTokenizer(splitChar));
    }

    public void allowDuplicates(boolean allow) {
        duplicatesAllowed = allow;
    }

    /** Kept for the callers; the field shows every value whether or not it has focus. */
    public void allowCollapse(boolean allow) {
        collapseAllowed = allow;
    }

    public ArrayList<String> getObjects() {
        ArrayList<String> objects = new ArrayList<>();
        for (String piece : getText().toString().split(java.util.regex.Pattern.quote(String.valueOf(splitChar)))) {
            String value = piece.trim();
            if (!value.isEmpty() && (duplicatesAllowed || !objects.contains(value))) {
                objects.add(value);
            }
        }
        return objects;
    }

    /** Appends the value after the ones already typed, unless it is a duplicate that is not allowed. */
    public void addObject(String object) {
        if (!duplicatesAllowed && getObjects().contains(object.trim())) {
            return;
        }
        ArrayList<String> objects = getObjects();
        objects.add(object.trim());
        StringBuilder text = new StringBuilder();
        for (String value : objects) {
            text.append(value).append(splitChar).append(' ');
        }
        setText(text);
        setSelection(length());
    }

    /** Splits at the split character, the way CommaTokenizer splits at commas. */
    private static class SplitCharTokenizer implements Tokenizer {
        private final char splitChar;

        SplitCharTokenizer(char splitChar) {
            this.splitChar = splitChar;
        }

        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            int i = cursor;
            while (i > 0 && text.charAt(i - 1) != splitChar) i--;
            while (i < cursor && text.charAt(i) == ' ') i++;
            return i;
        }

        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            int i = cursor;
            while (i < text.length()) {
                if (text.charAt(i) == splitChar) return i;
                i++;
            }
            return text.length();
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            return text + String.valueOf(splitChar) + " ";
        }
    }
}
