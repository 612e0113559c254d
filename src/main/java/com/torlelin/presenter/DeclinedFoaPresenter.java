/*
 * Supplies display data and actions for a transfer item whose form of authorization was declined,
 * using the index, criteria, context and view held by TransferPresenter. The title, button labels
 * and icon come from resources. The spanned header takes its count and email from the criteria,
 * while a loaded domain list only produces a plain header string. The primary action resends to
 * the criteria entity, and a form change resets the transfer.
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

import java.util.List;

public class DeclinedFoaPresenter extends TransferPresenter {

    public DeclinedFoaPresenter(int index, CriteriaDetail criteria, Context context, TransferView view)  {
        super(index, criteria, context, view);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.form_of_authorization_declined);
    }

    @Override
    public String getYellowButtonDescription() {
        return context.getString(R.string.resend_email);
    }

    @Override
    public String getRedButtonDescription() {
        return null;
    }

    @Override
    public String getGreenButtonDescription() {
        return context.getString(R.string.refresh_email_address);
    }

    @Override
    public CharSequence getHeaderDescription(int totalDomains) {
        // An empty or null entity falls back to the generic current-registrar string, so the email
        // slot of the header still has text.
        String email = !TextUtils.isEmpty(criteria.getEntity()) ? criteria.getEntity() : context.getString(R.string.your_current_registrar);
        SpannableString textEmail = AppUtils.createMediumSpannable(context, email);
        SpannableString textNumber = AppUtils.createMediumSpannable(context, String.valueOf(criteria.getQty()));

        String text = context.getString(R.string.foaDeclinedHeader);

        // The count comes from criteria.getQty(), not totalDomains. Arguments go number first and
        // email second, so the template's placeholders must follow that order.
        return SpanFormatter.format(text, textNumber, textEmail);
    }

    @Override
    public void notifyFormChanged() {
        // A form change resets the transfer here, while ExpiredFoaPresenter resends on a form
        // change and resets on the primary action; the two classes swap these roles.
        resetTransfer();
    }

    @Override
    public void onSecondaryAction() {

    }

    @Override
    public void onDomainsLoaded(TransferListDomainsResponse response) {
        List<String> domains = response.getTransferDomains();

        // This plain string counts the loaded list rather than the criteria quantity. It passes
        // the raw entity with no registrar fallback, and the domain list itself is not handed to
        // the view.
        String headerDescription = context.getString(R.string.foa_header_declined, String.valueOf(domains.size()), criteria.getEntity());

        view.onHeaderDescription(headerDescription);
    }

    @Override
    public void onPrimaryAction() {
        // Sends the raw criteria entity; the registrar fallback in the header affects display
        // only.
        resendFoa(criteria.getEntity());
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
    public int getIconRes() {
        return R.drawable.ic_assignment_ind_black_36dp;
    }
}
