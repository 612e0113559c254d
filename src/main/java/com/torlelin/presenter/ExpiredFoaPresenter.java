/*
 * Supplies display data and actions for a transfer item whose form of authorization expired, using
 * the index, criteria, context and view held by TransferPresenter. The title, button labels and
 * icon come from resources. Both the spanned header and the domain-list header fall back to an
 * unknown-email label when the criteria entity is empty. A loaded domain list goes to the view
 * along with a plain header. The primary action resets the transfer, and a form change resends to
 * the entity.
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

public class ExpiredFoaPresenter extends TransferPresenter {

    public ExpiredFoaPresenter(int index, CriteriaDetail criteria, Context context, TransferView view)  {
        super(index, criteria, context, view);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.form_of_authorization_expired);
    }

    @Override
    public String getYellowButtonDescription() {
        return context.getString(R.string.refresh_email_address);
    }

    @Override
    public String getRedButtonDescription() {
        return null;
    }

    @Override
    public String getGreenButtonDescription() {
        return context.getString(R.string.resend_email);
    }

    @Override
    public CharSequence getHeaderDescription(int totalDomains) {
        String email = criteria.getEntity();
        // The fallback affects display only; notifyFormChanged below still sends the raw entity.
        if (TextUtils.isEmpty(email)) {
            email = context.getString(R.string.unknown_email);
        }
        SpannableString textEmail = AppUtils.createMediumSpannable(context, email);
        SpannableString textNumber = AppUtils.createMediumSpannable(context, String.valueOf(totalDomains));
        // The days value is the fixed seven-days resource string and is not computed from any
        // date.
        SpannableString textDays = AppUtils.createMediumSpannable(context, context.getString(R.string.seven_days));

        String text = context.getString(R.string.foaExpiredHeader);
        // Arguments are count, email, then days. Here the count is totalDomains, not
        // criteria.getQty().
        return SpanFormatter.format(text, textNumber, textEmail, textDays);
    }

    @Override
    public void notifyFormChanged() {
        resendFoa(criteria.getEntity());
    }

    @Override
    public void onSecondaryAction() {

    }

    @Override
    public void onDomainsLoaded(TransferListDomainsResponse response) {

        String email = criteria.getEntity();
        if (TextUtils.isEmpty(email)) {
            email = context.getString(R.string.unknown_email);
        }

        List<String> domains = response.getTransferDomains();

        // The count is the loaded list's size, and the email uses the same unknown-email fallback
        // as the spanned header.
        String headerDescription = context.getString(R.string.foa_header_expired, String.valueOf(domains.size()), email);

        // The domain list reaches the view before the header text.
        view.onDomainsList(domains);
        view.onHeaderDescription(headerDescription);

    }

    @Override
    public void onPrimaryAction() {
        resetTransfer();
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
