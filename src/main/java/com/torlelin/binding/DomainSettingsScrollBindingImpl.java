/*
 * Binds a root that holds a single included view_market_domain_settings layout, and passes that
 * included binding to ToolbarBinding5. The two-slot array holds the root plus the include. The
 * dirty-flag methods read and write only this object's flag and never call into the included
 * binding.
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
 * Binds layout fragment_market_domain_settings to ToolbarBinding5. Slot 0 is the root; the views of
 * the base take slots 1 to 1 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class DomainSettingsScrollBindingImpl extends ToolbarBinding5 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Root index 0 is the parent. The include's binding lands in slot 1, which the constructor
        // casts to SixTextBinding2.
        sIncludes.setIncludes(0, new String[] {"view_market_domain_settings"}, new int[] {1},
                new int[] {R.layout.view_market_domain_settings});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public DomainSettingsScrollBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Size 2 matches the IncludedLayouts count above, so slot 1 exists for the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DomainSettingsScrollBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (com.torlelin.binding.SixTextBinding2) bindings[1]);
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
        // Only clears the flag; with no variables there is nothing to evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
