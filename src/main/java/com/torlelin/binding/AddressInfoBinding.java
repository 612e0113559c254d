/*
 * Shows a checkout address card bound to an observable AddressViewModel. The card shows either a
 * placeholder container or the content with name and email, the address and a verification marker.
 * A click on the whole card is forwarded to the model's onContactClick. setItem registers the
 * model in observable slot 0, stores it and marks bit 0x1 dirty, and onFieldChange marks that bit
 * again when the model reports a change with field id 0. executeBindings reads the visibilities
 * and texts once and applies them, reusing one ContactClickListener that is rebound to the current
 * item on each pass.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout view_checkout_address to SummaryItemBinding. Slot 0 is the root; the views of the
 * base take slots 1 to 6 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class AddressInfoBinding extends SummaryItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * The same view as the base's slot-2 layout; through this handle the placeholder's visibility
     * is set.
     */
    private final android.widget.LinearLayout buttonContainer;
    // listeners
    private ContactClickListener contactListener;

    public AddressInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root plus the six base views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds));
    }

    private AddressInfoBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 1 is the number of observed locals and matches the single registration slot 0 that
        // setItem uses.
        super(bindingComponent, root, 1, (android.widget.LinearLayout) bindings[1],
                (android.widget.LinearLayout) bindings[2],
                (android.widget.RelativeLayout) bindings[3], (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buttonContainer = (android.widget.LinearLayout) bindings[2];
        this.buttonContainer.setTag(null);
        this.headerContainer.setTag(null);
        this.container.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.detail.setTag(null);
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
        // Id 88 routes to setItem; any other id returns false.
        if (88 == variableId) {
            setItem((com.torlelin.model.detail.AddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.torlelin.model.detail.AddressViewModel item) {
        // Registering before assigning moves the change listener from the old address to the new
        // one, so edits to the new one reach onFieldChange.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // any property of the address changed
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change with another fieldId, or from another slot, is ignored and returns false, so no
        // rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.model.detail.AddressViewModel item = this.item;
        String nameAndEmail = null;
        String formattedAddress = null;
        // Zero equals View.VISIBLE, so with a null item every container and the verification
        // marker become visible, the texts are cleared and the card loses its click listener.
        int placeholderVisibility = 0;
        int contentVisibility = 0;
        int verificationVisibility = 0;
        ContactClickListener onContactClick = null;

        if ((dirtyFlags & 0x1L) != 0 && item != null) {
            nameAndEmail = item.getNameAndEmail();
            formattedAddress = item.getFormattedAddress();
            placeholderVisibility = item.getPlaceholderVisibility();
            contentVisibility = item.getContentVisibility();
            verificationVisibility = item.getVerificationVisibility();
            // bind returns the listener only for a non-null item; with a null item onContactClick
            // stays null.
            onContactClick = ((contactListener == null) ? (contactListener = new ContactClickListener()) : contactListener).bind(item);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // A null listener replaces the earlier one, so a card with no address no longer
            // forwards clicks.
            this.rootLayout.setOnClickListener(onContactClick);
            this.buttonContainer.setVisibility(placeholderVisibility);
            this.container.setVisibility(contentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, nameAndEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, formattedAddress);
            this.detail.setVisibility(verificationVisibility);
        }
    }

    // Listener Stub Implementations
    public static class ContactClickListener implements View.OnClickListener {
        /**
         * Holds the address from the last bind; onClick delegates to it.
         */
        private com.torlelin.model.detail.AddressViewModel item;

        public ContactClickListener bind(com.torlelin.model.detail.AddressViewModel item) {
            this.item = item;
            // Returning null for a null item lets the caller clear the click handler instead of
            // installing a listener with nothing to call.
            return item == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            item.onContactClick(view);
        }
    }
}
