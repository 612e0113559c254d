/*
 * Attaches a market domain filter screen to its base binding. A toolbar, a button, a coordinator
 * layout, two text inputs, several layouts, a scroll view, a switch and six text views are cast
 * from their slots in the order of the base constructor. The binding carries no variables, so its
 * cycle only raises and clears one pending flag.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout activity_market_domains_filter to AbstractSettingsBinding. Slot 0 is the root; the
 * views of the base take slots 1 to 20 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class DomainFilterBindingImpl extends AbstractSettingsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view here is located by its id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public DomainFilterBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 21 slots: the root and the 20 views at 1 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private DomainFilterBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The EditTexts at slots 4 and 5 and the TextViews at 15 to 20 are cast by position, so
        // reordering the base parameters means reordering these casts.
        super(bindingComponent, root, 0, (com.torlelin.view.custom.UniToolbarView) bindings[1],
                (android.widget.Button) bindings[2],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3],
                (android.widget.EditText) bindings[4], (android.widget.EditText) bindings[5],
                (android.widget.LinearLayout) bindings[6],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.LinearLayout) bindings[8],
                (android.widget.LinearLayout) bindings[9],
                (android.widget.LinearLayout) bindings[10],
                (android.widget.LinearLayout) bindings[11],
                (android.widget.RelativeLayout) bindings[12],
                (androidx.core.widget.NestedScrollView) bindings[13],
                (androidx.appcompat.widget.SwitchCompat) bindings[14],
                (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[16],
                (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[18],
                (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[20]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any earlier value is overwritten with a single set bit.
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
        // Every id is unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // After this, hasPendingBindings returns false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
}
