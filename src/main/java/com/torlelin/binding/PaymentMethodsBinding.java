/*
 * Binds the payment methods screen by finding its views, including the payer spinner, fee info
 * text and next button. It hands them to the parent binding in the parent's parameter order, with
 * the coordinator layout as root slot 0. With no variables and nothing observed, binding passes
 * only clear the dirty flags, so values shown in these views do not come from this class.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class PaymentMethodsBinding extends SettingsBinding6 {
    //region Static Variables
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 10 are found by id; with root slot 0 the array has the 11 entries asked of
     * mapBindings. Adding a view means a new slot and a larger count.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.llMainContainer, 2);
        sViewsWithIds.put(R.id.llPaymentMethods, 3);
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.rlPremiumFeePayer, 5);
        sViewsWithIds.put(R.id.tvSalesMethod, 6);
        sViewsWithIds.put(R.id.spinnerPayer, 7);
        sViewsWithIds.put(R.id.llBottomContainer, 8);
        sViewsWithIds.put(R.id.tvPaymentFeeInfo, 9);
        sViewsWithIds.put(R.id.btNext, 10);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 1.
     */
    private long mDirtyFlags = -1;
    public PaymentMethodsBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PaymentMethodsBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, Object[] bindings) {
        // The 0 says there are no observable fields. Slot 7 is cast to AppCompatSpinner and slot 5
        // to RelativeLayout, so the layout must use those types there.
        super(bindingComponent, root, 0
                , (com.torlelin.view.custom.UniToolbarView) bindings[4]
                , (android.widget.Button) bindings[10]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[5]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the root's binding tag once mapBindings has found it.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    //endregion

    //region General Methods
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    //endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are declared, so this always returns false.
        return false;
    }

    //region Binding Methods
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //endregion

    //region Layout Methods
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    //endregion
}
