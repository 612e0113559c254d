/*
 * Exposes a radio-button row's button, layout and label as public final fields, with an
 * EmailTemplateViewModel slot that a subclass fills through setViewModel.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.f.q1.market.EmailTemplateViewModel;

/**
 * Layout binding for radio button item.
 */
public abstract class RadioItemBinding5 extends ViewDataBinding {

    protected EmailTemplateViewModel viewModel;
    public final RadioButton radioButton;
    public final RelativeLayout rowLayout;
    public final TextView labelText;

    protected RadioItemBinding5(Object _bindingComponent, View _root, int _localFieldCount,
                                RadioButton radioButton, RelativeLayout rowLayout,
                                TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
        this.rowLayout = rowLayout;
        this.labelText = labelText;
    }

    /**
     * Abstract, and no getter is declared here: the protected viewModel is readable only from
     * subclasses and the package.
     */
    public abstract void setViewModel(EmailTemplateViewModel viewModel);
}
