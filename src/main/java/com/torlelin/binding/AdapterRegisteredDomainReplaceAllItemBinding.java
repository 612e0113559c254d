/*
 * Shows a contact's type label in a row and makes the whole row call the contact's onContactClick.
 * setItem, or setVariable with id 88, stores the contact in the base's item field and sets a dirty
 * bit. executeBindings then writes the label and the root's click listener, or clears both when
 * the contact is null.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlelin.model.detail.ContactViewModel;

/**
 * Binds layout adapter_registered_domain_replace_all_item to ContentBinding: the row of a contact
 * that has no address yet. Slot 0 is the root, which opens the contact's addresses on a click;
 * slot 1 shows the contact type.
 */
public class AdapterRegisteredDomainReplaceAllItemBinding extends ContentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView typeLabel;
    /**
     * 0x1 marks a new contact and 0x2 a full invalidation. The constructor leaves 0x2.
     */
    private long mDirtyFlags = -1;

    public AdapterRegisteredDomainReplaceAllItemBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the type label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AdapterRegisteredDomainReplaceAllItemBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.typeLabel = (TextView) bindings[1];
        this.typeLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
            setItem((ContactViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ContactViewModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so edits inside the contact show only after a fresh
        // setItem.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset share one lock, so no bit set by a concurrent setItem is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ContactViewModel item = this.item;
        // A null contact still enters this block: the label is set to null and the root's click
        // listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(typeLabel, item == null ? null : item.getTypeLabel());
            // The method reference builds a new listener on every pass that has a dirty bit.
            getRoot().setOnClickListener(item == null ? null : item::onContactClick);
        }
    }
}
