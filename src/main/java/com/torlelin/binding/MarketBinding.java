/*
 * Collects the views of a market screen: toolbar, onboarding view, tabs, swipe container, view
 * pager, and buying and selling count texts. mapBindings fills eight slots, with the root
 * RelativeLayout at 0 and the id-mapped views at 1 to 7. The constructor passes the views to the
 * superclass in its own parameter order, not slot order. There are no binding variables:
 * setVariable returns false for every id and executeBindings only clears the dirty flag.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torlelin.R;
import com.torlelin.view.custom.MarketOnBoardingView;
import com.torlelin.view.custom.UniToolbarView;

public class MarketBinding extends TabPagerBinding3 {


    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.rlActivate, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.swipeContainer, 4);
        sViewsWithIds.put(R.id.viewpagerMarket, 5);
        sViewsWithIds.put(R.id.tvBuyingCount, 6);
        sViewsWithIds.put(R.id.tvSellingCount, 7);
    }

    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts includes = null;

    public MarketBinding(DataBindingComponent bindingComponent, View root) {
        // The size 8 covers slot 0 for the root plus the seven slots listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }

    private MarketBinding(DataBindingComponent bindingComponent, View root, Object[] varList) {
        // The swipe container from slot 4 is passed before the tabs from slot 3, and the pager
        // from slot 5 is passed last. Keep this order in step with the superclass parameters, or
        // views land in the wrong fields.
        super(bindingComponent, root, 0
                , (UniToolbarView) varList[1]
                , (MarketOnBoardingView) varList[2]
                , (SwipeRefreshLayout) varList[4]
                , (TabLayout) varList[3]
                , (TextView) varList[6]
                , (TextView) varList[7]
                , (ViewPager) varList[5]
        );
        this.mboundView0 = (RelativeLayout) varList[0];
        this.mboundView0.setTag(null);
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
            // One bit is enough because no view here depends on data; it only keeps
            // hasPendingBindings true until the first pass.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
