/*
 * Binds one observed RequirementsViewModel to a label and a description text view. setModel
 * registers the model as local field 0, sets dirty bit 0x1 and asks for a rebind; onFieldChange
 * sets the same bit on any change the model reports, and invalidateAll sets 0x2. executeBindings
 * runs if either bit is set, reading the label, the description and the description's visibility
 * from the model.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds layout view_header_title_description to ProfileModelBinding: slot 0 is the root (the
 * registration form adds its address row to it), slot 1 the requirement's label and slot 2 the
 * form's description, each tagged "binding_<slot>" in the layout.
 */
public class HeaderTitleDescriptionBinding extends ProfileModelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView label;
    private final TextView description;
    private long mDirtyFlags = -1;

    public HeaderTitleDescriptionBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HeaderTitleDescriptionBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 1 observed field: the model, under local field id 0.
        super(bindingComponent, root, 1);
        this.label = (TextView) bindings[1];
        // Clearing the tag used for mapping leaves the view's tag free.
        this.label.setTag(null);
        this.description = (TextView) bindings[2];
        this.description.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 means rebind everything; 0x1 is kept for model changes.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 88 is the id that setModel also announces through notifyPropertyChanged; any other id
        // returns false.
        if (88 == variableId) {
            setModel((com.torlelin.viewmodel.RequirementsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torlelin.viewmodel.RequirementsViewModel model) {
        // Registering first moves the listener from the previous model to this one, so the old
        // model no longer triggers rebinds.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            // any change of the model (the description is set again later) rebinds the texts
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock lets a change that arrives during the pass set a
            // new bit for the next one.
            mDirtyFlags = 0;
        }
        com.torlelin.viewmodel.RequirementsViewModel model = this.model;
        String labelText = null;
        String descriptionText = null;
        int descriptionVisibility = View.GONE;
        // With model null, the texts are set to null and the description is hidden; for example,
        // after setModel(null) the flags are 0x1, so the views are still cleared.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            labelText = model.getLabel();
            descriptionText = model.getDescription();
            descriptionVisibility = model.getDescriptionVisibility();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.label, labelText);
            TextViewBindingAdapter.setText(this.description, descriptionText);
            this.description.setVisibility(descriptionVisibility);
        }
    }
}
