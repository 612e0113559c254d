/*
 * Binds a BackupPhoneViewModel to a row. The added-on text goes to titleText, the phone number to
 * subtitleText, and a press on actionButton calls the item's onDeleteClick. setViewModel, or a
 * field-0 change on the observed item, sets bit 1 of dirtyFlags and requests a rebind.
 * executeBindings snapshots and clears the bits under the lock before updating views. The custom
 * font on subtitleText is applied only on a full invalidation, which the constructor performs
 * once.
 */
package com.torlelin.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlelin.model.detail.BackupPhoneViewModel;

public class ClickableItemBinding extends ItemImageButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    // listeners
    private ItemClickListener clickListener;
    // status bits
    private long dirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public ClickableItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Only field id 0 marks the row dirty; changes reported under any other field id return false
     * and do not trigger a rebind here.
     */
    private boolean onChangeItem(BackupPhoneViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 2 alone. Mask 3 includes bit 2, so the texts and
            // listener are rebound as well, and the font is applied.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            // The cast throws ClassCastException if a value of another type is passed under id 88.
            setViewModel((BackupPhoneViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((BackupPhoneViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(BackupPhoneViewModel viewModel) {
        // Observes the new item in local slot 0 so its change notices reach onChangeItem through
        // onFieldChange case 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void executeBindings() {
        // The snapshot and reset happen under the lock, so bits set during this pass are kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BackupPhoneViewModel viewModel = this.viewModel;
        String viewModelAddedOnText = null;
        ClickableItemBinding.ItemClickListener itemClickListenerWithItem = null;
        String viewModelPhoneNumber = null;

        // Every view-model read uses mask 3, so bit 1 or bit 2 rereads all three values together.
        // With a null view model the button's listener becomes null and both texts are cleared.
        if ((dirtyFlags & 3) != 0) {


            if ((dirtyFlags & 3) != 0) {

                if (viewModel != null) {
                    // read item::onDeleteClick
                    if (clickListener == null) {
                        // Created once and reused; withItem replaces the item it forwards to.
                        clickListener = new ClickableItemBinding.ItemClickListener();
                    }
                    itemClickListenerWithItem = clickListener.withItem(viewModel);
                } else {
                    itemClickListenerWithItem = null;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (viewModel != null) {
                    // read item.getAddedOnText()
                    viewModelAddedOnText = viewModel.getAddedOnText();
                }
            }

            if ((dirtyFlags & 3) != 0) {
                if (viewModel != null) {
                    // read item.getPhoneNumber()
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
            }
        }
        if ((dirtyFlags & 3) != 0) {

            this.actionButton.setOnClickListener(itemClickListenerWithItem);
            TextViewBindingAdapter.setText(this.titleText, viewModelAddedOnText);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelPhoneNumber);
        }
        // Tests bit 2 alone, so a new view model (bit 1) does not reapply the font; it is set at
        // construction and after each invalidateAll.
        if ((dirtyFlags & 2) != 0) {

            com.torlelin.manager.ViewBindings.setCustomFont(this.subtitleText, "Roboto-Medium");
        }
    }

    private ClickableItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the observed field count, matching slot 0 used by updateRegistration. Slot 3 is
        // the ImageButton, and slots 2 and 1 are the two TextViews.
        super(bindingComponent, root, 1
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]);
        this.actionButton.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static class ItemClickListener implements android.view.View.OnClickListener {
        private BackupPhoneViewModel item;

        public ClickableItemBinding.ItemClickListener withItem(BackupPhoneViewModel item) {
            this.item = item;
            // Null in, null out: the button then gets no listener, rather than one that would call
            // onDeleteClick on null.
            return (item == null)
                    ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls onDeleteClick on the item most recently stored by withItem, passing the
            // clicked view.
            this.item.onDeleteClick(arg0);
        }
    }
}
