/*
 * Binds a resolution-center screen and hands its toolbar, transfer list, error view and create
 * button to ToolbarCoordinatorBinding. One observable local field is declared: a change
 * notification with field id 0 sets bit 0x1, and invalidateAll sets bit 0x2. After a locked
 * snapshot-and-clear, executeBindings acts only on 0x2 by applying the custom font to the two
 * title text views. setVariable accepts no id.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.presenter.TransferListViewModel;

public class ResolutionCenterBinding extends ToolbarCoordinatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.llMainContainer, 4);
        sViewsWithIds.put(R.id.rlResolutionCenter, 5);
        sViewsWithIds.put(R.id.ivIcon, 6);
        sViewsWithIds.put(R.id.rvTransfers, 7);
        sViewsWithIds.put(R.id.viewError, 8);
        sViewsWithIds.put(R.id.llBottomContainer, 9);
        sViewsWithIds.put(R.id.btCreateNewTransfer, 10);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ResolutionCenterBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending 0x1; only 0x2 triggers work in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; its object is cast to TransferListViewModel, and any
        // other id returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeTransferModel((TransferListViewModel) object, fieldId);
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 has no branch here, so a model notification keeps hasPendingBindings true until
        // this pass clears it, without changing views.
        if ((dirtyFlags & 0x2L) != 0) {

            // Both titles get the same font; they are the tag-found views from slots 1 and 2.
            ViewBindings.setCustomFont(this.tvTitle, "Roboto-Medium");
            ViewBindings.setCustomFont(this.tvValueTitle, "Roboto-Medium");
        }
    }

    private boolean onChangeTransferModel(TransferListViewModel TransferModel, int fieldId) {
        // A fieldId of 0 sets bit 0x1 and reports the change as handled; other field ids return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    /* flag mapping
        flag 0 (0x1L): transferModel
        flag 1 (0x2L): null
    flag mapping end*/
    private ResolutionCenterBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root,
                            final Object[] bindings) {
        // The 1 reserves the one observable field slot that onFieldChange handles as local field
        // 0.
        super(bindingComponent, root, 1
                , (com.torlelin.view.custom.UniToolbarView) bindings[3]
                , (android.widget.Button) bindings[10]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.torlelin.view.custom.ViewError) bindings[8]
        );
        // coordinatorLayout, tvTitle and tvValueTitle were located by tags, so each tag is reset
        // after mapping.
        this.coordinatorLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvValueTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
