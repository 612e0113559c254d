/*
 * Binds one item view model to a clickable row: a flag icon's visibility, three texts, one text
 * color and a click listener on the root. The item is observed as local field 0, so setViewModel
 * and whole-object change notices both set bit 0x1, while invalidateAll sets 0x2. executeBindings
 * reads all getters and applies them in one pass when either bit is present. Clicks go through one
 * reusable ClickHandler that forwards to the current item.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class FlagItemBinding extends AbstractHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // llFlags has no binding tag; it fills slot 5 of the 6-slot array by id and is only passed
        // to the parent.
        sViewsWithIds.put(R.id.llFlags, 5);
    }
    

    private final RelativeLayout root;
    private final TextView detail;
    private final ImageView flagIcon;
    private final TextView name;
    private final TextView subtitle;

    // click listener, created once and reused on every rebind
    private ClickHandler clickHandler;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((com.torlelin.f.q1.market.InquiryNoRecursiveItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.torlelin.f.q1.market.InquiryNoRecursiveItem) object, fieldId);
        }

        return false;
    }

    /**
     * Only fieldId 0, the all-properties notice, marks the item dirty; per-property notices return
     * false and trigger nothing.
     */
    private boolean onChangeItem(
        com.torlelin.f.q1.market.InquiryNoRecursiveItem Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null item, callback stays null and the root's listener is cleared, and Visibility
        // 0 shows the icon. ItemStatusColor 0 sets the subtitle color to 0x00000000, which is
        // fully transparent.
        com.torlelin.f.q1.market.InquiryNoRecursiveItem item = this.viewModel;
        int Visibility = 0;
        java.lang.CharSequence StringUtilsItemDescription = null;
        ClickHandler callback = null;
        java.lang.CharSequence ItemAssigneeText = null;
        int ItemStatusColor = 0;
        java.lang.String ItemQuoteText = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                Visibility = item.getFlagVisibility();
                StringUtilsItemDescription = item.getDescription();
                // The handler is created on first use and afterwards only retargeted with
                // setValue, so every rebind reuses one listener object.
                if (this.clickHandler == null) {
                    this.clickHandler = new ClickHandler();
                }
                this.clickHandler.setValue(item);
                callback = this.clickHandler;
                ItemAssigneeText = item.getAssigneeText();
                ItemStatusColor = item.getStatusColor();
                ItemQuoteText = item.getQuoteText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A non-null listener also makes the root clickable; null removes the listener.
            this.root.setOnClickListener(callback);
            this.flagIcon.setVisibility(Visibility);


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, ItemQuoteText);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, StringUtilsItemDescription);
            // The int from getStatusColor goes to setTextColor as an ARGB color value.
            this.subtitle.setTextColor(ItemStatusColor);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detail, ItemAssigneeText);
        }
    }

    /**
     * Forwards each click to onTicketClick of the item last passed to setValue, along with the
     * clicked view. setValue returns this, or null when given a null item.
     */
    public static class ClickHandler implements View.OnClickListener{
        private com.torlelin.f.q1.market.InquiryNoRecursiveItem value;
        public ClickHandler setValue(com.torlelin.f.q1.market.InquiryNoRecursiveItem value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTicketClick(arg0);
        }
    }
    // bit 0: item changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
/**
 * Registers the new item as observed field 0 in place of the old one, then marks 0x1 and requests
 * a rebind. The click target changes only when executeBindings runs.
 */
@Override
    public void setViewModel(com.torlelin.f.q1.market.InquiryNoRecursiveItem ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    public FlagItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FlagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single updateRegistration
        // slot.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[5]
            );
        this.detail = (TextView) bindings[4];
        this.detail.setTag(null);
        this.flagIcon = (ImageView) bindings[1];
        this.flagIcon.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.subtitle = (TextView) bindings[3];
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
