/*
 * Binds the inquiry detail screen by handing its views and three included child bindings to
 * AppBarTabBinding, then keeping those children in step with this binding. invalidateAll,
 * hasPendingBindings and executeBindings each repeat their work on errorLayout, fabMenu and
 * fabContainer. A change reported by any child marks its own dirty bit. Only full invalidation
 * re-applies the font on three text views.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class InquiryDetailBinding extends AppBarTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root RelativeLayout at slot 0, kept here because the superclass receives slot 1 as its
     * coordinator instead.
     */
    @NonNull
    private final RelativeLayout mLayoutRoot;
    /**
     * Bits 0x1, 0x2 and 0x4 record changes in fabMenu, errorLayout and fabContainer; 0x8 is full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        // The size 29 equals the bindings array size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The first index is the slot of the parent view whose include is mapped. For example, the
        // view_fab_inquiry layout included under slot 0 lands in slot 7 and arrives as a
        // FabMenuBinding.
        sIncludes.setIncludes(0, new String[] {"view_fab_inquiry"}, new int[] {7}, new int[] {R.layout.view_fab_inquiry});
        sIncludes.setIncludes(1, new String[] {"view_error_retry"}, new int[] {6}, new int[] {R.layout.view_error_retry});
        sIncludes.setIncludes(5, new String[] {"fab_compat"}, new int[] {8}, new int[] {R.layout.fab_compat});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 9);
        sViewsWithIds.put(R.id.appBarLayout, 10);
        sViewsWithIds.put(R.id.rlHeader, 11);
        sViewsWithIds.put(R.id.tvSource, 12);
        sViewsWithIds.put(R.id.tvLastUpdate, 13);
        sViewsWithIds.put(R.id.rlPriceBar, 14);
        sViewsWithIds.put(R.id.rlQuotedPrice, 15);
        sViewsWithIds.put(R.id.tvFloorPriceLabel, 16);
        sViewsWithIds.put(R.id.rlBuyerOffer, 17);
        sViewsWithIds.put(R.id.tvBuyerOfferLabel, 18);
        sViewsWithIds.put(R.id.llIconsStatus, 19);
        sViewsWithIds.put(R.id.ivScheduleResponse, 20);
        sViewsWithIds.put(R.id.ivReminder, 21);
        sViewsWithIds.put(R.id.ivFlagged, 22);
        sViewsWithIds.put(R.id.ivTags, 23);
        sViewsWithIds.put(R.id.tabs, 24);
        sViewsWithIds.put(R.id.toolbar_shadow, 25);
        sViewsWithIds.put(R.id.viewpager, 26);
        sViewsWithIds.put(R.id.flTags, 27);
        sViewsWithIds.put(R.id.llTags, 28);
    }

    public InquiryDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private InquiryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves three observed local fields, one per child binding; slots 6, 7 and 8
        // carry the child bindings.
        super(bindingComponent, root, 3, (com.torlelin.view.custom.UniToolbarView) bindings[9], (com.google.android.material.appbar.AppBarLayout) bindings[10], (android.widget.FrameLayout) bindings[27], (com.torlelin.binding.FabMenuBinding) bindings[7], (android.widget.ImageView) bindings[22], (android.widget.ImageView) bindings[21], (android.widget.ImageView) bindings[20], (android.widget.ImageView) bindings[23], (android.widget.LinearLayout) bindings[19], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1], (android.widget.LinearLayout) bindings[28], (android.widget.RelativeLayout) bindings[17], (android.widget.RelativeLayout) bindings[5], (android.widget.RelativeLayout) bindings[11], (android.widget.RelativeLayout) bindings[14], (android.widget.RelativeLayout) bindings[15], (com.google.android.material.tabs.TabLayout) bindings[24], (android.view.View) bindings[25], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[2], (com.torlelin.binding.ButtonTextBinding) bindings[6], (com.torlelin.binding.FabBinding) bindings[8], (androidx.viewpager.widget.ViewPager) bindings[26]);
        // Registers each child with this binding so that child is treated as part of it.
        this.setContainedBinding(this.fabMenu);
        this.floorPriceLabel.setTag(null);
        this.mLayoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.mLayoutRoot.setTag(null);
        this.floorPriceText.setTag(null);
        this.lastUpdatedText.setTag(null);
        this.statusText.setTag(null);
        this.buyersOfferText.setTag(null);
        this.setContainedBinding(this.errorLayout);
        this.setContainedBinding(this.fabContainer);
        super.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        errorLayout.invalidateAll();
        fabMenu.invalidateAll();
        fabContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (fabMenu.hasPendingBindings()) {
            return true;
        }
        if (fabContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFabInquiry((com.torlelin.binding.FabMenuBinding) object, fieldId);
            case 1 :
                return onChangeErrorRetry((com.torlelin.binding.ButtonTextBinding) object, fieldId);
            case 2 :
                return onChangeFabCompat((com.torlelin.binding.FabBinding) object, fieldId);
        }
        return false;
    }
    /**
     * As with the other two handlers, only fieldId 0 sets this child's bit and requests a rebind;
     * other ids are ignored.
     */
    private boolean onChangeFabInquiry(FabMenuBinding FabInquiry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorRetry(ButtonTextBinding ErrorRetry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFabCompat(FabBinding FabCompat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only full invalidation re-applies fonts; a pass caused only by a child change skips
        // them.
        if ((dirtyFlags & 0x8L) != 0) {
                    com.torlelin.manager.ViewBindings.setCustomFont(this.lastUpdatedText, "Roboto-Medium");
                    com.torlelin.manager.ViewBindings.setCustomFont(this.statusText, "Roboto-Medium");
                    com.torlelin.manager.ViewBindings.setCustomFont(this.buyersOfferText, "Roboto-Medium");
        }
        // The children run after this binding's own views on every pass, whatever bits were dirty.
        executeBindingsOn(errorLayout);
        executeBindingsOn(fabMenu);
        executeBindingsOn(fabContainer);
    }
    /* flag mapping
        flag 0 (0x1L): fabMenu
        flag 1 (0x2L): errorLayout
        flag 2 (0x4L): fabContainer
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
