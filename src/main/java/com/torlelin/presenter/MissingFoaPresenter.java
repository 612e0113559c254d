/*
 * Provides the transfer screen's texts and actions for domains missing a form of authorization,
 * using the context and criteria kept by TransferPresenter. The header picks an email or non-email
 * plural message from the criteria's quantity and shows the entity in medium style.
 * notifyFormChanged resends the form to the criteria entity, while the primary action resets the
 * transfer and the secondary action does nothing.
 */
package com.torlelin.presenter;

import android.content.Context;
import android.text.SpannableString;

import com.torlelin.R;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.CriteriaDetail;
import com.torlelin.model.TransferListDomainsResponse;
import com.torlelin.view.custom.SpanFormatter;

public class MissingFoaPresenter extends TransferPresenter {
    public MissingFoaPresenter(int transferId, CriteriaDetail criteria, Context context,
                               TransferView view) {
        super(transferId, criteria, context, view);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.missing_form_of_authorization);
    }

    @Override
    public boolean isCancelVisible() {
        return true;
    }

    @Override
    public String getYellowButtonDescription() {
        return context.getString(R.string.refresh_email_address);
    }

    @Override
    public String getRedButtonDescription() {
        // This state supplies no text for the red button.
        return null;
    }

    @Override
    public String getGreenButtonDescription() {
        return context.getString(R.string.resend_foa_email);
    }

    @Override
    public boolean isShareVisible() {
        return true;
    }

    @Override
    public CharSequence getHeaderDescription(int size) {
        SpannableString entity = AppUtils.createMediumSpannable(context, criteria.getEntity());
        // An entity containing "@" selects the with-email wording; either way criteria.getQty()
        // picks the plural form and the styled entity fills the placeholder.
        if (criteria.getEntity().contains("@")) {
            return SpanFormatter.format(context.getResources().getQuantityString(R.plurals.noFoaWithEmailTransferHeader, criteria.getQty()), entity);
        } else {
            return SpanFormatter.format(context.getResources().getQuantityString(R.plurals.noFoaWithoutEmailTransferHeader, criteria.getQty()), entity);
        }
    }

    @Override
    public void notifyFormChanged() {
        // The criteria entity is passed as the resend target.
        resendFoa(criteria.getEntity());
    }

    @Override
    public void onSecondaryAction() {
    }

    @Override
    public void onPrimaryAction() {
        resetTransfer();
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_assignment_ind_black_36dp;
    }

    /**
     * Nothing is done with loaded domains in this state.
     */
    @Override
    public void onDomainsLoaded(TransferListDomainsResponse body) {

    }

}
