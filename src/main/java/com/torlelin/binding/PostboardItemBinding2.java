/*
 * Binds a banner layout built around a SmartButton, with an image, a plain view, two linear
 * layouts and four text views, to AbstractSmartButtonBinding. The public constructor maps the
 * tagged views into 10 slots, and the private one casts slots 1 to 9 in order. It then tags the
 * root and schedules a pass that only clears the dirty word, since nothing is bound.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout activity_banner to AbstractSmartButtonBinding. Slot 0 is the root; the views of the
 * base take slots 1 to 9 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class PostboardItemBinding2 extends AbstractSmartButtonBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Every bit is set until the constructor's invalidateAll leaves just bit 1.
     */
    private long mDirtyFlags = -1;

    public PostboardItemBinding2(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Ten slots: the root plus the nine views read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PostboardItemBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 3 is cast to a plain View, so any view type may carry that tag. Slots 6 to 9 are
        // four TextViews whose order decides which base field gets each one.
        super(bindingComponent, root, 0, (com.torlelin.view.custom.SmartButton) bindings[1],
                (android.widget.ImageView) bindings[2], (android.view.View) bindings[3],
                (android.widget.LinearLayout) bindings[4],
                (android.widget.LinearLayout) bindings[5], (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[9]);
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
