/*
 * A TransferPresenter variant with fixed display choices: a title from the names_completed string,
 * a check icon, share shown, cancel hidden, no button descriptions and an empty header. Its
 * form-change, load and action callbacks do nothing.
 */
package com.torlelin.presenter;

import android.content.Context;

import com.torlelin.R;
import com.torlelin.model.CriteriaDetail;
import com.torlelin.model.TransferListDomainsResponse;

public class TransferListCriteria extends TransferPresenter {

    public TransferListCriteria(int color, CriteriaDetail criteriaDetail, Context context, TransferView view) {
        super(color, criteriaDetail, context, view);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.names_completed);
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
    public void notifyFormChanged() {

    }

    @Override
    public void onDomainsLoaded(TransferListDomainsResponse response) {

    }

    @Override
    public String getGreenButtonDescription() {
        return null;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_check_black_36dp;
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
    public String getHeaderDescription(int available) {
        return "";
    }

    @Override
    public void onPrimaryAction() {

    }

    @Override
    public void onSecondaryAction() {

    }
}
