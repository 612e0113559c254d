/*
 * Shows a search-history entry's display value in the base's title text. setItem, or setVariable
 * with id 88, stores the SearchHistoryItem, sets the single dirty bit and notifies property 88.
 * executeBindings reads and clears the bit under the lock and writes the title.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_search_history to ImageButtonTextBinding2. Slot 0 is the root; the views of
 * the base take slots 1 to 3 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class AdapterSearchHistoryBinding extends ImageButtonTextBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Only bit 0x1 is used, for both a new item and a full invalidation.
     */
    private long mDirtyFlags = -1;

    public AdapterSearchHistoryBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Four slots: the root, plus the image, image button and title text given to the base.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdapterSearchHistoryBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
                (android.widget.ImageButton) bindings[2], (android.widget.TextView) bindings[3]);
        // Only the title's tag is cleared here, the one view this binding writes.
        this.titleText.setTag(null);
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
        boolean variableSet = true;
        if (88 == variableId) {
            setItem((com.torlelin.viewmodel.SearchHistoryItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.torlelin.viewmodel.SearchHistoryItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a changed display value shows only after another
        // setItem.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset share one lock, so a setItem arriving after the read keeps its
            // bit.
            mDirtyFlags = 0;
        }
        com.torlelin.viewmodel.SearchHistoryItem item = mItem;
        CharSequence displayValue = null;

        if ((dirtyFlags & 0x1L) != 0 && item != null) {
            displayValue = item.getDisplayValue();
        }
        // Runs on the bit even with a null item, so the title is then set to null.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, displayValue);
        }
    }
}
