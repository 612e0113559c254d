/*
 * Holds a screen layout of sixteen views and binds only one thing: a custom font on a title text.
 * Fifteen views are handed to the parent: fourteen found by id through the static map, plus the
 * root container at slot 0. The title at slot 1 is found by its binding tag and kept here. There
 * is no variable, so setVariable and onFieldChange decline everything, and the font is set only
 * when invalidateAll has set bit 0x1.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torlelin.R;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.view.custom.ViewError;

public class OnBoardingBinding4 extends AbstractMainBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the 16-slot bindings array; slots 0 and 1 are left to
        // the tagged views.
        sViewsWithIds.put(R.id.groupOnBoarding, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.tabOnBoarding, 4);
        sViewsWithIds.put(R.id.btStart, 5);
        sViewsWithIds.put(R.id.rlEmailList, 6);
        sViewsWithIds.put(R.id.swipeContainer, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.llMainContainer, 9);
        sViewsWithIds.put(R.id.llEmails, 10);
        sViewsWithIds.put(R.id.llBottomContainer, 11);
        sViewsWithIds.put(R.id.btCreateEmail, 12);
        sViewsWithIds.put(R.id.appBar, 13);
        sViewsWithIds.put(R.id.viewError, 14);
        sViewsWithIds.put(R.id.pbLoading, 15);
    }
    

    private final android.widget.TextView title;

    /**
     * Sets 0x1, the only bit this binding uses. After construction nothing else sets it, so the
     * font is reapplied only after invalidateAll.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variable is declared, so every id returns false.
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
        // Flags are copied and cleared together under the lock; a later invalidateAll sets 0x1
        // again and brings the font back on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the font is only applied on a full rebind
        if ((dirtyFlags & 0x1L) != 0) {
            com.torlelin.manager.ViewBindings.setCustomFont(this.title, "Roboto-Medium");
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public OnBoardingBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private OnBoardingBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Each slot is cast to its view type before it reaches the
        // parent, so a layout that puts a different view type in a slot fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (UniToolbarView) bindings[13]
            , (Button) bindings[12]
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (Group) bindings[2]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[9]
            , (ContentLoadingProgressBar) bindings[15]
            , (RelativeLayout) bindings[6]
            , (NestedScrollView) bindings[8]
            , (SwipeRefreshLayout) bindings[7]
            , (TabLayout) bindings[4]
            , (ViewError) bindings[14]
            , (ViewPager) bindings[3]
            );
        this.clContainer.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
