/*
 * Maps an issue header row for ListItemBinding and binds no data. setVariable rejects every id and
 * executeBindings only clears the dirty flag, so whatever the adapter writes into the icon and
 * text views stays there. The constructor maps four slots and hands the root itself to the base as
 * the container.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_issue_header to ListItemBinding: slot 0 is the root, which is also the
 * container, slot 1 the icon, slot 2 the title and slot 3 the subtitle. It has no variables; the
 * issue adapter sets the views directly.
 */
public class AdapterIssueHeaderBinding extends ListItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public AdapterIssueHeaderBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdapterIssueHeaderBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 0 doubles as the container, so the root must be a LinearLayout or this cast throws
        // ClassCastException.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[0],
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
        // Only the three child tags are cleared; the root's tag is then set to this binding by
        // setRootTag.
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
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
        // No variables exist, so false is returned for every id.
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
