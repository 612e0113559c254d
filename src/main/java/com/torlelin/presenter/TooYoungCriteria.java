/*
 * Configures the transfer-list screen for names too young to transfer by overriding
 * TransferPresenter hooks. The title and header come from plural resources selected by
 * criteria.getQty(), so a count of 1 picks the singular form. Only the red button has a label, and
 * the secondary action opens the cancel dialog instead of a delete dialog. The primary action,
 * form changes and loaded domains do nothing.
 */
package com.torlelin.presenter;

import android.content.Context;

import com.torlelin.R;
import com.torlelin.model.CriteriaDetail;
import com.torlelin.model.TransferListDomainsResponse;

public class TooYoungCriteria extends TransferPresenter {
    public TooYoungCriteria(int id, CriteriaDetail criteria, Context context, TransferView view) {
        super(id, criteria, context, view);
    }

    @Override
    public String getTitle() {
        return context.getResources().getQuantityString(R.plurals.namesLessThanSixtyDaysOld, criteria.getQty());
    }

    @Override
    public CharSequence getHeaderDescription(int id) {
        return context.getResources().getQuantityString(R.plurals.tooYoungTransferHeader, criteria.getQty());
    }

    @Override
    public void onPrimaryAction() {

    }

    @Override
    public void onSecondaryAction() {
        showCancelDialog();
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

    @Override
    public void notifyFormChanged() {

    }

    @Override
    public void onDomainsLoaded(TransferListDomainsResponse response) {

    }
}
