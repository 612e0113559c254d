/*
 * Wraps the progress layout's root so that its loading frame is reachable as a typed view. The
 * frame is found by its id rather than by a tag. The binding holds no variables and observes
 * nothing, so each binding pass only clears the pending state.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout view_horizontal_progress to ViewHorizontalProgressBinding. Slot 0 is the root;
 * slot 1 is the loading frame, found by its id pbLoading.
 */
public class ContainerBindingImpl extends ViewHorizontalProgressBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // mapBindings stores the view that carries this id at slot 1 of the array it returns.
        sViewsWithIds.put(com.torlelin.R.id.pbLoading, 1);
    }
    private long mDirtyFlags = -1;

    public ContainerBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The array has 2 slots, the root at 0 and the frame at 1; a smaller count would leave no
        // slot for the frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ContainerBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single set bit marks the whole binding stale, and executeBindings resets it to
            // zero.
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
        // No views are updated here; clearing the flag under the lock makes hasPendingBindings
        // report false until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
