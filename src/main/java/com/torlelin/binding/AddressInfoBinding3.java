/*
 * Binds an AddressViewModel to a relative layout that shows an address text, a name, and an image
 * whose visibility comes from the model. The public constructor collects the layout's views into a
 * six-slot array; the private one hands them to the base class, clears their tags and marks
 * everything dirty. setViewModel and change events from the model set dirty bits, and
 * executeBindings takes and clears those bits under the lock, then writes only the views each bit
 * covers. Bit 0x1 tracks the model and bit 0x2 the one-time font setup.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlelin.R;

public class AddressInfoBinding3 extends RelativeInfoBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array; only
     * llAddressInfo needs this, and it lands in slot 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llAddressInfo, 5);
    }

    public AddressInfoBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, slots 0 to 5; the filled array goes straight into
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AddressInfoBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which setViewModel uses through
        // updateRegistration(0, ...). Slot 0 is the root RelativeLayout, and the casts follow the
        // base class's parameter order rather than slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The tags were only needed to locate these views; setting them to null leaves the views
        // untagged.
        this.imageView.setTag(null);
        this.relativeLayout.setTag(null);
        this.textA.setTag(null);
        this.textB.setTag(null);
        this.textC.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Forces a first full pass so the fonts and the initial model state are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which still passes the 0x3 test in executeBindings. For
                // example, 0x2 & 0x3 = 2, which is non-zero, so the texts and visibility are
                // refreshed along with the fonts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 88 is accepted; any other id returns false and leaves the model
        // unchanged. A value of the wrong type for id 88 throws ClassCastException at the cast.
        if (88 == variableId) {
            setViewModel((com.torlelin.f.q1.market.AddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.f.q1.market.AddressViewModel ViewModel) {
        // Points observable slot 0 at the new model, so change events from it reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only bit 0x1, so the next pass refreshes the model-driven views but skips the
            // font step.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that variable 88 changed, then asks for a rebind.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; events from any other slot return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torlelin.f.q1.market.AddressViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torlelin.f.q1.market.AddressViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the model dirty; other ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits together under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model is null: visibility 0, which is View.VISIBLE, and
        // null texts.
        int viewModelUnverifiedVisibility = 0;
        com.torlelin.f.q1.market.AddressViewModel viewModel = this.mViewModel;
        java.lang.String viewModelAddressText = null;
        java.lang.String viewModelName = null;

        // 0x3 covers both bits, so either a model change or a full invalidation reads the model's
        // three values.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.unverifiedVisibility
                    viewModelUnverifiedVisibility = viewModel.getUnverifiedVisibility();
                    // read viewModel.addressText
                    viewModelAddressText = viewModel.getAddressText();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
        }
        // Same mask as above; the views are written even when the model is null, using the
        // defaults.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageView.setVisibility(viewModelUnverifiedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textA, viewModelAddressText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textC, viewModelName);
        }
        // The fonts are set only when bit 0x2 is on, that is after invalidateAll, and not after a
        // plain model change.
        if ((dirtyFlags & 0x2L) != 0) {

            com.torlelin.manager.ViewBindings.setCustomFont(this.textB, "Roboto-Medium");
            com.torlelin.manager.ViewBindings.setCustomFont(this.textC, "Roboto-Medium");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The model read by executeBindings; it is set only through setViewModel.
     */
    private com.torlelin.f.q1.market.AddressViewModel mViewModel;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
