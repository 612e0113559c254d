package com.torlelin.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that tells its listener of every selection the user makes, also of the row already
 * selected (a plain Spinner stays silent then). Such a call comes with a null parent and view,
 * which tells it apart from the spinner's own notification. setManualSelection selects a row from
 * code through the plain path.
 */
public class CustomSpinner extends AppCompatSpinner {

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        if (getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(null, null, position, getItemIdAtPosition(position));
        }
    }

    @Override
    public void setSelection(int position, boolean animate) {
        super.setSelection(position, animate);
        if (getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(null, null, position, getItemIdAtPosition(position));
        }
    }

    public void setManualSelection(int position) {
        super.setSelection(position);
    }
}
