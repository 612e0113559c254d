/*
 * Binds a URL-editing layout (title, text input and its layout, toolbar, bottom bar and save
 * button) to ToolbarActionBinding, and keeps the root RelativeLayout in its own field. Nothing is
 * observed or bound from variables, so the binding's whole state is one dirty bit, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.torlelin.R;

public class UrlEditBinding extends ToolbarActionBinding {
    // variables
    private long mDirtyFlags = -1;

    // views
    private final RelativeLayout root;

    public UrlEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 6 and the root is slot 0, which gives the 7 slots requested from
        // mapBindings. The constructor reads these same slots with matching casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tilUrl, 2);
        sViewsWithIds.put(R.id.etUrl, 3);
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.llBottomContainer, 5);
        sViewsWithIds.put(R.id.btSave, 6);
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


    private UrlEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text input (slot 3) is passed before its surrounding layout (slot 2), following the
        // superclass's parameter order. Only the root in slot 0 stays out of the superclass call.
        super(bindingComponent, root, 0
                , (com.torlelin.view.custom.UniToolbarView) bindings[4]
                , (android.widget.Button) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
