/*
 * Binds a screen whose root includes a search_history layout, and keeps that included binding in
 * step with this one. The constructor maps fifteen slots, registers the included header with
 * setContainedBinding and invalidates both bindings. invalidateAll, hasPendingBindings and
 * executeBindings each handle their own flag first and then forward to the header. This binding
 * has no variables, so all rebinding work beyond clearing flags happens in the header.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout activity_search_domain to SearchListBinding5. Slot 0 is the root; the views of the
 * base take slots 1 to 14 in the order of its constructor, each tagged "binding_<slot>" in the
 * layout, except slot 4, the search_history layout included under the root (its root carries
 * its own layout tag).
 */
public class DomainSearchBindingImpl extends SearchListBinding5 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Index 0 names the root as the parent of the include. The arrays send the search_history
        // layout's binding to slot 4, which the constructor casts to RecyclerSectionBinding.
        sIncludes.setIncludes(0,
            new String[] {"search_history"},
            new int[] {4},
            new int[] {com.torlelin.R.layout.search_history});
    }
    private long mDirtyFlags = -1;

    public DomainSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DomainSearchBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes a local field count of 1, but onFieldChange returns false for every field, so no
        // field change triggers a rebind.
        super(bindingComponent, root, 1, (com.torlelin.view.custom.UniToolbarView) bindings[1],
                (View) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
                (RecyclerSectionBinding) bindings[4],
                (View) bindings[5],
                (android.widget.RelativeLayout) bindings[6],
                (androidx.core.widget.ContentLoadingProgressBar) bindings[7],
                (android.widget.RelativeLayout) bindings[8],
                (androidx.recyclerview.widget.RecyclerView) bindings[9],
                (com.torlelin.view.custom.SearchBarView) bindings[10],
                (android.widget.RelativeLayout) bindings[11],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[13],
                (com.torlelin.view.custom.ViewError) bindings[14]);
        // Makes this binding the container of the header, so a rebind the header requests is
        // forwarded to this binding.
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates the header as well, so one call marks both bindings dirty.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding is clean, so the answer then depends only on the header.
        return header.hasPendingBindings();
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
        // Runs the header's bindings after this flag is cleared, as part of the same pass.
        executeBindingsOn(header);
    }
}
