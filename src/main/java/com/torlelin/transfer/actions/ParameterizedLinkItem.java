/*
 * A more-link that keeps the inherited count text, but when tapped it opens the expanded
 * domains-transfer screen for one domain name and job id instead of the domains list.
 */
package com.torlelin.transfer.actions;

import android.content.Context;
import android.view.View;

import com.torlelin.manager.IntentFactory;

public class ParameterizedLinkItem extends MoreLinkItem {

    private int jobId;
    private String domainName;

    public ParameterizedLinkItem(String domainName, int count, int jobId) {
        super(count);
        this.jobId = jobId;
        this.domainName = domainName;
    }

    @Override public void startTargetActivity(View view) {
        Context context = view.getContext();
        context.startActivity(IntentFactory.intentForDomainsTransferExpand(context, domainName, jobId));
    }
}
