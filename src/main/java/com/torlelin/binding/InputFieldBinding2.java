/*
 * Holds the text field of a DNS record form and the DnsRecordModel bound to it. The field is fixed
 * at construction, while subclasses decide in setFormModel how a new model reaches the view.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that TextInputBinding binds, under the names its callers
 * use.
 */
public abstract class InputFieldBinding2 extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editText;

    @Nullable
    protected com.torlelin.model.detail.DnsRecordModel formModel;

    protected InputFieldBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.textfield.TextInputEditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }

    public abstract void setFormModel(@Nullable com.torlelin.model.detail.DnsRecordModel FormModel);
}
