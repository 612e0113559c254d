/*
 * Configures the shared transfer screen for domains whose auth codes were rejected. Texts use
 * criteria.getQty() to pick singular or plural, cancel and share are shown, and notifyFormChanged
 * opens the screen for adding missing auth codes.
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

public class InvalidAuthCodePresenter extends TransferPresenter {
    public InvalidAuthCodePresenter(int domainTransferId, CriteriaDetail criteria, Context context, TransferView type) {
        super(domainTransferId, criteria, context, type);
    }

    @Override
    public void onDomainsLoaded(TransferListDomainsResponse body) {

    }

    @Override
    public String getTitle() {
        return context.getResources().getQuantityString(R.plurals.namesWithInvalidCode, criteria.getQty());
    }

    @Override
    public String getGreenButtonDescription() {
        return context.getResources().getQuantityString(R.plurals.inputAuthCode, criteria.getQty());
    }

    @Override
    public String getRedButtonDescription() {
        // No red or yellow button text is shown for this case, so both return null.
        return null;
    }

    @Override
    public String getYellowButtonDescription() {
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
    public CharSequence getHeaderDescription(int count) {
        // The entity names the current registrar unless it is empty or equals "unknown" in any
        // letter case, in which case a generic label is used.
        String currentRegistrar = !TextUtils.isEmpty(criteria.getEntity()) && !"unknown".equalsIgnoreCase(criteria.getEntity())
                ? criteria.getEntity()
                : context.getString(R.string.current_registrar);
        SpannableString registrarName = AppUtils.createMediumSpannable(context, currentRegistrar);
        SpannableString numbers = AppUtils.createMediumSpannable(context, String.valueOf(count));
        // count fills the first placeholder and the registrar the second, both in medium type; the
        // plural form still follows criteria.getQty(), not count.
        return SpanFormatter.format(context.getResources().getQuantityString(R.plurals.invalidAuthTransferHeader, criteria.getQty()), numbers, registrarName);
    }

    @Override
    public void onPrimaryAction() {

    }

    @Override
    public void notifyFormChanged() {
        // Opens the add-missing-auth-codes screen instead of submitting anything from here.
        context.startActivity(IntentFactory.intentForAddMissingAuthCodes(context));
    }

    @Override
    public void onSecondaryAction() {

    }

}
