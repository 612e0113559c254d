/*
 * Abstract data binding holder with no view fields and one RequirementsViewModel variable.
 * getModel returns the stored value, while storing and rebinding a new one is left to the
 * subclass's setModel.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlelin.viewmodel.RequirementsViewModel;

public abstract class ProfileModelBinding extends ViewDataBinding {

    // variables
    protected RequirementsViewModel model;

    protected ProfileModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public RequirementsViewModel getModel() {
        return model;
    }

    public abstract void setModel(RequirementsViewModel model);

}
