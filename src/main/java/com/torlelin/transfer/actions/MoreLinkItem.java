/*
 * Link row with a count: getText and countText both return the and_more string with the count
 * inserted, and startTargetActivity opens the domains screen using the tapped view's context.
 */
package com.torlelin.transfer.actions;

import android.content.Context;
import android.view.View;

import com.torlelin.R;
import com.torlelin.manager.IntentFactory;
import com.torlelin.manager.TorlelinApplication;

public class MoreLinkItem {
    public int count;

    public MoreLinkItem(int count) {
        this.count = count;
    }

    public String getText() {
        return TorlelinApplication.getContext().getString(R.string.and_more, count);
    }

    public String countText() {
        return getText();
    }

    public void startTargetActivity(View view) {
        Context context = view.getContext();
        context.startActivity(IntentFactory.intentForDomains(context));
    }
}
