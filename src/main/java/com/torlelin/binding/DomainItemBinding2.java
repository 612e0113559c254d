/*
 * Binds a PayPalPaymentViewModel to a selectable row with a radio button, an action icon, a title
 * and a detail area. setItemModel registers the model in observable slot 0, and after that only a
 * notification with field id 0 marks the binding dirty. executeBindings snapshots and clears the
 * flags, reads all model values under mask 0x3 and writes them to the views; bit 1 alone also sets
 * the title font. One rebound listener serves the radio button and the container and calls
 * onItemClick, while a second one on the action icon calls onActionClick.
 */
package com.torlelin.binding;

import android.view.View;

import com.torlelin.R;

public class DomainItemBinding2 extends RadioOptionBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // view2 goes to slot 8, the last view passed to RadioOptionBinding; no value is bound to
        // it in this class.
        viewsWithIds.put(R.id.view2, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView titleView;
    // listeners
    private com.torlelin.binding.DomainItemBinding2.PrimaryClickListener primaryListener;
    private com.torlelin.binding.DomainItemBinding2.SecondaryClickListener secondaryListener;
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
                // Bit 1 is in both mask 0x3 and mask 0x2, so it refreshes every view and the font.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Field ids other than 0 return false and do not mark the binding dirty.
     */
    private boolean onItemChanged(com.torlelin.viewmodel.PayPalPaymentViewModel Item, int fieldId) {
        switch (fieldId) {
            // any property of the model changed
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 88 is accepted; other ids return false.
        if (88 == variableId) {
            setItemModel((com.torlelin.viewmodel.PayPalPaymentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onItemChanged((com.torlelin.viewmodel.PayPalPaymentViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setItemModel(com.torlelin.viewmodel.PayPalPaymentViewModel ItemModel) {
        // Registering slot 0 moves the observer from any previous model to this one.
        updateRegistration(0, ItemModel);
        this.itemModel = ItemModel;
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
        int itemModelDViewCheckTypeVisibility = 0;
        java.lang.String itemModelDTType = null;
        boolean itemModelDChecked = false;
        com.torlelin.binding.DomainItemBinding2.SecondaryClickListener oldJavaLangObjectNullItemModelClickListenerAndroidViewViewOnClickListener = null;
        int itemModelDViewCheckedTypeVisibility = 0;
        com.torlelin.binding.DomainItemBinding2.PrimaryClickListener oldJavaLangObjectNullItemModelChoseClickListenerAndroidViewViewOnClickListener = null;
        android.graphics.drawable.Drawable itemModelDLogo = null;
        com.torlelin.viewmodel.PayPalPaymentViewModel itemModel = this.itemModel;
        int itemModelDStateTypeVisibility = 0;

        // The same mask 0x3 guards these reads and the writes below, so the views always receive
        // values read in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemModel != null) {
                    itemModelDTType = itemModel.getName();
                    itemModelDLogo = itemModel.getBackground();
                    // The primary listener is created once, rebound here and installed on
                    // actionIcon.
                    oldJavaLangObjectNullItemModelChoseClickListenerAndroidViewViewOnClickListener = ((primaryListener == null) ? (primaryListener = new com.torlelin.binding.DomainItemBinding2.PrimaryClickListener()) : primaryListener).bind(itemModel);
                    itemModelDViewCheckTypeVisibility = itemModel.getActionVisibility();
                    itemModelDChecked = itemModel.isChecked();
                    // getDetailVisibility drives both divider and subtitleLabel below, so they
                    // always show or hide together.
                    itemModelDViewCheckedTypeVisibility = itemModel.getDetailVisibility();
                    itemModelDStateTypeVisibility = itemModel.getRadioVisibility();
                    // The secondary listener goes on both radioButton and itemContainer, so
                    // tapping either one calls onItemClick.
                    oldJavaLangObjectNullItemModelClickListenerAndroidViewViewOnClickListener = ((secondaryListener == null) ? (secondaryListener = new com.torlelin.binding.DomainItemBinding2.SecondaryClickListener()) : secondaryListener).bind(itemModel);
                }
        }
        // With a null model, the listeners are cleared, the radio button is unchecked, the
        // background and title are cleared, and all three visibilities become 0 (View.VISIBLE).
        if ((dirtyFlags & 0x3L) != 0) {

            this.actionIcon.setOnClickListener(oldJavaLangObjectNullItemModelChoseClickListenerAndroidViewViewOnClickListener);
            this.actionIcon.setVisibility(itemModelDViewCheckTypeVisibility);
            this.divider.setVisibility(itemModelDViewCheckedTypeVisibility);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, itemModelDChecked);
            this.radioButton.setOnClickListener(oldJavaLangObjectNullItemModelClickListenerAndroidViewViewOnClickListener);
            this.radioButton.setVisibility(itemModelDStateTypeVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemContainer, itemModelDLogo);
            this.itemContainer.setOnClickListener(oldJavaLangObjectNullItemModelClickListenerAndroidViewViewOnClickListener);
            this.subtitleLabel.setVisibility(itemModelDViewCheckedTypeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, itemModelDTType);
        }
        // Only a full rebind reaches this block, so the font is not reapplied on model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            com.torlelin.manager.ViewBindings.setCustomFont(this.titleView, "Roboto-Medium");
        }
    }
    // Listener Stub Implementations
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private com.torlelin.viewmodel.PayPalPaymentViewModel item;
        public SecondaryClickListener bind(com.torlelin.viewmodel.PayPalPaymentViewModel item) {
            this.item = item;
            // Returns null for a null model, so the caller can clear the view's listener using the
            // result directly.
            return item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            item.onItemClick(arg0);
        }
    }
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private com.torlelin.viewmodel.PayPalPaymentViewModel item;
        public PrimaryClickListener bind(com.torlelin.viewmodel.PayPalPaymentViewModel item) {
            this.item = item;
            return item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            item.onActionClick(arg0);
        }
    }
    // bit 0: model changed, bit 1: full rebind requested
    private  long dirtyFlags = 0xffffffffffffffffL;
    /**
     * executeBindings reads this field once into a local, so a setItemModel call during a pass
     * does not switch models partway through the writes.
     */
    private com.torlelin.viewmodel.PayPalPaymentViewModel itemModel;
    public DomainItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: slots 0 to 7 come from the layout's binding tags and slot 8 comes from
        // viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private DomainItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, matching slot 0 in setItemModel.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.RadioButton) bindings[4]
            , (com.torlelin.view.custom.CheckableRelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            );
        this.actionIcon.setTag(null);
        this.divider.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.radioButton.setTag(null);
        // itemContainer keeps a tag: the private_view string from resources replaces its binding
        // tag, while the other views set here get null.
        this.itemContainer.setTag(this.itemContainer.getResources().getString(R.string.private_view));
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        setRootTag(root);
        // Marks bit 1, so the first pass fills every view and sets the font.
        invalidateAll();
    }
}
