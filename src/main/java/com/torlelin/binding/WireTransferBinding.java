/*
 * Binds a wire-transfer form. The constructor maps 15 slots and passes the toolbar, continue
 * button, bank-name and name inputs, the date row with its icon and labels, the containers and the
 * scroll view to TextInputFormBinding, keeping the root RelativeLayout locally. No data is bound,
 * so the single dirty bit only marks a due pass. executeBindings clears it without touching views,
 * and setVariable rejects every id.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class WireTransferBinding extends TextInputFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.llMainContainer, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tilBankName, 4);
        sViewsWithIds.put(R.id.etBankName, 5);
        sViewsWithIds.put(R.id.tilName, 6);
        sViewsWithIds.put(R.id.etName, 7);
        sViewsWithIds.put(R.id.rlWireDate, 8);
        sViewsWithIds.put(R.id.tvWireDateDescription, 9);
        sViewsWithIds.put(R.id.ivIcon, 10);
        sViewsWithIds.put(R.id.tvDate, 11);
        sViewsWithIds.put(R.id.appBar, 12);
        sViewsWithIds.put(R.id.llBottomContainer, 13);
        sViewsWithIds.put(R.id.btContinue, 14);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * All bits are set until the constructor's invalidateAll reduces the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public WireTransferBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between invalidateAll and the next pass, because no callback sets bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        // Clearing the flags is the whole pass for this layout.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    private WireTransferBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root,
                            final Object[] bindings) {
        // Zero observable fields. Arguments follow the superclass parameters rather than slot
        // order: appBar from slot 12 comes first and btContinue from slot 14 second. The mapping
        // in sViewsWithIds and these indices must change together, or a view lands in the wrong
        // parameter or fails its cast.
        super(bindingComponent, root, 0
                , (com.torlelin.view.custom.UniToolbarView) bindings[12]
                , (android.widget.Button) bindings[14]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[8]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
        );
        // The root is kept here because the superclass is not given slot 0.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first, empty pass.
        invalidateAll();
    }

}
