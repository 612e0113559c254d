/*
 * Abstract data binding holder that exposes an AppCompatSpinner and holds one KeyQuestionItem
 * variable. getViewModel returns the stored value, and the subclass's setViewModel must store a
 * new one and trigger the rebind.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.torlelin.viewmodel.KeyQuestionItem;

public abstract class SpinnerBinding extends ViewDataBinding {

    // views
    public final AppCompatSpinner spinner;
    // variables
    protected KeyQuestionItem viewModel;

    protected SpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatSpinner spinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
    }

    public KeyQuestionItem getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(KeyQuestionItem viewModel);

}
