/*
 * Holds public final references to a screen's views (a toolbar, seven buttons and a text input) so
 * callers reach them directly instead of looking each one up by id. The class is abstract and its
 * constructor is protected, so it is only created through a subclass that passes in views it has
 * already resolved. No binding logic runs here.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.view.custom.UniToolbarView;

public abstract class ButtonGroupBinding extends ViewDataBinding {
    public final UniToolbarView toolbar;
    public final android.widget.Button firstButton;
    public final android.widget.Button secondButton;
    public final android.widget.Button thirdButton;
    public final android.widget.Button fourthButton;
    public final android.widget.Button fifthButton;
    public final android.widget.Button sixthButton;
    public final android.widget.Button seventhButton;
    public final TextInputEditText inputEditText;
    /**
     * Gets the same toolbar argument as the toolbar field, so both names refer to one view object.
     */
    public final com.torlelin.view.custom.UniToolbarView toolbarLayout;

    protected ButtonGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UniToolbarView toolbar
        , android.widget.Button firstButton
        , android.widget.Button secondButton
        , android.widget.Button thirdButton
        , android.widget.Button fourthButton
        , android.widget.Button fifthButton
        , android.widget.Button sixthButton
        , android.widget.Button seventhButton
        , TextInputEditText inputEditText
        , LinearLayout internalContainer
        , android.widget.ScrollView scrollView3
        , TextInputLayout inputLayout) {
        // The local field count goes straight to the base class, which keeps one observer slot per
        // local field.
        super(_bindingComponent, _root, _localFieldCount);
        // Only the toolbar, the buttons and the edit text are stored; everything the screen code
        // uses must go through these fields.
        this.toolbarLayout = toolbar;
        this.toolbar = toolbar;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.inputEditText = inputEditText;
    }

}
