/*
 * Wraps the inflated dialog layout: the constructor maps ten tagged slots, hands eight views to
 * the base binding and keeps extra public names for some of them, plus the progress bar, which
 * only this class holds. No variables or observed fields exist, so the dirty flag is set by
 * invalidateAll and merely cleared by executeBindings.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout fingerprint_dialog_container to InputFieldBinding4. Slot 0 is the root; the views of
 * the base take slots 1 to 8 in the order of its constructor, and slot 9 is the progress bar;
 * each view is tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class FingerprintBinding2 extends InputFieldBinding4 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    @NonNull
    public final android.widget.ImageView fingerprintIcon;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;

    public FingerprintBinding2(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Ten slots: the root, the eight views of the base constructor and the progress bar in
        // slot 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FingerprintBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.google.android.material.textfield.TextInputEditText) bindings[1],
                (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[3],
                (android.widget.FrameLayout) bindings[4],
                (android.widget.RelativeLayout) bindings[5],
                (android.widget.RelativeLayout) bindings[6],
                (com.google.android.material.textfield.TextInputLayout) bindings[7],
                (android.widget.TextView) bindings[8]);
        // passwordInput is the same view the base stores in inputText, so it can only be read
        // after super has run; fingerprintIcon and statusText likewise reuse the objects already
        // passed to the base from slots 3 and 2.
        this.passwordInput = this.inputText;
        this.fingerprintIcon = (android.widget.ImageView) bindings[3];
        this.statusText = (android.widget.TextView) bindings[2];
        // Slot 9 reaches no base field, and its view must be a ContentLoadingProgressBar or this
        // cast throws.
        this.progressBar = (androidx.core.widget.ContentLoadingProgressBar) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Returns false for every id, telling the caller that this layout declares no variable to
        // set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
