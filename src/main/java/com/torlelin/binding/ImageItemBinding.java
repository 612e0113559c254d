/*
 * Shows an IconViewModel's icon in an ImageView inside a RelativeLayout row. setItem (or
 * setVariable) stores the model, registers it as an observable in local slot 0 and sets dirty bit
 * 0x1. A change notified by the model sets the same bit through onFieldChange. invalidateAll uses
 * bit 0x2 instead, and either bit makes executeBindings read the icon and hand it to the image
 * view.
 */
package com.torlelin.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.f.q1.market.IconViewModel;

public class ImageItemBinding extends ImageCheckBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map, so both the root and the icon are found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout rootLayout;

    public ImageItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at index 0 and the icon at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the one observable slot that setItem registers the item
        // in.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.iconImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized(this) {
                // Bit 0x2 marks a full refresh; it overwrites rather than ORs, which is harmless
                // because either bit leads to the same full read.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 88 is the only one accepted, and a value of another type fails the cast. Any
        // other id returns false, telling the caller this binding ignores it.
        if (88 == variableId) {
            setItem((IconViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0, the item, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((IconViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(IconViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the item dirty and returns true to ask for a rebind; other field
        // ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public void setItem(IconViewModel Item) {
        // Registers before storing, so listening moves from the old item to the new one; a null
        // item just drops the registration.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
                // Tells listeners of this binding that variable 88 changed, then requests the
                // rebind that picks up bit 0x1.
                notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable itemIcon = null;
        IconViewModel Item = this.item;

        // The 0x3 mask covers both bits. After setItem the flags are 0x1 and after invalidateAll
        // they are 0x2; since 0x1 & 0x3 and 0x2 & 0x3 are both nonzero, the icon is refreshed
        // either way.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no item, itemIcon stays null and the image view is given a null drawable,
                // which clears it.
                if (Item != null) {
                    // read Item.icon
                    itemIcon = Item.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, itemIcon);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): null
        flag mapping end*/
}
