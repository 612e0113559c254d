/*
 * Drives the transfer screen for domains held by a lock. It gives the shared TransferPresenter
 * header a lock title, an icon and a plural description that names the source registrar. It offers
 * only the yellow rescan button, and its primary action sends every loaded domain through
 * reset_transfer.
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

public class LockedTransferPresenter extends TransferPresenter {

    public LockedTransferPresenter(int transferId, CriteriaDetail criteria, Context context, TransferView view) {
        super(transferId, criteria, context, view);
    }


    @Override
    public String getTitle() {
        return context.getString(R.string.transfer_lock);
    }

    @Override
    public CharSequence getHeaderDescription(int qty) {
        // An entity that is empty or equals "unknown" in any case falls back to the generic
        // current-registrar text. The qty argument is not used; the plural form comes from
        // criteria.getQty().
        String fromEntity;

        if (!TextUtils.isEmpty(criteria.getEntity()) && !"unknown".equalsIgnoreCase(criteria.getEntity()))
            fromEntity = criteria.getEntity();
        else
            fromEntity = context.getString(R.string.current_registrar);

        SpannableString fromMain = AppUtils.toSpannable(context, fromEntity);
        return SpanFormatter.format(context.getResources().getQuantityString(R.plurals.lockedTransferHeader, criteria.getQty()), fromMain);

    }

    /**
     * Null here and for getGreenButtonDescription means setupHeader never sets the red or green
     * button for this screen.
     */
    @Override
    public String getRedButtonDescription() {
        return null;
    }

    @Override
    public String getYellowButtonDescription() {
        return context.getResources().getQuantityString(R.plurals.rescanNames, criteria.getQty());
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
        return R.drawable.ic_lock_outline_black_36dp;
    }

    @Override
    public void notifyFormChanged() {

    }

    @Override
    public void onSecondaryAction() {

    }

    @Override
    public void onPrimaryAction() {
        // Rescans the current domainNames, so before the domain list loads, the list sent is the
        // empty one created with the presenter.
        resetTransfer();
    }


    @Override
    public void onDomainsLoaded(TransferListDomainsResponse domains) {

    }
}
