/*
 * Fills in a TransferPresenter for a transfer issue. It supplies a fixed title, header text and
 * warning icon, and a green button labelled to open a website. It gives no red or yellow button
 * labels and makes both the cancel and share controls visible. The primary action, the secondary
 * action and onDomainsLoaded do nothing. notifyFormChanged opens a fixed web address with
 * ACTION_VIEW.
 */
package com.torlelin.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torlelin.R;
import com.torlelin.model.CriteriaDetail;
import com.torlelin.model.TransferListDomainsResponse;

public class TransferIssueItem extends TransferPresenter {

    public TransferIssueItem(int actionNumber, CriteriaDetail criteriaDetail, Context context, TransferView view) {
        super(actionNumber, criteriaDetail, context, view);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.transfer_issue);
    }

    @Override
    public String getGreenButtonDescription() {
        return context.getString(R.string.open_website);
    }

    @Override
    public CharSequence getHeaderDescription(int totalDomains) {
        return context.getString(R.string.unknown_transfer_header);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_warning_black;
    }

    @Override
    public void onPrimaryAction() {

    }

    @Override
    public void onSecondaryAction() {

    }

    @Override
    public String getRedButtonDescription() {
        // null is returned, meaning no label text is supplied for this button.
        return null;
    }

    @Override
    public String getYellowButtonDescription() {
        return null;
    }

    @Override
    public void notifyFormChanged() {
        // ACTION_VIEW with an https Uri lets any installed browser handle it. startActivity throws
        // ActivityNotFoundException if no app can.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://domainapp.example"));

        context.startActivity(intent);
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
    public void onDomainsLoaded(TransferListDomainsResponse response) {

    }
}
