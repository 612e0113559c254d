/*
 * Fills an address row of adapter_address_book_edit from an AddressItemViewModel. setViewModel
 * stores the model, sets the single dirty bit and asks for a rebind; executeBindings later copies
 * name, street, city, country, e-mail and phone text into the inherited views. The model is not
 * registered as an observable, so onFieldChange ignores every change and the row redraws only
 * through setViewModel or invalidateAll. A MoreClickListener is created on the first bind with a
 * model, kept in mMoreClickListener, and forwards icon taps to the current model's onMoreClick.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_address_book_edit to DetailsBinding. Slot 0 is the root; the views of the
 * base take slots 1 to 12 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class AdapterAddressBookEditBinding extends DetailsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public AdapterAddressBookEditBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Thirteen slots: the root at 0 plus the twelve views handed to DetailsBinding below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AdapterAddressBookEditBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The casts must match the layout tags; a view tagged with the wrong slot type fails here
        // with a ClassCastException.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
                (android.view.View) bindings[2], (android.widget.LinearLayout) bindings[3],
                (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11],
                (android.view.View) bindings[12]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 88 is the only variable accepted; any other id returns false and leaves the binding
        // untouched.
        if (88 == variableId) {
            setViewModel((com.torlelin.model.detail.AddressItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.model.detail.AddressItemViewModel viewModel) {
        this.viewModel = viewModel;
        // The flag is set under the same lock that executeBindings reads it with, so a model set
        // during a pass is not lost.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Copying and clearing the flags in one locked step means a change that arrives while the
        // views are written sets the bit again and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.model.detail.AddressItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelName = null;
        java.lang.String viewModelStreet1 = null;
        java.lang.String viewModelStreet2 = null;
        // These defaults apply when the model is null: the texts become null, the icon loses its
        // listener, and both visibility values stay 0, which is View.VISIBLE.
        int viewModelStreet2Visibility = 0;
        java.lang.String viewModelCityState = null;
        java.lang.String viewModelCountryName = null;
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelPhone = null;
        int viewModelVerifyVisibility = 0;
        MoreClickListener viewModelOnMoreClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x1L) != 0) {
            if (viewModel != null) {
                viewModelName = viewModel.getName();
                viewModelStreet1 = viewModel.getStreet1();
                viewModelStreet2 = viewModel.getStreet2();
                viewModelStreet2Visibility = viewModel.getStreet2Visibility();
                viewModelCityState = viewModel.getCityState();
                viewModelCountryName = viewModel.getCountryName();
                viewModelEmail = viewModel.getEmail();
                viewModelPhone = viewModel.getPhone();
                viewModelVerifyVisibility = viewModel.getVerifyVisibility();
                // The listener is allocated once and reused across rebinds; setValue points it at
                // the current model and returns it, so the icon always gets the shared instance.
                viewModelOnMoreClickAndroidViewViewOnClickListener = ((mMoreClickListener == null) ? (mMoreClickListener = new MoreClickListener()) : mMoreClickListener).setValue(viewModel);
            }
            // Each view is written whenever the dirty bit is set, null defaults included, so a
            // null model blanks the row rather than leaving old data.
            this.icon.setOnClickListener(viewModelOnMoreClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOne, viewModelStreet1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTwo, viewModelStreet2);
            this.labelTwo.setVisibility(viewModelStreet2Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelThree, viewModelCityState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFour, viewModelCountryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFive, viewModelEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelSix, viewModelPhone);
            // labelSeven receives only a visibility; its text is not bound here.
            this.labelSeven.setVisibility(viewModelVerifyVisibility);
        }
    }

    /**
     * Created lazily in executeBindings and kept for the binding's lifetime.
     */
    private MoreClickListener mMoreClickListener;

    public static class MoreClickListener implements View.OnClickListener {
        private com.torlelin.model.detail.AddressItemViewModel value;

        /**
         * Returns null for a null value, so a caller would clear the click listener; here it is
         * only reached with a non-null model.
         */
        public MoreClickListener setValue(com.torlelin.model.detail.AddressItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Calls onMoreClick on whatever model setValue last stored, passing the tapped view.
            this.value.onMoreClick(arg0);
        }
    }
}
