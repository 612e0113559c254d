/*
 * Holds the seven tagged views of activity_two_step_activation_key as public final fields. The
 * public constructor has mapBindings fill an 8-slot array, and the private one assigns slots 1 to
 * 7 in order: three buttons, the code field, the progress bar, the toolbar and the secret-key
 * text. The layout has no variables, so setVariable refuses every id. executeBindings only clears
 * the dirty bit that invalidateAll sets before calling requestRebind.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout activity_two_step_activation_key. Slot 0 is the root; the views its callers use take
 * slots 1 to 7 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class AuthenticatorBindingImpl extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll sets it to 0x1, and
     * hasPendingBindings reports any nonzero value as pending.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final android.widget.Button btCopy;
    @NonNull
    public final android.widget.Button btOpenAuthenticator;
    @NonNull
    public final android.widget.Button btVerify;
    @NonNull
    public final android.widget.EditText etCode;
    @NonNull
    public final android.widget.ProgressBar pbLoading;
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView toolbar;
    @NonNull
    public final android.widget.TextView tvSecretKey;

    public AuthenticatorBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 8 slots: the root at 0 and the seven fields at 1 to 7; a view tagged with another slot
        // number would land in the wrong field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds));
    }

    private AuthenticatorBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btCopy = (android.widget.Button) bindings[1];
        this.btOpenAuthenticator = (android.widget.Button) bindings[2];
        this.btVerify = (android.widget.Button) bindings[3];
        this.etCode = (android.widget.EditText) bindings[4];
        this.pbLoading = (android.widget.ProgressBar) bindings[5];
        this.toolbar = (com.torlelin.view.custom.UniToolbarView) bindings[6];
        this.tvSecretKey = (android.widget.TextView) bindings[7];
        // Tags the root with this binding so the library can look the binding up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write ordered against hasPendingBindings and executeBindings when
        // they run on another thread.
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
