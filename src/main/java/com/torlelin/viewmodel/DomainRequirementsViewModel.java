/*
 * Backs one row of a domain-requirements list: a label saying what information is needed and for
 * how many domains, a checked or unchecked icon, and a click that opens either a contact picker or
 * an additional-information form. The requirement type picks the branch in both the text and the
 * click. Contact types (the contacts constant or "public_contacts", matched ignoring case) are
 * handled apart from all others.
 */
package com.torlelin.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.torlelin.R;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.manager.TypefaceSpan;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.model.Domain;
import com.torlelin.model.DomainRequiredInformation;
import com.torlelin.model.DomainRequirements;
import com.torlelin.network.TorlelinApi;

import java.util.ArrayList;

public class DomainRequirementsViewModel extends BaseObservable {

    private DomainRequiredInformation requiredInfo;
    /**
     * Boxed so that null can mean "not given". onRequirementsClick then derives the flag from
     * whether any domains are listed.
     */
    private Boolean showAllDomains;

    public DomainRequirementsViewModel(DomainRequiredInformation requiredInfo, Boolean showAllDomains) {
        this.requiredInfo = requiredInfo;
        this.showAllDomains = showAllDomains;
    }

    public SpannableString getRequirementsText() {
        Context context = TorlelinApplication.getContext();
        SpannableString dataText = null;
        int domainsCount = requiredInfo.getDomains().size();
        // The count phrase comes from a plurals resource, so one domain and several domains each
        // read correctly. It is appended in parentheses to every label.
        String domainsExpr = context.getResources().getQuantityString(R.plurals.numberOfDomains, domainsCount, domainsCount);

        if (requiredInfo.getRequirements().getType().equalsIgnoreCase(DomainRequirements.KEY_TYPE_CONTACTS) || requiredInfo.getRequirements().getType().equalsIgnoreCase("public_contacts")) {
            dataText = SpannableString.valueOf(TextUtils.concat(context.getString(R.string.contact), " (" + domainsExpr + ")"));
        } else if (requiredInfo.getRequirements().getType().equalsIgnoreCase(DomainRequirements.KEY_TYPE_TRADEMARK)) {
            // Trademark notices name only the first domain, so this branch needs at least one
            // domain in the list.
            String domainName = requiredInfo.getDomains().get(0).getId();
            dataText = SpannableString.valueOf(context.getString(R.string.domain_require_trademark_notice_information, domainsExpr, domainName));
        } else {
            TypefaceSpan typefaceSpan = new TypefaceSpan(context, "Roboto-Medium.ttf");
            // Other requirements use their own label, upper-cased and set in medium weight across
            // its whole length, followed by the count phrase.
            SpannableString requirement = SpannableString.valueOf(requiredInfo.getRequirements().getLabel().toUpperCase());
            requirement.setSpan(typefaceSpan, 0, requirement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            String information = context.getResources().getQuantityString(R.plurals.domains_require_extra_information, domainsCount);
            dataText = SpannableString.valueOf(TextUtils.concat(requirement, " ("+domainsExpr+")"));
        }

        return dataText;
    }

    public Drawable getIcon() {
        if (requiredInfo.isChecked()) {
            Drawable checkedIcon = ContextCompat.getDrawable(TorlelinApplication.getContext(), R.drawable.ic_check_circle_black_24dp);
            // mutate() gives this drawable its own state, so the tint does not change other uses
            // of the same icon resource.
            checkedIcon.mutate().setColorFilter(AppUtils.getTintColorFilter(R.color.main));
            return checkedIcon;
        }

        Drawable emptyIcon= ContextCompat.getDrawable(TorlelinApplication.getContext(), R.drawable.ic_radio_button_unchecked_black_24dp);
        emptyIcon.mutate().setColorFilter(AppUtils.getTintColorFilter(R.color.content_disabled));
        return emptyIcon;
    }

    public void onRequirementsClick(View view) {
        Context context = view.getContext();

        if (requiredInfo.getRequirements().getType().equalsIgnoreCase(DomainRequirements.KEY_TYPE_CONTACTS) || requiredInfo.getRequirements().getType().equalsIgnoreCase("public_contacts")) {

            int domains = requiredInfo.getDomains().size();
            ArrayList<String> allowedTypes = new ArrayList<>();

            // A null contact-type list leaves allowedTypes empty instead of failing.
            if (requiredInfo.getRequirements().getContactTypes() != null) {
                for (String type : requiredInfo.getRequirements().getContactTypes())
                    allowedTypes.add(type);
            }

            context.startActivity(IntentFactory.intentForRequiredContacts(context, domains, allowedTypes, requiredInfo.getRequirements().getType()));
        } else {
            ArrayList<String> domainIds = new ArrayList<String>();
            for (Domain d: requiredInfo.getDomains()) domainIds.add(d.getId());

            // The whole requirements object goes to the next screen as a Gson JSON string,
            // together with the ids of the affected domains.
            String json = TorlelinApi.getGson().toJson(requiredInfo.getRequirements());
            // The last argument is showAllDomains when it is set. When it is null, the argument is
            // true only if the list holds at least one domain.
            context.startActivity(IntentFactory.intentForAdditionalInformation(context, json, domainIds,
                    showAllDomains != null
                            ? showAllDomains
                            : !requiredInfo.getDomains().isEmpty()));
        }
    }
}
