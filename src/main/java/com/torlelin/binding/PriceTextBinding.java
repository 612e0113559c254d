/*
 * Shows an AccountTransferJobViewModel as a clickable row with a title and a summary. setItemState
 * stores the model and sets bit 0. executeBindings snapshots and clears the flags, then under mask
 * 0x3 reads the job name, the summary and a rebound click listener, and writes them to the three
 * views held here. The model is not registered as an observable, so changes inside it appear only
 * after setItemState or invalidateAll is called again.
 */
package com.torlelin.binding;

import android.view.View;

public class PriceTextBinding extends ItemStateBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * There are no ids to look up, so all three views come from the layout's binding tags in
     * mapBindings.
     */
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView titleView;
    private final android.widget.TextView subtitleView;
    // listeners
    private com.torlelin.binding.PriceTextBinding.PriceClickListener clickListener;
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
        synchronized (this) {
                // Bit 1 alone matches mask 0x3, so a full pass here does the same work as a model
                // change; this class has no font step.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setItemState((com.torlelin.model.detail.AccountTransferJobViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so no field change is routed here and this always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setItemState(com.torlelin.model.detail.AccountTransferJobViewModel ItemState) {
        // There is no updateRegistration call here, so the binding does not listen to the model;
        // only this setter and invalidateAll trigger a refresh.
        this.itemState = ItemState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // id of the bound model variable
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so bits set during this pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.torlelin.binding.PriceTextBinding.PriceClickListener oldJavaLangObjectNullItemStateClickListenerAndroidViewViewOnClickListener = null;
        java.lang.String itemStateBJobName = null;
        android.text.SpannableString itemStateATransferPrice = null;
        com.torlelin.model.detail.AccountTransferJobViewModel itemState = this.itemState;

        if ((dirtyFlags & 0x3L) != 0) {



                if (itemState != null) {
                    itemStateBJobName = itemState.getJobName();
                    oldJavaLangObjectNullItemStateClickListenerAndroidViewViewOnClickListener = ((clickListener == null) ? (clickListener = new com.torlelin.binding.PriceTextBinding.PriceClickListener()) : clickListener).bind(itemState);
                    // The summary is a SpannableString and is passed on as a CharSequence, so its
                    // spans reach subtitleView.
                    itemStateATransferPrice = itemState.getSummary();
                }
        }
        // With a null model the row loses its click listener and both texts are cleared.
        if ((dirtyFlags & 0x3L) != 0) {

            this.rootLayout.setOnClickListener(oldJavaLangObjectNullItemStateClickListenerAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemStateBJobName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemStateATransferPrice);
        }
    }
    // Listener Stub Implementations
    public static class PriceClickListener implements android.view.View.OnClickListener{
        private com.torlelin.model.detail.AccountTransferJobViewModel item;
        /**
         * Returns null for a null model, so the caller can clear the row's listener using the
         * result directly.
         */
        public PriceClickListener bind(com.torlelin.model.detail.AccountTransferJobViewModel item) {
            this.item = item;
            return item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            item.onItemClick(arg0);
        }
    }
    // bit 0: model changed, bit 1: full rebind requested
    private  long dirtyFlags = 0xffffffffffffffffL;
    public PriceTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: root, title and subtitle in slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private PriceTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable slots and no views to ItemStateBinding, because this class holds
        // its views itself.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
