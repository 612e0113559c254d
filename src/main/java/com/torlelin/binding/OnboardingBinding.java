/*
 * Gives the onboarding screen typed references to its views. The public constructor walks the
 * inflated tree once with ViewDataBinding.mapBindings and gets back an array. The private
 * constructor passes that array to TabPagerBinding2 as view fields, tags the root and queues one
 * binding pass. The layout has no variables or observed fields, so the dirty flag only records
 * whether that pass has run, and executeBindings changes no view.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class OnboardingBinding extends TabPagerBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 15 come from ids, and slot 0
     * is left for the root container.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.parallax, 1);
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.guideline2, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
        sViewsWithIds.put(R.id.btStart, 5);
        sViewsWithIds.put(R.id.appBar, 6);
        sViewsWithIds.put(R.id.tabOnBoarding, 7);
        sViewsWithIds.put(R.id.tvSkip, 8);
        sViewsWithIds.put(R.id.ivNext, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.llLogin, 11);
        sViewsWithIds.put(R.id.image, 12);
        sViewsWithIds.put(R.id.tvJoinUs, 13);
        sViewsWithIds.put(R.id.btNewUser, 14);
        sViewsWithIds.put(R.id.tvLoginWithAccount, 15);
    }
    /**
     * Starts with every bit set, so hasPendingBindings returns true even before the constructor
     * reaches invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public OnboardingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The length 16 must stay above the highest slot in sViewsWithIds. For example, the view
        // with id btStart lands in bindings[5] and reaches the superclass as a Button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private OnboardingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slot order. A new view
        // therefore needs both a map entry and a cast placed at the matching position here.
        super(bindingComponent, root, 0
            , (com.torlelin.view.custom.UniToolbarView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.HorizontalScrollView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Clears the tag that mapBindings used to find the root, so the view's tag is free for
        // other use.
        this.clRoot.setTag(null);
        setRootTag(root);
        // Queues the first pass only once every field above is assigned.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
