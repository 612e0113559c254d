/*
 * Binds one CreditCardViewModel to a selectable card row. It sets the card icon, masked number,
 * expiry text, holder name and card background, checks a radio button when the card is primary,
 * and sets the visibility of the icon, radio button, divider and title. The item is observed as
 * local field 0: a whole-object notification or setItem sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings clears both bits and rewrites the item-driven views when either is present, but
 * applies the custom font to tvSubtitle only on the 0x2 pass. Two lazily created listeners forward
 * taps to onPrimaryClick and onSecondaryClick.
 */
package com.torlelin.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;
import com.torlelin.view.custom.CheckableRelativeLayout;

public class RadioItemBinding3 extends CheckableItemBinding2 {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding tag are found by id and stored at the given array
     * indexes: llAddressInfo at 10 and view2 at 11, after the tagged slots 0 to 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
                sViewsWithIds.put(R.id.llAddressInfo, 10);
                sViewsWithIds.put(R.id.view2, 11);
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private RadioItemBinding3.PrimaryClickListener primaryListener;
    private RadioItemBinding3.SecondaryClickListener secondaryListener;

    public RadioItemBinding3(DataBindingComponent bindingComponent, View root) {
        // The 12 slots are 0 to 9 filled from tags, plus 10 and 11 filled from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RadioItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observable local field is slot 0, which setItem registers the item under.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (View) bindings[9]
            , (LinearLayout) bindings[10]
            , (RadioButton) bindings[6]
            , (CheckableRelativeLayout) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (View) bindings[11]
            );
        this.ivRightIcon.setTag(null);
        this.ivSvgIcon.setTag(null);
        this.divider.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rbSelected.setTag(null);
        // rlCheckable, tvSubtitle and tvStatus get the private_view string resource as their tag,
        // where the other tagged views get null; llAddressInfo and view2 keep their tags because
        // they were found by id.
        this.rlCheckable.setTag(this.rlCheckable.getResources().getString(R.string.private_view));
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(this.tvSubtitle.getResources().getString(R.string.private_view));
        this.tvDetail.setTag(null);
        this.tvStatus.setTag(this.tvStatus.getResources().getString(R.string.private_view));
        setRootTag(root);
        // invalidateAll sets only 0x2, so the first pass binds the item values and also applies
        // the custom font.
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
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setItem((com.torlelin.viewmodel.CreditCardViewModel) variable);
        } else {
            variableSet = false;
        }
        // Only variable id 88 is accepted; other ids return false, and a value of the wrong type
        // fails the cast.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.torlelin.viewmodel.CreditCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.torlelin.viewmodel.CreditCardViewModel Item, int fieldId) {
        // Only field id 0, the whole-object signal, is handled; a notification for a single
        // property is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
	public void setItem(com.torlelin.viewmodel.CreditCardViewModel Item) {
        // Registering the item under slot 0 makes its notifications reach case 0 of onFieldChange.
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
            // The flags are copied and cleared under the lock, so a change made during binding
            // triggers a fresh pass instead of being dropped.
            this.dirtyFlags = 0;
        }
        java.lang.String itemMaskedCardNumber = null;
        int itemDividerVisibility = 0;
        int itemRadioVisibility = 0;
        Drawable itemCardIcon = null;
        int itemLeftIconVisibility = 0;
        com.torlelin.binding.RadioItemBinding3.PrimaryClickListener itemCreditCardViewModelOnPrimaryClickViewEtmRadioItemBinding3PrimaryClickListener = null;
        com.torlelin.binding.RadioItemBinding3.SecondaryClickListener itemCreditCardViewModelOnSecondaryClickViewEtmRadioItemBinding3SecondaryClickListener = null;
        boolean itemIsPrimaryCard = false;
        java.lang.String itemExpiryText = null;
        java.lang.String itemCardHolderName = null;
        Drawable itemCardBackground = null;
        com.torlelin.viewmodel.CreditCardViewModel item = this.item;

        // For example, a setItem call leaves 0x1: 0x1 & 0x3 is not 0, so all item values are read
        // and written, but 0x1 & 0x2 is 0, so the font is not applied again.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.maskedCardNumber
                    itemMaskedCardNumber = item.getMaskedCardNumber();
                    // read item.dividerVisibility
                    itemDividerVisibility = item.getDividerVisibility();
                    // read item.radioVisibility
                    itemRadioVisibility = item.getRadioVisibility();
                    // read item.cardIcon
                    itemCardIcon = item.getCardIcon();
                    // read item.leftIconVisibility
                    itemLeftIconVisibility = item.getLeftIconVisibility();
                    // read item.expiryText
                    itemExpiryText = item.getExpiryText();
                    // read item.cardHolderName
                    itemCardHolderName = item.getCardHolderName();
                    // read item.cardBackground
                    itemCardBackground = item.getCardBackground();
                    // read item.isPrimaryCard
                    itemIsPrimaryCard = item.isPrimaryCard();

                    // Each listener is created once and reused; its setItem returns null for a
                    // null item, so with a null item the radio button, the layout and the icon are
                    // left without click handlers.
                    if (primaryListener == null) {
                        primaryListener = new RadioItemBinding3.PrimaryClickListener();
                    }
                    itemCreditCardViewModelOnPrimaryClickViewEtmRadioItemBinding3PrimaryClickListener = primaryListener.setItem(item);
                    if (secondaryListener == null) {
                        secondaryListener = new RadioItemBinding3.SecondaryClickListener();
                    }
                    itemCreditCardViewModelOnSecondaryClickViewEtmRadioItemBinding3SecondaryClickListener = secondaryListener.setItem(item);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivRightIcon, itemCardIcon);
            // The secondary listener is attached only to the left icon.
            this.ivSvgIcon.setOnClickListener(itemCreditCardViewModelOnSecondaryClickViewEtmRadioItemBinding3SecondaryClickListener);
            this.ivSvgIcon.setVisibility(itemLeftIconVisibility);
            this.divider.setVisibility(itemDividerVisibility);
            CompoundButtonBindingAdapter.setChecked(this.rbSelected, itemIsPrimaryCard);
            // The radio button and the whole checkable layout share the primary listener, so a tap
            // on either reaches onPrimaryClick.
            this.rbSelected.setOnClickListener(itemCreditCardViewModelOnPrimaryClickViewEtmRadioItemBinding3PrimaryClickListener);
            this.rbSelected.setVisibility(itemRadioVisibility);
            ViewBindingAdapter.setBackground(this.rlCheckable, itemCardBackground);
            this.rlCheckable.setOnClickListener(itemCreditCardViewModelOnPrimaryClickViewEtmRadioItemBinding3PrimaryClickListener);
            // The title's visibility follows dividerVisibility, the same value the divider uses.
            this.tvTitle.setVisibility(itemDividerVisibility);
            TextViewBindingAdapter.setText(this.tvSubtitle, itemMaskedCardNumber);
            TextViewBindingAdapter.setText(this.tvDetail, itemExpiryText);
            TextViewBindingAdapter.setText(this.tvStatus, itemCardHolderName);
        }
        // The font depends on no item value, so it is applied only on the full-refresh bit,
        // including the pass that the constructor's invalidateAll triggers.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setCustomFont(this.tvSubtitle, "Roboto-Medium");
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /**
     * item is not null here, because setItem returns null for a null item and the views then hold
     * no listener.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private com.torlelin.viewmodel.CreditCardViewModel item;
        
        public RadioItemBinding3.PrimaryClickListener setItem(com.torlelin.viewmodel.CreditCardViewModel item) {
            this.item = item;
            return this.item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.item.onPrimaryClick(arg0);
        }
    }
    /**
     * Works like PrimaryClickListener, but forwards to onSecondaryClick and is attached only to
     * the left icon.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private com.torlelin.viewmodel.CreditCardViewModel item;
        
        public RadioItemBinding3.SecondaryClickListener setItem(com.torlelin.viewmodel.CreditCardViewModel item) {
            this.item = item;
            return this.item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.item.onSecondaryClick(arg0);
        }
    }
}
