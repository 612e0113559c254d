/*
 * Binds the login code-entry layout: the toolbar, code field, login button and authenticator text
 * go to SmartButtonEditBinding, and the ConstraintLayout root is kept here. With no variables or
 * observed fields, executeBindings does nothing beyond clearing the dirty flags.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.view.custom.SmartButton;
import com.torlelin.view.custom.UniToolbarView;

public class LoginBinding2 extends SmartButtonEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Root view from slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mRootView;

    /**
     * -1 keeps the binding pending until the first executeBindings pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are looked up by view ID; slot 0 is the root.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.etCode, 2);
        sViewsWithIds.put(R.id.btLogin, 3);
        sViewsWithIds.put(R.id.tvAuthenticator, 4);
    }

    public LoginBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 5 slots, numbered 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LoginBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
                              @NonNull final Object[] bindings) {
        // The 0 means no observable local fields.
        super(bindingComponent, root, 0
                , (UniToolbarView) bindings[1]
                , (SmartButton) bindings[3]
                , (EditText) bindings[2]
                , (TextView) bindings[4]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.setRootTag(root);
        // Schedules the first pass, which only clears the flags.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

}
