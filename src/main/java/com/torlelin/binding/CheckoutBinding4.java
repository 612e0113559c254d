/*
 * Wraps the market review-order screen's views in SwitchSettingsBinding2 without putting any data
 * into them. The constructor asks mapBindings for 21 slots and casts slots 1 to 18 to the base's
 * views. The views found by id in slots 19 and 20 each get their own item binding. invalidateAll
 * then sets the one flag and requests a rebind, which executeBindings only clears. No variable is
 * accepted and no field is observed, so nothing here changes what the views show.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout activity_review_order_market to SwitchSettingsBinding2. Slot 0 is the root; the
 * views of the base take slots 1 to 20 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout; the two included items take slots 19
 * and 20 by their include ids.
 */
public class CheckoutBinding4 extends SwitchSettingsBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Non-null here, unlike the sibling bindings, because two views are located by their include
     * id rather than by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The address and payment items are included layouts, found by the include's id.
        sViewsWithIds.put(com.torlelin.R.id.marketReviewAddress, 19);
        sViewsWithIds.put(com.torlelin.R.id.marketReviewPayment, 20);
    }
    private long mDirtyFlags = -1;

    public CheckoutBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at 0, the eighteen tagged views at 1 to 18, and the two included
        // roots at 19 and 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private CheckoutBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, since this layout declares no variables; slots 19 and 20 hold plain
        // views, which are wrapped here in new item bindings.
        super(bindingComponent, root, 0, (com.torlelin.view.custom.UniToolbarView) bindings[1],
                (android.widget.Button) bindings[2], (android.widget.LinearLayout) bindings[3],
                (android.widget.LinearLayout) bindings[4],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.LinearLayout) bindings[6],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.LinearLayout) bindings[8],
                (android.widget.LinearLayout) bindings[9],
                (androidx.appcompat.widget.SwitchCompat) bindings[10],
                (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[16],
                (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[18],
                new MarketReviewAddressBinding(bindingComponent, (View) bindings[19]),
                new MarketReviewPaymentBinding(bindingComponent, (View) bindings[20]));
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so setVariable always reports that nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all this pass does; it only lets hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
