/*
 * Connects an empty-state layout to its views. The root and a heading text are kept here, while
 * the create button and its container go to EmptyButtonBinding. No variables are accepted. Each
 * binding pass started by invalidateAll applies the Roboto-Medium font to the heading through
 * ViewBindings.setCustomFont.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;

public class EmptyStateBinding extends EmptyButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only ids 2 and 3 are listed. Slot 0 is the root, and slot 1, the heading, has no id
        // here, so mapBindings finds it through its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llEmpty, 2);
        sViewsWithIds.put(R.id.btCreate, 3);
    }
    // views
    private final TextView headingView;
    private final android.widget.RelativeLayout rootLayout;

    public EmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, indices 0 to 3, one above the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the view's plain tag once the reference is stored; setRootTag below attaches this
        // binding to the root under a separate key.
        this.rootLayout.setTag(null);
        this.headingView = (TextView) bindings[1];
        this.headingView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 so the first pass applies the font.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
        // Copies the flags and zeroes them under the lock, then works on the copy. A change that
        // arrives during the pass therefore sets a fresh bit for the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 comes only from invalidateAll or the all-ones start, so the font is applied on
        // each full invalidation: 0x1 & 0x1 = 0x1, which is nonzero.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setCustomFont(this.headingView, "Roboto-Medium");
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
