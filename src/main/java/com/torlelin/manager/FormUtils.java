/*
 * Form helpers that forward to AppUtils, for showing the soft keyboard on a view and for checking
 * that a text input layout is not empty.
 */
package com.torlelin.manager;

import android.content.Context;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public class FormUtils {

    public static void showKeyboard(View view) {
        AppUtils.showKeyboard(view);
    }

    public static boolean validateInput(TextInputLayout textInputLayout, Context context) {
        return AppUtils.validateNotEmpty(textInputLayout, context);
    }
}
