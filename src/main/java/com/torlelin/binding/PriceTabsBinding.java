/*
 * Binds a price tabs screen (header, price bar, tabs, view pager and tag area) to
 * TabbedPagerBinding and applies a custom font to three text views. Slots 1 to 3 are text views
 * located by binding tag, slots 4 to 20 are found by view id, and slot 0 is the root. The only
 * state is pendingFlags: invalidateAll sets bit 0x1, and executeBindings consumes it to call
 * ViewBindings.setCustomFont on titleText, detailText and footerText. The fonts are therefore
 * applied on the first pass after construction and again after any later invalidateAll.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torlelin.R;
import com.torlelin.view.custom.UniToolbarView;

public class PriceTabsBinding extends TabbedPagerBinding {

    private static final ViewDataBinding.IncludedLayouts includeLayouts = null;
    private static final SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.appBar, 4);
        viewIdIndex.put(R.id.llMainContent, 5);
        viewIdIndex.put(R.id.appBarLayout, 6);
        viewIdIndex.put(R.id.rlHeader, 7);
        viewIdIndex.put(R.id.tvListPrice, 8);
        viewIdIndex.put(R.id.rlPriceBar, 9);
        viewIdIndex.put(R.id.rlQuotedPrice, 10);
        viewIdIndex.put(R.id.tvFloorPriceLabel, 11);
        viewIdIndex.put(R.id.rlQuoteRange, 12);
        viewIdIndex.put(R.id.tvMinOfferLabel, 13);
        viewIdIndex.put(R.id.ivTags, 14);
        viewIdIndex.put(R.id.tabs, 15);
        viewIdIndex.put(R.id.pbLoadingExtra, 16);
        viewIdIndex.put(R.id.toolbar_shadow, 17);
        viewIdIndex.put(R.id.viewpager, 18);
        viewIdIndex.put(R.id.flTags, 19);
        viewIdIndex.put(R.id.llTags, 20);
    }
    // views
    private final RelativeLayout rootLayout;
    // pending binding flags
    private long pendingFlags = -1L;

    public PriceTabsBinding(DataBindingComponent bindingComponent, View root) {
        // 21 slots: the root, three tagged text views and the 17 id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includeLayouts, viewIdIndex));
    }
    private PriceTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields; with no variables either, invalidateAll is the only
        // thing that sets a pending bit.
        super(bindingComponent, root, 0
            , (UniToolbarView) bindings[4]
            , (AppBarLayout) bindings[6]
            , (FrameLayout) bindings[19]
            , (ImageView) bindings[14]
            , (CoordinatorLayout) bindings[5]
            , (LinearLayout) bindings[20]
            , (FrameLayout) bindings[16]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[10]
            , (TabLayout) bindings[15]
            , (View) bindings[17]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            , (ViewPager) bindings[18]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These three views were found through binding tags, so their tags are cleared after
        // mapping, like the root's.
        this.titleText.setTag(null);
        this.detailText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.pendingFlags != 0) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a concurrent invalidateAll is kept
            // for the next pass.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // Bit 0x1 is only set by invalidateAll, so the font calls run on full rebinds and are
        // skipped on passes with no bit set.
        if ((dirtyFlags & 0x1L) != 0) {
            com.torlelin.manager.ViewBindings.setCustomFont(this.titleText, "Roboto-Medium");
            com.torlelin.manager.ViewBindings.setCustomFont(this.detailText, "Roboto-Medium");
            com.torlelin.manager.ViewBindings.setCustomFont(this.footerText, "Roboto-Medium");
        }
    }
}
