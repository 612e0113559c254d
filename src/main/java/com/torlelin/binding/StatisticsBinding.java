/*
 * Passes five bar charts, two containers, two progress bars, a relative layout, a scroll view and
 * a spinner to ChartsBinding, and binds no data to them. The public constructor has mapBindings
 * collect the tagged views. The private constructor casts each slot to the type the base expects,
 * tags the root and marks a rebind. Chart and spinner content is set by callers through the base
 * fields.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout fragment_parking_data_seller to ChartsBinding. Slot 0 is the root; the views of the
 * base take slots 1 to 12 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class StatisticsBinding extends ChartsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until its first
     * executeBindings; the constructor's invalidateAll narrows it to bit 0 at once.
     */
    private long mDirtyFlags = -1;

    public StatisticsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: index 0 is the root and 1 to 12 are the tagged views. A tag missing from
        // the layout leaves its slot null, and that null is passed to the base.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private StatisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order; a view whose tag names a slot
        // of another type fails here with a ClassCastException.
        super(bindingComponent, root, 0, (com.github.mikephil.charting.charts.BarChart) bindings[1],
                (com.github.mikephil.charting.charts.BarChart) bindings[2],
                (com.github.mikephil.charting.charts.BarChart) bindings[3],
                (com.github.mikephil.charting.charts.BarChart) bindings[4],
                (com.github.mikephil.charting.charts.BarChart) bindings[5],
                (android.widget.LinearLayout) bindings[6],
                (android.widget.LinearLayout) bindings[7],
                (androidx.core.widget.ContentLoadingProgressBar) bindings[8],
                (androidx.core.widget.ContentLoadingProgressBar) bindings[9],
                (android.widget.RelativeLayout) bindings[10],
                (androidx.core.widget.NestedScrollView) bindings[11],
                (androidx.appcompat.widget.AppCompatSpinner) bindings[12]);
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
    }
}
