/*
 * Attaches a dismissal screen layout to its base binding. Slots 1 to 23 are cast to the base's
 * view parameter types, and one included email layout yields a nested binding at slot 24. No
 * variables or observed fields exist, so binding passes only clear the pending flag.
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
 * Binds layout activity_dismiss_inquiry to OptionsLayoutBinding. Slot 0 is the root; the views of
 * the base take slots 1 to 24 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class DismissBinding extends OptionsLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Sized to 25 to match the slot count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The include named view_email sits inside the view at slot 6, its binding goes to slot 24
        // and it is inflated from R.layout.view_email; the three arrays are parallel, with one
        // entry per include.
        sIncludes.setIncludes(6, new String[] {"view_email"}, new int[] {24},
                new int[] {R.layout.view_email});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public DismissBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root at 0, the views at 1 to 23 and the include's binding at 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private DismissBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is the LinearLayout holding the include, and slot 24 is cast to the include's
        // binding type rather than to a view.
        super(bindingComponent, root, 0, (com.torlelin.view.custom.UniToolbarView) bindings[1],
                (android.widget.Button) bindings[2], (android.widget.Button) bindings[3],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.LinearLayout) bindings[6], (android.widget.RadioButton) bindings[7],
                (android.widget.RadioButton) bindings[8], (android.widget.RadioButton) bindings[9],
                (android.widget.RelativeLayout) bindings[10],
                (com.torlelin.view.custom.CheckableRelativeLayout) bindings[11],
                (android.widget.RelativeLayout) bindings[12],
                (android.widget.RelativeLayout) bindings[13],
                (com.torlelin.view.custom.CheckableRelativeLayout) bindings[14],
                (com.torlelin.view.custom.CheckableRelativeLayout) bindings[15],
                (androidx.core.widget.NestedScrollView) bindings[16],
                (androidx.appcompat.widget.SwitchCompat) bindings[17],
                (androidx.appcompat.widget.SwitchCompat) bindings[18],
                (androidx.appcompat.widget.SwitchCompat) bindings[19],
                (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[21],
                (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[23],
                (com.torlelin.binding.FormEditTextBinding) bindings[24]);
        setRootTag(root);
        // Marks everything stale and schedules the first pass.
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
        // Returns false for every id; nothing here reads a variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
