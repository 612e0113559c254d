/*
 * Shows one country row from a CountryItemViewModel: a label, a flag icon whose visibility the
 * model picks, and a click on the whole row that is passed back to the model. Setting the country
 * marks bit 0x1 dirty. executeBindings then reads the model's values, binds a reusable
 * ToggleClickListener to it, and applies label, visibility and listener together. The listener is
 * created on the first pass that has a model and is kept for the life of the binding.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_country to CountryItemBinding. Slot 0 is the root; the views of the base
 * take slots 1 to 2 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class AdapterCountryBinding extends CountryItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    // views
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private ToggleClickListener toggleListener;

    public AdapterCountryBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Three slots: the root LinearLayout at 0, the flag ImageView at 1 and the label TextView
        // at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdapterCountryBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[2]);
        // Slot 0 is the root itself; it is kept as a field because the row's click listener is set
        // on it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconFlag.setTag(null);
        this.textPhone.setTag(null);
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
        if (88 == variableId) {
            setCountry((com.torlelin.viewmodel.CountryItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCountry(@Nullable com.torlelin.viewmodel.CountryItemViewModel country) {
        this.mCountry = country;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.viewmodel.CountryItemViewModel country = mCountry;
        CharSequence labelText = null;
        // 0 is View.VISIBLE, so with a null country the flag stays visible while the label is
        // cleared and the row gets no click listener.
        int visibility = 0;
        ToggleClickListener onToggleClick = null;

        if ((dirtyFlags & 0x1L) != 0 && country != null) {
            labelText = country.labelText();
            visibility = country.visibility();
            // One listener instance is reused across passes, and bind points it at the current
            // country, so only the model changes, not the object set on the view.
            onToggleClick = ((toggleListener == null) ? (toggleListener = new ToggleClickListener()) : toggleListener).bind(country);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.rootLayout.setOnClickListener(onToggleClick);
            this.iconFlag.setVisibility(visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPhone, labelText);
        }
    }

    // Listener Stub Implementations
    public static class ToggleClickListener implements View.OnClickListener {
        private com.torlelin.viewmodel.CountryItemViewModel country;

        /**
         * Returns null for a null model, so setOnClickListener(null) removes click handling
         * instead of attaching a listener that has no model.
         */
        public ToggleClickListener bind(com.torlelin.viewmodel.CountryItemViewModel country) {
            this.country = country;
            return country == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The view holds this listener only while the last bind had a non-null country; a
            // bind(null) is followed in the same pass by setOnClickListener(null).
            country.onToggleClick(view);
        }
    }
}
