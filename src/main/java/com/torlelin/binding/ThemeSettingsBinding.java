/*
 * Maps an 8-slot layout with the root in slot 0, a NestedScrollView, a RadioGroup and four
 * RadioButtons, and passes the seven child views to the base class. It declares one observed
 * field: onFieldChange treats slot 0 as a SupportPresenter and sets bit 0x1 when its field id 0
 * changes. Bit 0x2 is the full rebind set by invalidateAll. executeBindings clears both bits and
 * updates no view, and setVariable rejects every id.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.presenter.SupportPresenter;

public class ThemeSettingsBinding extends ActivityThemesBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 7; the four radio buttons occupy slots 3 to 6 and are passed to the base
        // class in the order 5, 4, 3, 6.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.rgThemes, 2);
        sViewsWithIds.put(R.id.rbLight, 3);
        sViewsWithIds.put(R.id.rbDark, 4);
        sViewsWithIds.put(R.id.rbBatterySaver, 5);
        sViewsWithIds.put(R.id.rbSystem, 6);
        sViewsWithIds.put(R.id.appBar, 7);
    }

    @NonNull
    private final android.widget.RelativeLayout mRoot;

    public ThemeSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ThemeSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed-field count; slot 0 of it is the one onFieldChange handles.
        super(bindingComponent, root, 1
                , (com.torlelin.view.custom.UniToolbarView) bindings[7]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioGroup) bindings[2]
                , (androidx.core.widget.NestedScrollView) bindings[1]
        );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns only the full-rebind bit 0x2, replacing any pending 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeThemeSettings((com.torlelin.presenter.SupportPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThemeSettings(SupportPresenter ThemeSettings, int fieldId) {
        // Only field id 0 sets 0x1 and returns true, which asks for a rebind; other ids return
        // false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // Pending-change bits; all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): themeSettings
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
