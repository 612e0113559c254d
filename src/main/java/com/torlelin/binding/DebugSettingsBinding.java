/*
 * Binds the debug settings screen's view tree to typed view references and has no bound variables
 * or observed fields. The public constructor has mapBindings walk the root into a 13-slot array,
 * with slot 0 the root RelativeLayout and slots 1 to 12 the views keyed in sViewsWithIds. The
 * private constructor then passes those slots to the superclass in its own argument order. After
 * that, invalidateAll, requestRebind and executeBindings only raise and clear a dirty flag, since
 * no view is driven by data.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class DebugSettingsBinding extends ButtonGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each key is a view id and each value is the slot mapBindings fills for that view; the
        // size 13 passed in the constructor must stay above the largest slot, 12.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.llMainContainer, 3);
        sViewsWithIds.put(R.id.tilHost, 4);
        sViewsWithIds.put(R.id.etHost, 5);
        sViewsWithIds.put(R.id.btApply, 6);
        sViewsWithIds.put(R.id.btClearPrefs, 7);
        sViewsWithIds.put(R.id.btClearCache, 8);
        sViewsWithIds.put(R.id.btClearUser, 9);
        sViewsWithIds.put(R.id.btClearCookies, 10);
        sViewsWithIds.put(R.id.btEmailServer, 11);
        sViewsWithIds.put(R.id.btProdServer, 12);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to the single full-refresh bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public DebugSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DebugSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                                 @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.torlelin.view.custom.UniToolbarView) bindings[1]
                , (android.widget.Button) bindings[6]
                , (android.widget.Button) bindings[8]
                , (android.widget.Button) bindings[10]
                , (android.widget.Button) bindings[7]
                , (android.widget.Button) bindings[9]
                , (android.widget.Button) bindings[11]
                , (android.widget.Button) bindings[12]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]

                , (android.widget.LinearLayout) bindings[3]

                , (android.widget.ScrollView) bindings[2]

                , (com.google.android.material.textfield.TextInputLayout) bindings[4]

        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings read on the root, before setRootTag stores this binding on
        // that view.
        this.rootLayout.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, clearing the flags is the whole rebind, and
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
