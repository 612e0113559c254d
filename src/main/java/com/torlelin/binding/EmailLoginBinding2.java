/*
 * Holds a toolbar, a reset button, a login input and that input's layout, for a subclass that maps
 * these views from the layout and passes them in.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that ResetPasswordBinding binds, under the names its
 * callers use.
 */
public abstract class EmailLoginBinding2 extends ViewDataBinding {
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView toolbar;

    @NonNull
    public final com.torlelin.view.custom.SmartButton btReset;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etLogin;

    @NonNull
    public final com.torlelin.view.custom.EmailPhoneLoginTextLayout tilLogin;

    /**
     * The first three arguments go unchanged to ViewDataBinding. The views are stored exactly as
     * given, with appBar kept in toolbar, and as final fields they cannot change afterwards.
     */
    protected EmailLoginBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            com.torlelin.view.custom.UniToolbarView appBar,
            com.torlelin.view.custom.SmartButton btReset,
            com.google.android.material.textfield.TextInputEditText etLogin,
            com.torlelin.view.custom.EmailPhoneLoginTextLayout tilLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = appBar;
        this.btReset = btReset;
        this.etLogin = etLogin;
        this.tilLogin = tilLogin;
    }
}
