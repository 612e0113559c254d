/*
 * Holds the views of an upgrade panel with a ConstraintLayout root, an inner LinearLayout, a
 * description text and an upgrade button, and no binding variables. mapBindings fills four slots,
 * with the root at 0 and the id-mapped views at 1 to 3. They are handed to the superclass in its
 * parameter order. setVariable and onFieldChange return false for every input, and executeBindings
 * only resets the dirty flag.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class UpgradeBinding extends ButtonConstraintBinding {


    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout3, 1);
        sViewsWithIds.put(R.id.tvDescription, 2);
        sViewsWithIds.put(R.id.btUpgrade, 3);
    }

    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts includes = null;

    public UpgradeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    private UpgradeBinding(DataBindingComponent bindingComponent, View root, Object[] varList) {
        // Argument order differs from slot order: the button from slot 3 comes first and the root
        // from slot 0 second. A change here must track the superclass parameter list.
        super(bindingComponent, root, 0
                , (Button) varList[3]
                , (ConstraintLayout) varList[0]
                , (LinearLayout) varList[1]
                , (TextView) varList[2]
        );
        // The root is held by the superclass as constraintLayout, so its layout tag is cleared
        // through that field.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
}
