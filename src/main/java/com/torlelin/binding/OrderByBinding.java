/*
 * Binds a sort-order picker layout. The constructor maps 18 slots and passes the toolbar, the
 * option container, two radio buttons and the rows and labels of each option to RadioGroupBinding,
 * keeping the root RelativeLayout locally. No data is bound, so the one dirty bit only marks a due
 * pass, which executeBindings clears without touching views. setVariable rejects every id.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class OrderByBinding extends RadioGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.llOrderBy, 2);
        sViewsWithIds.put(R.id.rlRelevancy, 3);
        sViewsWithIds.put(R.id.rlPriceHL, 4);
        sViewsWithIds.put(R.id.tvPriceHL, 5);
        sViewsWithIds.put(R.id.rlPriceLH, 6);
        sViewsWithIds.put(R.id.tvPriceLH, 7);
        sViewsWithIds.put(R.id.rlNameAZ, 8);
        sViewsWithIds.put(R.id.tvNameAZ, 9);
        sViewsWithIds.put(R.id.rlNameZA, 10);
        sViewsWithIds.put(R.id.tvNameZA, 11);
        sViewsWithIds.put(R.id.rlNameSL, 12);
        sViewsWithIds.put(R.id.tvNameSL, 13);
        sViewsWithIds.put(R.id.rbSL, 14);
        sViewsWithIds.put(R.id.rlNameLS, 15);
        sViewsWithIds.put(R.id.tvNameLS, 16);
        sViewsWithIds.put(R.id.rbLS, 17);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * All bits are set until the constructor's invalidateAll reduces the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public OrderByBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work only between invalidateAll and the next pass, because no callback
        // here sets bits.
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
        // No observable fields are registered, so no change notification is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a pass does for this layout.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    private OrderByBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root,
                            final Object[] bindings) {
        // The superclass receives views in its parameter order, not slot order: slot 17 (rbLS)
        // comes before slot 14 (rbSL), and the rows start with slot 8 (rlNameAZ). Changing a slot
        // in sViewsWithIds without updating the matching index here would pass the wrong view or
        // fail the cast.
        super(bindingComponent, root, 0
                , (com.torlelin.view.custom.UniToolbarView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RadioButton) bindings[17]
                , (android.widget.RadioButton) bindings[14]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
        );
        // The root is kept in this class because the superclass is not given slot 0.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first, empty pass.
        invalidateAll();
    }

}
