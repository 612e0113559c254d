/*
 * Handles the row for domains whose transfer was rejected by the losing registrar. Both actions do
 * nothing and the red and yellow descriptions are null. It supplies the title, icon, retry label
 * and a header naming the registrar and the domain count.
 */
package com.torlelin.presenter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.torlelin.R;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.CriteriaDetail;
import com.torlelin.model.TransferListDomainsResponse;
import com.torlelin.view.custom.SpanFormatter;

/**
 * Presenter class to handle Rejected Transfer domains
 */
public class RejectedTransferRow extends TransferPresenter {


    public RejectedTransferRow(int type, CriteriaDetail criteria, Context context, TransferView view) {
        super(type, criteria, context, view);
    }

    @Override
    public void onSecondaryAction() {
    }

    @Override
    public void onPrimaryAction() {
    }

    @Override
    public String getRedButtonDescription() {
        return null;
    }

    @Override
    public String getYellowButtonDescription() {
        return null;
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.rejected_by_losing_registrar);
    }

    @Override
    public String getGreenButtonDescription() {
        // The plural form is chosen by criteria.getQty(), so a count of 1 and a count of 5 get
        // different wording.
        return context.getResources().getQuantityString(R.plurals.retryTransfer, criteria.getQty());
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_warning_black;
    }

    @Override
    public CharSequence getHeaderDescription(int visibleDomains) {

        // An empty or null entity falls back to a generic "your current registrar" string.
        String registrar = TextUtils.isEmpty(criteria.getEntity()) ? context.getString(R.string.your_current_registrar) :
                criteria.getEntity();
        SpannableString registrarText = AppUtils.createMediumSpannable(context, registrar);
        SpannableString qtyText = AppUtils.createMediumSpannable(context, String.valueOf(criteria.getQty()));
        // The registrar name and the count are set in medium text and inserted into the header
        // template in that order.
        return SpanFormatter.format(context.getString(R.string.registrar_rejected_transfer_header),
                registrarText, qtyText);
    }

    @Override
    public void notifyFormChanged() {
        // Any form change resets the transfer state through the inherited resetTransfer.
        resetTransfer();
    }

    @Override
    public void onDomainsLoaded(TransferListDomainsResponse rawDomains) {

    }

    @Override
    public boolean isCancelVisible() {
        return true;
    }

    @Override
    public boolean isShareVisible() {
        return true;
    }
}
