/*
 * Binds a scrolling screen with an image, subtitle text and OK button in a bottom container. Eight
 * views are found by index, and all of them, the root included, go to ButtonScrollBinding. No
 * variable is accepted and nothing is observed, so the single dirty flag only marks a pending
 * pass, which executeBindings clears.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SubtitleScrollBinding extends com.torlelin.binding.ButtonScrollBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Index 0 is the root RelativeLayout, so these ids fill 1 to 7 and mapBindings gets 8
        // slots.
        sViewsWithIds.put(com.torlelin.R.id.scrollView, 1);
        sViewsWithIds.put(com.torlelin.R.id.llMainContainer, 2);
        sViewsWithIds.put(com.torlelin.R.id.imageView9, 3);
        sViewsWithIds.put(com.torlelin.R.id.tvSubtitle, 4);
        sViewsWithIds.put(com.torlelin.R.id.appBar, 5);
        sViewsWithIds.put(com.torlelin.R.id.llBottomContainer, 6);
        sViewsWithIds.put(com.torlelin.R.id.btOk, 7);
    }

    public SubtitleScrollBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SubtitleScrollBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, bindings[0], is passed third among the views. The others follow their own
        // parameter order, not index order.
        super(bindingComponent, root, 0
            , (com.torlelin.view.custom.UniToolbarView) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.listLayout.setTag(null);
        setRootTag(root);
        // Leaves flag 0x1 set so the first pass is pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so setting it is a full invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so a caller cannot hand this binding any data.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // The pass only clears the flags. hasPendingBindings then returns false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
