/*
 * Adds nothing to AppCompatSeekBar. Its three constructors only pass their arguments through, so
 * it can be built from code or inflated from XML, with or without a style attribute.
 */
package com.torlelin.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/** The app's seek bar (styled in the layouts). */
public class SeekBarUni extends AppCompatSeekBar {

    public SeekBarUni(Context context) {
        super(context);
    }

    public SeekBarUni(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekBarUni(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
