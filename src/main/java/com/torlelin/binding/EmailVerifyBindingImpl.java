/*
 * Binds a screen with a resend button, an email label, a toolbar and a loading bar. It extends
 * ViewDataBinding directly and declares its own four view fields, instead of receiving them from a
 * base class. The constructor maps five slots, assigns each field from its slot, then tags the
 * root and invalidates. The layout has no variables, so a rebind only clears the dirty flag.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout activity_unverified_email. Slot 0 is the root; the views its callers use take slots
 * 1 to 2 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class EmailVerifyBindingImpl extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView toolbar;
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar pbLoading;
    @NonNull
    public final android.widget.Button btResend;
    @NonNull
    public final android.widget.TextView tvEmail;

    public EmailVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Size 5 gives the root at 0 and the view slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    private EmailVerifyBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot order differs from declaration order: 1 is btResend, 2 is tvEmail, 3 is toolbar and
        // 4 is pbLoading. Changing the layout tags means changing these indexes.
        this.btResend = (android.widget.Button) bindings[1];
        this.tvEmail = (android.widget.TextView) bindings[2];
        this.toolbar = (com.torlelin.view.custom.UniToolbarView) bindings[3];
        this.pbLoading = (androidx.core.widget.ContentLoadingProgressBar) bindings[4];
        // The fields are assigned before setRootTag and invalidateAll, so they are ready when the
        // first rebind is scheduled.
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
