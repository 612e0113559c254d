/*
 * Binds a name server row to a NameServerViewModel2 held in mCardViewModel, observed through slot
 * 0. setCardViewModel and the notifications that onFieldChange accepts set dirty bit 0x1.
 * executeBindings then writes the icon visibility, the styled hostname and a click handler on the
 * root LinearLayout. That handler is one reused OnClickListenerImpl pointed at the current model.
 * A null model does not skip the pass; it resets the row to visibility 0, no text and no click
 * listener.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_name_servers to ImageTextBinding6. Slot 0 is the root; the views of the base take slots 1 to 2 in
 * the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 * The row (slot 0) toggles the name server; a change of its checked state (properties 34 and 35)
 * rebinds the icon and the hostname.
 */
public class AdapterNameServersBinding extends ImageTextBinding6 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created on the first bind with a non-null model and reused afterwards; setValue repoints it
     * instead of allocating a new listener.
     */
    private OnClickListenerImpl mCardViewModelOnToggleChecked;
    private long mDirtyFlags = -1;

    public AdapterNameServersBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdapterNameServersBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1,
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[2]);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        // The root itself is kept as a bound view so the whole row can take the click listener.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            setCardViewModel((com.torlelin.model.detail.NameServerViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications (BR._all) and fields 34 and 35 mark the row dirty;
        // notifications for any other field return false and cause no rebind.
        if (localFieldId == 0 && (fieldId == com.torlelin.BR._all || fieldId == 34 || fieldId == 35)) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.model.detail.NameServerViewModel2 cardViewModel = this.mCardViewModel;
        // Fallbacks used when the model is null: 0 is View.VISIBLE, and the null text and listener
        // clear the title and remove the click handler.
        int cardViewModelVisibility = 0;
        java.lang.CharSequence cardViewModelStyledHostname = null;
        android.view.View.OnClickListener cardViewModelOnToggleChecked = null;
        if ((dirtyFlags & 0x1L) != 0) {
            if (cardViewModel != null) {
                cardViewModelVisibility = cardViewModel.getVisibility();
                cardViewModelStyledHostname = cardViewModel.getStyledHostname();
                // read cardViewModel::onToggleChecked
                cardViewModelOnToggleChecked = ((mCardViewModelOnToggleChecked == null) ? (mCardViewModelOnToggleChecked = new OnClickListenerImpl()) : mCardViewModelOnToggleChecked).setValue(cardViewModel);
            }
            this.iconImage.setVisibility(cardViewModelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, cardViewModelStyledHostname);
            this.mboundView0.setOnClickListener(cardViewModelOnToggleChecked);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.torlelin.model.detail.NameServerViewModel2 value;

        public OnClickListenerImpl setValue(com.torlelin.model.detail.NameServerViewModel2 value) {
            this.value = value;
            // For a null value this returns null, so the view gets no listener, yet the object
            // keeps the null value until the next setValue.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls whichever model setValue last stored, which after a rebind is the current
            // model.
            this.value.onToggleChecked(arg0);
        }
    }

    @Override
    public void setCardViewModel(@Nullable com.torlelin.model.detail.NameServerViewModel2 value) {
        // Moves the field listener off any previous model first, so only the new model's
        // notifications reach onFieldChange; no property change is announced here.
        updateRegistration(0, value);
        this.mCardViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }
}
