/*
 * Binds a system message in a conversation pager: sender name, date, an optional comment and the
 * formatted body, all taken from a MessageViewModel. The item is given through setItem or
 * setVariable with id 88. Either way the single dirty bit is set, property 88 is notified and a
 * rebind is requested. executeBindings then reads the five values and writes them to the views.
 * The date view in slot 2 is passed to the base, and this class also keeps its own reference to
 * it, through which it writes the date.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_system_message_conversation_pager to ThreeTextBinding4. Slot 0 is the root;
 * the views of the base take slots 1 to 4 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class AdapterSystemMessageConversationPagerBinding extends ThreeTextBinding4 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    // the date view, which the base class keeps no field for
    @NonNull
    private final android.widget.TextView mboundView2;

    public AdapterSystemMessageConversationPagerBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Five slots: the root at 0 and four text views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    private AdapterSystemMessageConversationPagerBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4]);
        // Slot 2 is read a second time here; the same view object is handed to the base
        // constructor above.
        this.mboundView2 = (android.widget.TextView) bindings[2];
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
        // Id 88 selects the item; other ids return false and leave the binding untouched.
        if (88 == variableId) {
            setItem((com.torlelin.f.q1.market.MessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.torlelin.f.q1.market.MessageViewModel item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    /**
     * Always false: the item is never registered through updateRegistration, so nothing is
     * observed.
     */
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
        java.lang.String itemSenderName = null;
        java.lang.String itemDate = null;
        java.lang.String itemComment = null;
        // Defaults to GONE, so with a null item the comment view is hidden along with the cleared
        // texts.
        int itemCommentVisibility = android.view.View.GONE;
        java.lang.CharSequence itemFormattedBody = null;
        com.torlelin.f.q1.market.MessageViewModel item = mItem;
        if ((dirtyFlags & 0x1L) != 0) {
            // A null item leaves every value at its default: all four texts are set to null and
            // the comment is hidden.
            if (item != null) {
                itemSenderName = item.getSenderName();
                itemDate = item.getDate();
                itemComment = item.getComment();
                itemCommentVisibility = item.getCommentVisibility();
                // The body is kept as a CharSequence, so styled text from getFormattedBody keeps
                // its spans when set on labelThree.
                itemFormattedBody = item.getFormattedBody();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOne, itemSenderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTwo, itemComment);
            // Visibility is applied on every pass, so an item without a comment hides the line a
            // previous item showed.
            this.labelTwo.setVisibility(itemCommentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelThree, itemFormattedBody);
        }
    }
}
