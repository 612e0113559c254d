/*
 * Prepares the label and description shown for one domain registration requirement.
 */
package com.torlelin.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.torlelin.model.DomainRequirements;
import com.torlelin.model.TradeMarkContent;
import com.torlelin.model.registrar.RegistrationForm;

public class RequirementsViewModel extends ApiViewModel {

    private String description;
    private String label;


    /**
     * For trademark requirements, the label comes from the content JSON parsed as
     * TradeMarkContent. When that label is missing or empty, the requirement's own label is used,
     * or the form title if that is empty too. The description always comes from the form.
     */
    public RequirementsViewModel(RegistrationForm form, DomainRequirements requirement) {
        if (requirement.getType().equals(DomainRequirements.KEY_TYPE_TRADEMARK)) {
            label = new Gson().fromJson(requirement .getContent(), TradeMarkContent.class).getLabel();
        }
        if (TextUtils.isEmpty(label)) {
            label =TextUtils.isEmpty(requirement.getLabel()) ? form.getFormTitle() : requirement.getLabel();
        }
        description = form.getDescription();
    }


    public String getDescription() {
        // Null is turned into an empty string so bound text never shows null.
        return TextUtils.isEmpty(description) ? "" : description.toString();
    }

    public int getDescriptionVisibility() {
        return TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE;
    }


    public String getLabel() {
        return label;
    }

    public void setDescription(String mDescription) {
        this.description = mDescription;
        // Notifies a single bound property id so the description text and its visibility are read
        // again.
        notifyPropertyChanged(29);
    }
}
