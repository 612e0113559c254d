/*
 * Exposes a toolbar, a save button and one TextInputEditText under two field names. The
 * constructor assigns inputField to both urlInput and inputField, so they are one object. The
 * LinearLayout, TextInputLayout and hint TextView are not stored.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.view.custom.UniToolbarView;

public abstract class ToolbarActionBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final Button saveButton;
    public final TextInputEditText inputField;
    public final TextInputEditText urlInput;

    protected ToolbarActionBinding(Object _bindingComponent, View _root,
                                    int _localFieldCount, UniToolbarView toolbar, Button primaryButton,
                                    TextInputEditText inputField, LinearLayout linearLayout,
                                    TextInputLayout inputLayout, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.urlInput = inputField;
        this.toolbar = toolbar;
        // saveButton takes the primaryButton argument.
        this.saveButton = primaryButton;
        this.inputField = inputField;
    }
}
