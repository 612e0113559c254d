/*
 * Maps a three-slot layout, with the root in slot 0, the EditText in slot 1 and the toolbar in
 * slot 2, and passes the two child views to the base class. It observes nothing and accepts no
 * variables. invalidateAll sets bit 0x1, and executeBindings only clears it without touching any
 * view.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class NoteBinding2 extends NoteBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.etNote, 1);
        sViewsWithIds.put(R.id.appBar, 2);
    }

    @NonNull
    private final android.widget.RelativeLayout mRoot;

    public NoteBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 must cover slots 0 to 2: the root plus the two ids in the map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NoteBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: slot 2 is passed first, then slot 1.
        super(bindingComponent, root, 0
                , (com.torlelin.view.custom.UniToolbarView) bindings[2]
                , (android.widget.EditText) bindings[1]
        );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 0x1, replacing the initial all-ones value, and requestRebind schedules a
            // pass that only clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Pending-change bits; all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
