/*
 * Holds a static icon-and-text layout with no variables and no observed fields: setVariable
 * rejects every id, onFieldChange handles no slot, and executeBindings only clears the flags. The
 * icon and text views are found through viewsWithIds and handed to ImageTextBinding, and the root
 * LinearLayout is kept here.
 */
package com.torlelin.binding;

import android.view.View;

import com.torlelin.R;

public class IconTextBinding extends ImageTextBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Text is slot 1, icon is slot 2, and the root is slot 0, which makes the three slots
        // passed to mapBindings.
        viewsWithIds.put(R.id.tvText, 1);
        viewsWithIds.put(R.id.ivIcon, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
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
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding takes no variables, so every id is reported as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // bit 0: full rebind requested
    private  long dirtyFlags = 0xffffffffffffffffL;
    public IconTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private IconTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since nothing is ever registered.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Still requests a pass; that pass only clears dirtyFlags, so hasPendingBindings becomes
        // false.
        invalidateAll();
    }
}
