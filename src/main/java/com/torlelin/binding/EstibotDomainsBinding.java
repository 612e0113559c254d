/*
 * Maps its layout into an 8-slot array, passes seven typed views to the base class and keeps the
 * root locally; it has no variables and no observed fields. The flag logic only records that a
 * pass is pending: invalidateAll sets bit 0x1, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class EstibotDomainsBinding extends EstibotDomainsBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvHeader, 1);
        sViewsWithIds.put(R.id.rvDomains, 2);
        sViewsWithIds.put(R.id.viewShadow, 3);
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.llBottomContainer, 5);
        sViewsWithIds.put(R.id.btEstibot, 6);
        sViewsWithIds.put(R.id.btContinue, 7);
    }

    @NonNull
    private final android.widget.RelativeLayout mRoot;

    public EstibotDomainsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private EstibotDomainsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 observed fields matches onFieldChange, which returns false for every input.
        super(bindingComponent, root, 0
                , (com.torlelin.view.custom.UniToolbarView) bindings[4]
                , (android.widget.Button) bindings[7]
                , (android.widget.Button) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[3]
        );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's binding tag after mapping; only the root is cleared here.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Pending-change bits; all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
