/*
 * Binds a constraint layout holding an image, two Space views, a text view and two guidelines. All
 * of these are handed to GuidelineBinding3, while the ConstraintLayout root is kept here. There
 * are no variables or expressions, so the dirty flag only drives the rebind cycle: invalidateAll
 * sets it, executeBindings clears it, and hasPendingBindings reports whether that has happened
 * yet.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torlelin.R;

public class ImageTextBinding4 extends GuidelineBinding3 {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 1 to 6 to the id-mapped children. Slot 0 is the root, so mapBindings is asked
     * for 7 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.space, 2);
        sViewsWithIds.put(R.id.spaceCenter, 3);
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.guideline2, 6);
    }

    public ImageTextBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ImageTextBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call follows the parent's parameter order, guidelines first, so the slots
        // appear as 5, 6, 1, 2, 3, 4. Each cast must match the type declared at that position.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Guideline) bindings[5], (androidx.constraintlayout.widget.Guideline) bindings[6], (android.widget.ImageView) bindings[1], (android.widget.Space) bindings[2], (android.widget.Space) bindings[3], (android.widget.TextView) bindings[4]);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's binding tag is cleared once it has been mapped.
        this.mRoot.setTag(null);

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
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
