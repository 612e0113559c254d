/*
 * Exposes a choice row's checkable layout, edit text, radio button and label as public final
 * fields, with a ChoiceWrapper slot. A subclass implements setViewModel, and getViewModel reads
 * the protected field back.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.CheckableRelativeLayout;
import com.torlelin.viewmodel.ChoiceWrapper;

/**
 * Layout binding for UI with radio button and edit text.
 */
public abstract class RadioEditBinding extends ViewDataBinding {

    protected ChoiceWrapper viewModel;
    public final CheckableRelativeLayout rowLayout;
    public final AppCompatEditText etNote;
    public final RadioButton radioButton;
    public final TextView labelText;

    protected RadioEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               CheckableRelativeLayout rowLayout, AppCompatEditText inputField,
                               RadioButton radioButton, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowLayout = rowLayout;
        // inputField is exposed as etNote. The other views keep their argument names.
        this.etNote = inputField;
        this.radioButton = radioButton;
        this.labelText = labelText;
    }

    /**
     * Returns the protected field as it stands. It is null until a subclass or package code
     * assigns it.
     */
    public ChoiceWrapper getViewModel() {
        return viewModel;
    }

    /**
     * Abstract: nothing in this class writes viewModel, so the subclass decides whether and how it
     * is stored.
     */
    public abstract void setViewModel(ChoiceWrapper viewModel);
}
