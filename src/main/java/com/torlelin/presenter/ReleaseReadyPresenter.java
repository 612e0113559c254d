/*
 * Configures the shared transfer screen for domains that are ready to be released: fixed title and
 * button text, cancel hidden and share shown. notifyFormChanged shares the inherited domain names
 * as plain text through a chooser.
 */
package com.torlelin.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;

import com.torlelin.R;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.CriteriaDetail;
import com.torlelin.model.TransferListDomainsResponse;
import com.torlelin.view.custom.SpanFormatter;

public class ReleaseReadyPresenter extends TransferPresenter {
    public ReleaseReadyPresenter(int domainTransferId, CriteriaDetail criteria, Context context, TransferView type) {
        super(domainTransferId, criteria, context, type);
    }

    @Override
    public void onDomainsLoaded(TransferListDomainsResponse body) {

    }

    @Override
    public String getTitle() {
        return context.getString(R.string.co_uk_requirement);
    }

    @Override
    public String getGreenButtonDescription() {
        return context.getString(R.string.copy_domain_names_list);
    }

    @Override
    public String getRedButtonDescription() {
        // Red and yellow buttons have no text here, so both return null.
        return null;
    }

    @Override
    public String getYellowButtonDescription() {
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
        return R.drawable.ic_lock_outline_black_36dp;
    }

    @Override
    public CharSequence getHeaderDescription(int count) {
        // Falls back to the generic registrar label when the entity is empty or equals "unknown",
        // ignoring case.
        String currentRegistrar = !TextUtils.isEmpty(criteria.getEntity()) && !"unknown".equalsIgnoreCase(criteria.getEntity())
                ? criteria.getEntity()
                : context.getString(R.string.your_current_registrar);
        SpannableString registryName = AppUtils.createMediumSpannable(context, "ACME");
        SpannableString registrarName = AppUtils.createMediumSpannable(context, currentRegistrar);
        // The header takes three arguments: the registry name, then the registrar name twice, all
        // in medium type.
        return SpanFormatter.format(context.getString(R.string.release_ready_header), registryName, registrarName, registrarName);
    }

    @Override
    public void onPrimaryAction() {

    }

    @Override
    public void notifyFormChanged() {
        // domainNames comes from TransferPresenter and is joined one name per line, so two names
        // give "a.example\nb.example".
        String keywords = TextUtils.join("\n", domainNames);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, keywords);
        sendIntent.setType("text/plain");
        // The chooser lets the user pick any app that accepts text/plain, and it is titled with
        // the domains label.
        context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.domains)));
    }

    @Override
    public void onSecondaryAction() {

    }
}
