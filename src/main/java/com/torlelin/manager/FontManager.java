package com.torlelin.manager;

import android.widget.TextView;

/**
 * Sets a font on a text view: the binding adapter ViewBindings.setCustomFont under another name.
 */
public class FontManager {

    public static void setCustomFont(TextView textView, String fontCode) {
        ViewBindings.setCustomFont(textView, fontCode);
    }
}
