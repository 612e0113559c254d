/*
 * Resolves a 28-slot ordering-filter screen into RadioGroupBinding2 and binds no data. The screen
 * holds a toolbar, a scroll view, and rows, labels and radio buttons for each sort choice. Every
 * view except the root relative layout is found by id. The constructor flags a pending rebind, and
 * executeBindings clears it without touching any view.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.view.custom.UniToolbarView;

public class OrderFilterBinding extends RadioGroupBinding2{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 27 are looked up by id; slot 0, the root, is the only tagged view.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.llOrderBy, 3);
        sViewsWithIds.put(R.id.rlBuyerUpdateRF, 4);
        sViewsWithIds.put(R.id.tvUpdateRF, 5);
        sViewsWithIds.put(R.id.rlBuyerUpdateOF, 6);
        sViewsWithIds.put(R.id.tvUpdateOF, 7);
        sViewsWithIds.put(R.id.rlBuyerCreatedRF, 8);
        sViewsWithIds.put(R.id.tvCreatedRF, 9);
        sViewsWithIds.put(R.id.rlBuyerCreatedOF, 10);
        sViewsWithIds.put(R.id.tvCreatedOF, 11);
        sViewsWithIds.put(R.id.rlBuyerStatusAZ, 12);
        sViewsWithIds.put(R.id.tvStatusAZ, 13);
        sViewsWithIds.put(R.id.rlBuyerStatusZA, 14);
        sViewsWithIds.put(R.id.tvStatusZA, 15);
        sViewsWithIds.put(R.id.rlBuyerQuoted19, 16);
        sViewsWithIds.put(R.id.tvQuoted19, 17);
        sViewsWithIds.put(R.id.rbQuoted19, 18);
        sViewsWithIds.put(R.id.rlBuyerQuoted91, 19);
        sViewsWithIds.put(R.id.tvQuoted91, 20);
        sViewsWithIds.put(R.id.rbQuoted91, 21);
        sViewsWithIds.put(R.id.rlBuyerOffer19, 22);
        sViewsWithIds.put(R.id.tvOffer19, 23);
        sViewsWithIds.put(R.id.rbOffer19, 24);
        sViewsWithIds.put(R.id.rlBuyerOffer91, 25);
        sViewsWithIds.put(R.id.tvOffer91, 26);
        sViewsWithIds.put(R.id.rbOffer91, 27);
    }
    /**
     * Held here rather than in the superclass, so this class clears its tag itself.
     */
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public OrderFilterBinding(DataBindingComponent bindingComponent, View root) {
        // The 28 covers slots 0 through 27.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private OrderFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, matching onFieldChange returning false. The casts
        // follow the superclass parameter order, not slot order, so changing either means keeping
        // both in step.
        super(bindingComponent, root, 0
            , (UniToolbarView) bindings[1], (LinearLayout) bindings[3], (RadioButton) bindings[24], (RadioButton) bindings[27]
            , (RadioButton) bindings[18], (RadioButton) bindings[21], (RelativeLayout) bindings[10], (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[22], (RelativeLayout) bindings[25], (RelativeLayout) bindings[16], (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[12], (RelativeLayout) bindings[14], (RelativeLayout) bindings[6], (RelativeLayout) bindings[4]
            , (NestedScrollView) bindings[2], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[23]
            , (TextView) bindings[26], (TextView) bindings[17], (TextView) bindings[20], (TextView) bindings[13]
            , (TextView) bindings[15], (TextView) bindings[7], (TextView) bindings[5]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single pending bit; no bit selects any binding work.
                mDirtyFlags = 1;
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
            // The layout declares no variables, so every id is reported as not handled.
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the pending state is cleared
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings report false until invalidateAll
            // runs again.
            mDirtyFlags = 0;
        }
    }

}
