/*
 * Binds a domain list row to a DomainItemViewModel. setModel stores the model and marks bit 0x1.
 * executeBindings copies the model's title, subtitle, description, footer and price text into text
 * views, applies one visibility value to two layouts and attaches three click listeners that
 * forward to the model. The dirty flags, guarded by the instance lock, are the only state shared
 * between setModel, invalidateAll and executeBindings. Each listener object is created on the
 * first bind that has a non-null model and reused afterwards, with only its wrapped model swapped.
 * Bit 0x2, set by invalidateAll, also applies a custom font to the description.
 */
package com.torlelin.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.viewmodel.DomainItemViewModel;

public class DomainItemBinding4 extends ButtonPanelBinding4  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the two views without binding tags are found by id, into slots 9 and 10. Slots 0 to
        // 8 come from tagged views, hence the 11-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llDomainName, 9);
        sViewsWithIds.put(R.id.ivDropOrder, 10);

    }
    // listener holders
    @Nullable
    private DomainItemBinding4.DeleteClickListener mDeleteListener;
    /**
     * Holds the DropOrderClickListener placed on middleLayout; it is reused across rebinds.
     */
    @Nullable
    private DomainItemBinding4.DropOrderClickListener mItemClickListener;
    /**
     * Holds the EditClickListener placed on titleText; it is reused across rebinds.
     */
    @Nullable
    private DomainItemBinding4.EditClickListener mEditListener;
    // views
    @NonNull
    private final android.widget.RelativeLayout mDomainRoot;
    /**
     * Text view at slot 5 that shows the model's price text, kept private here rather than passed
     * to the superclass.
     */
    @NonNull
    private final android.widget.TextView mDomainNameView;

    // bit 0: model changed, bit 1: one-time font setup
    private long mDirtyFlags = -1L;

    public DomainItemBinding4(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 11 slots, which the private constructor casts into the superclass
        // fields and the two private views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DomainItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on tagged views after mapping; the two views found by id keep theirs.
        this.actionButton.setTag(null);
        this.topLayout.setTag(null);
        this.mDomainRoot = (android.widget.RelativeLayout) bindings[0];
        this.mDomainRoot.setTag(null);
        this.mDomainNameView = (android.widget.TextView) bindings[5];
        this.mDomainNameView.setTag(null);
        this.middleLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules the first bind. That bind applies the font and,
        // because the 0x3 mask also matches, sets empty text and no listeners while no model is
        // set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing them, yet 0x2 still falls inside the 0x3
                // mask. A full invalidation therefore rebinds every text, listener and visibility
                // as well as the font.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class EditClickListener implements android.view.View.OnClickListener{
        private DomainItemViewModel model;

        /**
         * Returning null for a null model keeps the caller from attaching a listener that has no
         * model behind it.
         */
        public EditClickListener wrapModel(DomainItemViewModel model) {
            this.model = model;
            return this.model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.model.limitLines(arg0);
        }
    }

    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private DomainItemViewModel model;

        public DeleteClickListener wrapModel(DomainItemViewModel model) {
            this.model = model;
            return this.model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.model.onBuyClick(arg0);
        }
    }

    public static class DropOrderClickListener implements android.view.View.OnClickListener{
        private DomainItemViewModel model;

        public DropOrderClickListener wrapModel(DomainItemViewModel model) {
            this.model = model;
            return this.model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.model.onInfoClick(arg0);
        }
    }

    @Override
    public void setModel(@Nullable DomainItemViewModel Model) {
        // Writes the inherited model field before raising 0x1, so the next executeBindings reads
        // this model.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises id 88, the only id setVariable maps to the model.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged.
        if (88 == variableId) {
            setModel((DomainItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the model are only picked up
        // through another setModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setModel made during the bind set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelPriceText = null;
        java.lang.String modelFooter = null;
        DomainItemBinding4.EditClickListener modelVmLimitLinesAndroidViewViewEdit = null;
        java.lang.String modelSubtitle = null;
        int modelLayoutVisibility = 0;
        SpannableString modelTitle = null;
        DomainItemBinding4.DropOrderClickListener modelOnInfoClickDroppingAndroidViewViewView = null;
        String modelDescription = null;
        DomainItemBinding4.DeleteClickListener modelOnBuyClickDeleteClickAndroidViewViewVi = null;
        com.torlelin.viewmodel.DomainItemViewModel model = this.model;

        // Every getter is read in one pass. The masks here and below are both 0x3, so any dirty
        // bit refreshes every view, not just the changed part.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model all locals keep their defaults: texts become null, listeners
                // are removed and visibility stays 0, which is View.VISIBLE.
                if (model != null) {
                    // read model.getLayoutVisibility()
                    modelLayoutVisibility = model.getLayoutVisibility();
                    // read model::onInfoClick
                    modelOnInfoClickDroppingAndroidViewViewView = (((mItemClickListener == null) ? (mItemClickListener = new DomainItemBinding4.DropOrderClickListener()) : mItemClickListener)).wrapModel(model);
                    // read model.getPriceText()
                    modelPriceText = model.getPriceText();
                    // read model::onBuyClick
                    modelOnBuyClickDeleteClickAndroidViewViewVi = (((mDeleteListener == null) ? (mDeleteListener = new DomainItemBinding4.DeleteClickListener()) : mDeleteListener)).wrapModel(model);
                    // read model.getSubtitle()
                    modelSubtitle = model.getSubtitle();
                    // read model::limitLines
                    modelVmLimitLinesAndroidViewViewEdit = (((mEditListener == null) ? (mEditListener = new DomainItemBinding4.EditClickListener()) : mEditListener)).wrapModel(model);
                    // read model.getFooter()
                    modelFooter = model.getFooter();
                    // read model.getTitle()
                    modelTitle = model.getTitle();
                    // read model.getDescription()
                    modelDescription = model.getDescription();
                }
        }
        // topLayout and middleLayout share one visibility value. Example: if getLayoutVisibility
        // returns View.GONE (8), both are hidden, and middleLayout's click listener is still set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setOnClickListener(modelOnBuyClickDeleteClickAndroidViewViewVi);
            this.topLayout.setVisibility(modelLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDomainNameView, modelPriceText);
            this.middleLayout.setOnClickListener(modelOnInfoClickDroppingAndroidViewViewView);
            this.middleLayout.setVisibility(modelLayoutVisibility);
            this.titleText.setOnClickListener(modelVmLimitLinesAndroidViewViewEdit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, modelSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, modelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, modelFooter);
        }
        // Only invalidateAll sets 0x2, so after setModel alone (flags 0x1) the font step is
        // skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setCustomFont(this.descriptionText, "Roboto-Medium");
        }
    }
}
