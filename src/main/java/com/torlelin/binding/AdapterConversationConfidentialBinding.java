/*
 * Renders a conversation message from a MessageViewModel into two avatars, participant and date
 * lines, the formatted body and an optional price footer. setItem stores the item, sets bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings tests the mask
 * 0x3, so either bit produces one pass that writes every view. The item is not registered as an
 * observable, so changes inside it show only after setItem or invalidateAll.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlelin.f.q1.market.MessageViewModel;
import com.torlelin.manager.ViewBindings;

/**
 * Binds layout adapter_conversation_confidential, a discussion message, to ImagePairBinding (the
 * conversation adapters set its item). Slot 0 is the root; the views of the base take slots 1 to 8
 * in the order of its constructor, each tagged "binding_<slot>" in the layout.
 */
public class AdapterConversationConfidentialBinding extends ImagePairBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public AdapterConversationConfidentialBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Nine slots: the root plus the eight views given to ImagePairBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AdapterConversationConfidentialBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2],
                (android.widget.RelativeLayout) bindings[3], (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7], (View) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // Once the base holds the views, their slot tags are cleared, so the tag of each view, the
        // root included, starts empty.
        for (int i = 1; i < 9; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 rather than the 0x1 that setItem uses; both fall inside the 0x3 mask
            // checked in executeBindings.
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
            setItem((MessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable MessageViewModel item) {
        this.item = item;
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
        MessageViewModel item = this.item;
        String senderAvatar = null, receiverAvatar = null, participants = null, date = null, price = null;
        CharSequence body = null;
        // These defaults apply for a null item: both images get a null URL, all texts are cleared
        // and the footer is GONE.
        int priceVisibility = View.GONE;
        // Example: after construction the flags are 0x2, and 0x2 & 0x3 is 2, not zero, so the
        // first pass runs even though setItem was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                senderAvatar = item.getImageUrl();
                receiverAvatar = item.getRecipientAvatarUrl();
                participants = item.getParticipants();
                date = item.getDate();
                // The body is a CharSequence, so formatting from getFormattedBody reaches the
                // TextView intact.
                body = item.getFormattedBody();
                price = item.getPriceText();
                priceVisibility = item.getPriceVisibility();
            }
            ViewBindings.setImageUrl(this.leftImage, senderAvatar);
            ViewBindings.setImageUrl(this.rightImage, receiverAvatar);
            TextViewBindingAdapter.setText(this.titleText, participants);
            TextViewBindingAdapter.setText(this.subtitleText, date);
            TextViewBindingAdapter.setText(this.detailText, body);
            TextViewBindingAdapter.setText(this.footerText, price);
            // The footer's visibility comes from the item, so an item without a price can hide it
            // while the text is still written.
            this.footerText.setVisibility(priceVisibility);
        }
    }
}
