/*
 * Binding for a chart screen layout that only gathers views. mapBindings finds 17 slots, and the
 * 16 views after the root go to ChartScreenBinding in constructor order, from the toolbar and bar
 * chart through the progress bars, spinners and text views. No observable field is declared,
 * setVariable refuses every id, and executeBindings just clears the flag that invalidateAll set.
 * Nothing in this class writes to those views.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_parking_data_list to ChartScreenBinding. Slot 0 is the root; the views of
 * the base take slots 1 to 16 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class AdapterParkingDataListBinding extends ChartScreenBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public AdapterParkingDataListBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 17 slots: the root in slot 0 and the 16 base views in slots 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private AdapterParkingDataListBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, or construction fails
        // with ClassCastException.
        super(bindingComponent, root, 0, (com.torlelin.view.custom.UniToolbarView) bindings[1],
                (com.github.mikephil.charting.charts.BarChart) bindings[2],
                (android.widget.LinearLayout) bindings[3],
                (android.widget.LinearLayout) bindings[4],
                (androidx.core.widget.ContentLoadingProgressBar) bindings[5],
                (androidx.core.widget.ContentLoadingProgressBar) bindings[6],
                (androidx.core.widget.ContentLoadingProgressBar) bindings[7],
                (android.widget.RelativeLayout) bindings[8],
                (com.torlelin.view.custom.ScrollviewPaginated) bindings[9],
                (androidx.appcompat.widget.AppCompatSpinner) bindings[10],
                (androidx.appcompat.widget.AppCompatSpinner) bindings[11],
                (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[16]);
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
        // Refuses every id, so this binding holds no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to write, clearing the flag is the whole pass and ends hasPendingBindings.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
