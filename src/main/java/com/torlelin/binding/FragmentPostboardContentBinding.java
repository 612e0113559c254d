/*
 * Wraps a large form layout with no variables: twenty-five slots are mapped, and the button, nine
 * text fields, the FixDnsView, two images, the scroll view, the constraint layout and nine
 * ClerableTextInput views are passed to the base binding in its constructor order. The root is
 * tagged with this binding, and a single dirty bit records whether a pass is pending; the pass
 * only clears it.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout fragment_postboard_content to ContactFormBinding. Slot 0 is the root; the views of
 * the base take slots 1 to 24 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class FragmentPostboardContentBinding extends ContactFormBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public FragmentPostboardContentBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 25 slots: the root plus the 24 views the base constructor takes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentPostboardContentBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots 2 to 10 and 16 to 24 hold two runs of nine input views; the base receives them
        // strictly by position, so the layout's tag numbers fix which field each one lands in.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[1],
                (com.google.android.material.textfield.TextInputEditText) bindings[2],
                (com.google.android.material.textfield.TextInputEditText) bindings[3],
                (com.google.android.material.textfield.TextInputEditText) bindings[4],
                (com.google.android.material.textfield.TextInputEditText) bindings[5],
                (com.google.android.material.textfield.TextInputEditText) bindings[6],
                (com.google.android.material.textfield.TextInputEditText) bindings[7],
                (com.google.android.material.textfield.TextInputEditText) bindings[8],
                (com.google.android.material.textfield.TextInputEditText) bindings[9],
                (com.google.android.material.textfield.TextInputEditText) bindings[10],
                (com.torlelin.view.custom.FixDnsView) bindings[11],
                (android.widget.ImageView) bindings[12], (android.widget.ImageView) bindings[13],
                (androidx.core.widget.NestedScrollView) bindings[14],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[15],
                (com.torlelin.view.custom.ClerableTextInput) bindings[16],
                (com.torlelin.view.custom.ClerableTextInput) bindings[17],
                (com.torlelin.view.custom.ClerableTextInput) bindings[18],
                (com.torlelin.view.custom.ClerableTextInput) bindings[19],
                (com.torlelin.view.custom.ClerableTextInput) bindings[20],
                (com.torlelin.view.custom.ClerableTextInput) bindings[21],
                (com.torlelin.view.custom.ClerableTextInput) bindings[22],
                (com.torlelin.view.custom.ClerableTextInput) bindings[23],
                (com.torlelin.view.custom.ClerableTextInput) bindings[24]);
        setRootTag(root);
        // invalidateAll runs last, once the root is tagged, setting the flag and scheduling the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single flag; it stands for the whole layout.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id yields false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag; with no variables or observed fields there is nothing to write to
            // the views.
            mDirtyFlags = 0;
        }
    }
}
