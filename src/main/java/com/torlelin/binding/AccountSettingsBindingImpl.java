/*
 * Binds a layout of 36 mapped views to its fields, one of them an included banner layout, and has
 * no variables of its own. The constructor fills the slots, passes most of them to the superclass,
 * registers the banner as a child binding and schedules a full rebind. mDirtyFlags tracks pending
 * work: bit 0x1 marks a change reported by the banner and bit 0x2 marks a full rebind.
 * executeBindings sets a custom font on five text views only on a full rebind. It then forwards to
 * the banner binding on every pass, so the banner's own pending changes run in the same pass.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class AccountSettingsBindingImpl extends ActivityEmailDetailBinding {

    /**
     * Declares that the view in slot 1 holds one include: its binding goes into slot 7 and is
     * inflated from the banner layout. The count of 36 matches the slot count passed to
     * mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(1, 
            new String[] {"email_surcharge_banner"},
            new int[] {7},
            new int[] {R.layout.email_surcharge_banner});
        // Maps layout ids to slots 8 to 35. Slots 0 to 7 have no entry here; the constructor reads
        // them as the root, a LinearLayout, five TextViews and the banner binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.llContainer, 9);
        sViewsWithIds.put(R.id.tvPlanName, 10);
        sViewsWithIds.put(R.id.rlQuotaContainer, 11);
        sViewsWithIds.put(R.id.llQuota, 12);
        sViewsWithIds.put(R.id.tvQuota, 13);
        sViewsWithIds.put(R.id.fixDnsView, 14);
        sViewsWithIds.put(R.id.rlUseEmail, 15);
        sViewsWithIds.put(R.id.tvUseEmailDescription, 16);
        sViewsWithIds.put(R.id.ivUseEmail, 17);
        sViewsWithIds.put(R.id.rlChangePassword, 18);
        sViewsWithIds.put(R.id.tvChangePasswordDescription, 19);
        sViewsWithIds.put(R.id.ivChangePassword, 20);
        sViewsWithIds.put(R.id.rlManageSubscription, 21);
        sViewsWithIds.put(R.id.tvManageSubscriptionDescription, 22);
        sViewsWithIds.put(R.id.ivManageSubscription, 23);
        sViewsWithIds.put(R.id.rlManualConfiguration, 24);
        sViewsWithIds.put(R.id.tvManualConfigurationDescription, 25);
        sViewsWithIds.put(R.id.ivManualConfiguration, 26);
        sViewsWithIds.put(R.id.llPlanChangeInfo, 27);
        sViewsWithIds.put(R.id.tvPlanInfo, 28);
        sViewsWithIds.put(R.id.ivIconInfo, 29);
        sViewsWithIds.put(R.id.btOpenMailClient, 30);
        sViewsWithIds.put(R.id.appBar, 31);
        sViewsWithIds.put(R.id.pbLoading, 32);
        sViewsWithIds.put(R.id.llBottomContainer, 33);
        sViewsWithIds.put(R.id.tvCancellationDate, 34);
        sViewsWithIds.put(R.id.btUndoCancellation, 35);
    }
    /**
     * Kept in this class because the superclass constructor is not given slot 0.
     */
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction. The
     * constructor's invalidateAll narrows it to the full-rebind bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public AccountSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills an array of 36 slots, which the private
        // constructor then hands out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private AccountSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the banner binding, which onFieldChange
        // handles as local field 0.
        super(bindingComponent, root, 1
            , (com.torlelin.view.custom.UniToolbarView) bindings[31]
            , (com.torlelin.view.custom.SmartButton) bindings[30]
            , (android.widget.Button) bindings[35]
            , (com.torlelin.view.custom.FixDnsView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[32]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ScrollView) bindings[8]
            , (ButtonConstraintBinding) bindings[7]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the lookup tag on each mapped view now that a field holds it.
        this.contentLayout.setTag(null);
        // Registers the banner as a child binding, so its change notices reach onFieldChange as
        // local field 0.
        setContainedBinding(this.includedLayout);
        this.subtitleView.setTag(null);
        // Unlike its siblings, this view is given a tag instead of having it cleared. The tag is
        // the text of a string resource, read through the view's own resources.
        this.labelView.setTag(this.labelView.getResources().getString(R.string.private_view));
        this.valueView.setTag(null);
        this.footerView.setTag(null);
        this.noteView.setTag(null);
        // Ties this binding to the root view so the binding can be found from that view.
        setRootTag(root);
        // Sets the full-rebind bit and requests a pass, so the fonts are applied on the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that every writer in this class takes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the banner also counts, because executeBindings forwards to it.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them: a pending 0x1 is dropped, because the full
            // rebind and the banner invalidation below cover it.
            mDirtyFlags = 2L;
        }
        // Invalidates the banner as well, so a full rebind covers both layouts.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the contained banner binding.
                return onChangeBanner((ButtonConstraintBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBanner(ButtonConstraintBinding Banner, int fieldId) {
        // Only field id 0 marks the banner dirty. Any other id returns false, and no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized (this) {
                    // executeBindings never tests bit 0x1. Setting it only makes a pass run, and
                    // that pass forwards to the banner.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes that arrive during this pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1: banner changed, 0x2: full rebind
        if ((dirtyFlags & 0x2L) != 0) {
                // Fonts change only on a full rebind. For a banner-only change the flags are 0x1,
                // and 0x1 & 0x2 = 0, so no font call is made.
                com.torlelin.manager.ViewBindings.setCustomFont(this.subtitleView, "Roboto-Medium");
                com.torlelin.manager.ViewBindings.setCustomFont(this.labelView, "Roboto-Medium");
                com.torlelin.manager.ViewBindings.setCustomFont(this.valueView, "Roboto-Medium");
                com.torlelin.manager.ViewBindings.setCustomFont(this.footerView, "Roboto-Medium");
                com.torlelin.manager.ViewBindings.setCustomFont(this.noteView, "Roboto-Medium");
        }
        // Runs whatever the flags hold, so the banner applies its own pending changes in this
        // pass.
        executeBindingsOn(includedLayout);
    }
}
