/*
 * Binds an onboarding layout: a HorizontalScrollView, a background ImageView, a header
 * ConstraintLayout, three more ImageViews, a Space, a ViewPager with its TabLayout, a bottom
 * LinearLayout and a Button. All of these go to TabPagerBinding4, while the ConstraintLayout root
 * stays in a field here. There are no variables or observed fields. invalidateAll raises bit 0x1
 * and schedules executeBindings, which only resets the flag to 0.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torlelin.R;

public class OnBoardingBinding2 extends TabPagerBinding4 {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven children are found by id in slots 1 to 11. Slot 0 is the root, which gives the 12
     * slots requested in the public constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    /**
     * The initial -1L makes hasPendingBindings return true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.parallax, 1);
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.ivMan, 4);
        sViewsWithIds.put(R.id.ivWoman, 5);
        sViewsWithIds.put(R.id.space, 6);
        sViewsWithIds.put(R.id.ivCup, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
        sViewsWithIds.put(R.id.llBottomContainer, 9);
        sViewsWithIds.put(R.id.tabOnBoarding, 10);
        sViewsWithIds.put(R.id.btGetStarted, 11);
    }

    public OnBoardingBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private OnBoardingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow TabPagerBinding4's parameter order, not slot order: the background
        // (slot 2) comes first and the button (slot 11) second. Changing the id table therefore
        // means revisiting both the indexes and the casts in this call.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (android.widget.Button) bindings[11], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.LinearLayout) bindings[9], (android.widget.HorizontalScrollView) bindings[1], (android.widget.Space) bindings[6], (com.google.android.material.tabs.TabLayout) bindings[10], (androidx.viewpager.widget.ViewPager) bindings[8]);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);

        setRootTag(root);
        // The first pass is scheduled only after every field has been assigned.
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
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
