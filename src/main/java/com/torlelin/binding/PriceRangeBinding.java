/*
 * Connects the views of one layout to ToolbarPanelBinding but binds no data. mapBindings walks the
 * root once and returns a 16-slot array, and the private constructor hands slots 1 to 15 to the
 * base. The dirty-flag methods only record whether the single empty bind pass has run. The
 * constructor tags the root with this binding and then requests that first pass.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

/**
 * Binds layout activity_market_domain_settings to ToolbarPanelBinding. Slot 0 is the root; the
 * views of the base take slots 1 to 15 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class PriceRangeBinding extends ToolbarPanelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Sized 16 to match the slot count given to mapBindings. setIncludes at index 0 hangs both
        // included layouts off the root and puts them in slots 14 and 15. Those two slots hold the
        // included layouts' own binding objects rather than views, which is why the constructor
        // casts them to binding classes.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"view_error_retry", "view_market_domain_settings"},
                new int[] {14, 15}, new int[] {R.layout.view_error_retry,
                R.layout.view_market_domain_settings});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 is the only flag used, and any non-zero value means a bind pass is still pending.
     */
    private long mDirtyFlags = -1;

    public PriceRangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private PriceRangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found at that slot in the inflated layout, otherwise
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0, (com.torlelin.view.custom.UniToolbarView) bindings[1],
                (android.widget.FrameLayout) bindings[2],
                (android.widget.RelativeLayout) bindings[3],
                (android.widget.RelativeLayout) bindings[4],
                (android.widget.RelativeLayout) bindings[5],
                (android.widget.RelativeLayout) bindings[6],
                (androidx.core.widget.NestedScrollView) bindings[7],
                (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[13],
                (com.torlelin.binding.ButtonTextBinding) bindings[14],
                (com.torlelin.binding.SixTextBinding2) bindings[15]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets rather than ORs the flag, since 0x1 is the only bit.
            mDirtyFlags = 0x1L;
        }
        // Schedules a later pass rather than binding now, so repeated invalidations collapse into
        // one executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings uses to clear the flag, so a check
            // never sees a half-written long.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused, and false tells a generic
        // caller the value was not stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation (the local field count is 0), so no change can
        // make a rebind necessary.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass only clears the flag and
        // hasPendingBindings turns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
