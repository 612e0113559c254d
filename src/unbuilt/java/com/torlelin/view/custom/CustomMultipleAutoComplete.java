package com.torlelin.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

/** The app's multi-value autocomplete field (styled in the layouts). */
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
}
