/*
 * Exposes the container of a form questions layout and the item field that a subclass's setItem
 * fills and its binding pass reads.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The form questions block (view_form_questions): the container the form fields are added to.
 */
public abstract class DetailRowBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;

    /**
     * Null until setItem runs; while it is null, executeBindings in DetailRowBinding2 skips every
     * view update.
     */
    @Nullable
    protected com.torlelin.viewmodel.RegistrationFormViewModel mItem;

    protected DetailRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setItem(@Nullable com.torlelin.viewmodel.RegistrationFormViewModel item);
}
