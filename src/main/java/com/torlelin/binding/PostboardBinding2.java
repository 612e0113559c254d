/*
 * Maps a 17-slot layout whose root, in slot 0, is a ConstraintLayout, and passes sixteen typed
 * views to the base class; these include two TabLayouts, two pagers and a BottomAppBar. It has no
 * variables and no observed fields. Its pending state is a single bit 0x1, set by invalidateAll
 * and cleared by executeBindings, which updates no view. Any change to the layout's ids must keep
 * this map, the 17 passed to mapBindings and the constructor's casts in agreement.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class PostboardBinding2 extends ActivityPostboardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 16; for example, R.id.bottomBar goes to slot 12, which the constructor
     * casts to BottomAppBar.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.ibInfo, 2);
        sViewsWithIds.put(R.id.groupPostboard, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
        sViewsWithIds.put(R.id.viewError, 6);
        sViewsWithIds.put(R.id.rlLoading, 7);
        sViewsWithIds.put(R.id.rlTurnOn, 8);
        sViewsWithIds.put(R.id.ivIconTransfer, 9);
        sViewsWithIds.put(R.id.btTurnOnPostboard, 10);
        sViewsWithIds.put(R.id.clBottom, 11);
        sViewsWithIds.put(R.id.bottomBar, 12);
        sViewsWithIds.put(R.id.rlBanner, 13);
        sViewsWithIds.put(R.id.viewpagerBanner, 14);
        sViewsWithIds.put(R.id.tabBanner, 15);
        sViewsWithIds.put(R.id.btTurnOn, 16);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public PostboardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root in slot 0 plus the sixteen ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private PostboardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order rather than slot order; slot 12 is passed
        // second and slot 1 first, so a cast must be checked against both the slot number and the
        // parameter position.
        super(bindingComponent, root, 0
                , (com.torlelin.view.custom.UniToolbarView) bindings[1]
                , (com.google.android.material.bottomappbar.BottomAppBar) bindings[12]
                , (android.widget.Button) bindings[16]
                , (android.widget.Button) bindings[10]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
                , (androidx.constraintlayout.widget.Group) bindings[3]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (com.google.android.material.tabs.TabLayout) bindings[15]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
                , (com.torlelin.view.custom.ViewError) bindings[6]
                , (androidx.viewpager.widget.ViewPager) bindings[5]
                , (com.torlelin.view.custom.viewpager.WrapContentViewPager) bindings[14]
        );
        // The root is kept in this class only; none of the arguments above is slot 0.
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 0x1, so hasPendingBindings is true until the pass that requestRebind
            // schedules has run.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Pending-change bits; all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        // Zeroes the flags without any view work.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
