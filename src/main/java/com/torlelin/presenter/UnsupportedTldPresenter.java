/*
 * Drives the transfer screen for domains whose top-level domain cannot be transferred. It gives
 * the shared TransferPresenter header a warning icon, a description naming the source registrar
 * and a single red remove button, and it routes the secondary action to the cancel-transfer
 * confirmation.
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

public class UnsupportedTldPresenter extends TransferPresenter {

    public UnsupportedTldPresenter(int transferId, CriteriaDetail criteria, Context context, TransferView view) {
        super(transferId, criteria, context, view);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.unsupported_tld);
    }

    @Override
    public CharSequence getHeaderDescription(int qty) {
        // Only an empty entity falls back to the generic registrar text; unlike the lock screen,
        // an entity of "unknown" is shown as it is.
        String fromEntity = (TextUtils.isEmpty(criteria.getEntity())) ? context.getString(R.string.your_current_registrar) : criteria.getEntity();
        SpannableString fromMain = AppUtils.toSpannable(context, fromEntity);

        return SpanFormatter.format(context.getResources().getQuantityString(R.plurals.tldNotSupportedTransferHeader, criteria.getQty()), fromMain);
    }

    @Override
    public String getRedButtonDescription() {
        return context.getString(R.string.remove_from_transfer);
    }

    @Override
    public String getYellowButtonDescription() {
        return null;
    }

    @Override
    public String getGreenButtonDescription() {
        return null;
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
        return R.drawable.ic_warning_black;
    }

    @Override
    public void notifyFormChanged() {

    }

    @Override
    public void onSecondaryAction() {
        showCancelDialog();
    }

    @Override
    public void onPrimaryAction() {

    }

    @Override
    public void onDomainsLoaded(TransferListDomainsResponse domains) {
        List<String> domainsList = domains.getTransferDomains();
        view.onDomainsList(domainsList);
        // Replaces the header with a count, e.g. three domains put "3" into the string.
        // onTransferListLoaded calls this before its own setupHeader, which sends
        // getHeaderDescription again when the list is non-null.
        view.onHeaderDescription(context.getString(R.string.not_supported_tld_issue_header, String.valueOf(domainsList.size())));
    }


}
