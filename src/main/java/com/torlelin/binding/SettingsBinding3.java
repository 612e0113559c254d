/*
 * Connects the settings screen layout to GridDetailBinding. The layout has a header with an
 * avatar, a warning icon and user profile texts, plus rows for settings, transfers, tracker,
 * support, privacy consent, theme, about, subscription and log, each a RelativeLayout with its
 * icon. All 29 views are resolved once in the constructor and handed to the superclass. Nothing is
 * data-bound: setVariable rejects every id and executeBindings only clears the dirty flag.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class SettingsBinding3 extends GridDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 28 follow the layout's id list; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 1);
        sViewsWithIds.put(R.id.ivWarn, 2);
        sViewsWithIds.put(R.id.ivAvatar, 3);
        sViewsWithIds.put(R.id.tvUni, 4);
        sViewsWithIds.put(R.id.llUserProfile, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tvEmail, 7);
        sViewsWithIds.put(R.id.llMainContainer, 8);
        sViewsWithIds.put(R.id.rlSettings, 9);
        sViewsWithIds.put(R.id.ivSettings, 10);
        sViewsWithIds.put(R.id.rlTransfers, 11);
        sViewsWithIds.put(R.id.ivTransfer, 12);
        sViewsWithIds.put(R.id.tvTransferCount, 13);
        sViewsWithIds.put(R.id.rlTracker, 14);
        sViewsWithIds.put(R.id.ivTracker, 15);
        sViewsWithIds.put(R.id.rlSupport, 16);
        sViewsWithIds.put(R.id.ivSupport, 17);
        sViewsWithIds.put(R.id.rlPrivacyConsent, 18);
        sViewsWithIds.put(R.id.ivPrivacyConsent, 19);
        sViewsWithIds.put(R.id.rlTheme, 20);
        sViewsWithIds.put(R.id.ivTheme, 21);
        sViewsWithIds.put(R.id.rlAbout, 22);
        sViewsWithIds.put(R.id.ivAbout, 23);
        sViewsWithIds.put(R.id.rlSubscription, 24);
        sViewsWithIds.put(R.id.ivSubscription, 25);
        sViewsWithIds.put(R.id.rlLog, 26);
        sViewsWithIds.put(R.id.ivLog, 27);
        sViewsWithIds.put(R.id.tvLog, 28);
    }

    public SettingsBinding3(DataBindingComponent bindingComponent, View root) {
        // 29 slots are the root plus 28 ids. The count must stay one above the highest index, so
        // adding a view means using index 29 and a count of 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private SettingsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are grouped by view type (ConstraintLayout, ImageViews, LinearLayouts,
        // RelativeLayouts, TextViews), and within each group they are ordered alphabetically by id
        // name, not by index. For example, ivAbout (23) precedes ivAvatar (3), and tvEmail (7)
        // leads the text views. A new argument must go where the superclass constructor's
        // parameter list puts it.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            );
        // rootLayout is a superclass field holding the root; its plain tag is cleared, while
        // setRootTag attaches this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag bit and schedules a pass that just clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags is the whole pass, making hasPendingBindings false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
