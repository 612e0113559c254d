/*
 * Supplies display data for a transfer item that is already pending. Its title uses a plural form
 * chosen by the criteria quantity, its header is built around a fixed five-days string, its icon
 * is a clock, and it shows sharing but hides cancel.
 */
package com.torlelin.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;

import com.torlelin.R;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.CriteriaDetail;
import com.torlelin.model.TransferListDomainsResponse;
import com.torlelin.view.custom.SpanFormatter;

/**
 * Informational item for transfers already pending. It has no buttons, and every
 * action does nothing.
 */
public class PendingTransferPresenter extends TransferPresenter {

    public PendingTransferPresenter(int index, CriteriaDetail criteria, Context context, TransferView view)  {
        super(index, criteria, context, view);
    }

    @Override
    public String getTitle() {
        Resources resources = context.getResources();
        // The plural form is chosen by criteria.getQty(). The quantity itself is not passed as a
        // format argument.
        return resources.getQuantityString(R.plurals.numberAlreadyPendingTransferTitle, criteria.getQty());
    }

    @Override
    public CharSequence getHeaderDescription(int totalDomains) {
        // The days text is the fixed five-days resource in medium style; neither totalDomains nor
        // the criteria feed into this header.
        SpannableString textDays = AppUtils.createMediumSpannable(context, context.getString(R.string.five_days));
        String text = context.getString(R.string.pending_transfer_header);
        return SpanFormatter.format(text, textDays);
    }

    @Override
    public String getYellowButtonDescription() {
        return null;
    }

    @Override
    public String getRedButtonDescription() {
        return null;
    }
    @Override
    public String getGreenButtonDescription() {
        return null;
    }

    @Override
    public void notifyFormChanged() {

    }

    @Override
    public void onSecondaryAction() {

    }

    @Override
    public void onDomainsLoaded(TransferListDomainsResponse response) {

    }

    @Override
    public void onPrimaryAction() {

    }

    @Override
    public boolean isCancelVisible() {
        // Cancel is hidden here, while the declined and expired presenters show it; sharing stays
        // available.
        return false;
    }

    @Override
    public boolean isShareVisible() {
        return true;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_access_time_black_36dp;
    }
}
