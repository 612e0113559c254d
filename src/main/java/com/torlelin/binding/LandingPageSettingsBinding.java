/*
 * Binds the landing page settings form, a CoordinatorLayout tree of switches, spinners, text
 * inputs and rows, to typed references with no bound variables or observed fields. The public
 * constructor asks mapBindings for a 39-slot array, with the root in slot 0 and every other view
 * placed by its id in sViewsWithIds. The private constructor passes all slots, including the root,
 * to the superclass. After that the binding tracks only a single dirty bit: invalidateAll raises
 * it, hasPendingBindings reports it and executeBindings clears it without touching any view.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LandingPageSettingsBinding extends SettingsFormBinding4 {

    /**
     * Null because this layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the bindings array; the slots run from 1 to 38, with
        // the root taking slot 0.
        sViewsWithIds.put(com.torlelin.R.id.scrollView, 1);
        sViewsWithIds.put(com.torlelin.R.id.llMainContainer, 2);
        sViewsWithIds.put(com.torlelin.R.id.llNameServers, 3);
        sViewsWithIds.put(com.torlelin.R.id.tvNameServersWarning, 4);
        sViewsWithIds.put(com.torlelin.R.id.btAutoFix, 5);
        sViewsWithIds.put(com.torlelin.R.id.rlLandingStatus, 6);
        sViewsWithIds.put(com.torlelin.R.id.tvLandingStatusDescription, 7);
        sViewsWithIds.put(com.torlelin.R.id.switchLandingStatus, 8);
        sViewsWithIds.put(com.torlelin.R.id.llLandingPageSettings, 9);
        sViewsWithIds.put(com.torlelin.R.id.spinnerLandingType, 10);
        sViewsWithIds.put(com.torlelin.R.id.rlShare, 11);
        sViewsWithIds.put(com.torlelin.R.id.ivPageLayout, 12);
        sViewsWithIds.put(com.torlelin.R.id.viewBanner, 13);
        sViewsWithIds.put(com.torlelin.R.id.tvTypeDescription, 14);
        sViewsWithIds.put(com.torlelin.R.id.rlSalesBanner, 15);
        sViewsWithIds.put(com.torlelin.R.id.tvSalesBannerDescription, 16);
        sViewsWithIds.put(com.torlelin.R.id.ivSalesBanner, 17);
        sViewsWithIds.put(com.torlelin.R.id.switchSalesBanner, 18);
        sViewsWithIds.put(com.torlelin.R.id.llBannerLinkContainer, 19);
        sViewsWithIds.put(com.torlelin.R.id.tilBannerLink, 20);
        sViewsWithIds.put(com.torlelin.R.id.etBannerLink, 21);
        sViewsWithIds.put(com.torlelin.R.id.tilBannerText, 22);
        sViewsWithIds.put(com.torlelin.R.id.etBannerText, 23);
        sViewsWithIds.put(com.torlelin.R.id.rlAffiliate, 24);
        sViewsWithIds.put(com.torlelin.R.id.tvAffiliateDescription, 25);
        sViewsWithIds.put(com.torlelin.R.id.ivAffiliate, 26);
        sViewsWithIds.put(com.torlelin.R.id.switchAffiliate, 27);
        sViewsWithIds.put(com.torlelin.R.id.rlKeywordLock, 28);
        sViewsWithIds.put(com.torlelin.R.id.tvKeywordLockDescription, 29);
        sViewsWithIds.put(com.torlelin.R.id.ivKeyword, 30);
        sViewsWithIds.put(com.torlelin.R.id.switchKeywordLock, 31);
        sViewsWithIds.put(com.torlelin.R.id.rlCategory, 32);
        sViewsWithIds.put(com.torlelin.R.id.spinnerCategory, 33);
        sViewsWithIds.put(com.torlelin.R.id.rlSubCategory, 34);
        sViewsWithIds.put(com.torlelin.R.id.spinnerSubCategory, 35);
        sViewsWithIds.put(com.torlelin.R.id.appBar, 36);
        sViewsWithIds.put(com.torlelin.R.id.llBottomContainer, 37);
        sViewsWithIds.put(com.torlelin.R.id.btSave, 38);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1; with no
     * variables or fields, nothing else ever sets a bit.
     */
    private long mDirtyFlags = -1L;

    public LandingPageSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 39 is one more than the largest slot in sViewsWithIds, 38, and leaves slot 0
        // for the root.
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 39, sIncludes, sViewsWithIds));
    }

    private LandingPageSettingsBinding(@NonNull DataBindingComponent bindingComponent,
                                       @NonNull View root,
                                       @Nullable Object[] bindings) {
        // The CoordinatorLayout passed fourth is the root from slot 0; the 0 before the views says
        // the layout has no observable local fields.
        super(bindingComponent, root, 0
                , (com.torlelin.view.custom.UniToolbarView) bindings[36]
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[38]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (com.google.android.material.textfield.TextInputEditText) bindings[21]
                , (com.google.android.material.textfield.TextInputEditText) bindings[23]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[37]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.RelativeLayout) bindings[32]
                , (android.widget.RelativeLayout) bindings[28]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[34]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[33]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[10]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[35]
                , (androidx.appcompat.widget.SwitchCompat) bindings[27]
                , (androidx.appcompat.widget.SwitchCompat) bindings[31]
                , (androidx.appcompat.widget.SwitchCompat) bindings[8]
                , (androidx.appcompat.widget.SwitchCompat) bindings[18]
                , (com.google.android.material.textfield.TextInputLayout) bindings[20]
                , (com.google.android.material.textfield.TextInputLayout) bindings[22]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (android.view.View) bindings[13]
        );
        // Clears the tag mapBindings relied on; setRootTag then stores this binding on the root
        // view so it can be looked up from that view.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now; until it runs, hasPendingBindings
        // returns true.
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
        // This layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable local fields exist, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flags is the entire rebind, since no view property depends on data.
            mDirtyFlags = 0;
        }
    }
}
