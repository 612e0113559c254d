/*
 * Renders a conversation timeline in which each message's virtual type chooses the row, and for
 * some types its status or sender does as well. getItemViewType maps a message to a code, and
 * getLayoutId maps that code to a layout. bindViewHolder then casts the row's binding to the class
 * of that layout before setting a MessageViewModel. The codes are -1 bottom, 0 receiver, 1 sender,
 * 2 system, 3 confidential and 4 phone-call system row.
 */
package com.torlelin.adapter.market;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.binding.ImagePairBinding;
import com.torlelin.binding.ImageTextBinding3;
import com.torlelin.binding.ItemListBinding;
import com.torlelin.binding.ThreeTextBinding2;
import com.torlelin.binding.ThreeTextBinding3;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.market.timeline.Message;
import com.torlelin.model.market.timeline.TimelineItem;
import com.torlelin.adapter.BaseBindingAdapter;
import com.torlelin.f.q1.market.MessageViewModel;

import java.util.List;

/**
 * Conversation timeline. Each message's virtual type picks both its layout and the binding class
 * its row is cast to. getItemViewType, getLayoutId and onBindItem must stay in agreement.
 */
public class ConversationAdapter extends BaseBindingAdapter<Message, ViewDataBinding> {
    public ConversationAdapter(List<Message> objects) {
        super(objects);
    }

    @Override
    protected void bindViewHolder(BindingHolder holder, ViewDataBinding binding, int position, Message item) {
        // A null message leaves the row untouched and skips executePendingBindings.
        if (item == null) return;
        Context context = binding.getRoot().getContext();
        String virtualType = item.getVirtualType();
        // virtualType must be non-null, since a switch on a null String throws
        // NullPointerException.
        switch (virtualType) {
            case TimelineItem.TICKET_LOG: {
                // Phone-call ticket logs use the view type 4 layout, whose binding is
                // ThreeTextBinding3; other ticket logs use the system layout with
                // ThreeTextBinding2.
                if ("phone_call".equalsIgnoreCase(item.getStatus())) {
                    ((ThreeTextBinding3) holder.getBinding()).setWidgetViewModel(new MessageViewModel(context, item));
                } else {
                    ((ThreeTextBinding2) holder.getBinding()).setViewModel(new MessageViewModel(context, item));
                }
                break;
            }
            case TimelineItem.DISCUSSION_MESSAGE: {
                ((ImagePairBinding) holder.getBinding()).setItem(new MessageViewModel(context, item));
                break;
            }
            case TimelineItem.EMAIL_MESSAGE: {
                // This sender check uses ==, while getItemViewType uses isMessageFrom. Both must give the same
                // answer or the binding cast will not match the layout.
                if (item.getSenderId() == SessionManager.getInstance().getMarketUser().getId()) {
                    ((ItemListBinding) holder.getBinding()).setViewModel(new MessageViewModel(context, item));
                } else {
                    ((ImageTextBinding3) holder.getBinding()).setViewModel(new MessageViewModel(context, item));
                }
                break;
            }
            // Web chat always maps to view type 0, the receiver layout, whoever sent it.
            case TimelineItem.WEB_CHAT: {
                ((ImageTextBinding3) holder.getBinding()).setViewModel(new MessageViewModel(context, item));
                break;
            }
            // Any unlisted type falls back to view type 2, the system layout.
            default: {
                ((ThreeTextBinding2) holder.getBinding()).setViewModel(new MessageViewModel(context, item));
                break;
            }
        }
        // Applies the new model immediately so the row is measured with its current content.
        binding.executePendingBindings();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position holds the bottom layout
        if (getItemCount() - 1 == position) return -1;
        // Every other position is classified from its own message: with five messages, positions 0
        // to 3 are classified and position 4 returns -1.
        Message item = getItem(position);
        final String virtualType = item.getVirtualType();
        switch (virtualType) {
            case TimelineItem.TICKET_LOG: {
                // The phone-call status is compared ignoring case, as in bindViewHolder, so both
                // methods pick the same layout.
                return "phone_call".equalsIgnoreCase(item.getStatus()) ? 4 : 2;
            }
            case TimelineItem.DISCUSSION_MESSAGE: {
                return 3;
            }
            case TimelineItem.EMAIL_MESSAGE: {
                if (item.isMessageFrom(SessionManager.getInstance().getMarketUser().getId())) {
                    return 1;
                } else {
                    return 0;
                }
            }
            case TimelineItem.WEB_CHAT: {
                return 0;
            }
        }
        // Reached by any virtual type not named above, giving the system layout.
        return 2;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Code 2 has no case of its own and, like any unknown code, lands on the system layout.
        switch (viewType) {
            case -1: {
                return R.layout.adapter_conversation_bottom_layout;
            }
            case 0: {
                return R.layout.adapter_conversation_receiver;
            }
            case 1: {
                return R.layout.adapter_conversation_sender;
            }
            case 3: {
                return R.layout.adapter_conversation_confidential;
            }
            case 4: {
                return R.layout.adapter_conversation_system_phone_call;
            }
            default: {
                return R.layout.adapter_conversation_system;
            }
        }
    }
}
