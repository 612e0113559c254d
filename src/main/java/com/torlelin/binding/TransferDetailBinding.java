/*
 * Binds a transfer detail layout that has no variables. Each bind triggered by invalidateAll,
 * including the one scheduled from the constructor, applies a custom font to jobNameText and
 * statusText. setVariable accepts no id and onFieldChange has no cases, so bit 0x1 from
 * invalidateAll is the only trigger.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.view.custom.UniToolbarView;

public class TransferDetailBinding extends DashboardListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 9 are found by id. Slots 0 to 2 have no entry here, and the constructor clears
     * their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llMainContainer, 3);
        sViewsWithIds.put(R.id.tvDate, 4);
        sViewsWithIds.put(R.id.tvStatus, 5);
        sViewsWithIds.put(R.id.llDomains, 6);
        sViewsWithIds.put(R.id.rvTransfers, 7);
        sViewsWithIds.put(R.id.pbLoading, 8);
        sViewsWithIds.put(R.id.appBar, 9);
    }

    public TransferDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TransferDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four TextView slots are passed here, so only their order decides which view becomes
        // jobNameText or statusText. A wrong index would still cast and run.
        super(bindingComponent, root, 0
            , (UniToolbarView) bindings[9]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (ContentLoadingProgressBar) bindings[8]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.firstLayout.setTag(null);
        this.jobNameText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class sets or tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, since this layout binds no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed together, so an invalidateAll during the bind is kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        // Fonts are set only when the invalidate bit is present, for example on the first pass
        // after construction.
        if ((dirtyFlags & 0x1L) != 0) {

            ViewBindings.setCustomFont(this.jobNameText, "Roboto-Medium");
            ViewBindings.setCustomFont(this.statusText, "Roboto-Medium");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
