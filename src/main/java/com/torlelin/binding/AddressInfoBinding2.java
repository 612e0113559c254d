/*
 * Fills an address card from a ContactViewModel. setPageModel registers the model as observable
 * slot 0, and onFieldChange routes its property notifications to onAddressChanged; both only set
 * bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the instance lock, reads only the getters whose mask matches, and writes the results into the
 * label views inherited from PriceListBinding. One AddressClickListener is created lazily and
 * rebound to the current model on each full pass, and it handles clicks on both the container and
 * the name label.
 */
package com.torlelin.binding;

import android.view.View;

import com.torlelin.R;

/**
 * Binds a ContactViewModel address. Three properties have their own dirty bits, so a change to
 * one of them resets only its label.
 */
public class AddressInfoBinding2 extends PriceListBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the llAddressInfo view to slot 10 of the array mapBindings returns; the constructor
     * casts that slot to LinearLayout.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.llAddressInfo, 10);
    }
    // listeners
    private com.torlelin.binding.AddressInfoBinding2.AddressClickListener addressListener;
    /**
     * Reads dirtyFlags under the same lock that the setters and executeBindings use, so a bit set
     * on another thread is seen here.
     */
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
                // Replaces the flags with bit 4 alone instead of ORing it in. Every mask in
                // executeBindings includes 0x10, so this one bit refreshes all labels and also
                // reapplies the custom fonts.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true for the ids it knows, so the framework schedules a rebind; any other id returns
     * false and leaves the flags untouched. Example: id 24 sets 0x4, which matches only mask 0x15,
     * so the next pass rereads getName and sets priceLabel alone.
     */
    private boolean onAddressChanged(com.torlelin.model.detail.ContactViewModel address, int fieldId) {
        // 0 means any property; the others are the ids of single properties
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Bit 0x2 is part of mask 0x13 only, so this id refreshes discountLabel from
            // getStreet1.
            case 59: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 24: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            // Bit 0x8 is part of mask 0x19 only, so this id refreshes taxLabel from getStreet2.
            case 27: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 88 is accepted; any other id returns false, which tells the caller the
        // variable does not belong to this binding.
        if (88 == variableId) {
            setPageModel((com.torlelin.model.detail.ContactViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onAddressChanged((com.torlelin.model.detail.ContactViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setPageModel(com.torlelin.model.detail.ContactViewModel PageModel) {
        // Registering slot 0 first moves the observer off any previous model, so notifications
        // from an old model stop marking this binding dirty.
        updateRegistration(0, PageModel);
        this.pageModel = PageModel;
        synchronized(this) {
            // Bit 0 is in every model mask, so a new model refreshes every label. The fonts are
            // not reapplied, because they need bit 4.
            dirtyFlags |= 0x1L;
        }
        // id of the bound model variable
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the flags and clears them under the lock, so bits set while this pass runs are
        // kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These locals start as null or 0, and those defaults are what the views receive when
        // pageModel is null.
        java.lang.String pageModelTax = null;
        com.torlelin.binding.AddressInfoBinding2.AddressClickListener oldJavaLangObjectNullPageModelAddressListenerComTorlelinBindingAddressInfoBinding2AddressClickListener = null;
        java.lang.String pageModelPrice = null;
        java.lang.String pageModelDiscount = null;
        com.torlelin.model.detail.ContactViewModel pageModel = this.pageModel;
        java.lang.String pageModelPeriod = null;
        java.lang.String pageModelTitle = null;
        int pageModelNameColor = 0;
        java.lang.String pageModelAddress = null;
        int pageModelAddressVisibility = 0;
        int pageModelTotalColor = 0;
        java.lang.String pageModelFee = null;
        java.lang.String pageModelTotal = null;

        // Mask 0x19 matches bit 0 (new model or any property), bit 3 (id 27) or bit 4 (full
        // rebind).
        if ((dirtyFlags & 0x19L) != 0) {



                if (pageModel != null) {
                    pageModelTax = pageModel.getStreet2();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {


                if (pageModel != null) {
                    pageModelPrice = pageModel.getName();
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {


                if (pageModel != null) {
                    pageModelDiscount = pageModel.getStreet1();
                }
        }
        // Mask 0x11 matches only a new model, a change to any property, or a full rebind.
        // Single-property ids skip this block, so these values stay as they were bound earlier.
        if ((dirtyFlags & 0x11L) != 0) {


                if (pageModel != null) {
                    pageModelPeriod = pageModel.getCityState();
                    pageModelTitle = pageModel.getTypeLabel();
                    pageModelNameColor = pageModel.getLabelColor();
                    pageModelAddress = pageModel.getCountryName();
                    pageModelTotalColor = pageModel.getAddressColor();
                    // The listener is created once and rebound to the current model. bind would
                    // return null for a null model, but this branch only passes a non-null one.
                    oldJavaLangObjectNullPageModelAddressListenerComTorlelinBindingAddressInfoBinding2AddressClickListener = ((addressListener == null) ? (addressListener = new com.torlelin.binding.AddressInfoBinding2.AddressClickListener()) : addressListener).bind(pageModel);
                    pageModelAddressVisibility = pageModel.getAddressVisibility();
                    pageModelFee = pageModel.getEmail();
                    pageModelTotal = pageModel.getPhone();
                }
        }
        // When pageModel is null, the locals are still null or 0. This pass then clears both click
        // listeners and all texts, sets visibility 0 (View.VISIBLE), and sets text color 0, which
        // is fully transparent.
        if ((dirtyFlags & 0x11L) != 0) {

            this.container.setOnClickListener(oldJavaLangObjectNullPageModelAddressListenerComTorlelinBindingAddressInfoBinding2AddressClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, pageModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressLabel, pageModelAddress);
            this.addressLabel.setVisibility(pageModelAddressVisibility);
            this.nameLabel.setOnClickListener(oldJavaLangObjectNullPageModelAddressListenerComTorlelinBindingAddressInfoBinding2AddressClickListener);
            this.nameLabel.setTextColor(pageModelNameColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeLabel, pageModelFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodLabel, pageModelPeriod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalLabel, pageModelTotal);
            this.totalLabel.setTextColor(pageModelTotalColor);
        }
        // The fonts depend on no model value, so they are applied only on a full rebind, such as
        // after construction or invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            com.torlelin.manager.ViewBindings.setCustomFont(this.nameLabel, "Roboto-Medium");
            com.torlelin.manager.ViewBindings.setCustomFont(this.discountLabel, "Roboto-Medium");
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceLabel, pageModelPrice);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxLabel, pageModelTax);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountLabel, pageModelDiscount);
        }
    }
    // Listener Stub Implementations
    public static class AddressClickListener implements android.view.View.OnClickListener{
        private com.torlelin.model.detail.ContactViewModel item;
        /**
         * Keeps the model for onClick and returns this, or null for a null model. The caller can
         * pass the result straight to setOnClickListener, which clears the handler when the model
         * is null.
         */
        public AddressClickListener bind(com.torlelin.model.detail.ContactViewModel item) {
            this.item = item;
            return item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            item.onItemClick(arg0);
        }
    }
    // bit 0: model changed, bits 1-3: single properties changed, bit 4: full rebind requested
    private  long dirtyFlags = 0xffffffffffffffffL;
    public AddressInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings scans root into an 11-slot array; it fills slot 10 from viewsWithIds and the
        // other slots from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private AddressInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of observable slots, matching the single slot 0 used by
        // setPageModel.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags left on the views after mapping.
        this.container.setTag(null);
        this.titleLabel.setTag(null);
        this.addressLabel.setTag(null);
        this.nameLabel.setTag(null);
        this.priceLabel.setTag(null);
        this.periodLabel.setTag(null);
        this.feeLabel.setTag(null);
        this.discountLabel.setTag(null);
        this.taxLabel.setTag(null);
        this.totalLabel.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 4, so every label and both fonts are set.
        invalidateAll();
    }
}
