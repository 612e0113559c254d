/*
 * Shows a message from the other party in a conversation. setViewModel stores a MessageViewModel,
 * sets the dirty bit and schedules a rebind; executeBindings then loads the sender avatar by URL
 * and writes the sender name, date and formatted body. The model is not registered as an
 * observable, so only setViewModel or invalidateAll redraw the row. ImageTextBinding3 receives
 * seven views, but only the icon and three text views are written here.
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
 * Binds layout adapter_conversation_receiver, an e-mail or chat message from the other party, to
 * ImageTextBinding3 (the conversation adapters cast its row to it and set its view model). Slot 0 is the root;
 * the views of the base take slots 1 to 7 in the order of its constructor, each tagged
 * "binding_<slot>" in the layout.
 */
public class AdapterConversationReceiverBinding extends ImageTextBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public AdapterConversationReceiverBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Eight slots: the root plus the seven base views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AdapterConversationReceiverBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2],
                (android.widget.RelativeLayout) bindings[3], (android.widget.RelativeLayout) bindings[4],
                (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7]);
        // the avatar is Glide's target, which keeps its own tag
        for (int i = 0; i < 8; i++) ((View) bindings[i]).setTag(null);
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
        if (88 == variableId) {
            // Id 88 is the only variable accepted; other ids return false.
            setViewModel((MessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MessageViewModel viewModel) {
        this.viewModel = viewModel;
        // Setting the bit under the lock pairs with the copy-and-clear in executeBindings, so a
        // model set mid-pass triggers another pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        // Asks for the pass rather than binding immediately, so several setters in a row cost one
        // rebind.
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
        MessageViewModel viewModel = this.viewModel;
        String avatar = null, senderName = null, date = null;
        CharSequence body = null;
        // Every view is rewritten whenever the bit is set; with a null model the avatar URL and
        // all three texts become null, blanking the row.
        if ((dirtyFlags & 0x1L) != 0) {
            if (viewModel != null) {
                avatar = viewModel.getImageUrl();
                senderName = viewModel.getSenderName();
                date = viewModel.getDate();
                // The body is kept as a CharSequence, so styled text from getFormattedBody is not
                // flattened to a String.
                body = viewModel.getFormattedBody();
            }
            // ViewBindings.setImageUrl receives null when the model is null or has no image URL.
            ViewBindings.setImageUrl(this.icon, avatar);
            TextViewBindingAdapter.setText(this.titleText, senderName);
            TextViewBindingAdapter.setText(this.subtitleText, date);
            TextViewBindingAdapter.setText(this.valueText, body);
        }
    }
}
