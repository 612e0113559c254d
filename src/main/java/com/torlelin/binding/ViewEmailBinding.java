/*
 * Gives the email compose layout its own binding type while keeping every view field of
 * FormEditTextBinding, which it extends without adding members or behaviour.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The email compose view (view_email) under the name EmailView uses.
 */
public abstract class ViewEmailBinding extends FormEditTextBinding {
    /**
     * Passes the binding component, the root, the observed field count and all sixteen views to
     * the base unchanged and in the same order, so a subclass must supply them in the base's
     * positional order.
     */
    protected ViewEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.EditText firstInput,
            android.widget.EditText secondInput,
            android.widget.EditText thirdInput,
            android.widget.EditText fourthInput,
            android.widget.EditText fifthInput,
            android.widget.ImageView iconImage,
            android.widget.LinearLayout formLayout,
            androidx.core.widget.ContentLoadingProgressBar progressBar,
            android.widget.RelativeLayout contentLayout,
            android.widget.TextView textOne,
            android.widget.TextView textTwo,
            android.widget.TextView textThree,
            android.widget.TextView textFour,
            android.widget.TextView messageText,
            android.widget.TextView textFive,
            android.widget.TextView textSix) {
        super(_bindingComponent, _root, _localFieldCount, firstInput, secondInput, thirdInput,
                fourthInput, fifthInput, iconImage, formLayout, progressBar, contentLayout,
                textOne, textTwo, textThree, textFour, messageText, textFive, textSix);
    }
}
