/*
 * Configures the transfer-list screen for cancelled names by overriding TransferPresenter hooks.
 * It shows a fixed title with an empty header and a block icon, with share shown and cancel
 * hidden. Only the red button has a label, and the secondary action opens the delete dialog. The
 * primary action, form changes and loaded domains are ignored.
 */
package com.torlelin.presenter;

import android.content.Context;

import com.torlelin.R;
import com.torlelin.model.CriteriaDetail;
import com.torlelin.model.TransferListDomainsResponse;

public class CancelledCriteria extends TransferPresenter {
    public CancelledCriteria(int id, CriteriaDetail criteria, Context context, TransferView view) {
        super(id, criteria, context, view);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.names_cancelled);
    }

    @Override
    public String getHeaderDescription(int id) {
        return "";
    }

    @Override
    public void onPrimaryAction() {

    }

    @Override
    public void onSecondaryAction() {
        showDeleteDialog();
    }

    @Override
    public String getRedButtonDescription() {
        return context.getString(R.string.delete_from_transfer);
    }

    @Override
    public String getYellowButtonDescription() {
        // Yellow and green labels are null rather than empty strings, as in TooYoungCriteria.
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
        return R.drawable.ic_block_black;
    }

    @Override
    public void notifyFormChanged() {

    }

    @Override
    public void onDomainsLoaded(TransferListDomainsResponse response) {

    }
}
