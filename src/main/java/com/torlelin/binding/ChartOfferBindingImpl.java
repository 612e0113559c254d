/*
 * Binds activity_price_history to CombinedChartBinding. mapBindings fills a 16-slot array, and the
 * private constructor casts slots 1 to 15 into the base in the order of its parameters, among them
 * an app bar, a CombinedChart, a RecyclerView, a SwipeRefreshLayout and a switch. No variable is
 * bound: setVariable refuses every id, and executeBindings only clears the dirty bit that
 * invalidateAll sets.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout activity_price_history to CombinedChartBinding. Slot 0 is the root; the views of the
 * base take slots 1 to 15 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class ChartOfferBindingImpl extends CombinedChartBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public ChartOfferBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 16 slots: the root at 0 plus fifteen views at 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ChartOfferBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots 11 and 15 are cast to plain View, so any view type passes there, while the other
        // casts throw ClassCastException when a tag names a view of another type.
        super(bindingComponent, root, 0, (com.torlelin.view.custom.UniToolbarView) bindings[1],
                (com.google.android.material.appbar.AppBarLayout) bindings[2],
                (com.github.mikephil.charting.charts.CombinedChart) bindings[3],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4],
                (android.widget.LinearLayout) bindings[5],
                (androidx.core.widget.ContentLoadingProgressBar) bindings[6],
                (android.widget.FrameLayout) bindings[7],
                (android.widget.RelativeLayout) bindings[8],
                (android.widget.RelativeLayout) bindings[9],
                (androidx.recyclerview.widget.RecyclerView) bindings[10],
                (android.view.View) bindings[11],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12],
                (androidx.appcompat.widget.SwitchCompat) bindings[13],
                (android.widget.TextView) bindings[14], (android.view.View) bindings[15]);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass, which writes nothing to the views.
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
        // Every id is refused, so nothing can be attached through the generic variable path.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bit makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
