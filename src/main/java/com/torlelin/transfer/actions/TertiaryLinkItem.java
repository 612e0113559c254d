/*
 * A more-link that keeps the inherited count text but opens the transfer domains list screen when
 * tapped.
 */
package com.torlelin.transfer.actions;

import android.content.Context;
import android.view.View;

import com.torlelin.manager.IntentFactory;

public class TertiaryLinkItem extends MoreLinkItem{

    public TertiaryLinkItem(int count) {
        super(count);
    }

    @Override public void startTargetActivity(View view) {
        Context context = view.getContext();
        context.startActivity(IntentFactory.intentForTransferDomainsList(context));
    }
}
