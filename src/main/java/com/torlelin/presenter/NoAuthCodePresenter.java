/*
 * Supplies the texts, icon and actions for a transfer step made of domains that still need an
 * authorization code, building each string from the inherited criteria and context. The quantity
 * strings choose their plural form from criteria.getQty(). Of the action hooks, only
 * notifyFormChanged has a body, and it opens the screen for adding the missing codes.
 */
package com.torlelin.presenter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.torlelin.R;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.CriteriaDetail;
import com.torlelin.model.TransferListDomainsResponse;
import com.torlelin.view.custom.SpanFormatter;

public class NoAuthCodePresenter extends TransferPresenter {

    public NoAuthCodePresenter(int position, CriteriaDetail criteria, Context context,
                               TransferView listItemView) {
        super(position, criteria, context, listItemView);
    }

    @Override
    public String getTitle() {
        return context.getResources().getQuantityString
                (R.plurals.namesNeedingAuthorizationCode, criteria.getQty());
    }

    @Override
    public String getGreenButtonDescription() {
        return context.getResources().getQuantityString
                (R.plurals.inputAuthCode, criteria.getQty());
    }

    @Override
    public String getYellowButtonDescription() {
        // This step supplies no yellow or red description; both return null.
        return null;
    }

    @Override
    public String getRedButtonDescription() {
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
    public CharSequence getHeaderDescription(int icpEnabled) {

        String registrarName;
        // Falls back to the current_registrar text when the criteria name no entity, including
        // when the name is an empty string.
        if (TextUtils.isEmpty(criteria.getEntity())) {
            registrarName = context.getString(R.string.current_registrar);
        } else {
            registrarName = criteria.getEntity();
        }
        SpannableString registrar = AppUtils.styleText(context, registrarName);
        SpannableString domainCount = AppUtils.styleText(context, String.valueOf(criteria.getQty()));
        // The count is passed first and the registrar second; with qty 1 the singular form is
        // chosen, and both values keep the styling from AppUtils.styleText.
        return SpanFormatter.format(context.getResources().getQuantityString(
                R.plurals.noAuthTransferHeader, criteria.getQty()), domainCount, registrar);
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_lock_outline_black_36dp;
    }

    @Override
    public void onSecondaryAction() {

    }

    @Override
    public void onPrimaryAction() {

    }

    @Override
    public void onDomainsLoaded(TransferListDomainsResponse response) {

    }

    @Override
    public void notifyFormChanged() {
        // Opens the add-missing-auth-codes screen with the stored context each time the form is
        // reported changed.
        context.startActivity(IntentFactory.intentForAddMissingAuthCodes(context));
    }
}
