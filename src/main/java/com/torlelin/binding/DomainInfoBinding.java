/*
 * Binds an address card to an AddressViewModel. It shows street lines, city and state, country,
 * email, phone and name, toggles several visibilities and routes clicks on the container to the
 * model's openAddAddress. setViewModel registers the model for observation, marks it dirty and
 * schedules a rebind. Later property changes arrive through onFieldChange and onItemChanged, which
 * set one dirty bit per property. executeBindings then reads only the getters whose bits are set
 * and writes only the matching views, while a separate bit from invalidateAll applies fonts.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.viewmodel.AddressViewModel;

public class DomainInfoBinding extends TabContentBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    private final android.widget.RelativeLayout rlRoot;
    /**
     * Kept only so executeBindings can set its font.
     */
    private final android.widget.TextView tvAddressInfo;
    // listeners
    private ClickHandler clickHandler;
    /**
     * The dirty bits are: 0x1 for the whole model, 0x2 for name (fieldId 59), 0x4 for cityState
     * (fieldId 24), 0x8 for countryName (fieldId 27) and 0x10 for invalidateAll. The initial -1L
     * sets all of them.
     */
    private long mDirtyFlags = -1L;

    static {
        // Only llAddressInfo is id-mapped, in slot 13. Slots 0 to 12 are the thirteen views whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.llAddressInfo, 13);
    }

    public DomainInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DomainInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the number of observable local fields. It matches the single
        // registration slot 0 used by setViewModel.
        super(bindingComponent, root, 1, (android.widget.ImageView) bindings[10], (android.widget.LinearLayout) bindings[13], (android.widget.LinearLayout) bindings[11], (android.widget.RelativeLayout) bindings[1], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[8]);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvAddressInfo = (android.widget.TextView) bindings[12];
        this.tvAddressInfo.setTag(null);
        this.panel.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        this.labelSeven.setTag(null);
        this.labelEight.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 88 is the id this binding uses for its view model, and setViewModel reports the same id
        // through notifyPropertyChanged. Other ids return false, and a value of another type
        // throws ClassCastException at the cast.
        if (88 == variableId) {
            setViewModel((AddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset together, so changes arriving during this pass schedule a
        // new one rather than being cleared.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local. If it is null, every value below keeps its default:
        // texts are set to null and visibilities become 0, which is View.VISIBLE.
        AddressViewModel viewModel = this.viewModel;
        java.lang.String viewModelStreet1 = null;
        int viewModelStreet2Visibility = 0;
        java.lang.String viewModelCityState = null;
        int viewModelEmptyVisibility = 0;
        java.lang.String viewModelStreet2 = null;
        int viewModelEmptyStateVisibility = 0;
        int viewModelVerifyVisibility = 0;
        java.lang.String viewModelEmail = null;
        int viewModelAddressVisibility = 0;
        DomainInfoBinding.ClickHandler androidViewViewOpenAddAddressAndroidException = null;
        com.torlelin.binding.DomainInfoBinding.ClickHandler viewModelOpenAddAddressAndroidViewView = null;
        java.lang.String viewModelPhone = null;
        java.lang.String viewModelCountryName = null;
        java.lang.String viewModelName = null;

        // 0x1f is the union of all five bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x11 catches a model swap (0x1) or an invalidation (0x10), and the properties
            // without a bit of their own are read only then. For example, fieldId 24 alone gives
            // flags of 0x4, which fails this test and the next two, so only getCityState is read.
            if (((dirtyFlags & 0x11L) != 0) && (viewModel != null)) {
                // read viewModel.emptyVisibility
                viewModelEmptyVisibility = viewModel.getEmptyVisibility();
                // read viewModel.street1
                viewModelStreet1 = viewModel.getStreet1();
                // read viewModel.street2
                viewModelStreet2 = viewModel.getStreet2();
                // read viewModel.phone
                viewModelPhone = viewModel.getPhone();
                // read viewModel.street2Visibility
                viewModelStreet2Visibility = viewModel.getStreet2Visibility();
                // read viewModel.verifyVisibility
                viewModelVerifyVisibility = viewModel.getVerifyVisibility();
                // read viewModel.addressVisibility
                viewModelAddressVisibility = viewModel.getAddressVisibility();
                // read viewModel.email
                viewModelEmail = viewModel.getEmail();
                // read viewModel::openAddAddress

                androidViewViewOpenAddAddressAndroidException = (clickHandler == null) ? (clickHandler = new ClickHandler()) : clickHandler;
                // The model is non-null here, so setItem hands back the shared handler itself.
                viewModelOpenAddAddressAndroidViewView = ((androidViewViewOpenAddAddressAndroidException).setItem(viewModel));
                // read viewModel.emptyStateVisibility
                viewModelEmptyStateVisibility = viewModel.getEmptyStateVisibility();
            }
            // Country name has its own bit 0x8, so it is refreshed without re-reading the other
            // labels. Bits 0x1 and 0x10 also force this read.
            if (((dirtyFlags & 0x19L) != 0) && (viewModel != null)) {
                // read viewModel.countryName
                viewModelCountryName = viewModel.getCountryName();
            }
            if (((dirtyFlags & 0x15L) != 0) && (viewModel != null)) {
                // read viewModel.cityState
                viewModelCityState = viewModel.getCityState();
            }
            if (((dirtyFlags & 0x13L) != 0) && (viewModel != null)) {
                // read viewModel.name
                viewModelName = viewModel.getName();
            }
        }
        // Each write uses the same mask as its read, so a view is written only in a pass that has
        // just read its value.
        if ((dirtyFlags & 0x11L) != 0) {

            this.icon.setVisibility(viewModelVerifyVisibility);
            this.container.setVisibility(viewModelEmptyStateVisibility);
            this.container.setOnClickListener(viewModelOpenAddAddressAndroidViewView);
            this.panel.setVisibility(viewModelAddressVisibility);
            TextViewBindingAdapter.setText(this.labelOne, viewModelStreet1);
            TextViewBindingAdapter.setText(this.labelTwo, viewModelStreet2);
            this.labelTwo.setVisibility(viewModelStreet2Visibility);
            this.labelThree.setVisibility(viewModelEmptyVisibility);
            TextViewBindingAdapter.setText(this.labelSix, viewModelEmail);
            TextViewBindingAdapter.setText(this.labelEight, viewModelPhone);
        }
        // Only invalidateAll sets 0x10, so fonts are applied on the first pass and after later
        // invalidations, not on model or property changes.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewBindings.setCustomFont(this.tvAddressInfo, "Roboto-Medium");
            ViewBindings.setCustomFont(this.labelThree, "Roboto-Medium");
            ViewBindings.setCustomFont(this.labelSeven, "Roboto-Medium");
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.labelFour, viewModelCityState);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.labelFive, viewModelCountryName);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.labelSeven, viewModelName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets only 0x10, but every read and write mask includes that bit. A full
            // invalidation therefore still refreshes every view from the current model.
            mDirtyFlags = 0x10L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, by setViewModel. Any other index returns
        // false.
        switch (localFieldId) {
            case 0:
                return onItemChanged((AddressViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(AddressViewModel ViewModel) {
        // Registering first means later property changes of the new model reach onFieldChange, and
        // the previous model is no longer tracked in slot 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        // The dirty bit is set before requestRebind, so the scheduled pass sees it.
        super.requestRebind();
    }

    // fieldId values are generated property ids; each marks its own dirty flag bit
    private boolean onItemChanged(AddressViewModel item, int fieldId) {
        // fieldId 0 means all properties changed, so it maps to the whole-model bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 59) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Returning false reports that the property does not affect this layout, so no rebind
        // follows.
        return false;
    }

    /**
     * A reusable click listener that forwards clicks to its item's openAddAddress. Holding the
     * item in a field lets one instance serve every rebind.
     */
    public static class ClickHandler implements android.view.View.OnClickListener {
        private AddressViewModel item;

        public DomainInfoBinding.ClickHandler setItem(AddressViewModel item) {
            this.item = item;
            // Returning null for a null item means a caller would attach no listener at all.
            return (item == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            item.openAddAddress(arg0);
        }
    }
}
