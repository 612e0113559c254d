/*
 * Builds the checkout-information screen from ListLayoutBinding and four included layouts, each
 * with its own binding. The constructor's static table tells mapBindings to inflate-bind those
 * includes into slots 6 to 9. The constructor registers them as contained bindings. This binding
 * holds no variables and observes nothing, so its own pass only clears its flag. Invalidating,
 * checking for pending work and executing are all passed on to the four includes, in the order
 * error, whois, payment, address.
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
 * Binds layout activity_checkout_information to ListLayoutBinding. Slot 0 is the root; the views of
 * the base take slots 1 to 9 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class CheckoutBinding6 extends ListLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // 11 slots, 0 to 10, matching the count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The includes sit inside the view at slot 10 and land in slots 6 to 9. The three arrays
        // pair a layout name, a slot and a layout id by position, so their orders must match.
        sIncludes.setIncludes(10, new String[] {"view_error_retry", "view_checkout_whois",
                "view_checkout_payment", "view_checkout_address"},
                new int[] {6, 7, 8, 9}, new int[] {R.layout.view_error_retry,
                R.layout.view_checkout_whois, R.layout.view_checkout_payment,
                R.layout.view_checkout_address});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public CheckoutBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CheckoutBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.torlelin.view.custom.UniToolbarView) bindings[1],
                (android.widget.Button) bindings[2], (android.widget.LinearLayout) bindings[3],
                (androidx.core.widget.ContentLoadingProgressBar) bindings[4],
                (androidx.core.widget.NestedScrollView) bindings[5],
                (com.torlelin.binding.ButtonTextBinding) bindings[6],
                (com.torlelin.binding.CardDetailBinding) bindings[7],
                (com.torlelin.binding.RelativeItemBinding) bindings[8],
                (com.torlelin.binding.SummaryItemBinding) bindings[9]);
        // Each include becomes a child of this binding, so its rebind requests are routed through
        // this one.
        setContainedBinding(this.viewError);
        setContainedBinding(this.viewWhois);
        setContainedBinding(this.viewPayment);
        setContainedBinding(this.viewAddress);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // A full invalidation reaches every include, so their views are rebound too.
        viewError.invalidateAll();
        viewWhois.invalidateAll();
        viewPayment.invalidateAll();
        viewAddress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The lock is released before the includes are asked, so each include is checked under its
        // own lock rather than this one's.
        return viewError.hasPendingBindings() || viewWhois.hasPendingBindings()
                || viewPayment.hasPendingBindings() || viewAddress.hasPendingBindings();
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
        // The includes run after this binding's flag is cleared, each only if it has pending work
        // of its own.
        executeBindingsOn(viewError);
        executeBindingsOn(viewWhois);
        executeBindingsOn(viewPayment);
        executeBindingsOn(viewAddress);
    }
}
