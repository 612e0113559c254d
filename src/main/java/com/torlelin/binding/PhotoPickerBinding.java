/*
 * Binds a photo source picker layout with no variables or observed fields. It has three rows, each
 * with an icon, found by id and passed to LayoutHeaderBinding, together with the root
 * LinearLayout. Construction maps the views, clears a tag, attaches the binding to the root and
 * sets one dirty bit. executeBindings clears that bit without touching any view.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

@SuppressWarnings("unchecked")
public class PhotoPickerBinding extends LayoutHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlSnapPhoto, 1);
        sViewsWithIds.put(R.id.ivCamera, 2);
        sViewsWithIds.put(R.id.rlGallery, 3);
        sViewsWithIds.put(R.id.ivGallery, 4);
        sViewsWithIds.put(R.id.rlUniGallery, 5);
        sViewsWithIds.put(R.id.ivUniGallery, 6);
    }

    public PhotoPickerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, then rlSnapPhoto, ivCamera, rlGallery, ivGallery,
        // rlUniGallery and ivUniGallery at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PhotoPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The images go first in slot order 2, 4, 6, then the root from slot 0, then the rows from
        // slots 3, 1, 5. This follows the LayoutHeaderBinding parameter order rather than the
        // layout order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[5]
            );
        // Only headerLayout's tag is cleared here; the six views found by id are left as they are.
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
