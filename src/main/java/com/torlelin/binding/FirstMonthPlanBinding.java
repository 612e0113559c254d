/*
 * Binds the first month plan screen and sets one custom font on three of its text views.
 * mapBindings fills a 24-slot array. Slot 0 is the root RelativeLayout, slots 4 to 23 come from
 * the ids in sViewsWithIds, and slots 1 to 3, which have no id entry, hold views found by their
 * binding tags. Dirty bit 0x2 is raised only by invalidateAll, and bit 0x1 only when local field 0
 * reports a change to all properties. executeBindings applies the font only when bit 0x2 is set.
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

public class FirstMonthPlanBinding extends ButtonPanelBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 are not listed here; mapBindings fills them from the views' tags, and the
        // constructor clears those tags afterwards.
        sViewsWithIds.put(R.id.rlHeader, 4);
        sViewsWithIds.put(R.id.ivBackImage, 5);
        sViewsWithIds.put(R.id.guideline4, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.llMainContainer, 8);
        sViewsWithIds.put(R.id.tvExamples, 9);
        sViewsWithIds.put(R.id.rlGetEmail, 10);
        sViewsWithIds.put(R.id.tvEmailDescription, 11);
        sViewsWithIds.put(R.id.ivEmail, 12);
        sViewsWithIds.put(R.id.rlPostboadIncluded, 13);
        sViewsWithIds.put(R.id.tvPostboardIncludedDescription, 14);
        sViewsWithIds.put(R.id.ivPostboardIncluded, 15);
        sViewsWithIds.put(R.id.rlFirstMonth, 16);
        sViewsWithIds.put(R.id.tvEmailPlanDescription, 17);
        sViewsWithIds.put(R.id.ivPostboard, 18);
        sViewsWithIds.put(R.id.llBottomContainer, 19);
        sViewsWithIds.put(R.id.btStart, 20);
        sViewsWithIds.put(R.id.rlLoading, 21);
        sViewsWithIds.put(R.id.pbLoading, 22);
        sViewsWithIds.put(R.id.appBar, 23);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView mboundView2;
    private long mDirtyFlags = -1L;

    public FirstMonthPlanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 24, sIncludes, sViewsWithIds));
    }

    private FirstMonthPlanBinding(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root,
                                  @Nullable Object[] bindings) {
        // The third argument, 1, is the number of observable local fields, matching the single
        // case handled in onFieldChange.
        super(bindingComponent, root, 1
                , (com.torlelin.view.custom.UniToolbarView) bindings[23]
                , (android.widget.Button) bindings[20]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[22]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[21]
                , (android.widget.RelativeLayout) bindings[13]
                , (androidx.core.widget.NestedScrollView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[14]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Together with mboundView2 below, these are the three views whose tags are cleared, the
        // same three that executeBindings gives the custom font.
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only invalidateAll sets bit 0x2, so the font pass in executeBindings runs on the
            // first rebind and after each later full invalidation.
            mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePlan((com.torlelin.presenter.DomainDetailsPresenter) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change flagged while the views are
        // being styled is kept for the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // setting custom font
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x2 is nonzero, so all
            // three fonts are set. After only onChangePlan they are 0x1, and 0x1 & 0x2 is 0, so
            // nothing is restyled.
            com.torlelin.manager.ViewBindings.setCustomFont(this.titleText, "Roboto-Medium");
            com.torlelin.manager.ViewBindings.setCustomFont(this.statusText, "Roboto-Medium");
            com.torlelin.manager.ViewBindings.setCustomFont(this.mboundView2, "Roboto-Medium");
        }
    }

    private boolean onChangePlan(com.torlelin.presenter.DomainDetailsPresenter DomainDetailsPresenter, int fieldId) {
        // Only the all-properties notification marks the binding dirty; any other field id returns
        // false and leaves the flags alone.
        if (fieldId == com.torlelin.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
