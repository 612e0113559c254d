/*
 * Fills six text views from six string getters of one view model and gives seven label views a
 * custom font. setViewModel and invalidateAll record pending work as bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and applies
 * only the parts they select. The view model is not registered for change events, so only
 * setViewModel or invalidateAll mark this binding dirty.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class AddressDetailBinding extends AbstractListingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // llAddressInfo has no binding tag, so it is found by its id into slot 14 of the 15-slot
        // bindings array and only handed to the parent.
        sViewsWithIds.put(R.id.llAddressInfo, 14);
    }
    

    /**
     * Label views kept here rather than in the parent; executeBindings only gives them a font and
     * never writes their text.
     */
    private final TextView cityLabel;
    private final TextView countryLabel;
    private final TextView emailLabel;
    private final TextView phoneLabel;
    private final TextView stateLabel;
    private final TextView streetLabel;
    private final TextView zipLabel;

    /**
     * Replaces every pending bit with the full-rebind bit 0x2. executeBindings treats 0x2 as
     * covering both the fonts and the texts, so overwriting an earlier 0x1 loses no update.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any flag-setting call until the next executeBindings has swapped the flags to
     * zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Accepts only variable id 88, the same id setViewModel reports through notifyPropertyChanged.
     * Any other id returns false so the caller knows the variable is not part of this layout. A
     * value of another type under 88 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((com.torlelin.viewmodel.TradeMarkFormatter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable is registered by this binding, so no local field id is handled and every
     * change notice is declined.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together inside the lock, so a setViewModel arriving
        // during the rebind sets fresh bits and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local. If it is null every string stays null and the
        // six texts are cleared rather than left stale.
        com.torlelin.viewmodel.TradeMarkFormatter viewModel = this.viewModel;
        java.lang.String ViewModelHolderOrgs = null;
        java.lang.String ViewModelAllGoodsAndServices = null;
        java.lang.String ViewModelMarkNames = null;
        java.lang.String ViewModelAddresses = null;
        java.lang.String ViewModelClassDescriptions = null;
        java.lang.String ViewModelJurisdictionDescriptions = null;

        // Either bit triggers the getters: after setViewModel the flags are 0x1 and 0x1 & 0x3 = 1;
        // after invalidateAll they are 0x2 and 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                ViewModelHolderOrgs = viewModel.getHolderOrgs();
                ViewModelAllGoodsAndServices = viewModel.getAllGoodsAndServices();
                ViewModelMarkNames = viewModel.getMarkNames();
                ViewModelAddresses = viewModel.getAddresses();
                ViewModelClassDescriptions = viewModel.getClassDescriptions();
                ViewModelJurisdictionDescriptions = viewModel.getJurisdictionDescriptions();
            }
        }
        // fonts only need to be applied on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // With flags 0x1 from setViewModel, 0x1 & 0x2 = 0 skips this block, so a new view
            // model refreshes only the texts and the labels keep the font set earlier.
            com.torlelin.manager.ViewBindings.setCustomFont(this.streetLabel, "Roboto-Medium");
            com.torlelin.manager.ViewBindings.setCustomFont(this.cityLabel, "Roboto-Medium");
            com.torlelin.manager.ViewBindings.setCustomFont(this.stateLabel, "Roboto-Medium");
            com.torlelin.manager.ViewBindings.setCustomFont(this.zipLabel, "Roboto-Medium");
            com.torlelin.manager.ViewBindings.setCustomFont(this.countryLabel, "Roboto-Medium");
            com.torlelin.manager.ViewBindings.setCustomFont(this.phoneLabel, "Roboto-Medium");
            com.torlelin.manager.ViewBindings.setCustomFont(this.emailLabel, "Roboto-Medium");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter's setText compares the new value with the current text, so an unchanged
            // string does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvApplicantClass, ViewModelAddresses);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvApplicationDate, ViewModelAllGoodsAndServices);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvApplicationStatus, ViewModelJurisdictionDescriptions);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOwnerName, ViewModelMarkNames);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTermRecord, ViewModelClassDescriptions);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrademarkTerm, ViewModelHolderOrgs);
        }
    }
    // bit 0: view model changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
/**
 * Stores the view model, marks bit 0x1, notifies listeners under id 88 and requests a rebind; the
 * views change later in executeBindings, not in this call. Nothing is registered here, so property
 * changes inside the view model do not reach onFieldChange.
 */
@Override
    public void setViewModel(com.torlelin.viewmodel.TradeMarkFormatter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    
    /**
     * mapBindings walks the root and fills a 15-slot array with the tagged views plus the
     * id-mapped view at slot 14; the private constructor then unpacks it.
     */
    public AddressDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AddressDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent gets the root container at slot 0, the id-mapped layout at slot 14 and six
        // text views. The 0 after root is the count of observed local fields, matching the empty
        // onFieldChange.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[14]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // The label views take the remaining slots, and each one's binding tag is cleared once it
        // has been mapped.
        this.streetLabel = (TextView) bindings[1];
        this.streetLabel.setTag(null);
        this.cityLabel = (TextView) bindings[10];
        this.cityLabel.setTag(null);
        this.stateLabel = (TextView) bindings[12];
        this.stateLabel.setTag(null);
        this.zipLabel = (TextView) bindings[3];
        this.zipLabel.setTag(null);
        this.countryLabel = (TextView) bindings[5];
        this.countryLabel.setTag(null);
        this.phoneLabel = (TextView) bindings[7];
        this.phoneLabel.setTag(null);
        this.emailLabel = (TextView) bindings[9];
        this.emailLabel.setTag(null);
        this.rlContainer.setTag(null);
        this.tvApplicantClass.setTag(null);
        this.tvApplicationDate.setTag(null);
        this.tvApplicationStatus.setTag(null);
        this.tvOwnerName.setTag(null);
        this.tvTermRecord.setTag(null);
        this.tvTrademarkTerm.setTag(null);
        // setRootTag records this binding on the root. invalidateAll then sets the first 0x2, so
        // the first executeBindings applies fonts and texts together.
        setRootTag(root);
        invalidateAll();
    }

}
