/*
 * Shows a DomainPrivacyViewModel in a card. Its privacy title, description, unsupported whois
 * message and domain id text go into four text views, and its list visibility goes to layoutTop.
 * setDetail, or setVariable with id 88, stores the model, registers it as observed local field 0
 * and schedules a rebind. A change reported by the model reaches onFieldChange, which sets the
 * same 0x1 flag. executeBindings takes and clears that flag under the instance lock, then reads
 * the model and writes every view.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout view_checkout_whois to CardDetailBinding. Slot 0 is the root; the views of the base
 * take slots 1 to 9 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class ViewCheckoutWhoisBinding extends CardDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Only bit 0x1 is used, both for a new detail and for a change inside it; invalidateAll at the
     * end of the constructor replaces the -1 start value.
     */
    private long mDirtyFlags = -1;

    public ViewCheckoutWhoisBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes,
                sViewsWithIds));
    }

    private ViewCheckoutWhoisBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Local field count 1 leaves room for the one observed object, the detail at field 0.
        super(bindingComponent, root, 1, (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[3],
                (android.widget.RelativeLayout) bindings[4],
                (android.widget.RelativeLayout) bindings[5], (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[9]);
        // The six bound views have their layout tags cleared after mapBindings has read them.
        this.layoutBottom.setTag(null);
        this.layoutTop.setTag(null);
        this.tvTitle.setTag(null);
        this.tvDescription.setTag(null);
        this.secondPrivacyOption.setTag(null);
        this.thirdPrivacyOption.setTag(null);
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
        // 88 is the id this binding passes to notifyPropertyChanged for detail; any other id is
        // left unset and the method answers false.
        if (88 == variableId) {
            setDetail((com.torlelin.model.detail.DomainPrivacyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetail(@Nullable com.torlelin.model.detail.DomainPrivacyViewModel detail) {
        // Registering before the field is stored moves observation away from any previous model; a
        // null detail only drops the registration.
        updateRegistration(0, detail);
        this.detail = detail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the privacy or the domains changed: each notifies its own property ids
        if (localFieldId == 0) {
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
            // Copying and clearing the flag in one locked step means a change that arrives during
            // this pass sets the flag again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.model.detail.DomainPrivacyViewModel detail = this.detail;
        CharSequence privacyTitle = null;
        String privacyDescription = null;
        String unsupportedWhoisMessage = null;
        String domainIdsText = null;
        // These defaults apply when detail is null: all four texts become null and layoutTop is
        // hidden with GONE.
        int listVisibility = View.GONE;

        if ((dirtyFlags & 0x1L) != 0 && detail != null) {
            privacyTitle = detail.getPrivacyTitle();
            privacyDescription = detail.getPrivacyDescription();
            unsupportedWhoisMessage = detail.getUnsupportedWhoisMessage();
            domainIdsText = detail.getDomainIdsText();
            listVisibility = detail.getListVisibility();
        }
        // This is checked separately from the null test, so that clearing the detail still resets
        // the views to those defaults.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, privacyTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondPrivacyOption, privacyDescription);
            this.layoutTop.setVisibility(listVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdPrivacyOption, unsupportedWhoisMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, domainIdsText);
        }
    }
}
