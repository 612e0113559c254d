/*
 * Holds the views of the home screen, which has no bound variables. mapBindings fills eleven slots
 * from the id table and the root, and the parent binding receives them. Each executeBindings pass
 * only clears the pending flag. setVariable and onFieldChange return false for every input, so
 * only invalidateAll ever marks this binding dirty.
 */
package com.torlelin.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class HomeFragmentBinding extends ScreenSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 10 are looked up by id. Slot 0 is the root ConstraintLayout, which is why the
        // count passed to mapBindings is 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.llHome, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.cardPromoTlds, 5);
        sViewsWithIds.put(R.id.tvDescription, 6);
        sViewsWithIds.put(R.id.rvPromoTlds, 7);
        sViewsWithIds.put(R.id.llActions, 8);
        sViewsWithIds.put(R.id.searchDomain, 9);
        sViewsWithIds.put(R.id.ivLogo, 10);
    }

    // status bits
    private long dirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public HomeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; hasPendingBindings reports it until executeBindings clears
            // it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void executeBindings() {
        // nothing to bind; only clear the pending flags
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private HomeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // No fields are observed (0). Each argument is cast from the slot its id was given above;
        // for example, the RecyclerView comes from slot 7 (rvPromoTlds) and the SearchBarView from
        // slot 4 (search). A slot that no longer matches its view type fails with
        // ClassCastException here.
        super(bindingComponent, root, 0
                , (com.torlelin.view.custom.UniToolbarView) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (com.torlelin.view.custom.SearchBarView) bindings[4]
                , (com.torlelin.view.custom.buttons.ActionButton) bindings[9]
                , (android.widget.TextView) bindings[6]);
        // Clears the root's mapping tag once the root is stored as contentLayout.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
