/*
 * Binds a header layout to a PaymentTotalViewModel. The constructor maps the inflated views into
 * an array, hands most of them to ToolbarBinding, then marks the whole binding dirty. setViewModel
 * and invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock, then pushes the view model's total text and two click handlers
 * onto the title and side panels. The two nested listener classes are created once, reused on each
 * pass, and forward clicks to the view model, while fonts are applied only on a full rebind.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class ActivityHeaderBinding extends ToolbarBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids in this table fill slots 5, 6 and 7 of the eight-slot array built by mapBindings; slot 0
     * is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 5);
        sViewsWithIds.put(R.id.llHeader, 6);
        sViewsWithIds.put(R.id.linearLayout2, 7);
    }

    // views
    private final RelativeLayout mRootView;
    /**
     * Held only so the custom font can be applied to it; its text is not bound.
     */
    private final TextView mTitleView;
    // listeners
    private CancelClickListener mCancelListener;
    private ActionClickListener mActionListener;

    public ActivityHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 8 entries, slots 0 to 7; the private constructor casts each slot to a
        // fixed view type, so the layout must match these indices or the casts throw
        // ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observed fields, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (com.torlelin.view.custom.UniToolbarView) bindings[5]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.mRootView = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag left on each mapped view; from here on the binding reaches these views
        // through its fields.
        this.mRootView.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.rightPanel.setTag(null);
        this.leftPanel.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must come last: the field initializer has already set mDirtyFlags to all ones, and this
        // replaces it with the full-rebind bit 0x2 and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since a full rebind (0x2) already covers the view-model
            // work because executeBindings tests the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a lone 0x1 from setViewModel, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only id 88; any other id returns false so the caller knows the variable was not
     * handled, and a value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 88 is the binding id of the view model variable
        if (88 == variableId) {
            setViewModel((com.torlelin.viewmodel.PaymentTotalViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.torlelin.viewmodel.PaymentTotalViewModel ViewModel) {
        // The field is written before the flag so that a rebind triggered by this call reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 88 changed before the rebind is
        // requested.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a change made while
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTotalText = null;
        // Read once into a local so every view in this pass sees the same view model, even if
        // setViewModel runs meanwhile.
        com.torlelin.viewmodel.PaymentTotalViewModel mViewModel = this.mViewModel;
        com.torlelin.binding.ActivityHeaderBinding.ActionClickListener viewModelOnAddCreditCardClickAndroidViewViewAndroidWidgetButtonCancelButtonAndroidViewViewOnClickListener = null;
        com.torlelin.binding.ActivityHeaderBinding.CancelClickListener viewModelOnAddPayPalClickAndroidViewViewAndroidWidgetButtonActionButtonAndroidViewViewOnClickListener = null;

        // Either bit 0x1 (view model set) or bit 0x2 (full rebind) requires rereading the view
        // model. Example: after only setViewModel the flags are 0x1; 0x1 & 0x3 is 1, so text and
        // listeners update, while 0x1 & 0x2 is 0, so fonts are skipped.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null view model the locals stay null, so the block below clears both click
            // listeners and the title text.
            if (mViewModel != null) {
                // read ViewModelTotalText
                viewModelTotalText = mViewModel.getTotalText();
                // read ViewModelOnAddCreditCardClick
                viewModelOnAddCreditCardClickAndroidViewViewAndroidWidgetButtonCancelButtonAndroidViewViewOnClickListener = (((mActionListener == null) ? (mActionListener = new com.torlelin.binding.ActivityHeaderBinding.ActionClickListener()) : mActionListener).init(mViewModel));
                // read ViewModelOnAddPayPalClick
                viewModelOnAddPayPalClickAndroidViewViewAndroidWidgetButtonActionButtonAndroidViewViewOnClickListener = (((mCancelListener == null) ? (mCancelListener = new com.torlelin.binding.ActivityHeaderBinding.CancelClickListener()) : mCancelListener).init(mViewModel));


            }
        }
        // Fonts depend on nothing in the view model, so they are set only when the full-rebind bit
        // is present, such as on the first pass after construction.
        if ((dirtyFlags & 0x2L) != 0) {

            com.torlelin.manager.ViewBindings.setCustomFont(mTitleView, "Roboto-Medium");
            com.torlelin.manager.ViewBindings.setCustomFont(this.titleView, "Roboto-Medium");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null argument removes the panel's click listener, which is what happens while no
            // view model is bound.
            this.rightPanel.setOnClickListener(viewModelOnAddPayPalClickAndroidViewViewAndroidWidgetButtonActionButtonAndroidViewViewOnClickListener);
            this.leftPanel.setOnClickListener(viewModelOnAddCreditCardClickAndroidViewViewAndroidWidgetButtonCancelButtonAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTotalText);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): mViewModel
        flag 1 (0x2L): full rebind
    */
    public static class CancelClickListener implements android.view.View.OnClickListener {
        /**
         * The view model the next click is forwarded to; replaced on every init call.
         */
        private com.torlelin.viewmodel.PaymentTotalViewModel value;

        public com.torlelin.binding.ActivityHeaderBinding.CancelClickListener init(com.torlelin.viewmodel.PaymentTotalViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller clears the panel's listener
            // instead of attaching one with nothing to call.
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Forwards to onAddPayPalClick; executeBindings attaches this listener to rightPanel.
            this.value.onAddPayPalClick(view);
        }
    }

    /**
     * Follows the same reuse pattern as CancelClickListener, but forwards clicks to
     * onAddCreditCardClick and is attached to leftPanel.
     */
    public static class ActionClickListener implements android.view.View.OnClickListener {
        private com.torlelin.viewmodel.PaymentTotalViewModel value;

        public com.torlelin.binding.ActivityHeaderBinding.ActionClickListener init(com.torlelin.viewmodel.PaymentTotalViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onAddCreditCardClick(view);
        }
    }
}
