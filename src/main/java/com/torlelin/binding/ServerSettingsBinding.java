/*
 * Binds a screen with a toolbar, a progress bar, a RecyclerView and three buttons in a bottom
 * container, all inside a CoordinatorLayout root. It declares one observable local field of type
 * TransferPresenter: a change notification with field id 0 sets dirty bit 0x1, and invalidateAll
 * sets 0x2. executeBindings only clears the flags, so no view is changed by a rebind.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.R;
import com.torlelin.presenter.TransferPresenter;
import com.torlelin.view.custom.UniToolbarView;

public class ServerSettingsBinding extends ButtonRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts mIncludes = null;
    private static final SparseIntArray mViewsWithIds;

    public ServerSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: slots 1 to 7 are found by id, and slot 0, the CoordinatorLayout root, is
        // found by its layout tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, mIncludes, mViewsWithIds));
    }

    private long mDirtyFlags = -1L;


    private ServerSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, the one onFieldChange handles under local id
        // 0. The casts must follow the superclass parameter order.
        super(bindingComponent, root, 1
                , (UniToolbarView) bindings[1]
                , (android.widget.Button) bindings[7]
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[6]
                , (CoordinatorLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[4]
                , (ContentLoadingProgressBar) bindings[2]
                , (RecyclerView) bindings[3]
        );
        // The root's tag was only a marker used by mapBindings.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Replaces any pending bits with the full-rebind bit and schedules a pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so any call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is handled; any other id returns false.
                return onChangeServerSettings((TransferPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeServerSettings(TransferPresenter ServerSettings, int fieldId) {
        switch (fieldId) {
            // Field 0 stands for all properties; any other field id returns false and requests no
            // rebind.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, because no view reads from the presenter here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    static {
        // The slot numbers must match the casts in the private constructor, for example btRed at
        // slot 5 becomes the second Button argument.
        mViewsWithIds = new SparseIntArray();
        mViewsWithIds.put(R.id.appBar, 1);
        mViewsWithIds.put(R.id.pbLoading, 2);
        mViewsWithIds.put(R.id.rvDomains, 3);
        mViewsWithIds.put(R.id.llBottomContainer, 4);
        mViewsWithIds.put(R.id.btRed, 5);
        mViewsWithIds.put(R.id.btYellow, 6);
        mViewsWithIds.put(R.id.btGreen, 7);
    }
}
