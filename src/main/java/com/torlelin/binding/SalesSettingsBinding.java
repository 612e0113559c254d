/*
 * Binds a layout of six text views under a root LinearLayout, with no binding variables. Views are
 * found by id into a seven-slot array and handed to the base class in its parameter order, and the
 * root is kept privately. The dirty-flag cycle only sets and clears a single bit.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlelin.R;

public class SalesSettingsBinding extends SixTextBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids map to slots 1 to 6; slot 0 is reserved for the root view.
        sViewsWithIds.put(R.id.tvSalesSettings, 1);
        sViewsWithIds.put(R.id.tvHistoricalData, 2);
        sViewsWithIds.put(R.id.tvBrokerage, 3);
        sViewsWithIds.put(R.id.tvLandingPage, 4);
        sViewsWithIds.put(R.id.tvDomainRedirect, 5);
        sViewsWithIds.put(R.id.tvRemoveDomain, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public SalesSettingsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, covering the root plus six text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SalesSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base class's parameters: slot 3 first, then 5, 2, 4, 6 and 1.
        // Reordering this list changes which text view each base field receives, with no compile
        // error, since all six are TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag was only needed to find the root; it is cleared before setRootTag attaches this
        // binding to the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the single flag dirty and requests a pass, which here only clears it.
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
            // Pending only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id reports success and nothing is stored.
        return variableSet;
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
                // There are no expressions to evaluate; clearing the flag ends the pass.
                mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
