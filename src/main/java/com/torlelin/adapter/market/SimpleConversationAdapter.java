/*
 * Renders a conversation timeline without ConversationAdapter's bottom row or phone-call layout.
 * getItemViewType maps a message to a view type, and getLayoutId maps that to one of four layouts.
 * bindViewHolder casts the binding to match: 0 is the receiver layout with ImageTextBinding3, 1 is
 * the sender layout with ItemListBinding, 3 is the confidential layout with ImagePairBinding, and
 * 2 or any other code is the system layout with ThreeTextBinding2. Email and web-chat messages
 * from the current market user get the sender layout; other messages of those types get the
 * receiver layout.
 */
package com.torlelin.adapter.market;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.binding.ImagePairBinding;
import com.torlelin.binding.ImageTextBinding3;
import com.torlelin.binding.ItemListBinding;
import com.torlelin.binding.ThreeTextBinding2;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.market.timeline.Message;
import com.torlelin.model.market.timeline.TimelineItem;
import com.torlelin.adapter.BaseBindingAdapter;
import com.torlelin.f.q1.market.MessageViewModel;

import java.util.List;

public class SimpleConversationAdapter extends BaseBindingAdapter<Message, ViewDataBinding> {
    public SimpleConversationAdapter(List<Message> objects) {
        super(objects);
    }

    @Override
    protected void bindViewHolder(BindingHolder holder, ViewDataBinding binding, int position, Message item) {
        // A null message leaves the row as it was and skips executePendingBindings.
        if (item == null) return;
        Context context = binding.getRoot().getContext();
        String virtualType = item.getVirtualType();
        // A null virtual type throws NullPointerException here, as it does in getItemViewType.
        switch (virtualType) {
            // Discussion messages get view type 3, the confidential layout, whose binding is
            // ImagePairBinding.
            case TimelineItem.DISCUSSION_MESSAGE: {
                ((ImagePairBinding) holder.getBinding()).setItem(new MessageViewModel(context, item));
                break;
            }
            case TimelineItem.EMAIL_MESSAGE: {
                if (item.getSenderId() == SessionManager.getInstance().getMarketUser().getId()) {
                    ((ItemListBinding) holder.getBinding()).setViewModel(new MessageViewModel(context, item));
                } else {
                    ((ImageTextBinding3) holder.getBinding()).setViewModel(new MessageViewModel(context, item));
                }
                break;
            }
            case TimelineItem.WEB_CHAT: {
                // This uses the same == sender check as getItemViewType, which keeps the cast and the layout in
                // step.
                if (item.getSenderId() == SessionManager.getInstance().getMarketUser().getId()) {
                    ((ItemListBinding) holder.getBinding()).setViewModel(new MessageViewModel(context, item));
                } else {
                    ((ImageTextBinding3) holder.getBinding()).setViewModel(new MessageViewModel(context, item));
                }
                break;
            }
            // Negotiation, campaign, assignment, ticket-log, unknown and unlisted types all get
            // view type 2 and land here.
            default: {
                ((ThreeTextBinding2) holder.getBinding()).setViewModel(new MessageViewModel(context, item));
                break;
            }
        }
        binding.executePendingBindings();
    }

    @Override
    public int getItemViewType(int position) {
        Message item = getItem(position);
        // Starts at -1 so an unlisted type falls to the default of the second switch.
        int code = -1;
        final String virtualType = item.getVirtualType();
        switch (virtualType) {
            case TimelineItem.NEGOTIATION: {
                code = 5;
                break;
            }
            case TimelineItem.EMAIL_CAMPAIGN: {
                code = 6;
                break;
            }
            case TimelineItem.ASSIGNMENT: {
                code = 4;
                break;
            }
            case TimelineItem.TICKET_LOG: {
                code = 3;
                break;
            }
            case TimelineItem.DISCUSSION_MESSAGE: {
                code = 0;
                break;
            }
            // Email and web chat return directly and never reach the second switch.
            case TimelineItem.EMAIL_MESSAGE: {
                if (item.getSenderId() == SessionManager.getInstance().getMarketUser().getId()) {
                    return 1;
                } else {
                    return 0;
                }
            }
            case TimelineItem.WEB_CHAT: {
                if (item.getSenderId() == SessionManager.getInstance().getMarketUser().getId()) {
                    return 1;
                } else {
                    return 0;
                }
            }
            case TimelineItem.UNKNOWN: {
                code = 7;
                break;
            }
        }
        // Only code 0 is mapped specially, to view type 3; every other code, such as 5 for
        // negotiation or -1 for an unlisted type, becomes 2.
        switch (code) {
            case 0: {
                return 3;
            }
            default: {
                return 2;
            }
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 0: {
                return R.layout.adapter_conversation_receiver;
            }
            case 1: {
                return R.layout.adapter_conversation_sender;
            }
            // View type 2 has no case of its own and takes the system layout through default.
            case 3: {
                return R.layout.adapter_conversation_confidential;
            }
            default: {
                return R.layout.adapter_conversation_system;
            }
        }
    }
}
