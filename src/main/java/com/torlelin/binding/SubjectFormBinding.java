/*
 * Holds final references to a form screen's toolbar, three buttons, coordinator, text input field,
 * icon, two panels and scroll view. It also has an AuthCodeViewModel slot in mData. The views are
 * set once by the protected constructor, and the model is handed in through the abstract setData
 * that a subclass implements.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlelin.presenter.AuthCodeViewModel;

public abstract class SubjectFormBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView toolbar;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputField;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    // variables
    @Nullable
    protected AuthCodeViewModel mData;

    /**
     * Arguments after the coordinator are positional: the input field, the icon, then leftPanel,
     * rightPanel and topPanel as three LinearLayouts, the scroll view, the TextInputLayout and a
     * TextView. Swapping two of the LinearLayouts compiles but swaps the panels.
     */
    protected SubjectFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.torlelin.view.custom.UniToolbarView toolbar, Button firstButton, Button secondButton, Button thirdButton, androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , com.google.android.material.textfield.TextInputEditText inputField, ImageView iconView, LinearLayout leftPanel, LinearLayout rightPanel
        , LinearLayout topPanel, androidx.core.widget.NestedScrollView scrollView, com.google.android.material.textfield.TextInputLayout textInput, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.coordinator = coordinator;
        this.inputField = inputField;
        this.iconView = iconView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.scrollView = scrollView;
    }
    /**
     * This class has no getter for mData, so any reading of the current model happens through the
     * protected field.
     */
    public abstract void setData(@Nullable AuthCodeViewModel Data);

}
