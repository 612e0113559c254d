/*
 * Binds an address item row to an observable AddressItemViewModel. It keeps separate dirty bits so
 * that a change to a single property refreshes only its own text view. Setting the model, or a
 * change notification with field id 0, sets bit 0x1. Field ids 59, 24 and 27 set bits 0x2, 0x4 and
 * 0x8, and invalidateAll sets 0x10. executeBindings reads only the getters whose masks match the
 * snapshot, then writes the matching views. One click listener object is reused and bound to the
 * current model.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.viewmodel.AddressItemViewModel;

public class DomainInfoBinding2 extends TextListBinding {

    private static final ViewDataBinding.IncludedLayouts mIncludes = null;
    private static final SparseIntArray mViewsWithIds;

    public DomainInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: slot 9 is found by id, and slots 0 to 8 are the views with binding
        // expressions, found through layout tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, mIncludes, mViewsWithIds));
    }

    // 0x1: view model changed, 0x2/0x4/0x8: single properties changed, 0x10: full rebind
    private long mDirtyFlags = -1L;

    private DomainInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the view model at local id 0. Slot 0 is the root and is
        // passed on as rootLayout.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
        );
        // These tags only marked the views for mapBindings and are cleared after the views are
        // captured.
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.sixthText.setTag(null);
        this.seventhText.setTag(null);
        this.eighthText.setTag(null);
        setRootTag(root);
        // Full rebind so every text, the visibility, the listener and both fonts are set on the
        // first pass.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone triggers every branch, because each mask tested in executeBindings (0x1f,
            // 0x11, 0x13, 0x15, 0x19, 0x10) contains it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setItemViewModel(AddressItemViewModel ItemViewModel) {
        // Moves observation from the old model to the new one under local id 0, so that its
        // property changes reach onFieldChange.
        updateRegistration(0, ItemViewModel);
        this.mItemViewModel = ItemViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 88 is accepted; any other id returns false. A null model clears the
        // texts on the next pass.
        if (88 == variableId) {
            setItemViewModel((AddressItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDomainInfo((AddressItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 (all properties) sets the model bit. 59 marks the full name, 24 the city and state,
     * and 27 the country name. Any other id returns false and triggers no rebind.
     */
    private boolean onChangeDomainInfo(AddressItemViewModel ItemViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 59: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 24: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 27: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelFullName = null;
        java.lang.String ItemViewModelStreet2 = null;
        java.lang.String itemViewModelCityState = null;
        java.lang.String itemViewModelStreet1 = null;
        DomainInfoBinding2.DomainInfoClickListener itemViewModelOnClickableAndItemViewModelNull = null;
        java.lang.String itemViewModelPhone = null;
        java.lang.String itemViewModelCountryName = null;
        int ItemViewModelStreet2Visibility = 0;
        java.lang.String itemViewModelEmail = null;
        AddressItemViewModel ItemViewModel = mItemViewModel;

        // 0x1f checks whether any of the five bits is set before any getter is called.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Street, email, phone, street2 visibility and the click listener have no bit of their
            // own, so they refresh only on a model change, a field 0 notification or a full
            // rebind.
            if ((dirtyFlags & 0x11L) != 0) {
                if (ItemViewModel != null) {
                    ItemViewModelStreet2Visibility = ItemViewModel.getStreet2Visibility();
                    itemViewModelEmail = ItemViewModel.getEmail();
                    itemViewModelStreet1 = ItemViewModel.getStreet1();
                    ItemViewModelStreet2 = ItemViewModel.getStreet2();
                    itemViewModelPhone = ItemViewModel.getPhone();
                    itemViewModelOnClickableAndItemViewModelNull = ((mClickListener == null) ? (mClickListener = new DomainInfoBinding2.DomainInfoClickListener()) : mClickListener).bind(ItemViewModel);
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (ItemViewModel != null) {
                    itemViewModelCityState = ItemViewModel.getCityState();
                }
            }
            // Example: notifying field 27 sets 0x8. Then 0x19 & 0x8 is nonzero, so the country
            // name is read and fifthText updated, while 0x11 & 0x8 is 0, so the other views are
            // left as they are.
            if ((dirtyFlags & 0x19L) != 0) {
                if (ItemViewModel != null) {
                    itemViewModelCountryName = ItemViewModel.getCountryName();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (ItemViewModel != null) {
                    itemViewModelFullName = ItemViewModel.getFullName();
                }
            }
        }
        // With a null model these views get null text, and street2 keeps the default visibility 0,
        // which is View.VISIBLE.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, itemViewModelStreet1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, ItemViewModelStreet2);
            this.secondText.setVisibility(ItemViewModelStreet2Visibility);
            // A null listener, from a null model, removes click handling from thirdText.
            this.thirdText.setOnClickListener(itemViewModelOnClickableAndItemViewModelNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sixthText, itemViewModelEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eighthText, itemViewModelPhone);
        }
        // The fonts are applied only on a full rebind, not when the model or a single property
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindings.setCustomFont(this.thirdText, "Roboto-Medium");
            ViewBindings.setCustomFont(this.seventhText, "Roboto-Medium");
        }
        // 0x15 is set by a city and state change (0x4), a model change (0x1) or a full rebind
        // (0x10).
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, itemViewModelCityState);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthText, itemViewModelCountryName);
        }
        // seventhText shows the full name; its font was set above, and here only its text changes.
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seventhText, itemViewModelFullName);
        }
    }
    // Listener Stub Implementations

    public static class DomainInfoClickListener implements View.OnClickListener{
        /**
         * The model the click is forwarded to; it is replaced on each bind.
         */
        private AddressItemViewModel mDomainInfo;

        /**
         * Returns null for a null model so the result can go straight to setOnClickListener.
         */
        public DomainInfoClickListener bind(AddressItemViewModel DomainInfo) {
            this.mDomainInfo = DomainInfo;
            return (DomainInfo == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.mDomainInfo.onChangeClick(arg0);
        }
    }
    /**
     * Created lazily on the first bind with a model, and reused afterwards.
     */
    private DomainInfoBinding2.DomainInfoClickListener mClickListener;
    static {
        // Only llAddressInfo is found by id; every other slot comes from the layout's binding
        // tags.
        mViewsWithIds = new SparseIntArray();
        mViewsWithIds.put(R.id.llAddressInfo, 9);
    }
}
