/*
 * Abstract binding for a layout with confirm and cancel buttons, their container, a content area,
 * a toggle switch and a status line, backed by a RegistrationFormViewModel2. A concrete subclass
 * supplies the views through the constructor and implements setViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ContentButtonsBinding extends ViewDataBinding {

    public final Button confirmButton;
    public final Button cancelButton;
    public final LinearLayout buttonContainer;
    public final RelativeLayout contentLayout;
    public final SwitchCompat toggleSwitch;
    public final TextView statusText;
    /**
     * Protected so that the concrete subclass's setViewModel can store the model; getViewModel
     * reads it back, and the base class never writes it.
     */
    protected com.torlelin.viewmodel.RegistrationFormViewModel2 mViewModel;

    protected ContentButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button confirmButton, Button cancelButton, LinearLayout buttonContainer,
        RelativeLayout contentLayout, SwitchCompat toggleSwitch, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.buttonContainer = buttonContainer;
        this.contentLayout = contentLayout;
        this.toggleSwitch = toggleSwitch;
        this.statusText = statusText;
    }

    /**
     * The concrete binding decides how the model fills the views; null is permitted by the
     * annotation.
     */
    public abstract void setViewModel(@Nullable com.torlelin.viewmodel.RegistrationFormViewModel2 viewModel);
    /**
     * Returns null until setViewModel has assigned mViewModel.
     */
    public com.torlelin.viewmodel.RegistrationFormViewModel2 getViewModel() {
        return mViewModel;
    }
}
