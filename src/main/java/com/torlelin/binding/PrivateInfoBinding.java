/*
 * Fills a two-line summary row from a SummaryItemViewModel. The description goes to titleView, the
 * price text and icon go to firstText (as text and background), and the name goes to secondText.
 * setItem registers the model as an observable in slot 0 and sets bit 0x1; the model's own change
 * notifications set the same bit through onFieldChange, and invalidateAll sets 0x2.
 * executeBindings copies and clears the flags, and if either bit is set it reads all four values
 * from the model and writes them to the views.
 */
package com.torlelin.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.model.detail.SummaryItemViewModel;

public class PrivateInfoBinding extends TwoTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map; the four slots (root at 0, texts at 1 to 3) are found by binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView titleView;
    private final android.widget.RelativeLayout rootLayout;

    public PrivateInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PrivateInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field. The casts give bindings[2] and then bindings[1] to
        // TwoTextBinding2 in its parameter order, while bindings[3] stays here as titleView.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Unlike the other views, the root keeps a tag instead of having it cleared: the
        // R.string.private_view string read from its resources.
        this.rootLayout.setTag(rootLayout.getResources().getString(R.string.private_view));
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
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
                // Bit 0x2 is the full-refresh bit; the item bit 0x1 is left clear.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 88 is accepted; a value that is not a SummaryItemViewModel fails the
        // cast.
        if (88 == variableId) {
            setItem((SummaryItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local slot 0 is the registered item; no other slot exists.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SummaryItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SummaryItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the item dirty and asks for a rebind; other field ids return
            // false.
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
    public void setItem(SummaryItemViewModel Item) {
        // Registers before storing, so the old item stops being observed and the new one starts; a
        // null item only drops the registration.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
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
        // Each value starts null, so a missing item clears all three texts and the background.
        Drawable itemIcon = null;
        CharSequence itemDescription = null;
        CharSequence itemOneName = null;
        CharSequence itemTwoName = null;
        SummaryItemViewModel Item = this.item;

        // Example: after setItem the flags are 0x1, and 0x1 & 0x3 = 0x1 is nonzero, so all four
        // values are read. invalidateAll's 0x2 passes the same test.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Item != null) {
                    // read Item.icon
                    itemIcon = Item.getIcon();
                    // read Item.priceText
                    itemOneName = Item.getPriceText();
                    // read Item.description
                    itemDescription = Item.getDescription();
                    // read Item.name
                    itemTwoName = Item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemDescription);
            // firstText gets the icon as its background, not as a compound drawable; a null icon
            // removes the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.firstText, itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, itemOneName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, itemTwoName);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): null
        flag mapping end*/
}
