/*
 * Transfer state shown when the registrant cannot be found. It labels its yellow button as a
 * retry, shows the cancel and share controls, puts the criteria quantity in the header, and resets
 * the transfer on the primary action.
 */
package com.torlelin.presenter;

import android.content.Context;
import android.text.SpannableString;

import com.torlelin.R;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.CriteriaDetail;
import com.torlelin.model.TransferListDomainsResponse;
import com.torlelin.view.custom.SpanFormatter;

public class RegistrarNotFoundState extends TransferPresenter {

    public RegistrarNotFoundState(int position, CriteriaDetail criteria, Context context, TransferView view) {
        super(position, criteria, context, view);
    }

    /**
     * Returns null because this state has no green button and no red button.
     */
    @Override
    public String getGreenButtonDescription() {
        return null;
    }

    @Override
    public String getRedButtonDescription() {
        return null;
    }

    /**
     * Form changes, the secondary action and loaded domains are all ignored in this state.
     */
    @Override
    public void notifyFormChanged() {
    }

    @Override
    public boolean isCancelVisible() {
        return true;
    }

    @Override
    public boolean isShareVisible() {
        return true;
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.registrant_not_found);
    }

    @Override
    public String getYellowButtonDescription() {
        return context.getString(R.string.retry_look_up);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_help_outline_black_48px;
    }

    @Override
    public void onSecondaryAction() {
    }

    /**
     * availableEpp is not used. The quantity from criteria is bolded and placed into the header
     * string, so a quantity of 3 appears as a bold 3.
     */
    @Override
    public CharSequence getHeaderDescription(int availableEpp) {
        SpannableString qtySpan = AppUtils.createBoldSpannable(context, String.valueOf(criteria.getQty()));
        return SpanFormatter.format(context.getString(R.string.registrar_not_found_header), qtySpan);
    }

    @Override
    public void onPrimaryAction() {
        // resetTransfer is inherited from TransferPresenter and starts the transfer over.
        resetTransfer();
    }

    @Override
    public void onDomainsLoaded(TransferListDomainsResponse domainsResponse) {
    }
}
