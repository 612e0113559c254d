/*
 * Abstract binding that exposes five views of activity_email_extra_info as public final fields:
 * the toolbar, three text input layouts and the next button. The fields are set once from the
 * views its subclass looked up, and no data variables are declared.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of layout activity_email_extra_info, under the names of their ids.
 */
public abstract class ActivityEmailExtraInfoBinding extends ViewDataBinding {
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView toolbarLayout;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilMiddleName;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilNickname;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilFreeField;

    @NonNull
    public final android.widget.Button btnNext;

    /**
     * ActivityEmailExtraInfoBindingImpl passes bindings[1] to bindings[5] in this parameter order.
     * The three TextInputLayout parameters share a type, so swapping them would still compile but
     * put the wrong view under each name.
     */
    protected ActivityEmailExtraInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.torlelin.view.custom.UniToolbarView toolbarLayout,
            com.google.android.material.textfield.TextInputLayout tilMiddleName,
            com.google.android.material.textfield.TextInputLayout tilNickname,
            com.google.android.material.textfield.TextInputLayout tilFreeField,
            android.widget.Button btnNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.tilMiddleName = tilMiddleName;
        this.tilNickname = tilNickname;
        this.tilFreeField = tilFreeField;
        this.btnNext = btnNext;
    }
}
