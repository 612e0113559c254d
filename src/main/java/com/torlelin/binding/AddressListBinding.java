/*
 * Holds typed references to the views of the address list screen (buttons, header, toolbar, list,
 * loading indicator, error view and main container), so callers reach them without lookups. It
 * binds no variables and observes nothing: setVariable and onFieldChange always return false, and
 * executeBindings only clears the dirty flags. The dirty state still follows the usual cycle, set
 * by invalidateAll and cleared by executeBindings, so hasPendingBindings is true only between the
 * two.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout activity_addresses. Slot 0 is the root; the views its callers use take slots 1 to 10
 * in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class AddressListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    @NonNull
    public final android.widget.Button btNewAddress;
    @NonNull
    public final android.widget.Button continueButton;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.LinearLayout llHeader;
    /**
     * A second name for the same LinearLayout as llHeader; both refer to slot 4.
     */
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final com.torlelin.view.custom.ViewError viewError;
    @NonNull
    public final android.widget.RelativeLayout rlMainContainer;
    @NonNull
    public final android.widget.LinearLayout llBottomContainer;
    @NonNull
    public final android.widget.ProgressBar pbLoading;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAddresses;
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView toolbar;

    public AddressListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: root at 0 and the ten views at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes,
                sViewsWithIds));
    }

    private AddressListBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero observed locals, since no variable is registered for change notifications.
        super(bindingComponent, root, 0);
        this.btNewAddress = (android.widget.Button) bindings[1];
        this.continueButton = (android.widget.Button) bindings[2];
        this.descriptionText = (android.widget.TextView) bindings[3];
        this.llHeader = (android.widget.LinearLayout) bindings[4];
        this.headerLayout = this.llHeader;
        this.llBottomContainer = (android.widget.LinearLayout) bindings[5];
        this.pbLoading = (android.widget.ProgressBar) bindings[6];
        this.rvAddresses = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.toolbar = (com.torlelin.view.custom.UniToolbarView) bindings[8];
        this.viewError = (com.torlelin.view.custom.ViewError) bindings[9];
        this.rlMainContainer = (android.widget.RelativeLayout) bindings[10];
        // Tags the root so that ViewDataBinding can find this binding again from the root view.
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
        // No variable ids are declared, so any value passed in is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views; clearing the flags is all that ends the pending
        // state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
